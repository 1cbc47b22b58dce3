/*
 * Exposes the server log as a managed object. Its settable properties are the log file, console
 * and maximum-size settings taken from LogManager, plus a RotateLog command. getManagedProperties
 * appends that command to the inherited list. setManagedPropertyValue intercepts the RotateLog key
 * to rotate the file logger and passes every other key to the inherited handler.
 */
package weblogic.t3.srvr;

import java.io.IOException;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.internal.LogManagedObject;
import weblogic.logging.LogManager;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.OutputFileProperty;
import weblogic.t3.services.Property;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

/**
 * Specialization of LogManagedObject for use as the server log.
 */
public class LogManagerMO extends LogManagedObject
{
	/**
	 * Shared by all instances; its key must match the string that setManagedPropertyValue checks.
	 */
	private static ManagedPropertyInfoDef newLogPropInfo =
		new ManagedPropertyInfo(
			"RotateLog",
			"Rotate log file",
			"Close the current log file and start a new one",
			NotifyChangeType.NotifyOnChange,
			ModifyType.ModifyChange,
			DisplayTypeDictionary.command,
			null);
	private LogManager lm;

	public LogManagerMO(LogManager lm) {
		super(I18nString.create("ServerLogFile", "Server log"));
		super.setLogFileProps(
			new Property [] {
				(OutputFileProperty)LogManager.logfileProp,
				(BooleanProperty)LogManager.consoleProp,
				(IntegerProperty)LogManager.maxLogfileSize
				});
		this.lm = lm;
	}

	/**
	 * Return an augmented list including "rotate" as well
	 */
	public BaseManagedPropertyDef []
	getManagedProperties() throws RemoteException
	{
		// A null inherited list is returned as null, without the command. Otherwise the list is
		// copied into an array one longer with RotateLog last, so three inherited entries become
		// four.
		BaseManagedPropertyDef [] props = super.getManagedProperties();
		if (props != null) {
			BaseManagedPropertyDef [] newProps =
				new BaseManagedPropertyDef [props.length+1];
			System.arraycopy(props, 0, newProps, 0, props.length);
			newProps[props.length] =
				new InfoManagedProperty(newLogPropInfo, ""); 
			props = newProps;
		}
		return props;
	}

	/**
	 * If it's "rotate" then rotate the log.
	 */
	public void setManagedPropertyValue(Object key, Object value)
		throws PropertyChangeException, ObjectNotFoundException, RemoteException
	{
		// For RotateLog the value argument is ignored. With no file logger, nothing happens and no
		// change is reported. An IOException from rotation is rethrown as a
		// PropertyChangeException that carries its message.
		if (key.equals("RotateLog")) {
			if (lm.getFileLogger() != null) {
				try {
					lm.getFileLogger().rotateLog();
					updateManagedProperty(key);
				} catch (IOException e) {
					throw new PropertyChangeException(e.getMessage(),
													  e.getMessage(),
													  null);

				}
			}
		} else {
			super.setManagedPropertyValue(key, value);
		}
		
	} 


}
