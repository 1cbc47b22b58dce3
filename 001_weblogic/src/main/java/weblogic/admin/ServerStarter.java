package weblogic.admin;

import java.io.File;

import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.t3.services.BooleanPropertyClient;
import weblogic.t3.services.ConfigClient;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyClient;
import weblogic.t3.services.StringPropertyClient;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;

/**
 * Starts a server on the console's machine: declares the console's server
 * start properties, asks for the server's name and password in a command
 * dialog, runs the server's JVM, shows its output in the console, and when the
 * server reports it has started, connects to its t3 listen port.
 */
class ServerStarter {

  private ConsolePanel myConsole;
  private CommandComposer myComposer;

  private StringPropertyClient myBindAddr;
  private StringPropertyClient myJavaClassPath;
  private StringPropertyClient mySecurityPolicy;
  private StringPropertyClient myWebLogicClassPath;
  private BooleanPropertyClient myClusterJoin;
  private StringPropertyClient myClusterName;
  private StringPropertyClient myMulticastAddress;
  private IntegerPropertyClient myHeapSize;
  private IntegerPropertyClient myMinHeapSize;
  private IntegerPropertyClient myListenPort;
  private IntegerPropertyClient mySSLListenPort;
  private StringPropertyClient myServerName;
  private IntegerPropertyClient myStartupDelay;
  private StringPropertyClient myWebLogicRoot;

  ServerStarter(ConsolePanel console) {
    myConsole = console;
  }

  CommandComposer getCommandComposer() {
    return myComposer;
  }

  private static StringPropertyClient string(ConfigClient config, PropertyDescriptor d)
    throws ConfigurationException {
    StringPropertyClient p = new StringPropertyClient(d.getFullName(),
      I18nString.create(d.getHint()), (String) d.getDefaultValue());
    config.addProperty(p);
    return p;
  }

  private static IntegerPropertyClient integer(ConfigClient config, PropertyDescriptor d)
    throws ConfigurationException {
    IntegerPropertyClient p = new IntegerPropertyClient(d.getFullName(),
      I18nString.create(d.getHint()), ((Integer) d.getDefaultValue()).intValue(),
      0, Integer.MAX_VALUE);
    config.addProperty(p);
    return p;
  }

  void declareProperties(ConfigClient config) throws ConfigurationException {
    myBindAddr = string(config, ConsoleProperties.serverBindAddrDescr);
    myJavaClassPath = string(config, ConsoleProperties.serverJavaClassPathDescr);
    mySecurityPolicy = string(config, ConsoleProperties.serverJavaSecurityPolicyDescr);
    myWebLogicClassPath = string(config, ConsoleProperties.serverWebLogicClassPathDescr);
    myClusterJoin = new BooleanPropertyClient(
      ConsoleProperties.serverClusterJoinDescr.getFullName(),
      I18nString.create(ConsoleProperties.serverClusterJoinDescr.getHint()),
      ((Boolean) ConsoleProperties.serverClusterJoinDescr.getDefaultValue()).booleanValue());
    config.addProperty(myClusterJoin);
    myClusterName = string(config, ConsoleProperties.serverClusterNameDescr);
    myMulticastAddress = string(config, ConsoleProperties.serverMulticastAddressDescr);
    myHeapSize = integer(config, ConsoleProperties.serverHeapSizeDescr);
    myMinHeapSize = integer(config, ConsoleProperties.serverMinHeapSizeDescr);
    myListenPort = integer(config, ConsoleProperties.serverListenPortDescr);
    mySSLListenPort = integer(config, ConsoleProperties.serverSSLListenPortDescr);
    myServerName = string(config, ConsoleProperties.serverNameDescr);
    myStartupDelay = integer(config, ConsoleProperties.serverStartupDelayDescr);
    myWebLogicRoot = string(config, ConsoleProperties.serverWebLogicRootDescr);
  }

  private static ManagedProperty arg(String id, String label, Object value, boolean settable) {
    return new ManagedProperty(id, label, value, NotifyChangeType.NotifyNone,
      settable ? ModifyType.ModifyChange : ModifyType.ModifyNone,
      settable ? DisplayTypeDictionary.settableString : DisplayTypeDictionary.nonSettableString,
      null, label);
  }

