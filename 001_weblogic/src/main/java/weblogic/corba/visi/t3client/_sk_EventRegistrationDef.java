/*
 * Serves remote calls on an EventRegistrationDef object. The instance _execute accepts interface
 * number 0 and hands the method number to the static _execute, which calls Register, unregister or
 * getID and writes the result to out. None of the three reads arguments from in. Register and
 * unregister may instead report EventRegistrationException, which is written through its helper.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_EventRegistrationDef
    extends org.omg.CORBA.portable.Skeleton
    implements EventRegistrationDef
{
    protected _sk_EventRegistrationDef(String name) {
        super(name);
    }

    protected _sk_EventRegistrationDef() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/EventRegistrationDef:1.0"
    };

    /**
     * Method numbers here must match the switch cases: Register 0, unregister 1, getID 2. The name
     * strings are kept exactly as listed, including the capital R in Register.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("Register",0,0),
            new org.omg.CORBA.portable.MethodPointer("unregister",0,1),
            new org.omg.CORBA.portable.MethodPointer("getID",0,2)
        };
    }

    public boolean _execute(org.omg.CORBA.portable.MethodPointer m,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (m.interface_id) {
        case 0:
            {
                return
                    _execute(this,m.method_id,in,out);
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    /**
     * Returns true when an EventRegistrationException was marshalled into out, and false after a
     * normal reply. Any other method id throws MARSHAL.
     */
    public static boolean _execute(EventRegistrationDef obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                try {
                    int _local_result = obj.Register();
                    // write_long sends the int as a CORBA long, which is 32 bits, so the full int
                    // range of the id goes through unchanged.
                    out.write_long(_local_result);
                    return false;
                } catch (EventRegistrationException _ex) {
                    EventRegistrationExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 1:
            {
                try {
                    // On success the boolean from unregister is the whole reply; on failure only
                    // the exception is written.
                    boolean _local_result = obj.unregister();
                    out.write_boolean(_local_result);
                    return false;
                } catch (EventRegistrationException _ex) {
                    EventRegistrationExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 2:
            {
                int _local_result = obj.getID();
                out.write_long(_local_result);
                return false;
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    public abstract int Register()
        throws EventRegistrationException;

    public abstract boolean unregister()
        throws EventRegistrationException;

    public abstract int getID();
}
