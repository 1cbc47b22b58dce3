package weblogic.common;

/**
 * A monitor told before and after the value it watches is read.
 */
public interface GetMonitor extends MonitorDef {

    public void preGet(Getable target, ParamSet getParams);

    /** getEx: what the read threw, or null. */
    public void postGet(Getable target, ParamSet getParams, Exception getEx);
}