  /**
   * Runs the whole start; call it on a worker thread, since it waits for the
   * dialog and for the server.
   */
  void startServer() {
    String classPath = myJavaClassPath.getValue();
    if (classPath == null) classPath = System.getProperty("java.class.path");
    ManagedProperty nameArg = arg("-Dweblogic.system.name", "Server name", myServerName.getValue(), true);
    ManagedProperty passwordArg = new ManagedProperty("-Dweblogic.password.system", "Server password",
      "", NotifyChangeType.NotifyNone, ModifyType.ModifyChange, DisplayTypeDictionary.settablePassword,
      null, "System password of the new server");
    Object[] specs = {
      System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
      "-ms" + myMinHeapSize.getValue() + "m",
      "-mx" + myHeapSize.getValue() + "m",
      "-classpath", classPath,
      arg("-Dweblogic.system.home", "server home", myWebLogicRoot.getValue(), true),
      nameArg,
      passwordArg,
      arg("-Dweblogic.system.listenPort", "Listen port", String.valueOf(myListenPort.getValue()), true),
      arg("-Dweblogic.system.SSLListenPort", "SSL listen port", String.valueOf(mySSLListenPort.getValue()), true),
      arg("-Dweblogic.system.bindAddr", "Bind address", myBindAddr.getValue(), false),
      arg("-Djava.security.policy", "Security policy", mySecurityPolicy.getValue(), false),
      arg("-Dweblogic.class.path", "server classpath", myWebLogicClassPath.getValue(), false),
      arg("-Dweblogic.cluster.enable", "Enable cluster", myClusterJoin.getValue() ? "true" : null, false),
      arg("-Dweblogic.cluster.name", "Cluster name", myClusterJoin.getValue() ? myClusterName.getValue() : null, false),
      arg("-Dweblogic.cluster.multicastAddress", "Multicast address",
          myClusterJoin.getValue() ? myMulticastAddress.getValue() : null, false),
      "weblogic.Server"
    };
    myComposer = new CommandComposer(myConsole, specs, null,
                                     I18nString.create(ConsoleI18nKey.START_SERVER_TITLE));
    if (!myComposer.getCommandArgs()) {
      return;
    }
    String name = (String) nameArg.getValue();
    if (name == null || name.length() == 0) {
      myConsole.logToConsole(I18nString.create(ConsoleI18nKey.NO_SERVER_NAME));
      return;
    }
    Object password = passwordArg.getValue();
    if (password == null || password.toString().length() == 0) {
      myConsole.logToConsole(I18nString.create(ConsoleI18nKey.NO_SERVER_PASSWORD));
      return;
    }
    String[] cmd = myComposer.getCommand();
    StringBuffer line = new StringBuffer(
      I18nString.create(ConsoleI18nKey.SERVER_START_ATTEMPT).getLocalizedString());
    for (int i = 0; i < cmd.length; i++) {
      line.append(' ').append(cmd[i].startsWith("-Dweblogic.password.") ? "-Dweblogic.password.system=****" : cmd[i]);
    }
    myConsole.logToConsole(line.toString());

    Process server;
    try {
      server = Runtime.getRuntime().exec(cmd);
    } catch (java.io.IOException e) {
      myConsole.logToConsole(I18nString.create(ConsoleI18nKey.NO_SERVER_START));
      return;
    }
    // the redirector puts the line with the start message into started[0]
    String[] started = new String[1];
    ServerStartOutputRedirector out = new ServerStartOutputRedirector(
      server.getInputStream(), null, myConsole, started, T3Srvr.STARTED);
    new Thread(out, "ServerStarter out").start();
    new Thread(new ConsoleOutputRedirector(server.getErrorStream(), null, myConsole, null, null),
               "ServerStarter err").start();

    long deadline = System.currentTimeMillis() + myStartupDelay.getValue();
    synchronized (started) {
      while (started[0] == null && System.currentTimeMillis() < deadline) {
        try {
          started.wait(Math.max(1, deadline - System.currentTimeMillis()));
        } catch (InterruptedException e) {
          break;
        }
      }
    }
    if (started[0] == null) {
      server.destroy();
      myConsole.logToConsole(I18nString.create(ConsoleI18nKey.SERVER_START_KILLED));
      return;
    }
    myConsole.logToConsole(I18nString.create(ConsoleI18nKey.SERVER_STARTED));

    java.util.Enumeration e = out.getValidConnections();
    while (e.hasMoreElements()) {
      ValidConnection vc = (ValidConnection) e.nextElement();
      if ("t3".equals(vc.getProtocol())) {
        String host = vc.getHostName() == null ? "localhost" : vc.getHostName();
        try {
          InputArgs args = InputArgs.parse(new String[] {
            "-url", "t3://" + host + ":" + vc.getPort(),
            "-object", name,
            "-password", password.toString() }, new String[0]);
          ManagedObjectNode node = myConsole.connectToMO(args);
          if (node != null) {
            myConsole.addTopLevelNode(node);
            myConsole.addTopLevelDisplay(node);
          }
        } catch (InvalidCommandLineArgumentException ex) {
          ex.printStackTrace();
        }
        return;
      }
    }
  }
}
