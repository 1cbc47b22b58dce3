/* Stand-in for the class loader interface of the Marimba channel framework (an outside application framework that no registry serves): only the member that 003_COM calls, written from its caller. The framework's class loaders implement it. */
package com.marimba.intf.tuner;

public interface IClassLoader
{
	/** Defines the class className from its class file bytes. */
	public Class loadScriptClass(String className, byte[] classBytes);
}
