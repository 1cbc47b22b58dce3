package weblogic.jndi.toolkit;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameParser;

/**
 * Creates namestores that support cluster replication of their bindings
 * Create a ReplicatedWLContext for your Name Store
 *
 */

public class ReplicatedWLNamingStore extends TransientNamingStore
{
	/**
	 * Substores created through newInstance are replicated too, and contexts on these stores are
	 * ReplicatedWLContext.
	 */
	public ReplicatedWLNamingStore()
	{
		super();
	}

	public ReplicatedWLNamingStore(NamingStore parent, String nameInNamespace, NameParser nameParser)
	{
		super(parent, nameInNamespace, nameParser);
	}

	public NamingStore newInstance(NamingStore parent, String nameInNamespace)
	{
		// parent must not be null; its name parser is reused.
		return new ReplicatedWLNamingStore(parent, nameInNamespace, parent.getNameParser());
	}

	public Context getContext(Hashtable environment)
	{
		return new ReplicatedWLContext(environment, this);
	}
}
