package weblogic.ejb.ui.jarbuilder;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * OKCancelPanel is a panel containing OK, Cancel buttons.
 * <p>
 * Pressing the OK button activates the event listener with
 * the OK action command.
 * <p>
 * Pressing the Cancel button activates the event listener with
 * the CANCEL action command.
 *
 * @see java.awt.event.ActionListener
 *
 */
public class
OKCancelPanel
extends JPanel
{
    private static final boolean debug = false;

    /**
     * OK action string
     * <p>Value = "OK"
     */
    public static final String OK     = "OK";

    /**
     * Cancel action string
     * <p>Value = "CANCEL"
     */
    public static final String CANCEL = "CANCEL";


    /**
     * Constructor
     *
     * @param l Action listener for OK and CANCEL button clicks
     * @see #OK
     * @see #CANCEL
     */
    public
    OKCancelPanel(ActionListener l)
    {
        populate(l);
    }

    private void
    populate(ActionListener l)
    {
        // JPanel already double buffered
        setLayout(new FlowLayout());

        // Both buttons report to the same listener. Only the action command set on each tells OK
        // from Cancel, so a listener must compare against OK and CANCEL.
        AbstractButton okButton = new LButton(EJBJarBuilderI18nKey.OK);
        okButton.addActionListener(l);
        okButton.setActionCommand(OK);
        add(okButton);

        AbstractButton cancelButton = new LButton(EJBJarBuilderI18nKey.CANCEL);
        cancelButton.addActionListener(l);
        cancelButton.setActionCommand(CANCEL);
        add(cancelButton);
    }

}
