/*
 * CORBA user exception carrying a single public reason string.
 */
package weblogic.corba.visi.t3client;

public final class T3ConnectException extends org.omg.CORBA.UserException {
    public String reason;

    public T3ConnectException() {}
    public T3ConnectException(String reason) {
        super();
        this.reason = reason;
    }

    /**
     * The text comes from an Any built on ORB.init(), so toString needs an ORB and the helper's
     * TypeCode.
     */
    public String toString() {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        T3ConnectExceptionHelper.insert(any, this);
        return any.toString();
    }

}
