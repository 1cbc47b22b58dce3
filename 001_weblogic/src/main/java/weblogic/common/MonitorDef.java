package weblogic.common;

/**
 * A monitor on a workspace or a workspace value: told of the operations on what it watches.
 */
public interface MonitorDef {

    /** Sets the monitor up with its creation parameters; blocking: it may refuse operations. */
    public void monitorInit(ParamSet creationParams, boolean blocking) throws ParamSetException;

    public void setServices(T3ServicesDef services);
}
