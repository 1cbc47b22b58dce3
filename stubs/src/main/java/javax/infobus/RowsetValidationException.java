/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

public class RowsetValidationException extends Exception {
  public RowsetValidationException(String message, RowsetAccess rowset, InfoBusPropertyMap item) {
    super(message);
  }
}
