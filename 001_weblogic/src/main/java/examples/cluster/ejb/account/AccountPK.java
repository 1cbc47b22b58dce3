/*
 * Primary key wrapping an account id. Equality and hashing both delegate to accountId, so it must
 * be non-null before either is used.
 */
package examples.cluster.ejb.account;

import java.io.Serializable;

public class AccountPK implements Serializable {
   public String accountId;
   public AccountPK() {
   }
   public AccountPK(String accountId) {
     this.accountId = accountId;
   }
   public int hashCode() {
       return accountId.hashCode();
   }    
   public boolean equals(Object obj) {
     if (obj instanceof AccountPK) 
       return accountId.equals(((AccountPK)obj).accountId);
      else return false;
   }
}
