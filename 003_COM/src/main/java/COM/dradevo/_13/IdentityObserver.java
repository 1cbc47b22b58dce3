/*
 * Base for observers keyed by a container identity. Two observers are equal only when their
 * identities match and their classes are identical, and hashCode comes from identity so it stays
 * consistent with equals.
 */
package COM.dradevo._13;

import COM.dradevo._4._2334;

import java.util.Observable;
import java.util.Observer;

abstract class IdentityObserver implements Observer {
  protected _2334 identity;

  protected IdentityObserver(_2334 identity) {
    this.identity = identity;
  }

  public int hashCode() {
    return identity.hashCode();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IdentityObserver) {
      IdentityObserver that = (IdentityObserver) obj;
      if (!this.identity.equals(that.identity))
        return false;

      return getClass().equals(obj.getClass());
    }
    return false;
  }

  public abstract void update(Observable o, Object arg);
}
