/*
 * Declares two private configuration properties for distributed garbage collection on a supplied
 * ConfigDef and reads back one of them. declareProperties must run before
 * getIdlePeriodsUntilTimeout, because the static property field stays null until it is assigned
 * there.
 */
package weblogic.rmi.internal;

import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;

public class DGCServerImplProp {
  private static IntegerPropertyDef idlePeriodsUntilTimeoutProp;
  public final static java.lang.String IDLE_PERIODS_PROP_NAME = "weblogic.rmi.dgc.idlePeriodsUntilTimeout";
  private static final int DEFAULT_IDLE_PERIODS = 2;
 
  private static BooleanPropertyDef logDGCStatisticsProp;
  public final static java.lang.String LOG_STATISTICS_PROP = "weblogic.debug.logDGCStatistics";

  public static void declareProperties(ConfigDef def) throws ConfigurationException {
    // The idle-period count is given a default of 2 and a range from 1 up to Integer.MAX_VALUE.
    idlePeriodsUntilTimeoutProp = weblogic.kernel.Kernel.getIntegerProperty( DGCServerImplProp.IDLE_PERIODS_PROP_NAME,
                               "A remote reference to an RMI object is considered to be invalid if no message is received from it for this many heartbeat time periods.", DGCServerImplProp.DEFAULT_IDLE_PERIODS, 1, Integer.MAX_VALUE );

    idlePeriodsUntilTimeoutProp.setPrivate(true);
    def.addProperty( idlePeriodsUntilTimeoutProp );

    // Statistics logging defaults to off.
    logDGCStatisticsProp = weblogic.kernel.Kernel.getBooleanProperty( DGCServerImplProp.LOG_STATISTICS_PROP, "Periodically log DGC performance statistics.", false );
    logDGCStatisticsProp.setPrivate(true);
    def.addProperty( logDGCStatisticsProp );
  }

  /**
   * Reads through the property object on each call rather than keeping the number in this class.
   */
  public static int getIdlePeriodsUntilTimeout() {
    return idlePeriodsUntilTimeoutProp.getValue();
  }
}
