package weblogic.rjvm;

import java.io.IOException;
import java.util.Enumeration;

import weblogic.kernel.Kernel;
import weblogic.socket.MBuf;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;

/**
 * Sends a heartbeat to every connected JVM each period and declares gone
 * a JVM that has been silent for idleSecondsTillTimeout (its own period,
 * as its identify message gave it, times the periods allowed).
 */
public final class HeartbeatMonitor extends Thread {

  private static IntegerPropertyDef periodProp =
    Kernel.getIntegerProperty("weblogic.system.heartbeatPeriodMillis",
                              "Interval between heartbeats to connected JVMs", 60000, 1000, Integer.MAX_VALUE);
  private static IntegerPropertyDef periodsProp =
    Kernel.getIntegerProperty("weblogic.system.heartbeatPeriodsUntilTimeout",
                              "Heartbeat periods of silence after which a JVM counts as gone", 4, 1, Integer.MAX_VALUE);
  private static BooleanPropertyDef enableProp =
    Kernel.getBooleanProperty("weblogic.system.heartbeatsEnabled",
                              "Whether heartbeats are sent and silent JVMs timed out", true);
  private static HeartbeatMonitor monitor;

  private HeartbeatMonitor() {
    super("HeartbeatMonitor");
    setDaemon(true);
  }

  public static void declareProperties(ConfigDef def) throws ConfigurationException {
    def.addProperty(periodProp);
    def.addProperty(periodsProp);
    def.addProperty(enableProp);
  }

  /** The heartbeat period; 0 when heartbeats are off. */
  public static int periodLengthMillis() {
    return enableProp.getValue() ? periodLengthMillisNoDisable() : 0;
  }

  public static int periodLengthMillisNoDisable() {
    return periodProp.getValue();
  }

  public static int idleSecondsTillTimeout() {
    return (int)((long)periodLengthMillisNoDisable() * periodsProp.getValue() / 1000);
  }

  static synchronized void ensureStarted() {
    if (monitor == null && periodLengthMillis() > 0) {
      monitor = new HeartbeatMonitor();
      monitor.start();
    }
  }

  public void run() {
    while (true) {
      try {
        Thread.sleep(periodLengthMillisNoDisable());
      } catch (InterruptedException e) {
        return;
      }
      long now = System.currentTimeMillis();
      for (Enumeration e = RJVMManager.getRJVMManager().getRJVMModels(); e.hasMoreElements(); ) {
        RJVM r = (RJVM)e.nextElement();
        if (r.isDead() || r.getSocket() == null) continue;
        if (r.heartbeatMillis > 0 && now - r.lastHeard > (long)r.heartbeatMillis * periodsProp.getValue()) {
          r.peerGone(new IOException("No heartbeat from " + r.getID() + " for " + (now - r.lastHeard) + " ms"));
          continue;
        }
        try {
          MBuf msg = JVMMessage.createMsg(r.getID(), r.getSocket().getProtocolNumber(), JVMMessage.CMD_INTERNAL);
          JVMMessage.setMessageLength(msg);
          r.getSocket().sendMsg(msg);
        } catch (IOException ex) {
          r.peerGone(ex);
        }
      }
    }
  }
}
