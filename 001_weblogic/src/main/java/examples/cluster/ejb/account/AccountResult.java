/*
 * Serializable value pairing the balance after an operation with the server name that produced it,
 * so a client can see which server answered.
 */
package examples.cluster.ejb.account;

import java.io.Serializable;

/**
 * Class used as the result returned by Account Bean
 */
public final class AccountResult implements Serializable {
   public String server;
   public double balance;
   public AccountResult() {
   }
   public AccountResult(String server, double balance) {
     this.server = server;
     this.balance = balance;
   }    
   public String getServer () {
	return server;
   }
   public double getBalance () {
	return balance;
   }
}
