/*
 * Stub for a remote T3Connection. getHost, getPort and getUser read connection details, connect
 * and disconnect act on the remote connection, and asString returns its text form. Each method is
 * one two-way request. Only connect and disconnect can raise user exceptions; each passes a holder
 * to learn the exception id and rethrows the matching typed exception.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Client stub for T3Connection. It sends two-way requests and, when the ORB asks for a request to be
 * sent again, calls the method again.
 */
public class _st_T3Connection extends StubBase implements T3Connection
{
  /**
   * The repository id comes from the shared static array, which callers must leave unchanged.
   */
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3Connection:1.0"};

  public String getHost ()
  {
try {
    OutputStream $out = _request ("getHost", true);
    InputStream $in = _invoke ($out, null);
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    return getHost (        );
}
  } // getHost

  public int getPort ()
  {
try {
    OutputStream $out = _request ("getPort", true);
    InputStream $in = _invoke ($out, null);
    // The port arrives as a 32-bit IDL long, and the client does no range check on it.
    int $result = $in.read_long ();
    return $result;
} catch (RemarshalException $rm) {
    return getPort (        );
}
  } // getPort

  public T3User getUser ()
  {
try {
    OutputStream $out = _request ("getUser", true);
    InputStream $in = _invoke ($out, null);
    // T3UserHelper reads a T3User object reference from the reply.
    T3User $result = T3UserHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return getUser (        );
}
  } // getUser

  public void connect () throws T3ConnectException
  {
try {
    OutputStream $out = _request ("connect", true);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      // Unlike T3Client.connect, this operation declares only T3ConnectException, so any other id
      // becomes MARSHAL.
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    connect (        );
}
  } // connect

  public void disconnect () throws T3Exception
  {
try {
    OutputStream $out = _request ("disconnect", true);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      // disconnect declares T3Exception instead, so a T3ConnectException id here would also end as
      // MARSHAL.
      if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    disconnect (        );
}
  } // disconnect

  public String asString ()
  {
try {
    OutputStream $out = _request ("asString", true);
    InputStream $in = _invoke ($out, null);
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    return asString (        );
}
  } // asString

} // class _st_T3Connection
