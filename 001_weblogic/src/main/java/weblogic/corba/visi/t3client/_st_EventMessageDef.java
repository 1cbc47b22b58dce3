/*
 * Client-side stub for a remote event message. Every method follows the same steps: open a request
 * named after the operation, write any argument, and invoke it. Where the operation declares an
 * exception, it then checks the holder for a user exception id. Finally it reads the typed result
 * from the reply. A RemarshalException makes the method call itself, so the whole request is
 * rebuilt rather than the old stream reused.
 */
package weblogic.corba.visi.t3client;

/**
 * Default stub for the EventMessageDef interface.
 *
 */
public class _st_EventMessageDef
        extends StubBase
      implements EventMessageDef {
    public String[] _ids(){
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/EventMessageDef:1.0"};
    public String submit()  throws EventGenerationException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("submit", true);
            // The holder receives the id of any user exception the reply carries. submit
            // recognises only EventGenerationException; any other id ends as a MARSHAL whose
            // message includes that id.
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            if ( $rh.value != null ) {
                if ( $rh.value.equals(EventGenerationExceptionHelper.id()) ) {
                    throw EventGenerationExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            // This line is reached only when no exception id was reported, and the reply then
            // holds the returned string.
            String $result = input.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            // When the ORB asks for the request to be sent again, a fresh request goes through this
            // same method.
            return submit();
        }
    }

    public Param[] getParameters()  throws ParamSetException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getParameters", true);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            if ( $rh.value != null ) {
                if ( $rh.value.equals(ParamSetExceptionHelper.id()) ) {
                    throw ParamSetExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            // The reply holds a parameter set, which ParamSetHelper decodes as a Param array.
            Param[] $result = ParamSetHelper.read(input);
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            // The retry calls getParameters again, which opens a new request and repeats the
            // exception check.
            return getParameters();
        }
    }

    public String getTopic() {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getTopic", true);
            // getTopic declares no exception, so no holder is passed and the reply is read
            // directly as a string.
            input = _invoke($output, null);
            String $result = input.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return getTopic();
        }
    }

    public EventRegistrationDef getRegistration() {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getRegistration", true);
            input = _invoke($output, null);
            EventRegistrationDef $result = EventRegistrationDefHelper.read(input);
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return getRegistration();
        }
    }
        /**
         * display and dump have the same shape as getTopic: no argument, no declared exception,
         * and one string read from the reply.
         */
        public String display() {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("display", true);
            input = _invoke($output, null);
            String $result = input.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return display();
        }
    }
     public String dump() {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("dump", true);
            input = _invoke($output, null);
            String $result = input.read_string();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return dump();
        }
    }
    public boolean getTracing(){
        try {
            org.omg.CORBA.portable.InputStream input=null;
            org.omg.CORBA.portable.OutputStream $output= _request("getTracing", true);
            input = _invoke($output, null);
            // The flag travels as a CORBA boolean in both directions: setTracing writes it and
            // getTracing reads it.
            boolean $result = input.read_boolean();
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return getTracing();
        }
    }

    public  void setTracing(boolean b){
        try {
            org.omg.CORBA.portable.OutputStream $output= _request("setTracing", true);
            $output.write_boolean(b);
            // setTracing reads nothing back, so only the request is sent; the trailing return has
            // no effect.
            _invoke($output,null);
        } catch (org.omg.CORBA.portable.RemarshalException $ex){
            setTracing(b);
        }
        return;
    }
}
