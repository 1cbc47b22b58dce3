package weblogic.service;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

import weblogic.rmi.extensions.NonRemoteClassException;

/**
 * The clustered service a remote class offers: its remote interfaces and its deployment
 * descriptor (the class's _Descriptor.ser resource; without one the class is not clustered),
 * from which replica-aware stubs are made.
 */
public class ServiceType implements Serializable {
    private transient ServiceRuntimeDescriptor descriptor;
    private Class[] interfaces;

    public ServiceType(Class remoteClass)
        throws NonRemoteClassException, FileNotFoundException, IOException {
        descriptor = new ServiceRuntimeDescriptor(remoteClass, true);
        interfaces = descriptor.getRemoteInterfaces();
    }

    public Class[] getInterfaces() {
        return interfaces;
    }

    public ServiceRuntimeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The replica-aware stub (the class's _ServiceStub) around target, with the replica handler
     * the descriptor names; null when it cannot be made.
     */
    public ServiceStub getStub(Object target, String name) {
        try {
            Class stubClass = Class.forName(descriptor.getServiceStubFullName(), true,
                                            target.getClass().getClassLoader());
            ServiceStub stub = (ServiceStub) stubClass.getConstructor(new Class[] { Object.class })
                .newInstance(new Object[] { target });
            stub._wl_setReplicaHandler(descriptor.newReplicaHandler());
            return stub;
        } catch (Exception e) {
            ServiceHelper.log().error("Cannot make a service stub for " + name, e);
            return null;
        }
    }

    /**
     * Whether replica offers every remote interface of this service.
     */
    public boolean isCompatible(Object replica) {
        for (int i = 0; i < interfaces.length; i++)
            if (!interfaces[i].isInstance(replica)) return false;
        return true;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) return false;
        Class[] other = ((ServiceType) o).interfaces;
        if (other.length != interfaces.length) return false;
        for (int i = 0; i < interfaces.length; i++)
            if (!interfaces[i].getName().equals(other[i].getName())) return false;
        return true;
    }

    public int hashCode() {
        int h = 0;
        for (int i = 0; i < interfaces.length; i++) h += interfaces[i].getName().hashCode();
        return h;
    }
}
