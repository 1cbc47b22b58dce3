package weblogic.admin;

import java.util.Vector;

import javax.swing.SwingUtilities;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.utils.model.I18nStringDef;

// Used to control the display of the CommandDialog.
// Mainly exposing the command output through two String[]'s and setting/getting args

public class CommandComposer {

    // include debugging statements?
    private final static boolean debug = false;

    // do validation before certain method invocations?
    private final static boolean validate = true;


    // the console
    private ConsolePanel myConsole;

    // cmd line information
    private Object[] myCmdSpecs;
    private Object[] myEnvSpecs;
    private boolean myCmdComplete;
    private I18nStringDef myCmdDialogTitle;

    private CommandDialog myDialog;

    /**
     * Null until getCommandArgs finds a command that needs arguments and builds a dialog; each
     * such call replaces the dialog.
     */
    public CommandDialog getDialog() {
        return myDialog;
    }
    
    // constructor
    public CommandComposer(ConsolePanel console,
                           Object[] cmdSpecs,
                           Object[] envSpecs,
                           I18nStringDef dialogTitle) {

        // store our parameters
        myConsole = console;
        // The caller's arrays are kept by reference, so setArg on a -classpath entry replaces an
        // element of the array the caller passed in.
        myCmdSpecs = cmdSpecs;
        myEnvSpecs = envSpecs;
        myCmdComplete = false;
        myCmdDialogTitle = dialogTitle;

    }

    // get args from user
    public boolean getCommandArgs() {

        // no complete command until we see if we need to show a dialog
        myCmdComplete = false;

        // validate that this is not a run of the mill command
        boolean commandNeedsArguments = false;

        // condition 1 : string arg with textBlob display
        // condition 2 : writeable MDO (ModifyChange in the modify type)
        // look below for condition 3
        for (int i=0; i<myCmdSpecs.length; i++) {
            Object cur = myCmdSpecs[i];
            if (cur instanceof ManagedPropertyDef) {
                ManagedPropertyDef mpCur = (ManagedPropertyDef)cur;
                // ModifyChange marks a writable property. A textBlob display needs the dialog
                // even when read-only. CommandDialog.populateParamBox uses the same test to decide
                // which parameters get a box.
                if ((mpCur.getModifyType() & ModifyType.ModifyChange) != 0 ||
                    mpCur.getDefaultDisplayType().equals(DisplayTypeDictionary.textBlob)) {
                    commandNeedsArguments = true;
                    break;
                }
            }
        }

        // condition 3 : writeable MDO in environment
        if (!commandNeedsArguments && myEnvSpecs != null) {
            // Environment specs count only when writable; a textBlob display here does not bring
            // up the dialog.
            for (int i=0; i<myEnvSpecs.length; i++) {
                Object cur = myEnvSpecs[i];
                if (cur instanceof ManagedPropertyDef) {
                    ManagedPropertyDef mpCur = (ManagedPropertyDef)cur;
                    if ((mpCur.getModifyType() & ModifyType.ModifyChange) != 0) {
                        commandNeedsArguments = true;
                        break;
                    }
                }
            }
        }


        // if the command needs arguments
        if (commandNeedsArguments) {

            // make a dialog object
            myDialog = new CommandDialog(myConsole.getT3Console().getDialogParent(),
                                         myCmdDialogTitle,
                                         myConsole.getProductImageName(),
                                         myCmdSpecs);

            myDialog.init(myConsole);

            // show the dialog
            if (SwingUtilities.isEventDispatchThread()) {
                // This is only a warning: the call still posts the dialog and waits for it to be
                // dismissed.
                System.err.println("  CommandComposer.getCommandArgs should not be running in the awt event dispatch thread, but is.");
            }
            myDialog.post(null, true, null);

            // check the return
            String result = myDialog.waitForDismiss();
            // Only an OK result, in any letter case, completes the command. Null, Cancel or any
            // other result leaves myCmdComplete false.
            if (result != null && result.equalsIgnoreCase("OK")) {
                myCmdComplete = true;
            }

        } else {

            // A command that needs no arguments is complete as it stands.
            myCmdComplete = true;

        }

        return myCmdComplete;
    }


