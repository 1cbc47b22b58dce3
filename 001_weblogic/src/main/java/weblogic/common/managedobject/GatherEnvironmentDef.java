package weblogic.common.managedobject;

/**
 * Defines a class that is responsible for gathering data about
 * an environment.   A Gather instance is typically associated with a
 * Gatherer instance.  The set of parameters for the Start Gatherer must be
 * understood by the Gatherer.
 *
 * @see GathererDef
 */
public interface GatherEnvironmentDef extends ManagedObjectListener
{
    /**
     * Called by Gatherer to start gathering values.
     * <p>
     * Implemented by apps to customize a Gatherer for some environment.
     * <p>The GatherEnvironment object may use <code>gatherer.noteChange()</code>
     * to report the gathered changes.
     *
     * @param gatherer gatherer instance to give data to
     */
    public void startGathering(GathererDef gatherer)
    throws CannotGatherException;

    /**
     * Called by Gatherer to stop gathering values.  Returns true once the
     * final notification has been sent, meaning it is safe to remove this
     * object's reference.
     */
    public boolean stopGathering();
}
