/*
 * User exception holding one reason string. toString inserts it into a fresh Any through
 * T3ExecuteExceptionHelper.insert and returns the Any's text.
 */
package weblogic.corba.visi.t3client;

public final class T3ExecuteException extends org.omg.CORBA.UserException {
    public String reason;

    public T3ExecuteException() {}
    public T3ExecuteException(String reason) {
        super();
        this.reason = reason;
    }

    public String toString() {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        T3ExecuteExceptionHelper.insert(any, this);
        return any.toString();
    }

}
