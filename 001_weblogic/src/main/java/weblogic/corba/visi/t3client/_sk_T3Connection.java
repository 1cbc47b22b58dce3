/*
 * Serves remote calls on a T3Connection object. The instance _execute accepts interface number 0,
 * and the static _execute then calls one of six operations, none of which reads arguments from in.
 * Host, port, user and the string form are written to out as results. connect and disconnect write
 * nothing on success, and on failure write T3ConnectException or T3Exception respectively.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_T3Connection
    extends org.omg.CORBA.portable.Skeleton
    implements T3Connection
{
    protected _sk_T3Connection(String name) {
        super(name);
    }

    protected _sk_T3Connection() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/T3Connection:1.0"
    };

    /**
     * Entries are numbered 0 to 5 in the same order as the switch cases. connect here is 3, unlike
     * T3Client where it is 11.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("getHost",0,0),
            new org.omg.CORBA.portable.MethodPointer("getPort",0,1),
            new org.omg.CORBA.portable.MethodPointer("getUser",0,2),
            new org.omg.CORBA.portable.MethodPointer("connect",0,3),
            new org.omg.CORBA.portable.MethodPointer("disconnect",0,4),
            new org.omg.CORBA.portable.MethodPointer("asString",0,5)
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
     * Returns true only after a declared exception has been written to out. Unknown ids throw
     * MARSHAL, and other exceptions propagate.
     */
    public static boolean _execute(T3Connection obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                String _local_result = obj.getHost();
                out.write_string(_local_result);
                return false;
            }
        case 1:
            {
                // The port is sent as a 32-bit CORBA long, so its full int value is kept.
                int _local_result = obj.getPort();
                out.write_long(_local_result);
                return false;
            }
        case 2:
            {
                T3User _local_result = obj.getUser();
                T3UserHelper.write(out,_local_result);
                return false;
            }
        case 3:
            {
                try {
                    // connect declares only T3ConnectException, while disconnect declares only
                    // T3Exception; each case catches exactly its own.
                    obj.connect();
                    return false;
                } catch (T3ConnectException _ex) {
                    T3ConnectExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 4:
            {
                try {
                    obj.disconnect();
                    return false;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 5:
            {
                String _local_result = obj.asString();
                out.write_string(_local_result);
                return false;
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    public abstract String getHost();

    public abstract int getPort();

    public abstract T3User getUser();

    /**
     * A T3ConnectException thrown here reaches the remote caller; the skeleton does not retry or
     * change any state.
     */
    public abstract void connect()
        throws T3ConnectException;

    public abstract void disconnect()
        throws T3Exception;

    public abstract String asString();
}
