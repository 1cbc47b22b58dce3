package weblogic.common.managedobject;

/**
 * An interface representing a class that can gather information
 * about an environment and may supply the information to
 * a ManagedObjectListener.
 * <p>
 * A Gatherer is responsible for managing multiple GatherEnvironment
 * objects.  It can maintain an associated gather interval, but it is up
 * to the GatherEnvironment objects to translate this into real gather
 * cycles.
 *
 * @see ManagedObjectListener
 * @see GatherEnvironmentDef
 */
public interface GathererDef
{

    /**
     * Gets the managed object whose information is being gathered.
     *
     * @return the managed object whose information is being gathered
     */
    public BaseManagedObjectDef getManagedObject();

    /**
     * Get the listener associated with gathered information.  The
     * Gatherer will perform a <code>noteChange()</code>
     * to write the gathered attribute values back to the appropriate
     * ManagedObjectListener.
     *
     * @return the listener associated with gathered information.
     */
    public ManagedObjectListener getListener();

    /**
     * Requests the Gatherer to start Gathering for a particular environment.
     *
     * @param env arbitrary environment object to give to associated GatherEnvironmentDef
     * @param representationName name tag for selecting which things to gather
     * @param values parameter values for selecting specific instance or intervals, etc
     */
    public void startGathering(
        BaseManagedObjectDef env,
        Object[] representationName,
        Object[] values)
    throws CannotGatherException;

    /**
     * Requests the Gatherer to stop gathering.
     */
    public void stopGathering();

    /**
     * The GatherEnvironmentDef may call this to report changes in the
     * gathered values.  The GathererDef invokes the
     * <code>ManagedObjectListener.noteChange()</code> method.
     *
     * @param events selected set of events that have changed
     */
    public void noteChange(ManagedObjectEvent[] events);

    /**
     * Represent the selected gather interval in number of milliseconds
     *
     * @return the selected gather interval in number of milliseconds.
     */
    public int getGatherInterval();

    /**
     * Used to select the gather interval.
     *
     * @param interval a number of milliseconds
     */
    public void setGatherInterval(int interval);

    /**
     * This is called by the GatherEnvironmentDef to tell a Gatherer
     * that its timer has expired.
     */
    public void timerExpired(boolean newTimer);

    /**
     * This is called by a GatherEnvironmentDef if the environment for
     * gathering has been lost.
     */
    public void environmentLost();

    /**
     * Return true if the specified Object is the source of an ongoing gather.
     */
    public boolean isGathering(Object environment);

}
