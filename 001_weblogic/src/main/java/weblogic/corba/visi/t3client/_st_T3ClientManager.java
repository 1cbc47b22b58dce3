/*
 * Stub for a remote T3ClientManager whose create operations each return a T3Client reference read
 * from the reply. The variants differ in what they send: a workspace string, a workspace name and
 * id, a T3User or a T3Connection, in various combinations. create1 and create2 declare no user
 * exceptions. The other variants may raise T3ConnectException or T3Exception, which are decoded
 * before any result is read. Object arguments go through their helpers, and a RemarshalException
 * rebuilds the request from the same arguments.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _st_T3ClientManager extends StubBase implements T3ClientManager
{
  /**
   * The repository id is kept in a shared static array that is returned as is, so callers must not
   * modify it.
   */
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3ClientManager:1.0"};

  public T3Client create (String workspace) throws T3ConnectException, T3Exception
  {
try {
    OutputStream $out = _request ("create", true);
    $out.write_string (workspace);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    // T3ConnectException is tested before T3Exception. Each test matches one distinct id, so the
    // order only decides which comparison runs first.
    if ($exId.value != null) {
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    // Reached only when no user exception id was set, so the stream now holds the T3Client
    // reference.
    T3Client $result = T3ClientHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return create (workspace);
}
  } // create

  public T3Client create1 (T3Connection t3Connection, String workspaceID)
  {
try {
    OutputStream $out = _request ("create1", true);
    // T3Connection is an IDL interface, so its helper writes an object reference. The server gets
    // a reference to the connection, not its host, port or user values.
    T3ConnectionHelper.write ($out, t3Connection);
    $out.write_string (workspaceID);
    // No holder is passed because create1 declares no user exceptions, so the result is read
    // directly.
    InputStream $in = _invoke ($out, null);
    T3Client $result = T3ClientHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return create1 (t3Connection, workspaceID);
}
  } // create1

  public T3Client create2 (T3Connection t3Connection)
  {
try {
    OutputStream $out = _request ("create2", true);
    T3ConnectionHelper.write ($out, t3Connection);
    InputStream $in = _invoke ($out, null);
    T3Client $result = T3ClientHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return create2 (t3Connection);
}
  } // create2

  public T3Client create3 (String workspaceName, String workspaceID, T3User user) throws T3ConnectException, T3Exception
  {
try {
    OutputStream $out = _request ("create3", true);
    // On the wire the order is name, id, then user. create4 drops the user and create5 drops the
    // id, so each operation name fixes the layout the server reads.
    $out.write_string (workspaceName);
    $out.write_string (workspaceID);
    T3UserHelper.write ($out, user);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    T3Client $result = T3ClientHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    // The retry passes the same user reference and strings, so the new request carries the same
    // bytes as the first.
    return create3 (workspaceName, workspaceID, user);
}
  } // create3

  public T3Client create4 (String workspaceName, String workspaceID) throws T3ConnectException, T3Exception
  {
try {
    OutputStream $out = _request ("create4", true);
    $out.write_string (workspaceName);
    $out.write_string (workspaceID);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    T3Client $result = T3ClientHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return create4 (workspaceName, workspaceID);
}
  } // create4

  public T3Client create5 (String workspaceName, T3User user) throws T3ConnectException, T3Exception
  {
try {
    OutputStream $out = _request ("create5", true);
    $out.write_string (workspaceName);
    T3UserHelper.write ($out, user);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    T3Client $result = T3ClientHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return create5 (workspaceName, user);
}
  } // create5

} // class _st_T3ClientManager
