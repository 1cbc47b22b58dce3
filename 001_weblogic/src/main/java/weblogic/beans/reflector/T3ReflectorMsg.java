/*
 * Carries one reflector event between instances. The header fields source, name and topic are
 * always written first, and the topic then decides which fields follow. Topics 1 and 3 are invoke
 * and create requests held in params, 2 and 4 are their replies with result and exception, and 0
 * carries allowRemoteReferences. readObject must read exactly the fields writeObject writes for
 * the same topic, in the same order.
 */
package weblogic.beans.reflector;

import java.io.IOException;
import java.io.Serializable;

import weblogic.beans.common.T3BeanMsg;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

  public class T3ReflectorMsg extends T3BeanMsg 
  implements WLSerializable, Serializable {

  /**
   * A create request uses slots 0 to 3 and an invoke request all five.
   */
  public Object[] params = new Object[5];
  public boolean allowRemoteReferences;

  public T3ReflectorMsg() { }

  public T3ReflectorMsg(int topic) { 
    this.topic = topic;
  }

  public void readObject(WLObjectInput in) 
    throws IOException, ClassNotFoundException {
    source = in.readAbbrevString();
    name = in.readAbbrevString();
    topic = in.readInteger();
    // A topic with no case here, such as 5, carries only the header.
    switch(topic) {
    case 0: {
      allowRemoteReferences = in.readBoolean();
      break;
    }
    case 1: {
      invokeID = in.readInteger();
      params[0] = in.readObject(); // anchor
      params[1] = in.readString(); // mName
      params[2] = in.readObject(); // types
      params[3] = in.readObject(); // values
      params[4] = in.readString(); // resultRef
      break;
    }
    case 2: {
      invokeID = in.readInteger();
      invoker = in.readString();
      result = in.readObject();
      // The cast expects the stored exception object to be an Exception or null.
      exception = (Exception) in.readObject();
      break;
    }
    case 3: {
      invokeID = in.readInteger();
      params[0] = in.readString(); // rName
      params[1] = in.readString(); // cName
      params[2] = in.readObject(); // types
      params[3] = in.readObject(); // values
      break;
    }
    case 4: {
      invokeID = in.readInteger();
      invoker = in.readString();
      result = in.readObject();
      exception = (Exception) in.readObject();
      break;
    }
    }
  }

  public void writeObject(WLObjectOutput out) 
    throws IOException {
    out.writeAbbrevString(source);
    out.writeAbbrevString(name);
    out.writeInteger(topic);

    switch(topic) {
    case 0: {
      out.writeBoolean(allowRemoteReferences);
      break;
    }
    case 1: {
      out.writeInteger(invokeID);
      out.writeObject((Reference) params[0]); // anchor
      out.writeString((String) params[1]); // mName
      out.writeObject((String[]) params[2]); // types
      out.writeObject((Object[]) params[3]); // values
      out.writeString((String) params[4]); // resultRef
      break;
    }
    case 2: {
      out.writeInteger(invokeID);
      out.writeString(invoker);
      // result is cast to Reference, so a reply must carry a Reference or null.
      out.writeObject((Reference) result);
      out.writeObject(exception);
      break;
    }
    case 3: {
      out.writeInteger(invokeID);
      out.writeString((String) params[0]); // rName
      out.writeString((String) params[1]); // cName
      out.writeObject((String[]) params[2]); // types
      out.writeObject((Object[]) params[3]); // values
      break;
    }
    case 4: {
      out.writeInteger(invokeID);
      out.writeString(invoker);
      out.writeObject((Reference) result);
      out.writeObject(exception);
      break;
    }

    }

  }

  public void initialize() {
  }

  public void destroy() { }

}
