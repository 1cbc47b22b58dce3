/*
 * Holds one trap target as a host string and a numeric port. The port is parsed once in the
 * constructor, and toString gives the form [host=h, port=162].
 */
package weblogic.management.snmp.agent;

class TrapDestination {
    private String myHost;
    private int myPort;

    /**
     * The port string goes through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException and no destination is built.
     */
    public TrapDestination(String host, String port) {
        myHost = host;
        myPort = Integer.parseInt(port);
    }
    public String getHost() {
        return myHost;
    }
    public int getPort() {
        return myPort;
    }
    public String toString() {
        return new StringBuffer().append("[host=").append(myHost).append(", port=").append(Integer.toString(myPort)).append("]").toString();
    }
}
