/*
 * Holds the settings for another SNMP agent: a port, an absolute OID root, a community and a
 * timeout, each given as a string. Each constructor checks that the OID starts with '.' and parses
 * the port. On bad input it prints a message and ends the JVM with System.exit(1).
 */
package weblogic.management.snmp.agent;

class OtherAgent {
   private int myPort;
   private String myOID;
   private String myCommunity;
   /**
    * Stays -1 unless the four-argument constructor parses a timeout.
    */
   private int myTimeout;

   /**
    * Example: ("161", ".1.3.6.1") gives port 161, community "na" and timeout -1, while a port of
    * "abc" ends the process.
    */
   public OtherAgent(String port, String oid) {
      this.myCommunity = "na";
      this.myTimeout = -1;
      // An empty oid throws StringIndexOutOfBoundsException before this check runs.
      if(oid.charAt(0) != '.') {
         System.out.println("Value for supportedOIDRoot(" + oid + ") must be an absolute OID (begin with \'.\')");
         System.exit(1);
      }

      this.myOID = oid;

      try {
         // parseInt does no range check, so "-1" or "70000" is stored as given.
         this.myPort = Integer.parseInt(port);
      } catch (NumberFormatException e) {
         System.out.println("Value for portNum (" + port + ")" + "in Invalid format");
         System.exit(1);
      }

   }

   public OtherAgent(String port, String oid, String community) {
      this.myCommunity = "na";
      this.myTimeout = -1;
      if(oid.charAt(0) != '.') {
         System.out.println("Value for supportedOIDRoot (" + oid + ") must be an absolute OID (begin with \'.\')");
         System.exit(1);
      }

      this.myOID = oid;

      try {
         this.myPort = Integer.parseInt(port);
      } catch (NumberFormatException e) {
         System.out.println("Value for portNum (" + port + ")" + "in Invalid format");
         System.exit(1);
      }

      // The community replaces the "na" default exactly as passed.
      this.myCommunity = community;
   }

   public OtherAgent(String port, String oid, String community, String timeout) {
      this.myCommunity = "na";
      this.myTimeout = -1;
      if(oid.charAt(0) != '.') {
         System.out.println("Value for supportedOIDRoot (" + oid + ") must be an absolute OID (begin with \'.\')");
         System.exit(1);
      }

      this.myOID = oid;

      try {
         this.myPort = Integer.parseInt(port);
      } catch (NumberFormatException e) {
         System.out.println("Value for portNum (" + port + ") in Invalid format");
         System.exit(1);
      }

      this.myCommunity = community;

      try {
         // Example: "500" gives 500, while "5s" ends the process.
         this.myTimeout = Integer.parseInt(timeout);
      } catch (NumberFormatException e) {
         System.out.println("Value for timeoutMilliseconds (" + timeout + ")is in Invalid format");
         System.exit(1);
      }

   }

   public String getOID() {
      return this.myOID;
   }

   public int getPort() {
      return this.myPort;
   }

   public int getTimeout() {
      return this.myTimeout;
   }

   public String getCommunity() {
      return this.myCommunity;
   }
}
