package weblogic.ejb.ui.jarbuilder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import weblogic.utils.model.I18nExceptionDef;

/**
 * <code>WizardPanel</code> is a generalized panel for providing wizard-like behavior
 * to a series of user interface elements.
 * <p>
 * <code>WizardPanel</code>, in essence is a CardLayout with directional buttons
 * for moving around.
 * <p>
 * To put this class to use, all you need to do is derive from it and implement
 * all the abstract methods, set the cards and get away with it.
 * <p>
 * This class also has a unified help implementation, where it registers
 * itself with all the cards to hear about help events originating from
 * all the cards. Optionally, the user can add himself as a help listener
 * by using the interface methods.
 *
 */
public abstract class
WizardPanel
extends JPanel
implements ActionListener,
           HelpSource
{
    private static final boolean debug = false;

    /**
     * These commands are matched only against each other in actionPerformed, so their text only
     * needs to be distinct.
     */
    private static final String CANCEL = "Cancel";
    private static final String BACK   = "Back";
    private static final String NEXT   = "Next";
    private static final String FINISH = "Finsih";

    private static final int HORZ_BTN_SPACE  = 2;
    private static final int VERT_BTN_SPACE  = 0;
    private static final int HORZ_CARD_SPACE = 10;
    private static final int VERT_CARD_SPACE = 10;

    /**
     * The array of cards to be shown, in the order they should be shown.
     */
    private JComponent[]   myCards;

    /**
     * We need to talk to the listener when we are done.
     */
    private WizardListener myWizardListener;

    /**
     * The panel where the panels are cards are.
     */
    private JPanel         myCardPanel;

    /**
     * The back button.
     */
    private JButton        myBackButton;

    /**
     * The next button.
     */
    private JButton        myNextButton;

    /**
     * The finish button.
     */
    private JButton        myFinishButton;

    /**
     * The index of the card that's currently visible/pointed at.
     */
    private int            myVisibleCardIndex;

    /**
     * Constructor - you need to acknowledge a <code>WizardListener</code>
     * to get any work done with this class.
     *
     * @param l what's the listener that wants to hear from us?
     */
    public
    WizardPanel(WizardListener l)
    {
        myWizardListener = l;
        populate();
    }

    /**
     * Set your cards and let the wizard do the work for you.
     *
     * @param cards set the cards.
     */
    public void
    setCards(JComponent[] cards)
    {
        // Cards are added to the card panel and never removed. Calling this twice keeps the
        // earlier cards in the layout while the index follows the new array.
        myCards = cards;

        for (int i = 0 ; i < myCards.length; i++)
        {
            // CardLayout keys each card by the name given to add. An unnamed card gets its index
            // as its name, so the third card becomes "2". A card already named like another index
            // would share that key.
            if (myCards[i].getName() == null)
            {
                myCards[i].setName(String.valueOf(i));
            }

            myCardPanel.add(myCards[i], myCards[i].getName());
        }

        // Now that we have cards, ready to display.
        myVisibleCardIndex = 0;
        if (myCards.length <= 1)
        {
            // This WizardPanel does not correctly handle the case of
            // only one card
            myNextButton.setEnabled(false);
        }

        // At least one card is required, because myCards[0] is read here without a check. Finish
        // starts enabled from populate, so only the disabling case is handled.
        if (! canFinish(myCards[0]))
        {
            myFinishButton.setEnabled(false);
        }

        // If the list of cards has more than 1 entry, we'll allow (or disallow)
        // next and back, else both are disallowed.  We need it this way because
        // when we're being used for a panel for which we just add one card, the
        // next and back button would be disabled or enabled based on the presence
        // or absence of cards. This is totally arbitrary.
        if (myCards.length > 1)
        {
            myBackButton.setVisible(true);
            myNextButton.setVisible(true);
        }
        else
        {
            myBackButton.setVisible(false);
            myNextButton.setVisible(false);
        }
    }

    /**
     * Populate the panel
     */
    private void
    populate()
    {
        // Create the layout for the panel.
        setLayout(new BorderLayout());

        myCardPanel = new JPanel();
        myCardPanel.setLayout(new CardLayout(HORZ_CARD_SPACE, VERT_CARD_SPACE));
        myVisibleCardIndex = 0;
        add(myCardPanel, BorderLayout.CENTER);

        // That's (almost) all for the cards.  Now we create another panel to hold
        // the buttons for all the action.
        Container buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());

        AbstractButton cancelButton = new LButton(EJBJarBuilderI18nKey.CANCEL);
        cancelButton.addActionListener(this);
        cancelButton.setActionCommand(CANCEL);

        myBackButton = new LButton(EJBJarBuilderI18nKey.BACK);
        myBackButton.addActionListener(this);
        myBackButton.setActionCommand(BACK);
        // The wizard opens on card 0, so Back starts disabled. next() enables it on reaching card
        // 1.
        myBackButton.setEnabled(false);

        myNextButton = new LButton(EJBJarBuilderI18nKey.NEXT);
        myNextButton.addActionListener(this);
        myNextButton.setActionCommand(NEXT);

        myFinishButton = new LButton(EJBJarBuilderI18nKey.FINISH);
        myFinishButton.addActionListener(this);
        myFinishButton.setActionCommand(FINISH);

        GridBagConstraints c = new GridBagConstraints();
        c.gridy      = 0;
        c.gridx      = 0;
        c.gridheight = 1;
        c.gridwidth  = 1;
        c.weighty    = 0.0D;
        c.weightx    = 0.0D;
        c.insets     = new Insets(VERT_BTN_SPACE, HORZ_BTN_SPACE, VERT_BTN_SPACE, HORZ_BTN_SPACE);

        buttonPanel.add(cancelButton, c);
        c.gridx++;
        buttonPanel.add(myBackButton, c);
        c.gridx++;
        buttonPanel.add(myNextButton, c);
        c.gridx++;
        buttonPanel.add(myFinishButton, c);
        c.gridx++;

        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Action listener for actions originating from this panel.
     *
     * @param e the action event.
     */
    public void
    actionPerformed(ActionEvent e)
    {
        String ac = e.getActionCommand();

        // Commands other than the four known ones are ignored.
        if (ac!=null)
        {
            if (ac.equals(NEXT))
            {
                next();
            }
            else if (ac.equals(BACK))
            {
                previous();
            }
            else if (ac.equals(FINISH))
            {
                finish();
            }
            else if (ac.equals(CANCEL))
            {
                cancel();
            }
        }
    }

    /**
     * Go to the next panel.
     */
    private void
    next()
    {
        try
        {
            // Validation runs before moving. A false result stays on the current card with no
            // message, while an exception shows its message.
            if (!validateContents(myCards[myVisibleCardIndex]))
            {
                return;
            }

            CardLayout l = (CardLayout) myCardPanel.getLayout();

            // On the last card, Next acts as Finish, and finish() validates the same card again.
            if (myVisibleCardIndex == myCards.length-1)
            {
                finish();
            }
            else
            {
                // forward, foward, forward... yeeee
                l.next(myCardPanel);
                myVisibleCardIndex++;
                // Back is enabled only on the step from card 0 to card 1. Later steps leave it as
                // it is.
                if (myVisibleCardIndex == 1)
                {
                    myBackButton.setEnabled(true);
                }
                if (myVisibleCardIndex == myCards.length-1)
                {
                    myNextButton.setEnabled(false);
                }
                // The last card always enables Finish, whatever canFinish says about it.
                if (canFinish(myCards[myVisibleCardIndex]) || myVisibleCardIndex == myCards.length-1)
                {
                    myFinishButton.setEnabled(true);
                }
                else
                {
                    myFinishButton.setEnabled(false);
                }
            }

        }
        catch (InvalidWizardPaneException e)
        {
            postExceptionAndWait(e);
        }
    }

    /**
     * Post the error message from the exception.
     *
     * @param e
     */
    private void
    postExceptionAndWait(I18nExceptionDef e)
    {
        // Walks up through owning dialogs until a Frame is reached, so the message box takes that
        // frame's title. This expects the panel's window chain to end in a Frame.
        Window frame = (Window) getTopLevelAncestor();
        while (frame instanceof Window && !(frame instanceof Frame))
        {
            frame = (Window) ((Dialog) frame).getParent();
        }

        String title = ((Frame) frame).getTitle();
        // The message dialog is modal, so this returns only after the user dismisses it.
        JOptionPane.showMessageDialog(
            frame,
            e.getLocalizedMessage(),
            title,
            JOptionPane.ERROR_MESSAGE );
    }

    /**
     * <code>previous</code> -- go back to the previous panel, move backwards,
     * move to your past.
     */
    private void
    previous()
    {
        // Going back runs no validation and sets the Finish button from the card arrived at.
        CardLayout l = (CardLayout) myCardPanel.getLayout();
        if (myVisibleCardIndex != 0)
        {
            l.previous(myCardPanel);
            myVisibleCardIndex--;
            // Next needs re-enabling only when leaving the last card. With 4 cards, that is on
            // arriving at index 2.
            if (myVisibleCardIndex == myCards.length-2)
            {
                myNextButton.setEnabled(true);
            }
            if (myVisibleCardIndex == 0)
            {
                myBackButton.setEnabled(false);
            }
            myFinishButton.setEnabled(canFinish(myCards[myVisibleCardIndex]));
        }
    }

    /**
     * Notifies completion.
     */
    private void
    finish()
    {
        try
        {
            if (!validateContents(myCards[myVisibleCardIndex]))
            {
                return;
            }

            // The listener is told only after the visible card validates. Earlier cards are not
            // checked again here.
            myWizardListener.finish();
        }
        catch (InvalidWizardPaneException e)
        {
            postExceptionAndWait(e);
            return;
        }
    }

    /**
     * Calls back the listener with a notification that we've cancelled.
     */
    private void
    cancel()
    {
        myWizardListener.cancel();
    }

    /**
     * Implementation method to deal with validating the contents of the panel.
     *
     * Implementors should throw an exception with a meaningful message stored in
     * its content when the card looses his/her sense of being.
     *
     * @return whether the panel's contents succesfully validated.
     *
     * @throws InvalidWizardPaneException
     */
    protected abstract boolean
    validateContents(JComponent c)
    throws InvalidWizardPaneException;

    /**
     * Returns whether the current panel's state can allow closing of the
     * wizard.
     *
     * @return whether we're cool or not.
     */
    protected abstract boolean
    canFinish(JComponent c);

    /**
     * Implementation method to detail what to do when we are reset.
     * <p>
     * This is the metod you implement to get rid of your junk.
     *
     * @param c the component to be reset.
     */
    public abstract void
    reset(JComponent c);

    /**
     * You can reset the entire wizard using this method.  The component
     * is taken to the beginning and the 'reset' method is called on
     * each of the cards.
     */
    public void
    reset()
    {
        // Every card is reset before the layout returns to the first card. All buttons are then
        // set as for a fresh wizard. Finish is set both ways because navigation may have enabled
        // it.
        for (int i = 0; i < myCards.length; i++)
        {
            reset(myCards[i]);
        }

        CardLayout l = (CardLayout) myCardPanel.getLayout();
        l.first(myCardPanel);
        myVisibleCardIndex = 0;
        myBackButton.setEnabled(false);
        if (myCards.length > 1)
        {
            myNextButton.setEnabled(true);
        }
        else
        {
            myNextButton.setEnabled(false);
        }
        if (! canFinish(myCards[0]))
        {
            myFinishButton.setEnabled(false);
        }
        else
        {
            myFinishButton.setEnabled(true);
        }
    }


    public void
    addHelpListener(HelpListener l)
    {
        // Help listeners are registered on the cards, not on this panel, so setCards must have
        // been called first. Cards that are not a HelpSource are skipped, and cards added later do
        // not get listeners already registered.
        for (int i = 0; i < myCards.length; i++)
        {
            if (myCards[i] instanceof HelpSource)
            {
                ((HelpSource) myCards[i]).addHelpListener(l);
            }
        }
    }

    public void
    removeHelpListener(HelpListener l)
    {
        for (int i = 0; i < myCards.length; i++)
        {
            if (myCards[i] instanceof HelpSource)
            {
                ((HelpSource) myCards[i]).removeHelpListener(l);
            }
        }
    }

}
