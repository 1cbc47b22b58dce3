package COM.dradevo._21;

import COM.dradevo._24._568;
import COM.dradevo._34._108;
import COM.dradevo._73._324;

/**
 * The class being generated: its fields and methods are declared here, and
 * once complete it is turned into a loaded class.
 */
public interface ClassTarget
{
	/**
	 * A new method of the class; a name of &lt;init&gt; declares a constructor.
	 */
	public _400 newMethodBuilder(int modifiers, String returnType, String methodName);

	public void newFieldDeclaration(int modifiers, String type, String fieldName);

	public void complete() throws _324;

	/**
	 * The completed class, loaded from savedBytes when given, else from the bytes generated here.
	 */
	public _108 getGeneratedClass(_568 savedBytes) throws _324;
}
