/*
 * Server-side skeleton for an object with three operations: setServices takes the services object,
 * execute runs against a parameter set, and declareParams receives parameter declarations.
 * Requests reach the static _execute, which reads the arguments, calls the abstract method, and
 * writes either the results or a declared exception. It returns true only in the exception case.
 */
package weblogic.corba.visi.t3client;

/**
 * Default skeleton for the <code>T3ServletDef</code> interface.
 *
 */
public abstract class _sk_T3ServletDef extends org.omg.CORBA.portable.Skeleton implements T3ServletDef {
    protected _sk_T3ServletDef(String repid) {
        super(repid);
    }
    protected _sk_T3ServletDef() {
        super();
    }
    public String[] _ids() {
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/T3ServletDef:1.0"};
    /**
     * The operation indices are 0 for setServices, 1 for execute and 2 for declareParams, and they
     * must stay aligned with the switch in the static _execute.
     */
    public org.omg.CORBA.portable.MethodPointer[] _methods() {
        org.omg.CORBA.portable.MethodPointer[] __methodPointerArray = {
            new org.omg.CORBA.portable.MethodPointer("setServices", 0, 0),
            new org.omg.CORBA.portable.MethodPointer("execute", 0, 1),
            new org.omg.CORBA.portable.MethodPointer("declareParams", 0, 2)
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
    public static boolean _execute(T3ServletDef ForteHelper, int opIndex, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.OutputStream output) {
        switch (opIndex) {
            case 0:
                T3ServicesDef _param0=T3ServicesDefHelper.read(input);
                ForteHelper.setServices(_param0);
                return false;
            case 1:
                try {
                    // execute takes an in-out parameter. The set read from the request is placed
                    // in a holder, the implementation may replace or change holder.value, and
                    // whatever the holder contains afterwards is written back as the reply.
                    ParamSetHolder _param0holder=new ParamSetHolder();
                    _param0holder.value = ParamSetHelper.read(input);
                    ForteHelper.execute(_param0holder) ;
                    ParamSetHelper.write(output, _param0holder.value);
                    return false;
                } catch (ParamSetException sysEx) {
                    ParamSetExceptionHelper.write(output, sysEx);
                    return true;
                } catch (T3ExecuteException sysEx1) {
                    T3ExecuteExceptionHelper.write(output, sysEx1);
                    return true;
                }
            case 2:
                try {
                    // declareParams returns nothing, so a normal call writes nothing to the output
                    // stream.
                    Param[] _param01=ParamSetHelper.read(input);
                    ForteHelper.declareParams(_param01);
                    return false;
                } catch (ParamSetException sysEx) {
                    ParamSetExceptionHelper.write(output, sysEx);
                    return true;
                }
            default:
                throw new org.omg.CORBA.MARSHAL();
        }
    }
    public abstract void setServices(T3ServicesDef s);
    public abstract void execute(ParamSetHolder parameters)  throws ParamSetException, T3ExecuteException;
    public abstract void declareParams(Param[] parameters)  throws ParamSetException;
}
