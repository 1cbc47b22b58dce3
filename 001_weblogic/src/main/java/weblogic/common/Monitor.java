package weblogic.common;

import java.io.Serializable;

/**
 * The base of the monitors that a client sets on a workspace or a workspace value. A client
 * makes one with its creation parameters and hands it to the workspace; the server makes its
 * own instance of the same class (or of the class it names) from it with newInstance.
 */
public class Monitor implements MonitorDef, Serializable {

    protected ParamSet creationParams;
    protected ParamSet displayParams;
    protected String className;  // the server-side instance's class; null: this class
    protected boolean blocking;
    protected transient T3ServicesDef services;

    public Monitor() {}

    public Monitor(ParamSet creationParams, boolean blocking) {
	this.creationParams = creationParams;
	this.blocking = blocking;
    }

    public Monitor(String className, ParamSet creationParams, ParamSet displayParams) {
	this(creationParams, false);
	this.className = className;
	this.displayParams = displayParams;
    }

    /**
     * A new instance of this monitor's (or the named) class, given the services and initialized with this
     * monitor's creation parameters.
     */
    public MonitorDef newInstance(T3ServicesDef services) throws MonitorException {
	String cn = className == null ? getClass().getName() : className;
	try {
	    MonitorDef m = (MonitorDef) Class.forName(cn).newInstance();
	    m.setServices(services);
	    m.monitorInit(creationParams, blocking);
	    return m;
	} catch (ParamSetException e) {
	    throw new MonitorException("Monitor " + cn + " refused its parameters", e);
	} catch (Exception e) {
	    throw new MonitorException("Cannot make monitor " + cn, e);
	}
    }

    public void monitorInit(ParamSet creationParams, boolean blocking) throws ParamSetException {
	this.creationParams = creationParams;
	this.blocking = blocking;
    }

    public void setServices(T3ServicesDef services) {
	this.services = services;
    }

    /** Monitors are equal when they are of one class with equal parameters, so that removal finds them. */
    public boolean equals(Object o) {
	if (o == null || o.getClass() != getClass()) return false;
	Monitor m = (Monitor) o;
	return blocking == m.blocking && (className == null ? m.className == null : className.equals(m.className)) &&
	    (creationParams == null ? m.creationParams == null : m.creationParams != null &&
	     creationParams.display().equals(m.creationParams.display()));
    }

    public int hashCode() {
	return getClass().hashCode();
    }
}
