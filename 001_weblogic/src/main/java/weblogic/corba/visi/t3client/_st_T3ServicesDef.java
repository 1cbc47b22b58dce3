/*
 * Stub for a remote T3ServicesDef with two getters, events and remote, that take no arguments.
 * Each returns a service reference that its helper reads from the reply.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _st_T3ServicesDef extends StubBase implements T3ServicesDef
{
  /**
   * The repository id is the one entry of the shared static array.
   */
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3ServicesDef:1.0"};

  public EventServicesDef events ()
  {
try {
    OutputStream $out = _request ("events", true);
    InputStream $in = _invoke ($out, null);
    EventServicesDef $result = EventServicesDefHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return events (        );
}
  } // events

  public RemoteServicesDef remote ()
  {
try {
    OutputStream $out = _request ("remote", true);
    InputStream $in = _invoke ($out, null);
    RemoteServicesDef $result = RemoteServicesDefHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    // On RemarshalException the call is simply repeated, since there are no arguments to resend.
    return remote (        );
}
  } // remote

} // class _st_T3ServicesDef
