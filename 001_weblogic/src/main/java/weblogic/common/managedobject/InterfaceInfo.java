/*
 * Holds an interface name with a notification type and serializes both through the WL object
 * streams.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class InterfaceInfo 
    implements WLSerializable
{
    private String myInterfaceName;
    private int myNotifyType;

    public InterfaceInfo(String interfaceName, int notifyType) {
	myInterfaceName = interfaceName;
	myNotifyType = notifyType;
    }

    public InterfaceInfo() {
	myInterfaceName = null;
	// With no arguments, notification defaults to NotifyNone.
	myNotifyType = NotifyChangeType.NotifyNone;
    }

    public String getInterfaceName() {
	return myInterfaceName;
    }

    public int getNotifyType() {
	return myNotifyType;
    }

    public String toString() {
	return "[interface=" + myInterfaceName +
		", notifyType=" + myNotifyType + "]";
    }

    public void
    writeObject(WLObjectOutput oo) throws IOException {
	oo.writeString(myInterfaceName);
	// writeByte keeps only the low eight bits and readByte sign-extends, so a type outside
	// -128..127 changes on a round trip: 200 is read back as -56.
	oo.writeByte(myNotifyType);
    }

    public void
    readObject(WLObjectInput oi) throws IOException, ClassNotFoundException {
	myInterfaceName = oi.readString();
	myNotifyType = oi.readByte();
    }
}
