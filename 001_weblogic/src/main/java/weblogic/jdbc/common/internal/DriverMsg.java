package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.util.Properties;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Connect request of the T3 JDBC driver, run on the server by DriverProxy. It carries the
 * database user and password, the database server, the connection properties and the client's
 * state; the reply is the state with the session id of the new connection.
 */
public class DriverMsg implements Msg, WLSerializable
{
  public String username;
  public String password;
  public String server;
  public Properties t3props;
  public ConnectionState state;

  public DriverMsg() {}

  public String executeClassName() {
    return "weblogic.jdbc.common.internal.DriverProxy";
  }

  public void initialize() {
    username = null;
    password = null;
    server = null;
    t3props = null;
    state = null;
  }

  public void destroy() {
    initialize();
  }

  /**
   * Fields are read in the order writeObject writes them.
   */
  public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
    username = in.readString();
    password = in.readString();
    server = in.readString();
    t3props = (Properties) in.readObjectWL();
    state = (ConnectionState) in.readObjectWL();
  }

  public void writeObject(WLObjectOutput out) throws IOException {
    out.writeString(username);
    out.writeString(password);
    out.writeString(server);
    out.writeObjectWL(t3props);
    out.writeObjectWL(state);
  }
}
