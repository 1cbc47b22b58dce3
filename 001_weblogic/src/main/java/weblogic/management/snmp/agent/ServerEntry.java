/*
 * Holds one row of the SNMP server table. The cluster and server names identify the row; they are
 * written through validated SNMP sets. Every inherited getValue call receives them as its first
 * two arguments, together with an object path and an attribute name. Server state is the one
 * column not fetched, and it is set from outside through setServerState. The getters repeat one
 * fetch-and-cache block, differing in cache key, object path, attribute and the type the result is
 * cast to.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * One row of the server table. Each attribute getter asks needsFetch whether to fetch again and
 * records the fetch with haveCachedValue. On a failed fetch it returns the previously cached value
 * and throws only when nothing was cached yet. The flag passed is STATIC only for version, launch
 * time, system home and JVM vendor/version.
 */
public class ServerEntry extends BaseTableEntry {
   private static final boolean debug = false;
   /**
    * Same 1 and 2 coding that ManagedObjectNode.getValue gives to booleans.
    */
   static final int SERVER_UP = 1;
   static final int SERVER_DOWN = 2;
   /**
    * Cache keys passed to needsFetch and haveCachedValue, one per fetched column.
    */
   private static final String SERVER_HOST_NAME = "serverHostName";
   private static final String SERVER_LOGIN_ENABLE = "serverLoginEnable";
   private static final String SERVER_VERSION = "serverVersion";
   private static final String SERVER_DATE_TIME_LAUNCHED = "serverDateTimeLaunched";
   private static final String SERVER_UPTIME = "serverUptime";
   private static final String SERVER_SYSTEM_HOME = "serverSystemHome";
   private static final String SERVER_JVM_VENDOR = "serverJVMVendor";
   private static final String SERVER_JVM_VERSION = "serverJVMVersion";
   private static final String SERVER_MAX_HEAP_SPACE = "serverMaxHeapSpace";
   private static final String SERVER_HEAP_USED_PCT = "serverHeapUsedPct";
   private static final String SERVER_QUEUE_LENGTH = "serverQueueLength";
   private static final String SERVER_QUEUE_THROUGHPUT = "serverQueueThroughput";
   private static final String SERVER_NUM_EJB_DEPLOYMENTS = "serverNumEJBDeployments";
   private static final String SERVER_NUM_EJB_BEANS_DEPLOYED = "serverNumEJBBeansDeployed";
   private int[] instanceOID;
   protected String serverClusterName;
   protected String serverName;
   protected String serverHostName;
   /**
    * Null until setServerState is first called, so getServerState can return null.
    */
   protected Integer serverState;
   protected Integer serverLoginEnable;
   protected String serverVersion;
   protected String serverDateTimeLaunched;
   protected String serverUptime;
   protected String serverSystemHome;
   protected String serverJVMVendor;
   protected String serverJVMVersion;
   protected Integer serverMaxHeapSpace;
   protected Integer serverHeapUsedPct;
   protected Integer serverQueueLength;
   protected Integer serverQueueThroughput;
   protected Integer serverNumEJBDeployments;
   protected Integer serverNumEJBBeansDeployed;
   private BEA_WEBLOGIC_MIB agentName;

   public void setAgentRef(BEA_WEBLOGIC_MIB w) {
      this.agentName = w;
   }

   /**
    * Returns the stored array itself, so changes by the caller reach this entry.
    */
   public int[] getInstanceOID() {
      return this.instanceOID;
   }

   public void setInstanceOID(int[] s) {
      this.instanceOID = s;
   }

   public int[] computeInstanceOID() {
      return null;
   }

   /**
    * Returns the stored name with no fetch; it is null until setServerClusterName succeeds, and
    * every fetch passes it on.
    */
   public String getServerClusterName() throws AgentSnmpException {
      return this.serverClusterName;
   }

   /**
    * Rejects a non-string value as a general error, and a null or a length outside 1 to 16 as a
    * bad value. For example, "" and a 17-character name fail, while "cluster1" is stored. The
    * checks rely on the AgentUtil calls throwing, since the code otherwise goes on to the cast.
    */
   public void setServerClusterName(SnmpVar s) throws AgentSnmpException {
      if(!(s instanceof SnmpString)) {
         AgentUtil.throwGenErr();
      }

      String val = (String)s.getVarObject();
      if(val == null) {
         AgentUtil.throwBadValue();
      }

      if(val.length() < 1 || val.length() > 16) {
         AgentUtil.throwBadValue();
      }

      this.serverClusterName = val;
   }

