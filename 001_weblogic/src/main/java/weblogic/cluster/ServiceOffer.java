package weblogic.cluster;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.rjvm.JVMID;

/**
 * A service a member offers under a name of the naming tree; a null service offers a subcontext.
 */
public class ServiceOffer implements WLSerializable {
	private static int nextId = 0;

	private int id;
	private String name;
	private Object service;
	private String jarUrl;
	private String[] jarClasses;
	private transient JVMID server;
	private transient String serverName;

	public ServiceOffer(String name, Object service, String jarUrl, String[] jarClasses) {
		synchronized (ServiceOffer.class) { id = nextId++; }
		this.name = name;
		this.service = service;
		this.jarUrl = jarUrl;
		this.jarClasses = jarClasses;
	}

	public ServiceOffer() {
	}

	public int id() { return id; }
	public String name() { return name; }
	public Object service() { return service; }
	public JVMID server() { return server; }

	void setServer(JVMID server, String serverName) {
		this.server = server;
		this.serverName = serverName;
	}

	public String toString() {
		return "ServiceOffer "+id+" "+name+" from "+serverName;
	}

	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeInteger(id);
		out.writeString(name);
		out.writeObjectWL(service);
		out.writeString(jarUrl);
		out.writeObjectWL(jarClasses);
	}

	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		id = in.readInteger();
		name = in.readString();
		service = in.readObjectWL();
		jarUrl = in.readString();
		jarClasses = (String[]) in.readObjectWL();
	}
}
