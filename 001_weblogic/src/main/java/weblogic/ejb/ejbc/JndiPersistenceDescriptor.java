package weblogic.ejb.ejbc;

import java.io.Serializable;

import javax.naming.Context;

/**
 * JNDI persistence type
 */
public class JndiPersistenceDescriptor extends PersistenceDescriptor
	implements Serializable		
{
	private static final boolean debug = false;
	private static final boolean verbose = false || debug;

	/** The persistance type. */
	private static final String TYPE = "jndi";


	/** The JNDI context. */
	private Context context;

	/** Constructs a JNDIPersistenceDescriptor */
	public JndiPersistenceDescriptor() {
		// Only the type is fixed here; the context stays null until it is assigned through the
		// single-argument getContext.
		super(TYPE);
	}

	/** Returns the context. */
	public Context getContext() { return context; }

	/** Sets the context. */
	public void getContext(Context c) { context = c; }

}
