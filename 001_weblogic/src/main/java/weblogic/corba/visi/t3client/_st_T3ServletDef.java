/*
 * Stub for a remote T3ServletDef. setServices passes a services reference, and declareParams sends
 * a Param set. execute sends a Param set and replaces the holder's contents with the set the
 * server returns, which makes it the only in-out call and the reason it takes a ParamSetHolder.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _st_T3ServletDef extends StubBase implements T3ServletDef
{
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3ServletDef:1.0"};

  public void setServices (T3ServicesDef services)
  {
try {
    OutputStream $out = _request ("setServices", true);
    T3ServicesDefHelper.write ($out, services);
    // The reply stream is ignored because setServices returns nothing and declares no user
    // exceptions. The call still blocks for the reply, since it was opened as two-way.
    _invoke ($out, null);
    return;
} catch (RemarshalException $rm) {
    setServices (services);
}
  } // setServices

  public void execute (ParamSetHolder receivedParams) throws ParamSetException, T3ExecuteException
  {
try {
    OutputStream $out = _request ("execute", true);
    // Only the holder's current value is sent; the holder stays on the client so the returned set
    // can be stored back into it.
    ParamSetHelper.write ($out, receivedParams.value);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (ParamSetExceptionHelper.id ()))
        throw ParamSetExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ExecuteExceptionHelper.id ()))
        throw T3ExecuteExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    // The assignment happens only if the read succeeds. A user exception or a remarshal retry
    // therefore leaves the caller's original set in place, and the retry resends it.
    receivedParams.value = ParamSetHelper.read ($in);
    return;
} catch (RemarshalException $rm) {
    // The same holder object is passed on, so the caller sees the result of whichever attempt
    // finally completes.
    execute (receivedParams);
}
  } // execute

  public void declareParams (Param[] declaredParams) throws ParamSetException
  {
try {
    OutputStream $out = _request ("declareParams", true);
    ParamSetHelper.write ($out, declaredParams);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (ParamSetExceptionHelper.id ()))
        throw ParamSetExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    // A normal reply carries nothing to read, so only a ParamSetException id needs handling.
    declareParams (declaredParams);
}
  } // declareParams

} // class _st_T3ServletDef
