/*
 * Carries one smoothed execute queue depth from Kernel, serialized as a single integer through the
 * WLSerializable read and write methods.
 */
package weblogic.kernel;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class KernelInfo implements WLSerializable
{
    private int QDepth;

    // Package-private; created by Kernel
    KernelInfo(int QDepth) {
        this.QDepth = QDepth;
    }

    public int getQDepth() {
        return QDepth;
    }

    public String toString() {
        return "KernelInfo: QDepth = " + QDepth;
    }

    public void writeObject(WLObjectOutput out) throws IOException {
        out.writeInteger(QDepth);
    }
    
    /**
     * Must read exactly the one integer that writeObject writes.
     */
    public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
        QDepth = in.readInteger();
    }

	// Public no-arg constructor used for deserialization.
	public KernelInfo() {
	}
}