    // get the cmd line String[]
    public String[] getCommand() {

        // we've got command specs and we've gotten them correctly
        if (myCmdSpecs == null || myCmdSpecs.length <= 0 || myCmdComplete == false) {
            // Returns null when there are no command specs, or unless the last getCommandArgs
            // returned true.
            return null;
        }

        // size the Vector appropriately
        Vector cmdLineVector = new Vector(20);

        // put each element
        for (int i=0; i<myCmdSpecs.length; i++) {
            // Specs are emitted in array order; one spec may yield zero, one or several elements.
            appendArgToCommandString(myCmdSpecs[i], cmdLineVector);
        }

        // create the command line
        String cmdLine[] = new String[cmdLineVector.size()];
        cmdLineVector.copyInto(cmdLine);

        // return
        return cmdLine;

    }


    // put a single arg in the cmd line
    private void appendArgToCommandString(Object cmdSpec, Vector cmdLine) {

        if (cmdSpec instanceof BaseManagedPropertyDef) {
            // just put ' ' + value
            BaseManagedPropertyDef mpd = (BaseManagedPropertyDef)cmdSpec;
            Object value = mpd.getValue();
            // A property with no value adds nothing to the command line.
            if (value == null) {
                return;
            }
            // A nested property array is flattened recursively at this position, keeping its
            // order.
            if (value instanceof BaseManagedPropertyDef[]) {

                // do the sub array
                BaseManagedPropertyDef[] subArray = (BaseManagedPropertyDef[])value;
                for (int i=0; i<subArray.length; i++) {
                    appendArgToCommandString(subArray[i], cmdLine);
                }

            } else {

                // put a single arg in
                String valueString = value.toString();
                // Empty values are dropped entirely, including -D properties.
                if (valueString.length() > 0) {

                    // see if this is a "property"
                    String argName = (mpd.getId()).toString();
                    // A "-D" id becomes one element, id=value: id -Dfoo with value bar gives
                    // "-Dfoo=bar". For any other id only the value is emitted, never the id.
                    if (argName.startsWith("-D")) {
                        // put entire String as one element
                        String curArg = argName + '=' + valueString;
                        cmdLine.addElement(curArg);
                    } else {
                        cmdLine.addElement(valueString);
                    }
                }
            }

        } else {

            // C String thing : append toString()
            if (cmdSpec != null) {
                // Non-property specs such as literal strings go in verbatim; null entries are
                // skipped.
                String argString = cmdSpec.toString();
                cmdLine.addElement(argString);
            }

        }

        // done
        return;

    }


    // get the environment String[]
    public String[] getEnvironment() {

        // check the environment specs
        if (myEnvSpecs == null || myEnvSpecs.length <= 0) {
            // Unlike getCommand, this does not depend on getCommandArgs having completed.
            return null;
        }

        // size properly
        Vector envVector = new Vector(20);

        // add everything
        for (int i=0; i<myEnvSpecs.length; i++) {
            Object curEnv = myEnvSpecs[i];
            if (curEnv instanceof BaseManagedPropertyDef) {

                // add name=value
                BaseManagedPropertyDef envMPD = (BaseManagedPropertyDef)curEnv;
                // Every environment property needs a non-null value here. A null value, or a null
                // non-property entry below, throws NullPointerException.
                envVector.addElement(envMPD.getId().toString() + '=' + envMPD.getValue().toString());

            } else {
                // just add the String
                envVector.addElement(curEnv.toString());
            }
        }

        // create env array
        String envArray[] = new String[envVector.size()];
        envVector.copyInto(envArray);

        // return
        return envArray;

    }

