package weblogic.common;

import java.io.Serializable;

/**
 * The base of the monitors that a client sets on a workspace or a workspace value. A client
 * makes one with its creation parameters and hands it to the workspace; the server makes its
 * own instance of the same class from it with newInstance.
 */
public class Monitor implements MonitorDef, Serializable {

    protected ParamSet creationParams;
    protected boolean blocking;
    protected transient T3ServicesDef services;

    public Monitor() {}

    public Monitor(ParamSet creationParams, boolean blocking) {
	this.creationParams = creationParams;
	this.blocking = blocking;
    }

    /**
     * A new instance of this monitor's class, given the services and initialized with this
     * monitor's creation parameters.
     */
    public Monitor newInstance(T3ServicesDef services) throws MonitorException {
	try {
	    Monitor m = (Monitor) getClass().newInstance();
	    m.setServices(services);
	    m.monitorInit(creationParams, blocking);
	    return m;
	} catch (ParamSetException e) {
	    throw new MonitorException("Monitor " + getClass().getName() + " refused its parameters", e);
	} catch (Exception e) {
	    throw new MonitorException("Cannot make monitor " + getClass().getName(), e);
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
	return blocking == m.blocking &&
	    (creationParams == null ? m.creationParams == null : m.creationParams != null &&
	     creationParams.display().equals(m.creationParams.display()));
    }

    public int hashCode() {
	return getClass().hashCode();
    }
}
