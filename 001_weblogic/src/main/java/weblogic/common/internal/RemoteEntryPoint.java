package weblogic.common.internal;

import java.io.IOException;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.remote.common.T3ServletException;

/**
 * Names the class of an object that the server makes and runs, with its parameters; or holds
 * the object itself where it lives in the same JVM (that object is not sent over the wire).
 */
public class RemoteEntryPoint implements WLSerializable {

    private String name;
    private ParamSet params;
    private transient Object object;

    public RemoteEntryPoint() {
    }

    public RemoteEntryPoint(Object object, ParamSet params) {
	this(object.getClass().getName(), params);
	this.object = object;
    }

    /** The server makes the class by name; the client is where the caller holds it. */
    public RemoteEntryPoint(T3Client client, String name, ParamSet params) {
	this(name, params);
    }

    public RemoteEntryPoint(String name, ParamSet params) {
	this.name = name;
	this.params = params == null ? new ParamSet() : params;
    }

    public RemoteEntryPoint(String name) {
	this(name, null);
    }

    public String getName() {
	return name;
    }

    public ParamSet getParamSet() {
	return params;
    }

    /** The object given at construction, or null when only a class name was. */
    public Object theObject() {
	return object;
    }

    /** The object given, or a new instance of the named class made with its no-argument constructor. */
    public Object newInstance() throws T3ServletException {
	if (object != null) return object;
	try {
	    return Class.forName(name).newInstance();
	} catch (ClassNotFoundException e) {
	    throw new T3ServletException("Class " + name + " not found");
	} catch (InstantiationException e) {
	    throw new T3ServletException("Class " + name + " cannot be instantiated: " + e);
	} catch (IllegalAccessException e) {
	    throw new T3ServletException("Class " + name + " has no public constructor: " + e);
	}
    }

    public void writeObject(WLObjectOutput out) throws IOException {
	out.writeObjectWL(name);
	out.writeParamSet(params);
    }

    public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
	name = (String)in.readObjectWL();
	params = in.readParamSet();
    }

    public String toString() {
	return getClass().getName() + "(" + name + ")";
    }
}