    // get an arg
    public Object getArg(String id) {

        Object retArg = null;

        // look through command line
        search:
        for (int i=0; i<myCmdSpecs.length; i++) {
            Object curSpec = myCmdSpecs[i];
            if (curSpec instanceof BaseManagedPropertyDef) {
                BaseManagedPropertyDef mpdCurSpec = (BaseManagedPropertyDef)curSpec;
                Object curValue = ((BaseManagedPropertyDef)curSpec).getValue();
                if (mpdCurSpec.getId().equals(id)) {
                    retArg = curValue;
                    break;
                } else if (curValue instanceof BaseManagedPropertyDef[]) {
                    BaseManagedPropertyDef[] curSubSpecs = (BaseManagedPropertyDef[])curValue;
                    for (int j=0; j<curSubSpecs.length; j++) {
                        Object curSubSpec = curSubSpecs[j];
                        if (curSubSpec instanceof BaseManagedPropertyDef) {
                            if (((BaseManagedPropertyDef)curSubSpec).getId().equals(id)) {
                                retArg = ((BaseManagedPropertyDef)curSubSpec).getValue();
                                break search;
                            }
                        }
                    }
                }
            } else if (id.equals("-classpath")) {
                // Asking for -classpath returns the whole string spec that starts with it, e.g.
                // "-classpath a.jar". Every non-property spec must then be a String, or the cast
                // throws ClassCastException.
                if (((String)curSpec).startsWith(id)) {
                    retArg = curSpec;
                    break;
                }
            }
        }

        // The environment is searched only while nothing has been found in the command specs.
        if (retArg == null && myCmdSpecs != null && myEnvSpecs != null) {

            // look in the environment
            for (int i=0; i<myEnvSpecs.length; i++) {
                Object curSpec = myEnvSpecs[i];
                if (curSpec instanceof BaseManagedPropertyDef &&
                    ((BaseManagedPropertyDef)curSpec).getId().equals(id)) {
                    return ((BaseManagedPropertyDef)curSpec).getValue();
                }
            }

        }

        // finished
        return retArg;

    }


    // set an arg
    public boolean setArg(String id, Object value) {

        String argToSet = id;

        // search through myCmdSpecs
        if (setArg(myCmdSpecs, argToSet, value)) {
            // The first match wins. Once a command spec is set, an environment property with the
            // same id is left unchanged.
            argToSet = null;
        }

        // search through environment
        if (argToSet != null && myCmdSpecs != null && myEnvSpecs != null) {
            if (setArg(myEnvSpecs, argToSet, value)) {
                argToSet = null;
            }
        }

        // return success!
        if (argToSet == null) {
            return true;
        } else {
            return false;
        }

    }


    // set an arg in a MPD[]
    public boolean setArg(Object[] mpdSubArray, String id, Object value) {

        // Only ManagedPropertyDef entries can be set. Nested property arrays are searched
        // recursively to any depth, and only the first matching id is changed.
        String argToSet = id;

        // look through array
        for (int i=0; i<mpdSubArray.length; i++) {
            Object curArg = mpdSubArray[i];
            if (curArg instanceof ManagedPropertyDef) {

                // see if this is the id
                BaseManagedPropertyDef curMPD = (ManagedPropertyDef)curArg;
                if (curMPD.getId().equals(id)) {

                    // set the value
                    ((ManagedPropertyDef)curArg).setValue(value);
                    argToSet = null;
                    break;


                } else {

                    // check for sub array
                    Object curValue = curMPD.getValue();
                    if (curValue instanceof BaseManagedPropertyDef[]) {
                        if (setArg((BaseManagedPropertyDef[])curValue, argToSet, value)) {
                            argToSet = null;
                            break;
                        }
                    }

                }
            } else if (curArg instanceof String && id.equals("-classpath")) {
                if (((String)curArg).startsWith(id)) {
                    // Replaces the whole element in place, and getCommand appends it verbatim, so
                    // value should keep the -classpath prefix; otherwise later getArg and setArg
                    // calls for -classpath no longer find it.
                    mpdSubArray[i] = value;
                    argToSet = null;
                    break;
                }
            }
        }

        // return success!
        if (argToSet == null) {
            return true;
        } else {
            return false;
        }

    }

}
