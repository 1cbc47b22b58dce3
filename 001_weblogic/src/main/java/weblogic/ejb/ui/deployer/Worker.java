package weblogic.ejb.ui.deployer;

/**
 * This interface is implemented by all objects which generate some work
 * for the deployer GUI to accommodate.
 */
public interface Worker {
    /**
     * Returns the title that should be used when displaying this work.
     */
    public String getTitle();

    /**
     * Do the accommodated work.
     */
    public void doWork();

    /**
     * Cancel the accommodated work.
     */
    public void cancel();
}
