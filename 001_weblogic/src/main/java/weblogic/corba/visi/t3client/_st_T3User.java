/*
 * Stub for a remote T3User. username and password each send one string and ignore the empty reply,
 * while getUsername reads one string back.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _st_T3User extends StubBase implements T3User
{
  /**
   * The repository id is the single entry of the shared static array.
   */
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3User:1.0"};

  public void username (String name)
  {
try {
    OutputStream $out = _request ("username", true);
    $out.write_string (name);
    _invoke ($out, null);
    return;
} catch (RemarshalException $rm) {
    username (name);
}
  } // username

  public void password (String words)
  {
try {
    OutputStream $out = _request ("password", true);
    // The stub writes the string unchanged, with no transformation of its own.
    $out.write_string (words);
    _invoke ($out, null);
    return;
} catch (RemarshalException $rm) {
    password (words);
}
  } // password

  public String getUsername ()
  {
try {
    OutputStream $out = _request ("getUsername", true);
    InputStream $in = _invoke ($out, null);
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    // On RemarshalException the request is rebuilt and sent again with no arguments.
    return getUsername (        );
}
  } // getUsername

} // class _st_T3User
