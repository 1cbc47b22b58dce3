/*
 * User exception with one public reason field, which the no-argument constructor leaves null.
 */
package weblogic.corba.visi.t3client;

public final class T3Exception extends org.omg.CORBA.UserException {
    public String reason;

    public T3Exception() {}
    public T3Exception(String reason) {
        super();
        this.reason = reason;
    }

    /**
     * Inserts this exception into a new Any through T3ExceptionHelper and returns that Any's text.
     */
    public String toString() {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        T3ExceptionHelper.insert(any, this);
        return any.toString();
    }

}
