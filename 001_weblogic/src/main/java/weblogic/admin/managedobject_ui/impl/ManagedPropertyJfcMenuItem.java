/*
 * Shows a command property as a menu item whose click runs the command and applies the result to
 * the managed object. A click submits processCommand, found once by reflection, to the console's
 * work dispatcher. processCommand reads the property's argument definitions and opens a modal
 * CommandDialog only when an argument carries ModifyChange. It then turns the dialog result into
 * an editing state and sends it to every registered listener, including the item itself, whose
 * propertyStateChange writes the value or hands WebLogicServer nodes to T3SrvrSpecial; the
 * Disconnect property instead removes its node. init must supply the console and node before a
 * click.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Vector;

import weblogic.admin.CommandDialog;
import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.ConsolePanel;
import weblogic.admin.ManagedObjectNode;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.T3SrvrSpecial;
import weblogic.admin.managedobject_ui.def.ButtonMPUIDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ImplementationException;
import weblogic.common.managedobject.IncompatibleValueException;
import weblogic.common.managedobject.InvalidTypeException;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyFailedException;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotModifiableException;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.ui.impl.DialogFrame;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcMenuItem;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nDef;
import weblogic.utils.model.I18nStringDef;

/**
	A ManagedPropertyUIDef widget that shows a command property
	as a menu item.
*/

