package weblogic.rjvm;

/**
 * Told when the answer to a request sent with RequestStream.sendAsync has come.
 */
public interface ResponseListener {
  void responseArrived(Response r);
}
