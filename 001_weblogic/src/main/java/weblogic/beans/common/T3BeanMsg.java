/*
 * Message passed between beans through the event server. The name and topic select the
 * registrations, and an invoker picks one target or, when null, all of them. invokeID, result and
 * exception carry the outcome of a method call. readObject must read the fields in exactly the
 * order writeObject writes them, because each value is matched by its position.
 */
package weblogic.beans.common;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class T3BeanMsg implements WLSerializable {

        /**
         * Server.post looks up registrations by this name together with topic.
         */
        public String name;           // Name of this bean
  public String source;
  public int topic;             // topic index
  public int invokeID;          // id if result expected
  public String invoker;        // base url of invoking instance
  public Object result;         // result if invocation
  public Exception exception;   // exception if one thrown

  public T3BeanMsg() {
  }

  public void readObject(WLObjectInput in)
                         throws IOException, ClassNotFoundException {
    name = in.readAbbrevString();
    source = in.readAbbrevString();
    topic = in.readInteger();
    invokeID = in.readInteger();
    invoker = in.readAbbrevString();
    result = in.readObjectWL();
    exception = (Exception)(in.readObjectWL());
  }

  public void writeObject(WLObjectOutput out) throws IOException {
    out.writeAbbrevString(name);
    out.writeAbbrevString(source);
    out.writeInteger(topic);
    out.writeInteger(invokeID);
    out.writeAbbrevString(invoker);
    out.writeObjectWL(result);
    out.writeObjectWL(exception);
  }

  /*
   * WLObject interface
   */

  public void initialize() {}
  public void destroy() {}

  /*
   * Debug
   */

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("[Topic: " + topic + "]");
    return sb.toString();
  }

}
