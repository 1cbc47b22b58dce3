/*
 * A _864 log factory that accepts only start parameters with replication type 4 whose
 * cloudscape.rt.storage.log property is not readonly. It opens transaction scans over its log
 * using the system streams it captured at boot.
 */
package COM.dradevo._135;

import COM.dradevo._108._864;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._4._803;
import COM.dradevo._47._1000;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._82._412;

import java.util.Properties;

public class ReplicationLogFactory extends _864 {

    _1000 systemStreams;

    public boolean canSupport(Properties startParams) {
        String cascadingReReplication = startParams.getProperty("cloudscape.rt.storage.log");
        if ((cascadingReReplication != null) && (cascadingReReplication.equals("readonly"))) {// slave log is read only
            return false;
        }

        // An unset cloudscape.rt.storage.log property does not block support; only the replication
        // type decides.
        return (_412.getReplicationType(startParams) == 4);
    }

    public _803 openTransactionLogScan(_219 instant) throws _324 {
        // boot must run first, or systemStreams is still null here.
        return new TransactionLogScan(this, instant, systemStreams);
    }


    public void boot(boolean create, Properties properties) throws _1171 {
        super.boot(create, properties);
        systemStreams = _1193.getMonitor().getSystemStreams();
    }



}
