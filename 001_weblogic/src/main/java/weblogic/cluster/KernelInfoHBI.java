/*
 * Wraps the local server's KernelInfo as a heartbeat item that is written to and read back from a
 * WL object stream. The no-argument constructor followed by readObject rebuilds an instance on the
 * receiving side.
 */
package weblogic.cluster;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.kernel.KernelInfo;

public class KernelInfoHBI implements HeartbeatItem {
	private KernelInfo kernelInfo;
	
	public KernelInfo	kernelInfo() { return kernelInfo; }
	
	public KernelInfoHBI(KernelInfo ki) {
		kernelInfo = ki;
	}
	
	public String toString() { 
		return "KernelInfoHBI: QDepth = "+kernelInfo.getQDepth();
	}
	
	/**
	 * Matches on type alone, so any two KernelInfoHBI items match whatever queue depth they carry.
	 */
	public boolean matches(HeartbeatItem hbi) {
		return hbi instanceof KernelInfoHBI;
	}
	
	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeObjectWL(kernelInfo);
	}
	
	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		kernelInfo = (KernelInfo) in.readObjectWL();
	}
	
	public KernelInfoHBI() {
	}
}
