/*
 * Server-side skeleton that dispatches two argument-free operations, events and remote, to a
 * concrete subclass and writes the service object each one returns. Neither operation reads from
 * the input stream or declares an exception, so every handled call returns false.
 */
package weblogic.corba.visi.t3client;

/**
 * Default skeleton for the <code>T3ServicesDef</code> interface.
 *
 */
public abstract class _sk_T3ServicesDef extends org.omg.CORBA.portable.Skeleton implements T3ServicesDef {
    protected _sk_T3ServicesDef(String repid) {
        super(repid);
    }
    protected _sk_T3ServicesDef() {
        super();
    }
    public String[] _ids() {
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/T3ServicesDef:1.0"};
    /**
     * Entry order fixes the operation index: events is 0 and remote is 1, matching the cases in
     * the static _execute.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        org.omg.CORBA.portable.MethodPointer[] __methodPointerArray = {
            new org.omg.CORBA.portable.MethodPointer("events", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("remote", 0, 1)
        };
        return __methodPointerArray;
    }
    /**
     * Only interface id 0 is handled; any other raises MARSHAL before an operation is called.
     */
    public boolean _execute(org.omg.CORBA.portable.MethodPointer theMethodPointer, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.OutputStream output) {
        switch (theMethodPointer.interface_id) {
            case 0:
                return _execute(this, theMethodPointer.method_id, input, output);
            default:
                throw new org.omg.CORBA.MARSHAL();
        }
    }
    public static boolean _execute(T3ServicesDef ForteHelper, int opIndex, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.OutputStream output) {
        switch (opIndex) {
            case 0:
                EventServicesDef __result = ForteHelper.events() ;
                EventServicesDefHelper.write(output, __result);
                return false;
            case 1:
                // A second result variable is needed because both cases share one switch scope.
                RemoteServicesDef __result1 = ForteHelper.remote() ;
                RemoteServicesDefHelper.write(output, __result1);
                return false;
            default:
                throw new org.omg.CORBA.MARSHAL();
        }
    }
    public abstract EventServicesDef events();
    public abstract RemoteServicesDef remote();
}
