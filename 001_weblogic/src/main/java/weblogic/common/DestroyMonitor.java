package weblogic.common;

/**
 * A monitor told before and after what it watches is destroyed.
 */
public interface DestroyMonitor extends MonitorDef {

    public void preDestroy(Destroyable target, ParamSet destroyParams);

    /** destroyEx: what the destruction threw, or null. */
    public void postDestroy(Destroyable target, ParamSet destroyParams, Exception destroyEx);
}
