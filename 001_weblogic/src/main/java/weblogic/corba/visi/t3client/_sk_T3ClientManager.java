/*
 * Serves remote requests that create T3Client objects on a T3ClientManager. The instance _execute
 * accepts interface number 0 and forwards the method number to the static _execute. That method
 * reads the arguments for one of six create variants, calls it, and writes the new T3Client
 * reference to out with T3ClientHelper. The variants differ in what they start from: a connect
 * string alone, with a workspace id and T3User, with a user name string or with a T3User, or an
 * existing T3Connection with or without a workspace id.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_T3ClientManager
    extends org.omg.CORBA.portable.Skeleton
    implements T3ClientManager
{
    protected _sk_T3ClientManager(String name) {
        super(name);
    }

    protected _sk_T3ClientManager() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/T3ClientManager:1.0"
    };

    /**
     * Method numbers 0 to 5 match the switch cases, so create is 0 and create5 is 5. The number,
     * not the name, picks the case.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("create",0,0),
            new org.omg.CORBA.portable.MethodPointer("create1",0,1),
            new org.omg.CORBA.portable.MethodPointer("create2",0,2),
            new org.omg.CORBA.portable.MethodPointer("create3",0,3),
            new org.omg.CORBA.portable.MethodPointer("create4",0,4),
            new org.omg.CORBA.portable.MethodPointer("create5",0,5)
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
     * Returns true when T3ConnectException or T3Exception was written to out, and false when a
     * T3Client reference was. An id outside 0 to 5 throws MARSHAL.
     */
    public static boolean _execute(T3ClientManager obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                try {
                    // A failure of create is reported as one of two declared exceptions, each
                    // written with its own helper, so the caller gets the exact type.
                    String p1 = in.read_string();
                    T3Client _local_result = obj.create(p1);
                    T3ClientHelper.write(out,_local_result);
                    return false;
                } catch (T3ConnectException _ex) {
                    T3ConnectExceptionHelper.write(out,_ex);
                    return true;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 1:
            {
                // create1 and create2 declare no exceptions, so these cases have no try, and
                // anything they throw leaves _execute uncaught.
                T3Connection p1 = T3ConnectionHelper.read(in);
                String p2 = in.read_string();
                T3Client _local_result = obj.create1(p1,p2);
                T3ClientHelper.write(out,_local_result);
                return false;
            }
        case 2:
            {
                T3Connection p1 = T3ConnectionHelper.read(in);
                T3Client _local_result = obj.create2(p1);
                T3ClientHelper.write(out,_local_result);
                return false;
            }
        case 3:
            {
                try {
                    // Arguments are read in signature order: connect string, workspace id, then
                    // the T3User value read by T3UserHelper.
                    String p1 = in.read_string();
                    String p2 = in.read_string();
                    T3User p3 = T3UserHelper.read(in);
                    T3Client _local_result = obj.create3(p1,p2,p3);
                    T3ClientHelper.write(out,_local_result);
                    return false;
                } catch (T3ConnectException _ex) {
                    T3ConnectExceptionHelper.write(out,_ex);
                    return true;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 4:
            {
                try {
                    // Both arguments are read as plain strings; the second is the user name,
                    // unlike create5 where the user is a T3User value.
                    String p1 = in.read_string();
                    String p2 = in.read_string();
                    T3Client _local_result = obj.create4(p1,p2);
                    T3ClientHelper.write(out,_local_result);
                    return false;
                } catch (T3ConnectException _ex) {
                    T3ConnectExceptionHelper.write(out,_ex);
                    return true;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 5:
            {
                try {
                    String p1 = in.read_string();
                    T3User p2 = T3UserHelper.read(in);
                    T3Client _local_result = obj.create5(p1,p2);
                    T3ClientHelper.write(out,_local_result);
                    return false;
                } catch (T3ConnectException _ex) {
                    T3ConnectExceptionHelper.write(out,_ex);
                    return true;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    /**
     * Subclasses implement the create variants. Each declares exactly the exceptions its dispatch
     * case catches, so a new checked exception needs a matching catch in the static _execute.
     */
    public abstract T3Client create(String connectUrl)
        throws T3ConnectException,
            T3Exception;

    public abstract T3Client create1(T3Connection connection, String workspaceId);

    public abstract T3Client create2(T3Connection connection);

    public abstract T3Client create3(String connectUrl, String workspaceId, T3User user)
        throws T3ConnectException,
            T3Exception;

    public abstract T3Client create4(String connectUrl, String user)
        throws T3ConnectException,
            T3Exception;

    public abstract T3Client create5(String connectUrl, T3User user)
        throws T3ConnectException,
            T3Exception;
}