   public String getServerName() throws AgentSnmpException {
      return this.serverName;
   }

   /**
    * Same value as getServerName, without declaring AgentSnmpException.
    */
   protected String getEntryServerName() {
      return this.serverName;
   }

   /**
    * Same rules as setServerClusterName: a string of 1 to 16 characters.
    */
   public void setServerName(SnmpVar s) throws AgentSnmpException {
      if(!(s instanceof SnmpString)) {
         AgentUtil.throwGenErr();
      }

      String val = (String)s.getVarObject();
      if(val == null) {
         AgentUtil.throwBadValue();
      }

      if(val.length() < 1 || val.length() > 16) {
         AgentUtil.throwBadValue();
      }

      this.serverName = val;
   }

   public String getServerHostName() throws AgentSnmpException {
      if(this.needsFetch(SERVER_HOST_NAME, DYNAMIC)) {
         try {
            this.serverHostName = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "Hostname");
            // Marking the value cached only after the fetch and the cast succeed means a failed
            // attempt is never recorded as a fetch.
            this.haveCachedValue(SERVER_HOST_NAME, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            // With a value already cached, the error is swallowed and the earlier value returned.
            if(this.serverHostName == null) {
               throw e;
            }
         }
      }

      return this.serverHostName;
   }

   public Integer getServerState() throws AgentSnmpException {
      return this.serverState;
   }

   /**
    * true stores SERVER_UP, false stores SERVER_DOWN.
    */
   void setServerState(boolean up) {
      if(up) {
         this.serverState = new Integer(SERVER_UP);
      } else {
         this.serverState = new Integer(SERVER_DOWN);
      }

   }

   public Integer getServerLoginEnable() throws AgentSnmpException {
      if(this.needsFetch(SERVER_LOGIN_ENABLE, DYNAMIC)) {
         try {
            // The value must already be an Integer; a different type throws ClassCastException,
            // which neither catch handles.
            this.serverLoginEnable = (Integer)this.getValue(this.serverClusterName, this.serverName, "Server", "LoginEnable");
            this.haveCachedValue(SERVER_LOGIN_ENABLE, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverLoginEnable == null) {
               throw e;
            }
         }
      }

      return this.serverLoginEnable;
   }

   public String getServerVersion() throws AgentSnmpException {
      if(this.needsFetch(SERVER_VERSION, STATIC)) {
         try {
            this.serverVersion = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "ServerVersion");
            this.haveCachedValue(SERVER_VERSION, STATIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverVersion == null) {
               throw e;
            }
         }
      }

