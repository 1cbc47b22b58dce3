/*
 * Client-side stub for a remote action object. Each method opens a named request, writes its
 * arguments and invokes the request; for action, it also turns a reported user exception back into
 * a Java exception. If the invocation throws RemarshalException, the method calls itself with the
 * same arguments to build and send a fresh request.
 */
package weblogic.corba.visi.t3client;

/**
 * Default stub for the ActionDef interface.
 *
 */
public class _st_ActionDef
        extends StubBase
      implements ActionDef {
    public String[] _ids(){
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/ActionDef:1.0"};
    public void registerInit(Param[] initparams) {
        try {
            org.omg.CORBA.portable.OutputStream $output = _request("registerInit", true);
            ParamSetHelper.write($output,initparams);
            // No holder is passed and nothing is read from the reply, because registerInit
            // declares no exception and returns void.
            _invoke($output, null);
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            registerInit(initparams);
        }
    }

    public void action(EventMessageDef msg)  throws ParamSetException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("action", true);
            EventMessageDefHelper.write($output,msg);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            // A non-null value is treated as a user exception id. ParamSetException is rethrown
            // from the reply stream, and any other id becomes a MARSHAL carrying that id.
            if ( $rh.value != null ) {
                if ( $rh.value.equals(ParamSetExceptionHelper.id()) ) {
                    throw ParamSetExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            action(msg);
        }
    }

    public void setServices(T3ServicesDef s) {
        try {
            org.omg.CORBA.portable.OutputStream $output = _request("setServices", true);
            T3ServicesDefHelper.write($output,s);
            _invoke($output, null);
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            setServices(s);
        }
    }

}
