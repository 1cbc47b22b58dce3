/*
 * Client-side stub for a remote event registration. Register and unregister report
 * EventRegistrationException through the reply holder and return an int and a boolean
 * respectively. getID returns an int and declares no exception. When RemarshalException is thrown,
 * each method rebuilds and resends its request by calling itself.
 */
package weblogic.corba.visi.t3client;

/**
 * Default stub for the EventRegistrationDef interface.
 *
 */
public class _st_EventRegistrationDef
        extends StubBase
      implements EventRegistrationDef {
    public String[] _ids(){
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/EventRegistrationDef:1.0"};
    /**
     * The request goes out under the name Register with a capital R, so that string must match the
     * operation name being dispatched.
     */
    public int Register()  throws EventRegistrationException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("Register", true);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            // Any exception id other than EventRegistrationException's becomes a MARSHAL naming
            // that id.
            input = _invoke($output, $rh);
            if ( $rh.value != null ) {
                if ( $rh.value.equals(EventRegistrationExceptionHelper.id()) ) {
                    throw EventRegistrationExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            // read_long decodes a 32-bit CORBA long, which maps to a Java int.
            int $result = input.read_long();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return Register();
        }
    }

    public boolean unregister()  throws EventRegistrationException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("unregister", true);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            if ( $rh.value != null ) {
                if ( $rh.value.equals(EventRegistrationExceptionHelper.id()) ) {
                    throw EventRegistrationExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            // The boolean from unregister is read only when the holder stayed null.
            boolean $result = input.read_boolean();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return unregister();
        }
    }

    public int getID() {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getID", true);
            input = _invoke($output, null);
            // getID passes no holder because it declares no user exception.
            int $result = input.read_long();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return getID();
        }
    }

}
