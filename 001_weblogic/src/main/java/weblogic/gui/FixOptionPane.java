/*
 * Wraps JOptionPane's input, message and confirm dialogs so that a NullPointerException from the
 * first attempt is swallowed and the dialog is shown once more. These static methods hide
 * JOptionPane's methods of the same signature, so calls made through this class reach the retrying
 * versions. Every overload fills in defaults and ends in either the seven-argument showInputDialog
 * or showOptionDialog.
 */
package weblogic.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

// These overrides retry the JOptionPane dialogs once when they throw
// a NullPointerException.
public class FixOptionPane extends JOptionPane {
	
	public static String showInputDialog(Object message)
	{
		return showInputDialog(null, message);
	}
	
	public static String showInputDialog(Component parentComponent, Object
	message)
	{
		return showInputDialog(parentComponent, message, "Input",
					QUESTION_MESSAGE);
	}
	
	public static String showInputDialog(Component parentComponent, Object
	message, String title, int messageType)
	{
		// The cast holds because, with no selection values, the result is the typed text or null.
		return (String)showInputDialog(parentComponent, message, title,
						messageType, null, null, null);
	}

	public static Object showInputDialog(Component parentComponent, Object
	message, String title, int messageType, Icon icon, Object[]
	selectionValues, Object initialSelectionValue)
	{
		Object result = null;
		int iRetry = 0;
		// Makes at most two attempts. A second NullPointerException is also swallowed and null is
		// returned; other exceptions pass through.
		while(iRetry<2)
		{
			try
			{
				result = JOptionPane.showInputDialog(parentComponent, message,
					title, messageType, icon, selectionValues,
					initialSelectionValue);
				break;
			}
			catch (NullPointerException e )
			{
				// retry once more
			}
			iRetry++;
		}
		return result;
	}

	public static void showMessageDialog(Component parentComponent, Object
	message)
	{
		showMessageDialog(parentComponent, message, "Message",
                                       INFORMATION_MESSAGE);
	}

	public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType)
	{
		showMessageDialog(parentComponent, message, title, messageType, null);
	}

	public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType, Icon icon)
	{
		// Message dialogs are shown as option dialogs with DEFAULT_OPTION and no custom options,
		// and the chosen option is discarded.
		showOptionDialog(parentComponent, message, title, DEFAULT_OPTION,
			messageType, icon, null, null);
	}

	public static int showConfirmDialog(Component parentComponent, Object
	message)
	{
		// Uses a default title and YES_NO_CANCEL_OPTION; the next overload adds QUESTION_MESSAGE
		// and the one after it a null icon.
		return showConfirmDialog(parentComponent, message, "Select an Option",
					 YES_NO_CANCEL_OPTION);
	}

	public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType)
	{
		return showConfirmDialog(parentComponent, message, title, optionType, QUESTION_MESSAGE);
	}

	public static int showConfirmDialog(Component parentComponent, Object
	message, String title, int optionType, int messageType)
	{
		return showConfirmDialog(parentComponent, message, title, optionType,
					 messageType, null);
	}

	public static int showConfirmDialog(Component parentComponent, Object
	message, String title, int optionType, int messageType, Icon icon)
	{
		return showOptionDialog(parentComponent, message, title, optionType,
					messageType, icon, null, null);
	}

	public static int showOptionDialog( Component parentComponent,
		Object message, String title, int optionType, int messageType, Icon
		icon, Object[] options,  Object initialValue)
	{
		// Callers get CLOSED_OPTION if both attempts throw NullPointerException, the same value as
		// a dialog closed without a choice.
		int result = CLOSED_OPTION;
		int iRetry = 0;
		while(iRetry<2)
		{
			try
			{
				result = JOptionPane.showOptionDialog(parentComponent, message,
					title, optionType, messageType, icon, options,
					initialValue);
				break;
			}
			catch (NullPointerException e )
			{
				// retry
			}
			iRetry++;
		}
		return result;
	}
}
