package weblogic.common;

/**
 * A monitor told before and after what it watches is given a new value.
 */
public interface SetMonitor extends MonitorDef {

    public void preSet(Setable target, ParamSet setParams);

    /** setEx: what the change threw, or null. */
    public void postSet(Setable target, ParamSet setParams, Exception setEx);
}
