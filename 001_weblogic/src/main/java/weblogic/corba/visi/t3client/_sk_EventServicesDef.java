/*
 * Serves remote calls on an EventServicesDef object, which hands out event registrations and event
 * messages. The instance _execute checks for interface number 0 and delegates to the static
 * _execute. That method reads each operation's arguments from in in declaration order, calls the
 * abstract method, and writes the returned object reference through its helper. Both registration
 * operations can fail with ParamSetException or EventRegistrationException, and getEventMessage
 * only with ParamSetException; the exception is written to out in place of the result.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_EventServicesDef
    extends org.omg.CORBA.portable.Skeleton
    implements EventServicesDef
{
    protected _sk_EventServicesDef(String name) {
        super(name);
    }

    protected _sk_EventServicesDef() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/EventServicesDef:1.0"
    };

    /**
     * getEventRegistration is 0, getEventRegistration2 is 1 and getEventMessage is 2. The switch
     * in the static _execute uses these same numbers.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("getEventRegistration",0,0),
            new org.omg.CORBA.portable.MethodPointer("getEventRegistration2",0,1),
            new org.omg.CORBA.portable.MethodPointer("getEventMessage",0,2)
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
     * Returns true only when one of the declared exceptions was marshalled into out. Undeclared
     * exceptions escape, and unknown method ids raise MARSHAL.
     */
    public static boolean _execute(EventServicesDef obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                try {
                    // Arguments are read in the order the caller wrote them: topic, then the
                    // Evaluate value, then the Action value. Reading them in any other order would
                    // misparse the stream.
                    String p1 = in.read_string();
                    Evaluate p2 = EvaluateHelper.read(in);
                    Action p3 = ActionHelper.read(in);
                    EventRegistrationDef _local_result = obj.getEventRegistration(p1,p2,p3);
                    EventRegistrationDefHelper.write(out,_local_result);
                    return false;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                } catch (EventRegistrationException _ex) {
                    EventRegistrationExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 1:
            {
                try {
                    String p1 = in.read_string();
                    Evaluate p2 = EvaluateHelper.read(in);
                    Action p3 = ActionHelper.read(in);
                    // After the same three arguments as method 0 come two booleans and a 32-bit
                    // int, bound in order to persistent, transacted and expires. For example, a
                    // request ending true, false, 60 gives persistent true, transacted false and
                    // expires 60.
                    boolean p4 = in.read_boolean();
                    boolean p5 = in.read_boolean();
                    int p6 = in.read_long();
                    EventRegistrationDef _local_result = obj.getEventRegistration2(p1,p2,p3,p4,p5,p6);
                    EventRegistrationDefHelper.write(out,_local_result);
                    return false;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                } catch (EventRegistrationException _ex) {
                    EventRegistrationExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 2:
            {
                try {
                    String p1 = in.read_string();
                    // The parameter set is read by ParamSetHelper as a whole array after the topic
                    // string.
                    Param[] p2 = ParamSetHelper.read(in);
                    EventMessageDef _local_result = obj.getEventMessage(p1,p2);
                    EventMessageDefHelper.write(out,_local_result);
                    return false;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    public abstract EventRegistrationDef getEventRegistration(String topic, Evaluate evaluateObj, Action actionObj)
        throws ParamSetException, EventRegistrationException;

    public abstract EventRegistrationDef getEventRegistration2(String topic, Evaluate evaluateObj, Action actionObj, boolean persistent, boolean transacted, int expires)
        throws ParamSetException, EventRegistrationException;

    public abstract EventMessageDef getEventMessage(String topic, Param[] param)
        throws ParamSetException;
}
