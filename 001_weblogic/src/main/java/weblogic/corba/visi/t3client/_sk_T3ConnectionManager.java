/*
 * Server-side skeleton for the connection manager. Each incoming request is routed by its method
 * pointer to one of the two abstract create operations. Their arguments are read from the input
 * stream, and their result or declared exception is written to the output stream. A concrete
 * subclass supplies create and create2, and the static _execute lets any T3ConnectionManager be
 * driven the same way.
 */
package weblogic.corba.visi.t3client;

/**
 * Default skeleton for the <code>T3ConnectionManager</code> interface.
 *
 */
public abstract class _sk_T3ConnectionManager extends org.omg.CORBA.portable.Skeleton implements T3ConnectionManager {
    protected _sk_T3ConnectionManager(String repid) {
        super(repid);
    }
    protected _sk_T3ConnectionManager() {
        super();
    }
    public String[] _ids() {
        return __ids;
    }
    /**
     * The single repository id returned by _ids, naming the IDL interface this skeleton serves.
     */
    private static String __ids[] = {"IDL:t3client/T3ConnectionManager:1.0"};
    /**
     * The third MethodPointer argument is the operation index that the static _execute switches
     * on, so the entry order here must match the case numbers there: create is 0 and create2 is 1.
     * A new array is built on each call.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        org.omg.CORBA.portable.MethodPointer[] __methodPointerArray = {
            new org.omg.CORBA.portable.MethodPointer("create", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("create2", 0, 1)
        };
        return __methodPointerArray;
    }
    public boolean _execute(org.omg.CORBA.portable.MethodPointer theMethodPointer, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.OutputStream output) {
        switch (theMethodPointer.interface_id) {
            case 0:
                return _execute(this, theMethodPointer.method_id, input, output);
            default:
                throw new org.omg.CORBA.MARSHAL();
        }
    }
    /**
     * Returns false after writing a normal result and true after writing a T3ConnectException. Any
     * index other than 0 or 1 raises MARSHAL without reading the input.
     */
    public static boolean _execute(T3ConnectionManager ForteHelper, int opIndex, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.OutputStream output) {
        switch (opIndex) {
            case 0:
                try {
                    String _param0=input.read_string();
                    T3Connection __result = ForteHelper.create(_param0) ;
                    T3ConnectionHelper.write(output, __result);
                    return false;
                } catch (T3ConnectException sysEx) {
                    T3ConnectExceptionHelper.write(output, sysEx);
                    return true;
                }
            case 1:
                try {
                    String _param0=input.read_string();
                    T3User _param1=T3UserHelper.read(input);
                    T3Connection __result = ForteHelper.create2(_param0, _param1) ;
                    T3ConnectionHelper.write(output, __result);
                    return false;
                } catch (T3ConnectException sysEx) {
                    T3ConnectExceptionHelper.write(output, sysEx);
                    return true;
                }
            default:
                throw new org.omg.CORBA.MARSHAL();
        }
    }
    public abstract T3Connection create(String a_jndi_name)  throws T3ConnectException;
    public abstract T3Connection create2(String a_jndi_name, T3User user)  throws T3ConnectException;
}