public class ManagedPropertyJfcMenuItem 
	extends JfcMenuItem
	implements ButtonMPUIDef, ActionListener,
		ModifiablePropertyDisplayListener {

	private static final boolean debug = false;
	private static final I18nStringDef myDisplayName = 
		I18nString.create(ConsoleI18nKey.COMMAND_BUTTON);
	/**
	 * Shared by all instances: the first constructor resolves processCommand(Object) by reflection
	 * and later ones reuse it; a failed lookup only prints a trace and leaves it null.
	 */
	private static Method myProcessCommandMethod = null;

	/**
	 * The first property given to populate; later populate calls copy their value into it rather
	 * than replacing it.
	 */
	private BaseManagedPropertyDef myProp;
	private ConsolePanel myConsole;
	private Vector myMPDListeners;
	/**
	 * Argument value of the last command that reached VALIDATED_IMMEDIATE_DISPATCH, returned by
	 * getValue.
	 */
	private Object myArgs;
	private boolean myValid;
	private ManagedObjectNode myMONode;
	/**
	 * Once set by setEllipsis it stays set, so every later populate of a ManagedPropertyDef
	 * appends "..." again after resetting the text.
	 */
	private boolean myHasDialog;
	
	public ManagedPropertyJfcMenuItem() {
		super();
		if(myProcessCommandMethod == null) {
			try {
				Class[] paramcls = new Class[1];
				// The parameter type is Object because submitWork in actionPerformed passes the
				// command string inside an Object array.
				paramcls[0] = 
					objectClass != null ?
					objectClass : 
					(objectClass = 
					 ManagedPropertyJfcMenuItem.classForName(
						 "java.lang.Object"));
				
				myProcessCommandMethod = 
					(menuItemClass != null ?
					 menuItemClass :
					 (menuItemClass = 
					  ManagedPropertyJfcMenuItem.classForName(
						  "weblogic.admin.managedobject_ui.impl." + 
						  "ManagedPropertyJfcMenuItem"))).getMethod(
					"processCommand",
					paramcls);
			}
			catch(NoSuchMethodException ex) {
				ex.printStackTrace();
			}
			catch(SecurityException ex) {
				ex.printStackTrace();
			}
		}
		myProp = null;
		myConsole = null;
		myMPDListeners = new Vector(2);
		myArgs = null;
		myValid = false;
		myHasDialog = false;
		// actionPerformed reacts only to this command string.
		setActionCommand("executeCommand");
		addActionListener(this);
		// Self-registration routes processCommand's state notifications into propertyStateChange,
		// which applies the value.
		addModifiablePropertyDisplayListener(this);
	}

	public BaseManagedPropertyDef getProperty() {
		return myProp;
	}
	
	public void configure(DisplayType type) {
    }

    public void init(ConsolePanel mconsole, ManagedObjectNode mnode) {
		myConsole = mconsole;
		myMONode = mnode;
	}
	
	public void populate(BaseManagedPropertyDef mprop) {
		if(myProp == null) {
			myProp = mprop;
		}
		if(mprop instanceof ManagedPropertyDef) {
			ManagedPropertyDef def = (ManagedPropertyDef)mprop;
			// Resetting the text first keeps a single "..." suffix even though populate runs again
			// on every update.
			setText(def.getDisplayName().getLocalizedString());
			if(myHasDialog) {
				setEllipsis();
			}
			else if(def.getDefaultDisplayType() == 
					DisplayTypeDictionary.commandButton) {
				// A lone definition is wrapped in a one-element array; any other non-array value
				// becomes null and skips the ellipsis check.
				Object value = def.getValue();
				if(value != null) {
					if(!(value instanceof Object[])) {
						if(value instanceof ManagedPropertyDef) {
							Object[] vret = new ManagedPropertyDef[1];
							vret[0] = value;
							value = vret;
						}
						else
							value = null;
					}
					if(value != null) {
						loop: 
						for(ManagedPropertyDef el : 
							(ManagedPropertyDef[])value) {
							// ModifyChange in the modify type marks an argument that getCommandArgs
							// collects in a dialog, which the "..." advertises.
							if((el.getModifyType() & ModifyType.ModifyChange) != 0) {
								setEllipsis();
								break loop;
							}
						}
					}
				}
			}
		}			
		else {
			setText("");
		}
		// When this item already holds a different property, the new value is copied into it so
		// processCommand, which reads myProp, sees the latest value.
		Object val = mprop.getValue();
		if(myProp != mprop) {
			((ManagedPropertyDef)myProp).setValue(val);
		}
	}
	
	public void setEllipsis() {
		myHasDialog = true;
		// Appends to the current text; populate sets the text first so the suffix is added once.
		setText(getText() + "...");
	}

    public boolean update(BaseManagedPropertyDef mprop) {
		populate(mprop);
		return true;
	}

	public void stopUpdating() {
    }
	
    public boolean hasLabel() {
		return true;
    }
		
    public String getLabelText() {
		return null;
    }
		
    public String getValueAsText() {
		return getText();
    }
		
    public I18nStringDef getDisplayName() {
		return myDisplayName;
    }
	
    public void setPropertiesContainer(PropertiesContainerDef container) {
		// Only the console comes from the container; the node still comes from init.
		myConsole = container.getConsole();
    }
	
    public boolean stretchesHorizontally() {
		return false;
    }
	
    public boolean isValueUserModifiable() {
		return true;
	}

    public void addModifiablePropertyDisplayListener(
		ModifiablePropertyDisplayListener listener) {
			myMPDListeners.addElement(listener);
	}

    public void removeModifiablePropertyDisplayListener(
		ModifiablePropertyDisplayListener listener) {
			myMPDListeners.removeElement(listener);
	}
	
    public java.lang.Object getValue() {
		return myArgs;
    }

    public void undo() {
    }
	
    public void setModifiableBackground(Color color) {
		setBackground(color);
	}

    /**
     * Defers to the nearest ancestor implementing ModifiablePropertyDisplayDef, looked up by name;
     * with none found the item reports STABLE.
     */
    public int getEditingState() {
		int ret = ManagedPropertyJfcMenuItem.STABLE;
		try {
			ModifiablePropertyDisplayDef def = 
				(ModifiablePropertyDisplayDef)getAncestorDerivedFrom(
					"ModifiablePropertyDisplayDef");
			ret = def.getEditingState();
		}
		catch(ClassNotFoundException ex) {
		}
		catch(ObjectNotFoundException ex) {
		}
		return ret;
    }
	
	public void actionPerformed(ActionEvent ev) {
		String cmd = ev.getActionCommand();
		if(cmd.equals("executeCommand")) {
			Object[] args = new Object[1];
			args[0] = cmd;
			// Runs processCommand through the console's work dispatcher with the reflected method
			// and the command string as its single argument, so the dialog wait inside it happens
			// there rather than within this listener call.
			myConsole.getWorkDispatcher().submitWork(
				this, myProcessCommandMethod, args);
		}
	}

	/**
	 * Reports VALIDATED_IMMEDIATE_DISPATCH when the command may proceed, STABLE on cancel and
	 * INVALID on any other dialog result; a value that is neither an array nor a definition
	 * proceeds with no arguments.
	 */
	public void processCommand(Object obj) {
		String cmd = (String)obj;
		myValid = false;
		// Example: a value holding one ManagedPropertyDef is wrapped in a one-element array for
		// getCommandArgs, and that array, not the bare definition, becomes myArgs.
		Object value = myProp.getValue();
		int state;
		if(value instanceof Object[]) {
			state = getCommandArgs((Object[])value);
		}
		else if(value instanceof ManagedPropertyDef) {
			Object[] vret = new Object[1];
			vret[0] = value;
			state = getCommandArgs(vret);
			value = vret;
		}
		else {
			state = ManagedPropertyJfcMenuItem.VALIDATED_IMMEDIATE_DISPATCH;
			myValid = true;
		}
		// The Disconnect command only removes this item's top-level node; no listener is told, so
		// nothing is written to the managed object.
		if(myProp.getId().equals("Disconnect")) {
			myConsole.removeTopLevelNode(myMONode);
		}
		else {
			// myArgs changes only on VALIDATED_IMMEDIATE_DISPATCH, so a cancelled dialog keeps the
			// previous arguments.
			if(state == ManagedPropertyJfcMenuItem.VALIDATED_IMMEDIATE_DISPATCH) {
				myArgs = value;
			}
			// Listeners include this item, whose propertyStateChange writes the value when the
			// state is VALIDATED_IMMEDIATE_DISPATCH.
			for(int i = 0; i < myMPDListeners.size(); i++) {
				((ModifiablePropertyDisplayListener)myMPDListeners.
				  elementAt(i)).propertyStateChange(this, state, null); 
			}
		}
	}

    /**
     * With no argument flagged by ModifyChange, no dialog is shown and VALIDATED_IMMEDIATE_DISPATCH is
     * returned.
     */
    private int getCommandArgs(Object[] args) {
        myValid = true;
		DialogFrame dlg;
		int ret = ManagedPropertyJfcMenuItem.VALIDATED_IMMEDIATE_DISPATCH;
		
		boolean found = false;
		// Stops at the first flagged definition: for three arguments where only the second has
		// ModifyChange, the loop ends after index 1 and the dialog opens. Entries that are not
		// ManagedPropertyDef are skipped.
		for(int i = 0; !found && (i < args.length); i++) {
			if(args[i] instanceof ManagedPropertyDef && 
			   (((ManagedPropertyDef)args[i]).getModifyType() & ModifyType.ModifyChange) != 0) {
				found = true;
			}
		}
		if(found) { // ask for the command arguments in a dialog
			// and process the result... 
			dlg  = new CommandDialog(myConsole.getT3Console().getDialogParent(),
									 (ManagedPropertyDef)myProp, 
									 args);
			// Posted modal; waitForDismiss blocks until the user closes it and returns the button
			// name or null.
			dlg.post(null, true);
			String s = dlg.waitForDismiss();
			// Button names are compared ignoring case.
			if(s != null && s.equalsIgnoreCase("OK")) {
				myValid = true;
				ret = ManagedPropertyJfcMenuItem.VALIDATED_IMMEDIATE_DISPATCH;
			}
			else if(s == null || s.equalsIgnoreCase("cancel")) {
				myValid = true;
				ret = ManagedPropertyJfcMenuItem.STABLE;
			}
			else {
				myValid = false;
				ret = ManagedPropertyJfcMenuItem.INVALID;
			}
		}
        return ret;
    }
		
    /**
     * Nodes whose class key is "WebLogicServer" are handled by T3SrvrSpecial; all others have the
     * property's current value set on the managed object when the state is
     * VALIDATED_IMMEDIATE_DISPATCH.
     */
    public void propertyStateChange(ModifiablePropertyDisplayDef mpd, 
		int state, String msg) {
			// A null class display name takes the same path as any non-WebLogicServer node.
			I18nDef i18n = myMONode.getClassDisplayName();
			if(i18n != null) {
				if(i18n.getKey().equals("WebLogicServer")) {
					// A new helper is built for each notification and receives every state, not
					// only dispatch ones.
					T3SrvrSpecial special = 
						new T3SrvrSpecial(myConsole, myMONode);
					special.propertyStateChange(mpd, state);
				}
				else if(state == ManagedPropertyJfcMenuItem.VALIDATED_IMMEDIATE_DISPATCH) {
					// The id and value come from the notifying display's property, not from this
					// item's.
					setPropertyValue(mpd.getProperty().getId(), 
						mpd.getProperty().getValue());
				}
			}
			else if(state == ManagedPropertyJfcMenuItem.VALIDATED_IMMEDIATE_DISPATCH) {
				setPropertyValue(mpd.getProperty().getId(), 
					mpd.getProperty().getValue());
			}
			
	}

	private void setPropertyValue(Object id, Object value) {
		// The node's managed object must be a ManagedObjectDef, or the cast throws
		// ClassCastException.
		ManagedObjectDef objDef = (ManagedObjectDef)myMONode.getManagedObject();
		try {
			objDef.setManagedPropertyValue(id, value);
		}
		catch(InvalidTypeException ex) {
			// Each rejection from the managed object becomes a modal error naming the property;
			// lookup and remote failures below are only printed.
			constructMsgAndPost("Invalid type for ", id, ex);
			return;
		}
		catch(InvalidValueException ex) {
			constructMsgAndPost("Invalid value for ", id, ex);
			return;
		}
		catch(IncompatibleValueException ex) {
			constructMsgAndPost("Incompatible value for ", id, ex);
			return;
		}		
		catch(ImplementationException ex) {
			constructMsgAndPost("Implementation error for ", id, ex);
			return;
		}		
		catch(NotModifiableException ex) {
			constructMsgAndPost("Not modifiable: ", id, ex);
			return;
		}		
		catch(ModifyFailedException ex) {
			constructMsgAndPost("Modify failed for ", id, ex);
			return;
		}		
		catch(PropertyChangeException ex) {
			constructMsgAndPost("Property change error for ", id, ex);
			return;
		}		
		catch(ObjectNotFoundException ex) {
			ex.printStackTrace();
			return;
		}		
		catch(RemoteException ex) {
			ex.printStackTrace();
			return;
		}
	}
	
	private void constructMsgAndPost(String msg, Object id, Exception ex) {
		// For example "Invalid value for " + the display name of this item's property + a newline
		// + the exception's localized message.
		String err = ((ManagedPropertyDef)myProp).getDisplayName().getLocalizedString();
		postErrorAndWait(msg + err + "\n" + ex.getLocalizedMessage());
	}
	
	/**
	 * Blocks until the error box is dismissed, so the caller resumes only after the user
	 * acknowledges it.
	 */
	private void postErrorAndWait(String msg) {
		ErrorBox box = null;
		if(box == null) {
			box = new ErrorBox(myConsole.getT3Console().getDialogParent());
		}
		box.setErrorMessage(msg);
		box.post(null, true);
		box.waitForDismiss();
	}			

	static Class objectClass;
	static Class menuItemClass;

	/**
	 * Fills objectClass and menuItemClass on first need; a missing class becomes
	 * NoClassDefFoundError, which the constructor's catch clauses do not handle.
	 */
	static Class classForName(String name) {
		Class cls = null;
		try {
			cls = Class.forName(name);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return cls;
	}

}
