package COM.dradevo._90;

import COM.dradevo._111._1171;
import COM.dradevo._111._900;
import COM.dradevo._24._568;
import COM.dradevo._34._108;
import COM.dradevo._34._346;
import COM.dradevo._34._451;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;

import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Base of the class factories: keeps the generated classes by name and a class loader version
 * that changes whenever loaded classes may be stale, and inspects classes by name for the compiler.
 * Subclasses turn class bytes into a class.
 */
public abstract class _636 implements _346, _451, _900
{
	protected final Hashtable generatedClasses = new Hashtable();
	protected int classLoaderVersion;

	public boolean canSupport(Properties startParams) { return true; }

	public void boot(boolean create, Properties startParams) throws _1171 {}

	public void stop() { generatedClasses.clear(); }

	public _108 loadGeneratedClass(String className, _568 classBytes) throws _324
	{
		_108 gc = loadGeneratedClassFromData(className, classBytes);
		generatedClasses.put(className, gc);
		return gc;
	}

	protected abstract _108 loadGeneratedClassFromData(String className, _568 data);

	public _108 findGeneratedClass(String className) throws _324
	{
		_108 gc = (_108) generatedClasses.get(className);
		if (gc == null)
			throw _1011.missingClass(className);
		return gc;
	}

	public void removeGeneratedClass(String className)
	{
		generatedClasses.remove(className);
	}

	public int getClassLoaderVersion()
	{
		return classLoaderVersion;
	}

	/**
	 * A changed class path makes every loaded class stale.
	 */
	public synchronized void notifyModifyClasspath(String classpath)
	{
		classLoaderVersion++;
		generatedClasses.clear();
	}

	public Class loadApplicationClass(ObjectStreamClass osc)
	{
		try {
			return Class.forName(osc.getName(), false, getClass().getClassLoader());
		} catch (ClassNotFoundException cnfe) {
			return null;
		}
	}

	public _451 getClassInspector()
	{
		return this;
	}

	private static final String[] PRIMITIVES =
		{ "boolean", "byte", "char", "short", "int", "long", "float", "double" };

	public boolean primitiveType(String typeName)
	{
		for (int i = 0; i < PRIMITIVES.length; i++)
			if (PRIMITIVES[i].equals(typeName))
				return true;
		return false;
	}

	protected Class getClass(String className) throws ClassNotFoundException
	{
		return Class.forName(className, false, getClass().getClassLoader());
	}

	/**
	 * A primitive type, or a public class that can be loaded.
	 */
	public boolean accessible(String className)
	{
		if (primitiveType(className))
			return true;
		try {
			return Modifier.isPublic(getClass(className).getModifiers());
		} catch (ClassNotFoundException cnfe) {
			return false;
		}
	}

	public boolean assignableTo(String fromClassName, String toClassName)
	{
		if (primitiveType(fromClassName) || primitiveType(toClassName))
			return fromClassName.equals(toClassName);
		try {
			return getClass(toClassName).isAssignableFrom(getClass(fromClassName));
		} catch (ClassNotFoundException cnfe) {
			return false;
		}
	}

	/**
	 * The public field of that name, or null when there is none (or it is not static while
	 * staticOnly is set).
	 */
	public Member findPublicField(String className, String fieldName, boolean staticOnly)
		throws ClassNotFoundException
	{
		try {
			Field f = getClass(className).getField(fieldName);
			if (staticOnly && !Modifier.isStatic(f.getModifiers()))
				return null;
			return f;
		} catch (NoSuchFieldException nsfe) {
			return null;
		}
	}

	/**
	 * The java type name of a field, arrays written as "int[]".
	 */
	public String getType(Member member)
	{
		Class type = ((Field) member).getType();
		String dims = "";
		for (; type.isArray(); type = type.getComponentType())
			dims += "[]";
		return type.getName() + dims;
	}
}
