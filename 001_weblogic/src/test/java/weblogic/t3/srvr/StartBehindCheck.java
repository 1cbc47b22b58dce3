package weblogic.t3.srvr;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import weblogic.common.internal.ThreadStorage;
import weblogic.jdbc.common.internal.JdbcStartup;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.kernel.Kernel;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.socket.JVMSocketManager;

/** What T3Srvr.start brings up after the licence check, for tests. */
public class StartBehindCheck {

  /** Makes a home (myserver/, the cluster's folder when weblogic.cluster.name is given, weblogic.properties with the system password and the given name/value pairs), configures the server from it and starts its core. */
  public static File core(String... props) throws Exception {
    File home = Files.createTempDirectory("home").toFile();
    new File(home, "myserver").mkdir();
    Properties p = new Properties();
    p.put("weblogic.password.system", "changeme");
    for (int i = 0; i < props.length; i += 2) p.put(props[i], props[i + 1]);
    if (p.containsKey("weblogic.cluster.name")) new File(home, p.getProperty("weblogic.cluster.name")).mkdir();
    FileOutputStream os = new FileOutputStream(new File(home, "weblogic.properties"));
    p.store(os, null);
    os.close();
    p.put("weblogic.system.home", home.getPath());
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr.getT3Srvr().startCore();
    return home;
  }

  /** Binds the server in its naming, as start() does once naming is up (tools find it as weblogic.server.WebLogic). */
  public static void bindServer() throws Exception {
    java.lang.reflect.Method bind = T3Srvr.class.getDeclaredMethod("bindServer");
    bind.setAccessible(true);
    bind.invoke(T3Srvr.getT3Srvr());
  }

  /** Hands the server a part that start() makes and keeps in its field of that name (ejbManager, jmsmanager), as start() does. */
  public static void keep(String field, Object part) throws Exception {
    java.lang.reflect.Field f = T3Srvr.class.getDeclaredField(field);
    f.setAccessible(true);
    f.set(T3Srvr.getT3Srvr(), part);
  }

  /** Starts the server's HTTP side (servlets and files from the settings), as start() does. */
  public static void http() {
    new HttpServer().start();
  }

  /** Starts naming, the transaction manager and the JDBC pools from the settings, as the server does: as system, on an execute thread. */
  public static void pools() throws Throwable {
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    onExecuteThread(() -> {
      ThreadStorage.current().setUser(new AuthenticatedUser(T3Srvr.getT3Srvr().getSystemUser(), null));
      JdbcStartup.main(new String[0]);
      return "started";
    });
  }

  /** Configures the server without a home of its own and starts its kernel. */
  public static void kernel() throws Exception {
    Kernel.setIsServer();
    T3Srvr.configure();
    Kernel.ensureInitialized();
  }

  /** Runs c on an execute thread, where the dispatcher runs calls made in this JVM; returns its result or throws what it threw. */
  public static Object onExecuteThread(Callable c) throws Throwable {
    final Object[] r = new Object[1];
    Kernel.execute(t -> {
      Object v;
      try { v = c.call(); } catch (Throwable e) { v = e; }
      synchronized (r) { r[0] = v; r.notify(); }
    });
    synchronized (r) {
      if (r[0] == null) r.wait(10000);
    }
    if (r[0] instanceof Throwable) throw (Throwable) r[0];
    return r[0];
  }

  /** Accepts T3 connections on a free localhost port in a daemon thread; returns the port. */
  public static int accept() throws Exception {
    return accept(0);
  }

  /** Accepts T3 connections on the given localhost port (0: a free one) in a daemon thread; returns the port. */
  public static int accept(int port) throws Exception {
    final ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    Thread t = new Thread(() -> {
      while (true) {
        try {
          JVMSocketManager.accept(ss.accept());
        } catch (Exception e) {
        }
      }
    });
    t.setDaemon(true);
    t.start();
    return ss.getLocalPort();
  }

  /** Starts the server's own listener (its login read timeout, its licensed-address limit) on the port and address of the settings, as start() does; returns once it listens. */
  public static void listen() throws Exception {
    ListenThread l = new ListenThread(new ThreadGroup("listen"));
    l.setCallback(new Callback(() -> {}));
    l.setDaemon(true);
    l.start();
    while (!l.isListening()) Thread.sleep(50);
  }

  /** Starts a JVM with this one's flags and class path (plus the given entries) running main; output and errors in one stream. */
  public static Process jvm(String main, String[] args, File... path) throws Exception {
    return jvmIn(null, main, args, path);
  }

  /** As jvm(main, args, path), in the working folder dir (null: this one's). */
  public static Process jvmIn(File dir, String main, String[] args, File... path) throws Exception {
    return jvmIn(dir, new String[0], main, args, path);
  }

  /** As jvmIn(dir, main, args, path), the JVM given the flags (-Dname=value) too. */
  public static Process jvmIn(File dir, String[] flags, String main, String[] args, File... path) throws Exception {
    List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java"));
    cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
    cmd.addAll(Arrays.asList(flags));
    String cp = "";
    for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) cp += new File(e).getAbsolutePath() + File.pathSeparator;
    for (int i = 0; i < path.length; i++) cp += path[i] + File.pathSeparator;
    cmd.addAll(Arrays.asList("-cp", cp, main));
    cmd.addAll(Arrays.asList(args));
    return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
  }

  /** A free localhost port. */
  public static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
  }

  /**
   * README's start in a child JVM, begun behind the licence check (main below): a folder of its own with the shipped
   * settings listening on port, plus the given setting lines; returns once the server has started, its output readable.
   */
  public static Process server(int port, String... settings) throws Exception {
    return server(Files.createTempDirectory("srv").toFile(), port, new String[0], new File[0], settings);
  }

  /**
   * As server(port, settings), in the folder dir (which may hold more, as lib/persistence), the JVM given the flags
   * and the path's entries on its class path too. The shipped settings are read from 001_weblogic, here or beside.
   */
  public static Process server(File dir, int port, String[] flags, File[] path, String... settings) throws Exception {
    new File(dir, "myserver").mkdir();
    new File(dir, "public_html").mkdir();
    File shipped = new File("weblogic.properties").exists() ? new File("weblogic.properties") : new File("../001_weblogic/weblogic.properties");
    String props = new String(Files.readAllBytes(shipped.toPath())).replace("listenPort=7001", "listenPort=" + port);
    for (String line : settings) props += "\n" + line;
    Files.write(new File(dir, "weblogic.properties").toPath(), (props + "\n").getBytes());
    Process server = jvmIn(dir, flags, StartBehindCheck.class.getName(), new String[0], path);
    StringBuilder out = new StringBuilder();
    while (out.indexOf(T3Srvr.STARTED) < 0) {
      int c = server.getInputStream().read();
      if (c < 0) throw new IllegalStateException("server ended: " + out);
      out.append((char) c);
    }
    return server;
  }

  /** For a child JVM: weblogic.Server's own start with the settings of the working folder, begun behind the licence check (marked as run and passed here, in test code only). */
  public static void main(String[] args) throws Exception {
    for (String flag : new String[] { "licenseChecked", "licenseValid" }) {
      Field f = T3Srvr.class.getDeclaredField(flag);
      f.setAccessible(true);
      f.setBoolean(null, true);
    }
    weblogic.Server.main(args);
  }
}
