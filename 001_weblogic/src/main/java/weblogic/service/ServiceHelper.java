/*
 * Keeps service-wide logging and debug-level state. declareProperties has to run before
 * initialize, because initialize reads the property object it registers. initialize copies the
 * configured level into debugLevel only on its first call. main prints the runtime descriptor of
 * the class named by its first argument.
 */
package weblogic.service;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;

public class ServiceHelper
{
    public static final boolean DEBUG = true;
	public static final LogOutputStream log = new LogOutputStream("Service");

	public static int debugLevel;

	private static boolean wasInited;
	private static IntegerPropertyDef debugLevelProp = null;

	static public void declareProperties( ConfigDef def )
		throws ConfigurationException
	{
		debugLevelProp = Kernel.getIntegerProperty(
			"weblogic.debug.service",
			"Controls level of information printed when service debugging is enabled.",
			0, 0, 3);
		// Registered as a private property on the supplied configuration definition.
		def.addProperty( debugLevelProp.setPrivate( true ) );
	}

	static public void initialize()
	{
		// Later calls are no-ops, so a level changed after the first call is not picked up.
		if( !wasInited )
		{
			wasInited = true;
			debugLevel = debugLevelProp.getValue();
		}
	}

	public static LogOutputStream log()
	{
		return log;
	}

	public static void main( String args[]  )
	{
	
		try
		{
			// Any failure, including a missing argument, is printed rather than thrown.
			Class c = Class.forName( args[0] );
			ServiceRuntimeDescriptor desc = new ServiceRuntimeDescriptor( c, true );
			System.out.println( desc );
		} catch( Exception ex ){ System.out.println( ex ); }
	}

	
}
