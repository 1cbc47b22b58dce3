package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Vector;

import weblogic.admin.CommandDialog;
import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.ConsolePanel;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.ButtonMPUIDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.ui.jfc.JfcButton;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * A command property ("ButtonMPUIDef") in a property box: a button named after the command. A
 * click asks for the command's arguments as the Commands menu does (ManagedPropertyJfcMenuItem),
 * off the event thread, and reports 7 to the box, which sends the command to the managed object
 * (a server's through T3SrvrSpecial), or 1 when the dialog was cancelled.
 */
public class ManagedPropertyJfcButton extends JfcButton
	implements ButtonMPUIDef, ActionListener {

	private static final I18nStringDef myDisplayName =
		I18nString.create(ConsoleI18nKey.COMMAND_BUTTON);
	private static Method myProcessCommandMethod;

	private BaseManagedPropertyDef myProp;
	private ConsolePanel myConsole;
	private Vector myMPDListeners = new Vector(2);

	public ManagedPropertyJfcButton() {
		addActionListener(this);
	}

	public BaseManagedPropertyDef getProperty() {
		return myProp;
	}

	public void configure(DisplayType type) {
	}

	public void populate(BaseManagedPropertyDef mprop) {
		myProp = mprop;
		if (mprop instanceof ManagedPropertyDef)
			setText(((ManagedPropertyDef) mprop).getDisplayName().getLocalizedString());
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
		myConsole = container.getConsole();
	}

	public boolean stretchesHorizontally() {
		return false;
	}

	public boolean isValueUserModifiable() {
		return true;
	}

	public void addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener) {
		myMPDListeners.addElement(listener);
	}

	public void removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener) {
		myMPDListeners.removeElement(listener);
	}

	/** The command's arguments, as the dialog left them. */
	public Object getValue() {
		return myProp.getValue();
	}

	public void undo() {
	}

	public void setModifiableBackground(Color color) {
		setBackground(color);
	}

	public int getEditingState() {
		return ManagedPropertyJfcButton.STABLE;
	}

	/** The command runs through the console's work dispatcher: its dialog waits, and a server's shutdown loads nodes. */
	public void actionPerformed(ActionEvent ev) {
		try {
			if (myProcessCommandMethod == null)
				myProcessCommandMethod = getClass().getMethod("processCommand", new Class[0]);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError(e.getMessage());
		}
		myConsole.getWorkDispatcher().submitWork(this, myProcessCommandMethod, null);
	}

	public void processCommand() {
		Object value = myProp.getValue();
		Object[] args = value instanceof Object[] ? (Object[]) value
			: value instanceof ManagedPropertyDef ? new Object[] { value } : new Object[0];
		int state = ManagedPropertyJfcButton.VALIDATED_IMMEDIATE_DISPATCH;
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof ManagedPropertyDef
				&& (((ManagedPropertyDef) args[i]).getModifyType() & ModifyType.ModifyChange) != 0) {
				CommandDialog dlg = new CommandDialog(myConsole.getT3Console().getDialogParent(),
					(ManagedPropertyDef) myProp, args);
				dlg.post(null, true);
				String s = dlg.waitForDismiss();
				state = s != null && s.equalsIgnoreCase("OK") ? ManagedPropertyJfcButton.VALIDATED_IMMEDIATE_DISPATCH
					: ManagedPropertyJfcButton.STABLE;
				break;
			}
		}
		for (int i = 0; i < myMPDListeners.size(); i++)
			((ModifiablePropertyDisplayListener) myMPDListeners.elementAt(i))
				.propertyStateChange(this, state, null);
	}
}
