/*
 * Serves remote calls on an ActionDef object. _methods lists the three operations with their
 * dispatch numbers. The instance _execute checks the interface number and passes the method number
 * to the static _execute, which reads the arguments from in, calls the matching abstract method
 * and writes any reply to out. Subclasses supply the three operations, and none of them returns a
 * value, so out is written only when action throws ParamSetException.
 */
package weblogic.corba.visi.t3client;

public abstract class _sk_ActionDef
    extends org.omg.CORBA.portable.Skeleton
    implements ActionDef
{
    protected _sk_ActionDef(String name) {
        super(name);
    }

    protected _sk_ActionDef() {
    }

    public String [] _ids() {
        return __ids;
    }
    private static String [] __ids = {
        "IDL:t3client/ActionDef:1.0"
    };

    /**
     * Each entry's position matches a case number in the static _execute: registerInit 0, action
     * 1, setServices 2. Renumbering one side without the other sends calls to the wrong method. A
     * fresh array is built on every call.
     */
    public org.omg.CORBA.portable.MethodPointer [] _methods() {
        return new org.omg.CORBA.portable.MethodPointer [] {
            new org.omg.CORBA.portable.MethodPointer("registerInit",0,0),
            new org.omg.CORBA.portable.MethodPointer("action",0,1),
            new org.omg.CORBA.portable.MethodPointer("setServices",0,2)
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
     * Takes the target as an argument, so it can dispatch to any ActionDef implementation and not
     * only this skeleton. Returns true only when out holds a marshalled ParamSetException, and
     * false after a normal call; ids outside 0 to 2 raise MARSHAL.
     */
    public static boolean _execute(ActionDef obj, int method_id,
                            org.omg.CORBA.portable.InputStream in,
                            org.omg.CORBA.portable.OutputStream out) {
        switch (method_id) {
        case 0:
            {
                Param[] _local_params = ParamSetHelper.read(in);
                obj.registerInit(_local_params);
                return false;
            }
        case 1:
            {
                // Reading the EventMessageDef sits inside the try, but only ParamSetException from
                // action is caught; anything else leaves _execute.
                try {
                    EventMessageDef p1 = EventMessageDefHelper.read(in);
                    obj.action(p1);
                    return false;
                } catch (ParamSetException _ex) {
                    ParamSetExceptionHelper.write(out,_ex);
                    return true;
                }
            }
        case 2:
            {
                T3ServicesDef _local_services = T3ServicesDefHelper.read(in);
                obj.setServices(_local_services);
                return false;
            }
        default:
            throw new org.omg.CORBA.MARSHAL();
        }
    }

    public abstract void registerInit(Param[] params);

    public abstract void action(EventMessageDef eventMessageDef)
        throws ParamSetException;

    public abstract void setServices(T3ServicesDef services);
}
