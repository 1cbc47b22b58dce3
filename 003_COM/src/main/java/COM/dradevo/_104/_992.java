package COM.dradevo._104;

import COM.dradevo._34._108;
import COM.dradevo._34._113;
import COM.dradevo._90._636;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;

import java.lang.reflect.Method;

/**
 * A generated class once loaded, with the class loader version it was loaded under.
 */
public class _992 implements _108
{
	protected final Class jvmClass;
	protected final int classLoaderVersion;

	public _992(_636 cf, Class jvmClass)
	{
		this.jvmClass = jvmClass;
		classLoaderVersion = cf.getClassLoaderVersion();
	}

	public int getClassLoaderVersion()
	{
		return classLoaderVersion;
	}

	public Object newInstance() throws _324
	{
		try {
			return jvmClass.newInstance();
		} catch (Exception e) {
			throw new _324("missingClass", new Object[] { jvmClass.getName() }, e);
		}
	}

	/**
	 * The public no-argument method of that name.
	 */
	public _113 getMethod(String name) throws _324
	{
		try {
			return new GeneratedMethod(jvmClass.getMethod(name, (Class[]) null));
		} catch (NoSuchMethodException nsme) {
			throw _1011.missingClass(jvmClass.getName() + "." + name);
		}
	}

	static class GeneratedMethod implements _113
	{
		final Method method;

		GeneratedMethod(Method method) { this.method = method; }
	}
}
