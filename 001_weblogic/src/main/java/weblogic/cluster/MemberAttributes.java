/*
 * Holds one cluster member's identity and status: name, managed-object handle, version,
 * administrator contact, join time, kernel info and DNS name. The full constructor stamps joinTime
 * from the current clock and captures the local kernel info, while the no-argument constructor
 * plus readObject rebuild a copy from the wire.
 */
package weblogic.cluster;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.kernel.Kernel;
import weblogic.kernel.KernelInfo;
import weblogic.service.ServerInfoManager;

public class MemberAttributes implements WLSerializable {
	public String 	name;
	public BaseManagedObjectDef mo;
	public String	version;
	public String	administrator;
	/**
	 * Milliseconds since the epoch; MemberInfo compares two members' values to decide which one
	 * leaves on a version mismatch.
	 */
	public long	joinTime;
	
	public KernelInfo kernelInfo;
	
	public String dnsName;
	
	public MemberAttributes(String name, BaseManagedObjectDef mo, String version, 
	  String administrator, String dnsName) {
		this.name = name;
		this.mo = mo;
		this.version = version;
		this.administrator = administrator;
		this.joinTime = System.currentTimeMillis();
		this.kernelInfo = Kernel.getKernelInfo();
		this.dnsName = dnsName;
	}
	
	public String toString() {
		return name+" version:"+version;
	}
	
	public MemberAttributes() {
	}
	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeString(name);
		out.writeObjectWL(mo);
		out.writeString(version);
		out.writeString(administrator);
		out.writeLong(joinTime);
		out.writeObjectWL(kernelInfo);
		// The server-info section sits between kernelInfo and dnsName and goes to
		// ServerInfoManager rather than into this object; readObject must read every field in
		// exactly this order or dnsName would come from the wrong bytes.
		ServerInfoManager.theOne().writeLocalInfoUpdate(out);
		out.writeString(dnsName);
	}
	
	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		name = in.readString();
		mo = (BaseManagedObjectDef) in.readObjectWL();
		version = in.readString();
		administrator = in.readString();
		joinTime = in.readLong();
		kernelInfo = (KernelInfo) in.readObjectWL();
		ServerInfoManager.theOne().readUpdate(in);
		dnsName = in.readString();
	}
}
