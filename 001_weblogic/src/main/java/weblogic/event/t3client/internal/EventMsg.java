package weblogic.event.t3client.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * A client's request to the server's event proxy: the command (1 submit a message, 2 register,
 * 3 unregister, 4 get a topic, 6 count a topic's registrations) and its object.
 */
public class EventMsg implements WLSerializable {
    public byte cmd;
    public Object obj;

    public EventMsg() {
    }

    public EventMsg(byte cmd, Object obj) {
        this.cmd = cmd;
        this.obj = obj;
    }

    public void writeObject(WLObjectOutput out) throws IOException {
        out.writeByte(cmd);
        out.writeObjectWL(obj);
    }

    public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
        cmd = in.readByte();
        obj = in.readObjectWL();
    }

    public String toString() {
        return "[EventMsg " + cmd + " " + obj + "]";
    }
}
