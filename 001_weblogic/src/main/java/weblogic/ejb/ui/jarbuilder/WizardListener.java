package weblogic.ejb.ui.jarbuilder;

/**
 * An interface used by <code>WizardPanel</code> for callbacks.
 *
 */
public interface
WizardListener
{

    /**
     * Invoked when a wizard has completed all the required steps and
     * wants to commit the end result of the wizard.
     */
    public void finish();

    /**
     * Invoked when a wizard has cancelled its processing.
     * That is, when the wizard has decided to not to end in successful
     * completion. In such an instance you should probably remove the
     * wizard from the environment.
     */
    public void cancel();
}
