/*
 * Applies property edits from the console's display controls to one server managed object, with
 * special handling for the Shutdown and Disconnect properties. propertyStateChange acts only in
 * the two immediate-dispatch states. For Shutdown it first tries to load and expand the server log
 * node under the server's path and focus its messages; if that fails, it asks the user through a
 * confirm box before going ahead. setPropertyValue writes the value to the managed object and
 * turns each property-change exception into a localized modal error. loadLogNode throws on the AWT
 * event dispatch thread, so a Shutdown change must arrive on another thread.
 */
package weblogic.admin;

import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.common.managedobject.ImplementationException;
import weblogic.common.managedobject.IncompatibleValueException;
import weblogic.common.managedobject.InvalidTypeException;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ModifyFailedException;
import weblogic.common.managedobject.NotModifiableException;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.ui.impl.ErrorBox;
import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nStringDef;

/*
 * Class that handles the special interactions for the T3 Srvr Mananged
 * Objects
 */
public class T3SrvrSpecial {
    private static final boolean debug = false;
    private static Method myLoadLogNodeMethod = null;

    ConsolePanel myConsole;
    ManagedObjectNode myMONode;
    /**
     * Holds the node from the most recent loadLogNode call, or null if that load returned null.
     */
    ManagedObjectNode myLogNode;

    public T3SrvrSpecial(ConsolePanel top, ManagedObjectNode t3srvrNode) {
	this.myConsole = top;
	this.myMONode = t3srvrNode;
    }

    /*
     * This method allows us to do something when a property changes in the
     * JFC objects that has some meaning
     *
     */
    public void propertyStateChange(ModifiablePropertyDisplayDef mgPropDef, int state) {

	// The property id is compared with the literal names "Shutdown" and "Disconnect".
	Object propName = mgPropDef.getProperty().getId();
	Object propValue = mgPropDef.getValue();
	// Any other state falls through the switch and changes nothing.
	switch (state) {
	    case PropertyDisplayDef.VALIDATED_IMMEDIATE_DISPATCH:
	    case PropertyDisplayDef.IMMEDIATE_DISPATCH:
		// This is a direct reflection on the property update, do it
		// right away!
		//
		if (propName.equals("Shutdown")) {
		    // The log path is three fixed names followed by the server's path components in
		    // reverse; a server path A, B gives ServerLogFile, LogFileFolder, EnvConfig, B, A.
		    WLArrayList targets = new WLArrayList(4);
		    targets.add("ServerLogFile");
		    targets.add("LogFileFolder");
		    targets.add("EnvConfig");
		    // append the server's path components in reverse order
		    ManagedObjectPath curSrvrMgObjPath = myMONode.getFullPath();
		    // The post-decrement test starts i at length-1 and stops after index 0.
		    for (int i = curSrvrMgObjPath.length(); i-- > 0; ) {
			targets.add(curSrvrMgObjPath.getComponent(i));
		    }

		    boolean shutdownStarting = false;
                    // try to open the server log window.
                    ManagedObjectNode logNode = loadLogNode(new ManagedObjectPath(targets));
		    // The shutdown goes ahead without asking only if the log node loads and
		    // expandSubObjectAndWait returns true.
		    if (logNode != null) {
			// we succeeded!
			//
			if (myConsole.expandSubObjectAndWait(logNode)) {
			    shutdownStarting = true;
			    ManagedObjectContainerDef logContDef =
					myConsole.getManagedObjectContainer(logNode);
			    if (logContDef != null) {
				try {
				    // If no MessageDef part exists, the focus change is skipped and the shutdown
				    // still proceeds.
				    logContDef.setUserFocus("MessageDef");
				} catch (ObjectNotFoundException objNFE) {
				    // information only
				}
			    }
			}
		    }
		    if (!shutdownStarting) {
                        // we didn't open the server log window.  Throw up a
                        // warning box and ask the user whether to shut down anyway.
                        //
                        String srvrInstanceName = myMONode.getLocalizedInstanceName();
                        Object[] errArgs = new Object[] { srvrInstanceName };
                        I18nStringDef warningDlgTitle =
                        I18nString.create(ConsoleI18nKey.NO_SERVER_LOG_TITLE, errArgs);
                        ErrorBox logWarning =
                        new ErrorBox(myConsole.getDialogParent(),
                        warningDlgTitle, myConfirmBtnKeys);
                        logWarning.setNameAndIntern("NoServerLogDisplay");
                        logWarning.addWindowListener(myConsole);
                        I18nStringDef noLogMsg =
                        I18nString.create(ConsoleI18nKey.NO_SERVER_LOG_DISPLAY,
                        errArgs);
                        logWarning.setErrorMessage(noLogMsg);
                        logWarning.post(null, true);
                        final String continueShutdownKey = "OK";
                        String btnKey = logWarning.waitForDismiss();
                        // Only the "OK" button continues; "Cancel" or a null result leaves
                        // shutdownStarting false, so nothing is sent.
                        if (btnKey != null && btnKey.equals(continueShutdownKey)) {
                            shutdownStarting = true;
                            ErrorBox shutdownWarning = new ErrorBox(myConsole.getDialogParent());
                            shutdownWarning.setNameAndIntern("ServerShutdownContinue");
                            shutdownWarning.addWindowListener(myConsole);
                            I18nStringDef shutdownTitle =
                            I18nString.create(ConsoleI18nKey.SERVER_SHUTDOWN_TITLE,
                            errArgs);
                            shutdownWarning.setTitle(shutdownTitle);
                            shutdownWarning.setErrorMessage(I18nString.create(
                            ConsoleI18nKey.SERVER_SHUTDOWN_PATIENCE, errArgs));
                            shutdownWarning.post(null, true);
                            // The patience message is associated with the server node through
                            // addTransientUIAssociation.
                            myConsole.addTransientUIAssociation(shutdownWarning, myMONode);
                        }
		    }

		    if (shutdownStarting) {
			// The server is registered as shutting down before the Shutdown value is written.
			myConsole.addShutdown(myMONode);
			setPropertyValue(propName, propValue);
		    }
		} else if (propName.equals("Disconnect")) {
		    setPropertyValue(propName, propValue);
		    // The Disconnect value is written first, then the server node is removed from the top
		    // level.
		    myConsole.removeTopLevelNode(myMONode);
		} else {
		    setPropertyValue(propName, propValue);
            }
	    break;
	}
    }

