/*
 * Serves remote calls on an EventMessageDef object. _methods maps eight operation names to method
 * numbers 0 to 7, and the instance _execute accepts only interface number 0 and forwards to the
 * static _execute. That method calls the matching abstract operation and then marshals its result
 * into out. Only setTracing reads an argument from in; each of the other seven takes none and
 * writes its result (a string, parameter set, registration reference or boolean) to out. submit
 * and getParameters can write a declared exception instead.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_EventMessageDef
    extends org.omg.CORBA.portable.Skeleton
    implements EventMessageDef
{
    protected _sk_EventMessageDef(String name) {
        super(name);
    }

    protected _sk_EventMessageDef() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/EventMessageDef:1.0"
    };

    /**
     * Each entry's third argument is the case label in the static _execute that runs it, for
     * example getTracing is 6 and setTracing is 7. _methods builds a fresh array on every call.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("submit",0,0),
            new org.omg.CORBA.portable.MethodPointer("getParameters",0,1),
            new org.omg.CORBA.portable.MethodPointer("getTopic",0,2),
            new org.omg.CORBA.portable.MethodPointer("getRegistration",0,3),
            new org.omg.CORBA.portable.MethodPointer("display",0,4),
            new org.omg.CORBA.portable.MethodPointer("dump",0,5),
            new org.omg.CORBA.portable.MethodPointer("getTracing",0,6),
            new org.omg.CORBA.portable.MethodPointer("setTracing",0,7)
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
     * The target is passed in rather than taken from this, so any EventMessageDef implementation
     * can be dispatched through it. Returns true only after writing EventGenerationException or
     * ParamSetException to out. Unknown method ids throw MARSHAL, and undeclared exceptions from
     * obj propagate out unchanged.
     */
    public static boolean _execute(EventMessageDef obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                try {
                    String _local_result = obj.submit();
                    out.write_string(_local_result);
                    return false;
                } catch (EventGenerationException _ex) {
                    // Nothing from the failed call reaches out before the exception, so the reply
                    // holds only the exception and no topic string.
                    EventGenerationExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 1:
            {
                try {
                    Param[] _local_result = obj.getParameters();
                    // The whole Param array is written by ParamSetHelper as one value; on
                    // ParamSetException no partial set is written.
                    ParamSetHelper.write(out,_local_result);
                    return false;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 2:
            {
                String _local_result = obj.getTopic();
                out.write_string(_local_result);
                return false;
            }
        case 3:
            {
                EventRegistrationDef _local_result = obj.getRegistration();
                EventRegistrationDefHelper.write(out,_local_result);
                return false;
            }
        case 4:
            {
                String _local_result = obj.display();
                out.write_string(_local_result);
                return false;
            }
        case 5:
            {
                String _local_result = obj.dump();
                out.write_string(_local_result);
                return false;
            }
        case 6:
            {
                boolean _local_result = obj.getTracing();
                out.write_boolean(_local_result);
                return false;
            }
        case 7:
            {
                // The boolean is the whole request body. Nothing goes to out, because setTracing
                // returns void.
                boolean p1 = in.read_boolean();
                obj.setTracing(p1);
                return false;
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    public abstract String submit()
        throws EventGenerationException;

    public abstract Param[] getParameters()
        throws ParamSetException;

    public abstract String getTopic();

    public abstract EventRegistrationDef getRegistration();

    public abstract String display();

    public abstract String dump();

    public abstract boolean getTracing();

    public abstract void setTracing(boolean onOff);
}
