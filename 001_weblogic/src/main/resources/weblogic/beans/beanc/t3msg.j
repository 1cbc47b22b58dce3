The message class of a T3 bean that beanc writes: the values of the bean's
properties, of its method invocations and results and of its events, by
topic. Rules: main.

@start rule: main
package @package_name;

public class @t3_bean_msg extends weblogic.beans.common.T3BeanMsg implements java.io.Serializable {

  public Object params[] = new Object[@num_commands];
@property_declaration_iterator@event_declaration_iterator
  public @t3_bean_msg() {}

  public @t3_bean_msg(int topic) { this.topic = topic; }

  public void readObject(weblogic.common.WLObjectInput sis)
    throws java.io.IOException, ClassNotFoundException {
    name = sis.readAbbrevString();
    source = sis.readAbbrevString();
    topic = sis.readInteger();
    switch (topic) {
@read_property_iterator@read_method_iterator@read_event_iterator    }
  }

  public void writeObject(weblogic.common.WLObjectOutput sos) throws java.io.IOException {
    sos.writeAbbrevString(name);
    sos.writeAbbrevString(source);
    sos.writeInteger(topic);
    switch (topic) {
@write_property_iterator@write_method_iterator@write_event_iterator    }
  }
}
@end rule: main