      return this.serverVersion;
   }

   public String getServerDateTimeLaunched() throws AgentSnmpException {
      if(this.needsFetch(SERVER_DATE_TIME_LAUNCHED, STATIC)) {
         try {
            // The launch time arrives as a String and is returned as text, not parsed.
            this.serverDateTimeLaunched = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "DateTimeLaunched");
            this.haveCachedValue(SERVER_DATE_TIME_LAUNCHED, STATIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverDateTimeLaunched == null) {
               throw e;
            }
         }
      }

      return this.serverDateTimeLaunched;
   }

   public String getServerUptime() throws AgentSnmpException {
      if(this.needsFetch(SERVER_UPTIME, DYNAMIC)) {
         try {
            // Uptime is likewise kept as the String it arrives as.
            this.serverUptime = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "UpTime");
            this.haveCachedValue(SERVER_UPTIME, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverUptime == null) {
               throw e;
            }
         }
      }

      return this.serverUptime;
   }

   public String getServerSystemHome() throws AgentSnmpException {
      if(this.needsFetch(SERVER_SYSTEM_HOME, STATIC)) {
         try {
            this.serverSystemHome = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "SystemHome");
            this.haveCachedValue(SERVER_SYSTEM_HOME, STATIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverSystemHome == null) {
               throw e;
            }
         }
      }

      return this.serverSystemHome;
   }

   public String getServerJVMVendor() throws AgentSnmpException {
      if(this.needsFetch(SERVER_JVM_VENDOR, STATIC)) {
         try {
            this.serverJVMVendor = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "JVMVendor");
            this.haveCachedValue(SERVER_JVM_VENDOR, STATIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverJVMVendor == null) {
               throw e;
            }
         }
      }

      return this.serverJVMVendor;
   }

   public String getServerJVMVersion() throws AgentSnmpException {
      if(this.needsFetch(SERVER_JVM_VERSION, STATIC)) {
         try {
            this.serverJVMVersion = (String)this.getValue(this.serverClusterName, this.serverName, "Server", "JVMVersion");
            this.haveCachedValue(SERVER_JVM_VERSION, STATIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverJVMVersion == null) {
               throw e;
            }
         }
      }

      return this.serverJVMVersion;
   }

   public Integer getServerMaxHeapSpace() throws AgentSnmpException {
      if(this.needsFetch(SERVER_MAX_HEAP_SPACE, DYNAMIC)) {
         try {
            // The attribute arrives as a String and is parsed into an Integer; for example,
            // "268435456" gives 268435456. A non-numeric string throws NumberFormatException,
            // which neither catch handles, so even a cached value is not returned then.
            this.serverMaxHeapSpace = new Integer((String)this.getValue(this.serverClusterName, this.serverName, "Server", "MaximumHeapSpace"));
            this.haveCachedValue(SERVER_MAX_HEAP_SPACE, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverMaxHeapSpace == null) {
               throw e;
            }
         }
      }

      return this.serverMaxHeapSpace;
   }

   public Integer getServerHeapUsedPct() throws AgentSnmpException {
      if(this.needsFetch(SERVER_HEAP_USED_PCT, DYNAMIC)) {
         try {
            // Read as a ready Integer, unlike the heap maximum, which is parsed from a String.
            this.serverHeapUsedPct = (Integer)this.getValue(this.serverClusterName, this.serverName, "Server", "UsedHeapSpacePct");
            this.haveCachedValue(SERVER_HEAP_USED_PCT, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverHeapUsedPct == null) {
               throw e;
            }
         }
      }

      return this.serverHeapUsedPct;
   }

   public Integer getServerQueueLength() throws AgentSnmpException {
      if(this.needsFetch(SERVER_QUEUE_LENGTH, DYNAMIC)) {
         try {
            this.serverQueueLength = (Integer)this.getValue(this.serverClusterName, this.serverName, "Server", "QueueLength");
            this.haveCachedValue(SERVER_QUEUE_LENGTH, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverQueueLength == null) {
               throw e;
            }
         }
      }

      return this.serverQueueLength;
   }

   public Integer getServerQueueThroughput() throws AgentSnmpException {
      if(this.needsFetch(SERVER_QUEUE_THROUGHPUT, DYNAMIC)) {
         try {
            this.serverQueueThroughput = (Integer)this.getValue(this.serverClusterName, this.serverName, "Server", "QueueThroughput");
            this.haveCachedValue(SERVER_QUEUE_THROUGHPUT, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverQueueThroughput == null) {
               throw e;
            }
         }
      }

      return this.serverQueueThroughput;
   }

   public Integer getServerNumEJBDeployments() throws AgentSnmpException {
      if(this.needsFetch(SERVER_NUM_EJB_DEPLOYMENTS, DYNAMIC)) {
         try {
            // The object path selects the deployment folder, and the bean count below reads the
            // same DeployCount attribute from a different folder.
            this.serverNumEJBDeployments = (Integer)this.getValue(this.serverClusterName, this.serverName, "DistributedObjects/EJBManager/EJBDeploymentFolder", "DeployCount");
            this.haveCachedValue(SERVER_NUM_EJB_DEPLOYMENTS, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverNumEJBDeployments == null) {
               throw e;
            }
         }
      }

      return this.serverNumEJBDeployments;
   }

   public Integer getServerNumEJBBeansDeployed() throws AgentSnmpException {
      if(this.needsFetch(SERVER_NUM_EJB_BEANS_DEPLOYED, DYNAMIC)) {
         try {
            // Differs from the deployment count only by the EJBDeployedBeansFolder path and its
            // own cache key.
            this.serverNumEJBBeansDeployed = (Integer)this.getValue(this.serverClusterName, this.serverName, "DistributedObjects/EJBManager/EJBDeployedBeansFolder", "DeployCount");
            this.haveCachedValue(SERVER_NUM_EJB_BEANS_DEPLOYED, DYNAMIC);
         } catch (AgentNoNextObject noNext) {
            throw noNext;
         } catch (AgentSnmpException e) {
            if(this.serverNumEJBBeansDeployed == null) {
               throw e;
            }
         }
      }

      return this.serverNumEJBBeansDeployed;
   }
}
