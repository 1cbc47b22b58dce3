package examples.cluster.utils;

import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <P>ClusterUtils holds the statistics for WebLogic 
 * cluster demos.  The statistics processed include the number of 
 * messages received by each server in the cluster.  This class 
 * calculates the number of invocations as reported by each machine 
 * and the percentage that the machine represents as a number of 
 * the total.
 *
 * <P> Statistics are important when measuring the performance of a cluster.
 * For instance, is the load balancing mechanism working well?
 * Is a channel in a multi-channel cluster getting the same increments as 
 * the other channels in a cluster?  What is the behavior of the load
 * balancing strategy implemented?
 *
 * <p>
 * Usage:<br>
 *  while (moreInvocations) {
 *   clusterUtils.addClusterMessage(message);
 *  }
 *  String string = clusterUtils.processStatistics();
 *  <p>
 * This class depends on the ability to get the server name out of 
 * the second field of each tokenized message coming from the cluster 
 * being analyzed.  To parse messages with other delimiters, 
 * simply adjust the token with setToken.
 *
 */
public class ClusterUtils {
    /** to hold the machine names and total messages received by machine */
    private Hashtable clusterMembers;
    /** to count the number of exceptions counted */
    private int numExceptions;
    /** 
     * Cluster is an inner class representing a particular 
     * channel in the cluster.  It can hold the name of 
     * the machine it 'represents.'  This makes it simple 
     * to count invocations and calculate percentages
     */
    class Cluster {

        String name;
        int messages;

        /**
         * The name is the key this member is stored under in clusterMembers; the count starts at
         * zero and goes up only through increment().
         */
        Cluster(String temp) {
            name = temp;
        }

        public void increment() {
            messages++;
        }

        public String getName() {
            return name;
        }

        public int getIncInt() {
            return messages;
        }

    }
    /** to hold the complete cluster messages */
    private Vector results = new Vector();
    /** holds the default token for parsing messages */
    private String token = ":";

    /**
     * Constructor
     */
    public ClusterUtils() {
        clusterMembers = new Hashtable();
    }

    /**
     * Constructor overload
     */
    public ClusterUtils(int domains) {
        clusterMembers = new Hashtable();
    }

    /**
     * adds a message to the running list
     */
    public void addClusterMessage(String message) {
        results.addElement(message);
    }

    /**
     * sets a new token for parsing
     * @param stringIn token desired
     */
    public void setToken(String stringIn) {
        token = stringIn;
    }

    /**
     * calculates the number of entries in the array
     */
    public int getIterations() {
        return results.size();
    }

    /**
     * get a count of the exceptions
     */
    public int getExceptionCount() {
        return numExceptions;
    }

    /** increment the exception count */
    public void incrementExceptionCount() {
        numExceptions++;
    }

    /**
     * primary method for processing the statistics
     */
    public String processStatistics() {
        int counter = 0;
        clusterMembers.clear();
        // Messages are recounted from the start on each call. Null entries are skipped and are
        // left out of the total used for percentages.
        for (int i = 0; i < results.size(); i++) {
            if (results.elementAt(i) != null) {
                counter++;
                /* scan through the object array, pull the server out...we're assuming we
                   always have the same token...which should work, unless we start 
                   scanning for other results */
                StringTokenizer stringpull =
                    new StringTokenizer((String) results.elementAt(i), token);
                stringpull.nextToken(); // skip the leading field
                String server = stringpull.nextToken(); // this is the server name
                // Trimming lets "a: srv1" and "a:srv1" count toward the same member.
                server = server.trim();
                Cluster member = null;
                if (!knownCluster(server)) {
                    member = new Cluster(server);
                }
                else {
                    member = (Cluster) clusterMembers.get(server);
                }
                member.increment();
                // For a new member this put registers it. For a known one it only replaces the
                // entry with the same object.
                clusterMembers.put(server, member);
            } // end null check
        } // end for
        // move from the hashtable onto a string and send them back....
        StringBuffer sb = new StringBuffer("");

        // counter is zero whenever every message was null, so this branch also keeps getPercent
        // from dividing by zero.
        if (clusterMembers.isEmpty() | counter == 0) {
            sb.append("No statistics are available.\n");
        }
        else {
            // Hashtable keys come back in no defined order, so the report lines are not sorted.
            Enumeration keyList = clusterMembers.keys();
            while (keyList.hasMoreElements()) {
                String aMachine = (String) keyList.nextElement();
                Cluster myCluster = (Cluster) clusterMembers.get(aMachine);
                sb.append(
                    "\""
                        + aMachine
                        + "\" processed "
                        + myCluster.getIncInt()
                        + " ("
                        + getPercent(myCluster.getIncInt(), counter)
                        + ") of "
                        + counter
                        + " invocations\n");
            }
        }
        return sb.toString();
    }

    /**
     * determine if the server being processed is known
     */
    private boolean knownCluster(String machine) {
        if (clusterMembers.containsKey(machine)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * calculate the percentage as a float first and then return a string
     */
    private String getPercent(int x, int y) {
        // The float cast avoids integer division. For example, 3 of 12 gives 0.25, which the
        // percent format shows as "25%", rounded to a whole percent in the default locale.
        float value = ((float) x) / y;
        return NumberFormat.getPercentInstance().format(new Float(value));
    }
    // end class
}
