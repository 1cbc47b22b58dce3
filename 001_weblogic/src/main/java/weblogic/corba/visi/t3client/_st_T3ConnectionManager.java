/*
 * Stub for a remote T3ConnectionManager that returns T3Connection references built from a
 * connection URL, either alone or with a T3User. Both operations write their arguments in order
 * and map a T3ConnectException reply to that exception. Any other user exception id becomes
 * MARSHAL, and the connection reference is read only after that check.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _st_T3ConnectionManager extends StubBase implements T3ConnectionManager
{
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3ConnectionManager:1.0"};

  public T3Connection create (String connectionURL) throws T3ConnectException
  {
try {
    OutputStream $out = _request ("create", true);
    // The URL is written as a plain IDL string; the stub does not parse or check it.
    $out.write_string (connectionURL);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    T3Connection $result = T3ConnectionHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return create (connectionURL);
}
  } // create

  public T3Connection create2 (String connectionURL, T3User user) throws T3ConnectException
  {
try {
    OutputStream $out = _request ("create2", true);
    $out.write_string (connectionURL);
    // The user reference is written after the URL, matching the parameter order of create2.
    T3UserHelper.write ($out, user);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    T3Connection $result = T3ConnectionHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    // The retry resends both the URL and the same user reference.
    return create2 (connectionURL, user);
}
  } // create2

} // class _st_T3ConnectionManager