    public ManagedObjectNode loadLogNode(ManagedObjectPath targets) {
	// Runs loadNode, and any failure surfaces as an AssertionError instead of a load.
	if (SwingUtilities.isEventDispatchThread()) {
	    throw new weblogic.utils.AssertionError(
	    "T3SrvrSpecial.loadLogNode called in AWT event dispatch thread");
	}
	myLogNode = myConsole.loadNode(targets, null);
	return myLogNode;
    }

    private void setPropertyValue(Object propName, Object propValue) {
	ManagedObjectDef objDef = (ManagedObjectDef) myMONode.getManagedObject();
	PropertyChangeException setPropEx = null;
	I18nDescriptor propFailureDef = null;

	// Each specific exception is cast to PropertyChangeException and paired with its own message
	// key; the general PropertyChangeException catch comes last and uses PROP_CHANGE_ERR.
	try {
	    objDef.setManagedPropertyValue(propName, propValue);
	} catch (InvalidTypeException typeEx) {
	    setPropEx = (PropertyChangeException) typeEx;
	    propFailureDef = ConsoleI18nKey.PROP_INVALID_TYPE;
	} catch (InvalidValueException invalEx) {
	    setPropEx = (PropertyChangeException) invalEx;
	    propFailureDef = ConsoleI18nKey.PROP_INVALID_VALUE;
	} catch (IncompatibleValueException incompatEx) {
	    setPropEx = (PropertyChangeException) incompatEx;
	    propFailureDef = ConsoleI18nKey.PROP_INCOMPATIBLE_VALUE;
	} catch (ImplementationException implEx) {
	    setPropEx = (PropertyChangeException) implEx;
	    propFailureDef = ConsoleI18nKey.PROP_IMPLEMENTATION;
	} catch (NotModifiableException notModEx) {
	    setPropEx = (PropertyChangeException) notModEx;
	    propFailureDef = ConsoleI18nKey.PROP_NOT_MODIFIABLE;
	} catch (ModifyFailedException modFailEx) {
	    setPropEx = (PropertyChangeException) modFailEx;
	    propFailureDef = ConsoleI18nKey.PROP_MODIFY_FAILED;
	} catch (PropertyChangeException propChangeEx) {
	    setPropEx = propChangeEx;
	    propFailureDef = ConsoleI18nKey.PROP_CHANGE_ERR;
	} catch (ObjectNotFoundException ex) {
	    // ObjectNotFoundException and RemoteException only print a trace; setPropEx stays null, so
	    // no dialog appears.
	    ex.printStackTrace();
	} catch (RemoteException ex) {
	    ex.printStackTrace();
	}
	// The message key gets the property name as its single argument, for example "Shutdown".
	if (setPropEx != null) {
	    I18nStringDef nameSubst = I18nString.create(propFailureDef,
				new Object[] { propName.toString() });
	    postErrorAndWait(nameSubst, setPropEx);
	}

	return;
    }

    /**
     * The first key must equal continueShutdownKey in propertyStateChange, or confirming would
     * never start the shutdown.
     */
    private static final String[] myConfirmBtnKeys = { "OK", "Cancel" };

    /**
     * Post a modal error box and wait for user dismissal.
     *
     * @param failureDescriptionID the localized failure description that
     *		precedes the cause of the exception.
     * @param ex the exception which caused the failure
     */
    private void postErrorAndWait(I18nStringDef failureDescriptionID,
	Exception ex) {

	// The box text is the localized description, a newline, then the exception's localized
	// message.
	String errMsg = "" + failureDescriptionID.getLocalizedString() +
						"\n" + ex.getLocalizedMessage();

	// The box is parented on the console's dialog frame and blocks until the user dismisses it.
	ErrorBox failedChange = new ErrorBox(myConsole.getT3Console().getDialogParent());
	failedChange.setErrorMessage(errMsg);
	failedChange.post(null, true);
	failedChange.waitForDismiss();
    }
}
