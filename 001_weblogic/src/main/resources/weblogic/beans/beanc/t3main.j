The T3 bean that beanc writes for a bean: the bean bound to a name in the
server, its properties, methods and events carried as T3 bean messages.
Rules: main, property, method, event, event_listener_method,
event_send_method, property_command, method_command, event_command,
new_command.

@start rule: main
package @package_name;

public class @t3_bean_name extends @bean_name
    implements weblogic.beans.common.T3Bean, weblogic.beans.common.RegistrationDef, java.io.Serializable {

  private transient weblogic.beans.common.T3BeanTransportDef t3t;
  private transient boolean implementation = false;
  private transient boolean selfbound = false;
  private transient weblogic.common.T3Client t3;

  public @t3_bean_name() { super(); }

  /**
   * Binds to a url of the form bean://host:port/name?impl=true|false|try.
   */
  public boolean bind(String url)
    throws weblogic.beans.common.AlreadyImplementedException,
           weblogic.beans.common.NotImplementedException, java.net.MalformedURLException {
    if (url == null) throw new java.net.MalformedURLException("Null url passed to bind");
    try {
      java.util.StringTokenizer st = new java.util.StringTokenizer(url, ":", false);
      String protocol = st.nextToken();
      st.nextToken("/");
      String hap = st.nextToken("/");
      String name = st.nextToken("?").substring(1);
      String key = st.nextToken("=").substring(1);
      String v = st.nextToken();
      if (protocol.equalsIgnoreCase("bean")) protocol = "t3";
      if (!key.equalsIgnoreCase("impl")) throw new java.net.MalformedURLException(url);
      String t3Url = protocol + "://" + hap;
      if (!v.equalsIgnoreCase("try")) {
        boolean impl = Boolean.valueOf(v).booleanValue();
        bind(t3Url, name, impl);
        return impl;
      }
      try {
        bind(t3Url, name, true);
        return true;
      } catch (weblogic.beans.common.AlreadyImplementedException e) {
        bind(t3Url, name, false);
        return false;
      }
    } catch (java.util.NoSuchElementException e) {
      throw new java.net.MalformedURLException(url);
    } catch (weblogic.common.T3Exception e) {
      throw new java.net.MalformedURLException("Could not bind " + url + ": " + e.getMessage());
    }
  }

  public void bind(String name, boolean implementation)
    throws weblogic.beans.common.AlreadyImplementedException,
           weblogic.beans.common.NotImplementedException, weblogic.common.T3Exception {
    t3t = new weblogic.beans.server.T3BeanLocal(name, this);
    t3t.bind(implementation);
    this.implementation = implementation;
    bindComplete();
  }

  public void bind(weblogic.common.T3Client t3, String name, boolean implementation)
    throws weblogic.beans.common.AlreadyImplementedException,
           weblogic.beans.common.NotImplementedException, weblogic.common.T3Exception {
    this.t3 = t3;
    t3t = new weblogic.beans.t3client.T3BeanTransport(name, t3, this);
    t3t.bind(implementation);
    this.implementation = implementation;
    bindComplete();
  }

  public void bind(String url, String name, boolean implementation)
    throws weblogic.beans.common.AlreadyImplementedException,
           weblogic.beans.common.NotImplementedException, weblogic.common.T3Exception {
    weblogic.common.T3Client c;
    try {
      c = new weblogic.common.T3Client(url);
      c.connect();
    } catch (Exception e) {
      throw new weblogic.common.T3Exception("Could not connect to " + url + ": " + e);
    }
    selfbound = true;
    bind(c, name, implementation);
  }

  public void unbind() throws weblogic.beans.common.UnbindException {
    unregisterT3Bean();
    t3t.unbind(implementation);
    if (!selfbound) return;
    try {
      t3.disconnect();
    } catch (Exception e) {
      throw new weblogic.beans.common.UnbindException("Internal error: " + e.getMessage());
    }
  }

  private void bindComplete() {
    registerT3Bean();
@add_listeners  }

  private void registerT3Bean() {
@register_commands  }

  private void unregisterT3Bean() {
@unregister_commands  }

  public void setImplementation(boolean b) {
    if (implementation != b) {
      unregisterT3Bean();
      implementation = b;
      registerT3Bean();
    }
    t3t.migrationComplete();
  }

  public void post(weblogic.beans.common.T3BeanMsg msg) {
    t3BeanServicesEventOccurred(msg);
  }
@property_iterator@method_iterator@event_iterator
  private transient @t3_bean_msg @new_msg_name = new @t3_bean_msg(@current_command_num);

  public void t3BeanServicesEventOccurred(weblogic.beans.common.T3BeanMsg msg) {
    try {
      if (msg.topic == SETIMPL) {
        setImplementation(((Boolean) msg.result).booleanValue());
        return;
      }
      @t3_bean_msg jm = (@t3_bean_msg) msg;
      switch (jm.topic) {
@command_iterator      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
@end rule: main

@start rule: property

  private transient @t3_bean_msg @property_msg_name = new @t3_bean_msg(@current_command_num);

  public void @property_set_name(@property_type value) @property_exceptions {
    if (!implementation) {
      System.out.println("Only the implementation of the bean can set its properties");
      return;
    }
    @property_msg_name.@property_name = value;
    super.@property_set_name(value);
    t3t.sendParameterEvent(@property_msg_name);
  }
@end rule: property

@start rule: method

  private transient @t3_bean_msg @method_invoke_msg_name = new @t3_bean_msg(@current_command_num);
  private transient @t3_bean_msg @method_result_msg_name = new @t3_bean_msg(@current_command_num);

  public @method_result_type @method_name(@method_args_declaration) @method_exceptions {
    if (implementation) {
      @return_code super.@method_name(@method_args);
    } else {
@method_set_args      int invokeID = t3t.sendMethodInvokeEvent(@method_invoke_msg_name);
      try {
        @method_return
      } catch (Exception thrown) {
@handle_method_exceptions        if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
        thrown.printStackTrace();
      }
    }
    @is_it_base return null;
  }
@end rule: method

@start rule: event

  class @event_listener_impl implements @event_listener_fully_qualified {
    private @t3_bean_name jtb;
    private weblogic.beans.common.T3BeanTransportDef t3t;

    @event_listener_impl(@t3_bean_name jtb, weblogic.beans.common.T3BeanTransportDef t3t) {
      this.jtb = jtb;
      this.t3t = t3t;
    }
@event_listener_iterator  }

  private transient java.util.Vector @event_listeners = new java.util.Vector();

  public void @event_add_name(@event_listener_fully_qualified l) {
    @event_listeners.addElement(l);
  }

  public void @event_remove_name(@event_listener_fully_qualified l) {
    @event_listeners.removeElement(l);
  }
@event_send_iterator
@end rule: event

@start rule: event_listener_method

    private transient @t3_bean_msg @event_msg_name = new @t3_bean_msg(@current_command_num);

    public void @event_listener_method(@event_type e) {
      @event_msg_name.@event_name = e;
      t3t.sendEvent(@event_msg_name);
      jtb.@event_send_name(e);
    }
@end rule: event_listener_method

@start rule: event_send_method

  protected void @event_send_name(@event_type e) {
    for (java.util.Enumeration en = @event_listeners.elements(); en.hasMoreElements(); ) {
      ((@event_listener_fully_qualified) en.nextElement()).@event_listener_method(e);
    }
  }
@end rule: event_send_method

@start rule: property_command
      case @current_command_num:
        super.@property_set_name(jm.@property_name);
        return;
@end rule: property_command

@start rule: method_command
      case @current_command_num:
        if (implementation) {
          @t3_bean_msg resultMsg = new @t3_bean_msg(@current_command);
          Object result = null;
          try {
            @method_result
          } catch (Exception e) {
            resultMsg.exception = e;
          }
          resultMsg.invokeID = jm.invokeID;
          resultMsg.invoker = jm.source;
          resultMsg.result = result;
          t3t.sendMethodResultEvent(resultMsg);
        }
        return;
      case @current_command_num:
        t3t.putMethodResult(jm);
        return;
@end rule: method_command

@start rule: event_command
      case @current_command_num:
        @event_send_name(jm.@event_name);
        return;
@end rule: event_command

@start rule: new_command
      case @current_command_num:
        if (implementation) {
@property_set_iterator        }
        return;
@end rule: new_command
