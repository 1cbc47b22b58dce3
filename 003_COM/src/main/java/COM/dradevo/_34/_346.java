package COM.dradevo._34;

import COM.dradevo._24._568;
import COM.dradevo._73._324;
import java.io.ObjectStreamClass;

/**
 * Written from the calls made on it.
 */
public interface _346
{
	public _108 findGeneratedClass(String a) throws _324;
	public _451 getClassInspector();
	public int getClassLoaderVersion();
	/** Loads a generated class from its class file bytes. */
	public _108 loadGeneratedClass(String className, _568 classBytes) throws _324;
	public Class loadApplicationClass(ObjectStreamClass a);
	public void notifyModifyClasspath(String a) throws _324;
	public void removeGeneratedClass(String a) throws _324;
}
