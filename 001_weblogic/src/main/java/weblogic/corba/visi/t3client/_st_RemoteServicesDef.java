/*
 * Client-side stub with a single operation that asks the remote services for a servlet object by
 * class name. The name is written as a string. If the reply reports T3ServletException's id, that
 * exception is rebuilt from the reply, and any other id raises MARSHAL. A normal reply is decoded
 * by T3ServletDefHelper.
 */
package weblogic.corba.visi.t3client;

/**
 * Default stub for the RemoteServicesDef interface.
 *
 */
public class _st_RemoteServicesDef
        extends StubBase
      implements RemoteServicesDef {
    public String[] _ids(){
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/RemoteServicesDef:1.0"};
    public T3ServletDef getT3Servlet(String classname)  throws T3ServletException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getT3Servlet", true);
            $output.write_string(classname);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            // The holder stays null on a normal reply, and the result is read only in that case.
            input = _invoke($output, $rh);
            if ( $rh.value != null ) {
                if ( $rh.value.equals(T3ServletExceptionHelper.id()) ) {
                    throw T3ServletExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            T3ServletDef $result = T3ServletDefHelper.read(input);
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            // When the ORB asks for it, the request is sent again with the same class name.
            return getT3Servlet(classname);
        }
    }

}
