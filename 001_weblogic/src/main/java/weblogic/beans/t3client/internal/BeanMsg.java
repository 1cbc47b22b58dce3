/*
 * Carries one bean command between client transports and the server proxies. It holds a command
 * code plus the name, topic, callback channel, address, bind flag and payload. `PROXYCLASS` and
 * `LAZYPROXYCLASS` name the server classes that execute it with and without a reply. `readObject`
 * and `writeObject` define the wire format, so they must keep the same field order. A value of -1
 * marks an unset integer field.
 */
package weblogic.beans.t3client.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.t3.srvr.Address;

public class BeanMsg implements WLSerializable{

	/**
	 * Command codes stored in `cmd`; `BeanProxy` has no case for `RETRY`, so that code reaches its
	 * default branch.
	 */
	public final static int FINDCLIENTS = 0;
	public final static int FINDIMPL = 1;
	public final static int MIGRATEIMPL = 2;
	public final static int RETRY = 3;
	public final static int EVENT = 4;

	public final static int BIND = 5;
	public final static int UNBIND = 6;
	public final static int REGISTER = 7;
	public final static int UNREGISTER = 8;
	public final static int MIGRATED = 9;

	public final static String PROXYCLASS
		= "weblogic.beans.t3client.internal.BeanProxy";
	public final static String LAZYPROXYCLASS
		= "weblogic.beans.t3client.internal.BeanProxyLazy";

	/**
	 * A `cmd` outside the known codes, such as the default -1, adds no "Cmd:" text at all.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Name: " + name + " ");
		switch(cmd){
		case FINDCLIENTS:
			sb.append("Cmd: FINDCLIENTS ");
			break;
		case FINDIMPL:
			sb.append("Cmd: FINDIMPL ");
			break;
		case MIGRATEIMPL:
			sb.append("Cmd: MIGRATEIMPL ");
			break;
		case RETRY:
			sb.append("Cmd: RETRY ");
			break;
		case EVENT:
			sb.append("Cmd: EVENT ");
			break;
		case BIND:
			sb.append("Cmd: BIND ");
			break;
		case UNBIND:
			sb.append("Cmd: UNBIND ");
			break;
		case REGISTER:
			sb.append("Cmd: REGISTER ");
			break;
		case UNREGISTER:
			sb.append("Cmd: UNREGISTER ");
			break;
		case MIGRATED:
			sb.append("Cmd: MIGRATED ");
			break;
		}
		sb.append("Topic: " + topic + " ");
		sb.append("Address: " + address + " ");
		sb.append("Payload: " + payload);
		return sb.toString();
	}

	/**
	 * -1 means not set; `register` and `bind` fill `channel` with the client's callback id.
	 */
	public int cmd=-1;
	public int topic=-1;
	public int channel=-1;

	public boolean implFlag = false;

	public String name;
	public Address address;
	public Object payload;

	public BeanMsg(){
	}

	public BeanMsg(int cmd,String name){
		this.cmd = cmd;
		this.name = name;
	}

	public void initialize(){
	}

	/**
	 * Resets command, topic, name, flag, address and payload to their constructor defaults.
	 */
	public void destroy(){
		cmd = -1;
		topic = -1;
		name = null;
		implFlag = false;
		address = null;
		payload = null;
	}

	/**
	 * Must read in exactly the order `writeObject` writes: three ints, the name, the address, the
	 * flag, then the payload.
	 */
	public void readObject(WLObjectInput wloi)
		throws IOException, ClassNotFoundException {
		this.cmd = wloi.readInt();
		this.topic = wloi.readInt();
		this.channel = wloi.readInt();
		this.name = wloi.readAbbrevString();
		this.address = (Address)wloi.readObjectWL();
		this.implFlag = wloi.readBoolean();
		this.payload = wloi.readObjectWL();
	}

	public void writeObject(WLObjectOutput wloo)
		throws IOException {
		wloo.writeInt(this.cmd);
		wloo.writeInt(this.topic);
		wloo.writeInt(this.channel);
		wloo.writeAbbrevString(this.name);
		wloo.writeObjectWL(this.address);
		wloo.writeBoolean(this.implFlag);
		wloo.writeObjectWL(this.payload);
	}

}
