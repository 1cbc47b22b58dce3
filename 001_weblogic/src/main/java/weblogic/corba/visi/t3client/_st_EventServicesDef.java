/*
 * Client-side stub for the remote event services, which hand out registration and message objects.
 * Each method writes its arguments in declaration order and invokes the request. It then maps a
 * reported user exception id to the matching Java exception, or otherwise reads the returned
 * object through its helper. A RemarshalException leads the method to call itself with the same
 * arguments.
 */
package weblogic.corba.visi.t3client;

/**
 * Default stub for the EventServicesDef interface.
 *
 */
public class _st_EventServicesDef
        extends StubBase
      implements EventServicesDef {
    public String[] _ids(){
        return __ids;
    }
    private static String __ids[] = {"IDL:t3client/EventServicesDef:1.0"};
    public EventRegistrationDef getEventRegistration(String events_class, Evaluate eval_func, Action action_func)  throws ParamSetException, EventRegistrationException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            // The three arguments go out as a string, then the Evaluate object, then the Action
            // object; this order is part of the operation's wire format.
            org.omg.CORBA.portable.OutputStream $output = _request("getEventRegistration", true);
            $output.write_string(events_class);
            EvaluateHelper.write($output,eval_func);
            ActionHelper.write($output,action_func);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            // Two user exceptions are declared, so the id is tested against ParamSetException
            // first and EventRegistrationException second. An id matching neither becomes a
            // MARSHAL with the id in its message.
            if ( $rh.value != null ) {
                if ( $rh.value.equals(ParamSetExceptionHelper.id()) ) {
                    throw ParamSetExceptionHelper.read(input);
                }else if ( $rh.value.equals(EventRegistrationExceptionHelper.id()) ) {
                    throw EventRegistrationExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            EventRegistrationDef $result = EventRegistrationDefHelper.read(input);
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return getEventRegistration(events_class,eval_func,action_func);
        }
    }

    /**
     * Extends getEventRegistration with two flags and a buffer size, which are sent after the
     * first three arguments under this operation's own name.
     */
    public EventRegistrationDef getEventRegistration2(String events_class, Evaluate eval_func, Action action_func, boolean isMultiFilterMode, boolean isTransactional, int buffSize)  throws ParamSetException, EventRegistrationException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getEventRegistration2", true);
            $output.write_string(events_class);
            EvaluateHelper.write($output,eval_func);
            ActionHelper.write($output,action_func);
            // The two flags are written as CORBA booleans and buffSize as a CORBA long, in that
            // order.
            $output.write_boolean(isMultiFilterMode);
            $output.write_boolean(isTransactional);
            $output.write_long(buffSize);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            if ( $rh.value != null ) {
                if ( $rh.value.equals(ParamSetExceptionHelper.id()) ) {
                    throw ParamSetExceptionHelper.read(input);
                }else if ( $rh.value.equals(EventRegistrationExceptionHelper.id()) ) {
                    throw EventRegistrationExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            EventRegistrationDef $result = EventRegistrationDefHelper.read(input);
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            // On retry, all six arguments are passed again unchanged.
            return getEventRegistration2(events_class,eval_func,action_func,isMultiFilterMode,isTransactional,buffSize);
        }
    }

    public EventMessageDef getEventMessage(String events_class, Param[] params)  throws ParamSetException {
        try {
            org.omg.CORBA.portable.InputStream input = null;
            org.omg.CORBA.portable.OutputStream $output = _request("getEventMessage", true);
            $output.write_string(events_class);
            // The parameter array is written as a ParamSet after the class name.
            ParamSetHelper.write($output,params);
            org.omg.CORBA.StringHolder $rh = new org.omg.CORBA.StringHolder();
            input = _invoke($output, $rh);
            // Only ParamSetException is declared for this operation, so any other reported id
            // becomes MARSHAL.
            if ( $rh.value != null ) {
                if ( $rh.value.equals(ParamSetExceptionHelper.id()) ) {
                    throw ParamSetExceptionHelper.read(input);
                }else{
                    throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + $rh.value);
                }
            }
            // A normal reply carries the event message, which EventMessageDefHelper decodes.
            EventMessageDef $result = EventMessageDefHelper.read(input);
            return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
            return getEventMessage(events_class,params);
        }
    }

}
