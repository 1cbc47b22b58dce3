/*
 * Checked exception for configuration property errors, optionally with a message.
 */
package weblogic.t3.services;

public class ConfigurationException extends Exception {

public ConfigurationException ( )
{
}

public ConfigurationException ( String msg )
{
	super(msg);
}

}
