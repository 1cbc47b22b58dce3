/*
 * Serializable key that holds one account id string; equality and hash code both come from that id
 * alone.
 */
package examples.ejb.basic.beanManaged;

import java.io.Serializable;

public class AccountPK implements Serializable
{
  public String accountId;

  public boolean equals(Object obj) {
    if (obj instanceof AccountPK)
      return accountId.equals(((AccountPK)obj).accountId);
    else
      return false;
  }
  public int hashCode() {
    return accountId.hashCode();
  }
}
