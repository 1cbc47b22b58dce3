package weblogic.t3.srvr;

/**
 * A party to a Callback: it is handed the Callback and calls done() on it once its part is over.
 */
interface Actor {
    void setCallback(Callback callback);
}
