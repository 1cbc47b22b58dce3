/*
 * Server-side skeleton for a user object holding a name and a password. Two operations set these
 * values from strings read off the request, and a third returns the stored name. The static
 * _execute dispatches by operation index; no operation declares an exception, so handled calls
 * return false.
 */
package weblogic.corba.visi.t3client;

/**
 * Default skeleton for the <code>T3User</code> interface.
 *
 */
public abstract class _sk_T3User extends org.omg.CORBA.portable.Skeleton implements T3User {
    protected _sk_T3User(String repid) {
        super(repid);
    }
    protected _sk_T3User() {
        super();
    }
    public String[] _ids() {
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/T3User:1.0"};
    /**
     * The indices are username 0, password 1 and getUsername 2, and the cases in the static
     * _execute use the same numbers.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        org.omg.CORBA.portable.MethodPointer[] __methodPointerArray = {
            new org.omg.CORBA.portable.MethodPointer("username", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("password", 0, 1),
            new org.omg.CORBA.portable.MethodPointer("getUsername", 0, 2)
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
    public static boolean _execute(T3User ForteHelper, int opIndex, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.OutputStream output) {
        switch (opIndex) {
            case 0:
                // The two setter cases write nothing to the output stream, since their operations
                // return void.
                String _param0=input.read_string();
                ForteHelper.username(_param0);
                return false;
            case 1:
                String _param01=input.read_string();
                ForteHelper.password(_param01);
                return false;
            case 2:
                // Only getUsername produces a reply value, which is written as a CORBA string.
                String __result = ForteHelper.getUsername() ;
                output.write_string(__result);
                return false;
            // Any index beyond 2 raises MARSHAL.
            default:
                throw new org.omg.CORBA.MARSHAL();
        }
    }
    public abstract void username(String uname);
    public abstract void password(String pword);
    public abstract String getUsername();
}
