/*
 * Serves remote calls on a T3Client object, covering its connection, workspace identity, three
 * disconnect timeouts, connect and disconnect, and event registration and submission. _methods
 * numbers eighteen operations from 0 to 17. The instance _execute accepts only interface number 0
 * and passes the method number to the static _execute, which reads the arguments, calls the
 * abstract method and marshals the result or a declared exception into out. Getters write their
 * value directly, setters read one int and write nothing on success, and the services accessors
 * return references to further remote objects.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_T3Client
    extends org.omg.CORBA.portable.Skeleton
    implements T3Client
{
    protected _sk_T3Client(String name) {
        super(name);
    }

    protected _sk_T3Client() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/T3Client:1.0"
    };

    /**
     * Table position, method number and switch case line up one to one, for example connect is 11
     * and eventSubmit is 15. Inserting an entry means renumbering every later entry and its case.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("getT3Connection",0,0),
            new org.omg.CORBA.portable.MethodPointer("services",0,1),
            new org.omg.CORBA.portable.MethodPointer("getWorkspaceID",0,2),
            new org.omg.CORBA.portable.MethodPointer("getWorkspaceName",0,3),
            new org.omg.CORBA.portable.MethodPointer("getHardDisconnectTimeoutMins",0,4),
            new org.omg.CORBA.portable.MethodPointer("setHardDisconnectTimeoutMins",0,5),
            new org.omg.CORBA.portable.MethodPointer("getSoftDisconnectTimeoutMins",0,6),
            new org.omg.CORBA.portable.MethodPointer("setSoftDisconnectTimeoutMins",0,7),
            new org.omg.CORBA.portable.MethodPointer("getIdleDisconnectTimeoutMins",0,8),
            new org.omg.CORBA.portable.MethodPointer("setIdleDisconnectTimeoutMins",0,9),
            new org.omg.CORBA.portable.MethodPointer("isConnected",0,10),
            new org.omg.CORBA.portable.MethodPointer("connect",0,11),
            new org.omg.CORBA.portable.MethodPointer("disconnect",0,12),
            new org.omg.CORBA.portable.MethodPointer("asString",0,13),
            new org.omg.CORBA.portable.MethodPointer("eventRegister",0,14),
            new org.omg.CORBA.portable.MethodPointer("eventSubmit",0,15),
            new org.omg.CORBA.portable.MethodPointer("ServicesEvents",0,16),
            new org.omg.CORBA.portable.MethodPointer("ServicesRemote",0,17)
        };
    }

    /**
     * Only interface number 0 exists because every table entry uses it. Any other value throws
     * MARSHAL before a method is chosen.
     */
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
     * Static and given the target, so it can serve any T3Client implementation. Returns false
     * after a normal reply and true after a declared exception has been written to out. Exceptions
     * not caught here propagate to the caller, and unknown method ids throw MARSHAL.
     */
    public static boolean _execute(T3Client obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                T3Connection _local_result = obj.getT3Connection();
                T3ConnectionHelper.write(out,_local_result);
                return false;
            }
        case 1:
            {
                T3ServicesDef _local_result = obj.services();
                T3ServicesDefHelper.write(out,_local_result);
                return false;
            }
        case 2:
            {
                String _local_result = obj.getWorkspaceID();
                out.write_string(_local_result);
                return false;
            }
        case 3:
            {
                String _local_result = obj.getWorkspaceName();
                out.write_string(_local_result);
                return false;
            }
        case 4:
            {
                // Timeouts travel as 32-bit CORBA longs, so any int value, including zero or a
                // negative, reaches out unchanged; the skeleton applies no range.
                int _local_result = obj.getHardDisconnectTimeoutMins();
                out.write_long(_local_result);
                return false;
            }
        case 5:
            {
                try {
                    // The new timeout is read before the call. If the setter rejects it with
                    // T3Exception, out holds only that exception and no reply value.
                    int p1 = in.read_long();
                    obj.setHardDisconnectTimeoutMins(p1);
                    return false;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 6:
            {
                int _local_result = obj.getSoftDisconnectTimeoutMins();
                out.write_long(_local_result);
                return false;
            }
        case 7:
            {
                try {
                    int p1 = in.read_long();
                    obj.setSoftDisconnectTimeoutMins(p1);
                    return false;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 8:
            {
                int _local_result = obj.getIdleDisconnectTimeoutMins();
                out.write_long(_local_result);
                return false;
            }
        case 9:
            {
                try {
                    int p1 = in.read_long();
                    obj.setIdleDisconnectTimeoutMins(p1);
                    return false;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 10:
            {
                // isConnected reads nothing from in, and its boolean is the whole reply.
                boolean _local_result = obj.isConnected();
                out.write_boolean(_local_result);
                return false;
            }
        case 11:
            {
                try {
                    // connect may fail with three declared exceptions. Each has its own catch and
                    // helper, so the caller receives the specific type that was thrown.
                    obj.connect();
                    return false;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                } catch (T3ConnectException _ex) {
                    T3ConnectExceptionHelper.write(out,_ex);
                    return true;
                } catch (T3ExecuteException _ex) {
                    T3ExecuteExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 12:
            {
                try {
                    obj.disconnect();
                    return false;
                } catch (T3Exception _ex) {
                    T3ExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 13:
            {
                String _local_result = obj.asString();
                out.write_string(_local_result);
                return false;
            }
        case 14:
            {
                try {
                    // Five arguments are read in order: topic, evaluation text, evaluation
                    // parameters, action text, action parameters. Text and parameter set
                    // alternate, so a sender that swapped the order would bind the values to the
                    // wrong parameters.
                    String p1 = in.read_string();
                    String p2 = in.read_string();
                    Param[] p3 = ParamSetHelper.read(in);
                    String p4 = in.read_string();
                    Param[] p5 = ParamSetHelper.read(in);
                    String _local_result = obj.eventRegister(p1,p2,p3,p4,p5);
                    out.write_string(_local_result);
                    return false;
                } catch (EventRegistrationException _ex) {
                    EventRegistrationExceptionHelper.write(out,_ex);
                    return true;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 15:
            {
                try {
                    String p1 = in.read_string();
                    Param[] p2 = ParamSetHelper.read(in);
                    // On success the string returned by eventSubmit is the reply. On
                    // EventGenerationException or ParamSetException only the exception is written.
                    String _local_result = obj.eventSubmit(p1,p2);
                    out.write_string(_local_result);
                    return false;
                } catch (EventGenerationException _ex) {
                    EventGenerationExceptionHelper.write(out,_ex);
                    return true;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 16:
            {
                // The returned value is an object reference written by EventServicesDefHelper, so
                // the caller can make further remote calls on event services.
                EventServicesDef _local_result = obj.ServicesEvents();
                EventServicesDefHelper.write(out,_local_result);
                return false;
            }
        case 17:
            {
                RemoteServicesDef _local_result = obj.ServicesRemote();
                RemoteServicesDefHelper.write(out,_local_result);
                return false;
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    /**
     * Subclasses implement the operations below. Each one declares exactly the exceptions that its
     * case in the static _execute catches and marshals.
     */
    public abstract T3Connection getT3Connection();

    public abstract T3ServicesDef services();

    public abstract String getWorkspaceID();

    public abstract String getWorkspaceName();

    public abstract int getHardDisconnectTimeoutMins();

    /**
     * A T3Exception thrown here is returned to the remote caller; other exceptions are not caught
     * by the skeleton.
     */
    public abstract void setHardDisconnectTimeoutMins(int timeoutMins)
        throws T3Exception;

    public abstract int getSoftDisconnectTimeoutMins();

    public abstract void setSoftDisconnectTimeoutMins(int timeoutMins)
        throws T3Exception;

    public abstract int getIdleDisconnectTimeoutMins();

    public abstract void setIdleDisconnectTimeoutMins(int timeoutMins)
        throws T3Exception;

    public abstract boolean isConnected();

    /**
     * Declares the same three exceptions that the case for method 11 catches. Adding a new checked
     * exception here requires a matching catch there, or the static _execute will not compile.
     */
    public abstract void connect()
        throws T3Exception,
            T3ConnectException,
            T3ExecuteException;

    public abstract void disconnect()
        throws T3Exception;

    public abstract String asString();

    /**
     * evalParams and actionParams each arrive through ParamSetHelper, and the returned string goes
     * back as the reply.
     */
    public abstract String eventRegister(String regTopic, String evalText, Param[] evalParams, String actionText, Param[] actionParams)
        throws EventRegistrationException,
            ParamSetException;

    public abstract String eventSubmit(String eventTopic, Param[] eventParams)
        throws EventGenerationException,
            ParamSetException;

    public abstract EventServicesDef ServicesEvents();

    public abstract RemoteServicesDef ServicesRemote();
}
