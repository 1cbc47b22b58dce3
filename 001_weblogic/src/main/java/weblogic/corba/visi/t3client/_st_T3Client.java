/*
 * Turns each Java call on a remote T3Client into one two-way CORBA request named after the method,
 * and turns the reply back into a return value or a thrown exception. Every method runs the same
 * steps in the same order. _request opens the request and the arguments are written in declaration
 * order. _invoke then sends it and returns the reply stream. Any user exception id in the reply is
 * matched and rethrown, and only after that is the result read. The stub keeps no per-call state,
 * so it places no order on calls; connect, disconnect and the timeout setters act only on the
 * server side.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Client stub for the IDL interface T3Client. Each method writes its arguments in IDL order, sends
 * a two-way request and reads the reply. When the ORB asks for the request to be sent again
 * (RemarshalException), the same method is called again with the same arguments; any system
 * exception, TRANSIENT included, goes to the caller.
 */
public class _st_T3Client extends StubBase implements T3Client
{
  /**
   * Reports the single repository id of the IDL type. The array is the shared static field, not a
   * copy, so callers must leave it unchanged.
   */
  public String[] _ids () { return __ids; }
  private static String[] __ids = {
    "IDL:t3client/T3Client:1.0"};

  public T3Connection getT3Connection ()
  {
try {
    // The true flag opens the request as two-way, so _invoke waits for the server's reply instead
    // of returning at once.
    OutputStream $out = _request ("getT3Connection", true);
    // A null holder is used because this operation declares no user exceptions, so the reply
    // stream is read straight away as the result.
    InputStream $in = _invoke ($out, null);
    T3Connection $result = T3ConnectionHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    // The retry is a recursive call with the same arguments. It opens a new request and writes
    // everything again, and the streams from the failed attempt are dropped.
    return getT3Connection (        );
}
  } // getT3Connection

  public T3ServicesDef services ()
  {
try {
    OutputStream $out = _request ("services", true);
    InputStream $in = _invoke ($out, null);
    T3ServicesDef $result = T3ServicesDefHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return services (        );
}
  } // services

  public String getWorkspaceID ()
  {
try {
    OutputStream $out = _request ("getWorkspaceID", true);
    InputStream $in = _invoke ($out, null);
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    return getWorkspaceID (        );
}
  } // getWorkspaceID

  public String getWorkspaceName ()
  {
try {
    OutputStream $out = _request ("getWorkspaceName", true);
    InputStream $in = _invoke ($out, null);
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    return getWorkspaceName (        );
}
  } // getWorkspaceName

  public int getHardDisconnectTimeoutMins ()
  {
try {
    OutputStream $out = _request ("getHardDisconnectTimeoutMins", true);
    InputStream $in = _invoke ($out, null);
    // read_long decodes an IDL long, which is 32 bits and maps to Java int; the client does no
    // range check on the value.
    int $result = $in.read_long ();
    return $result;
} catch (RemarshalException $rm) {
    return getHardDisconnectTimeoutMins (        );
}
  } // getHardDisconnectTimeoutMins

  public void setHardDisconnectTimeoutMins (int timeoutInMins) throws T3Exception
  {
try {
    OutputStream $out = _request ("setHardDisconnectTimeoutMins", true);
    // Any int is sent as given, including zero or negative values. Checking them is left to the
    // server, which can answer with T3Exception.
    $out.write_long (timeoutInMins);
    // After _invoke, a non-null value is treated as the repository id of a user exception carried
    // in the reply; on a normal reply the code reads nothing more.
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      // Only T3Exception is declared here, so any other id means the two sides disagree on the
      // interface. For example, a ParamSetException id would produce MARSHAL with the message
      // "Unexpected User Exception: " followed by that id.
      if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    setHardDisconnectTimeoutMins (timeoutInMins);
}
  } // setHardDisconnectTimeoutMins

  public int getSoftDisconnectTimeoutMins ()
  {
try {
    OutputStream $out = _request ("getSoftDisconnectTimeoutMins", true);
    InputStream $in = _invoke ($out, null);
    int $result = $in.read_long ();
    return $result;
} catch (RemarshalException $rm) {
    return getSoftDisconnectTimeoutMins (        );
}
  } // getSoftDisconnectTimeoutMins

  public void setSoftDisconnectTimeoutMins (int timeoutInMins) throws T3Exception
  {
try {
    OutputStream $out = _request ("setSoftDisconnectTimeoutMins", true);
    $out.write_long (timeoutInMins);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    setSoftDisconnectTimeoutMins (timeoutInMins);
}
  } // setSoftDisconnectTimeoutMins

  public int getIdleDisconnectTimeoutMins ()
  {
try {
    OutputStream $out = _request ("getIdleDisconnectTimeoutMins", true);
    InputStream $in = _invoke ($out, null);
    int $result = $in.read_long ();
    return $result;
} catch (RemarshalException $rm) {
    return getIdleDisconnectTimeoutMins (        );
}
  } // getIdleDisconnectTimeoutMins

  public void setIdleDisconnectTimeoutMins (int timeoutInMins) throws T3Exception
  {
try {
    OutputStream $out = _request ("setIdleDisconnectTimeoutMins", true);
    $out.write_long (timeoutInMins);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    setIdleDisconnectTimeoutMins (timeoutInMins);
}
  } // setIdleDisconnectTimeoutMins

  public boolean isConnected ()
  {
try {
    OutputStream $out = _request ("isConnected", true);
    InputStream $in = _invoke ($out, null);
    boolean $result = $in.read_boolean ();
    return $result;
} catch (RemarshalException $rm) {
    return isConnected (        );
}
  } // isConnected

  public void connect () throws T3Exception, T3ConnectException, T3ExecuteException
  {
try {
    OutputStream $out = _request ("connect", true);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      // The id is compared against the three declared exceptions in turn, and the matching helper
      // reads that exception's body from the reply. The ids are distinct, so the order of the
      // tests does not change the outcome.
      if ($exId.value.equals (T3ExceptionHelper.id ()))
        throw T3ExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ConnectExceptionHelper.id ()))
        throw T3ConnectExceptionHelper.read ($in);
      else if ($exId.value.equals (T3ExecuteExceptionHelper.id ()))
        throw T3ExecuteExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
} catch (RemarshalException $rm) {
    // The retry sends a fresh connect request and does not check whether the earlier attempt
    // reached the server.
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

  public String eventRegister (String destinationService, String destinationContext, Param[] eventParams, String destinationAction, Param[] actionParams) throws EventRegistrationException, ParamSetException
  {
try {
    // The encoding carries no parameter names, so the writes must follow the IDL order exactly.
    // Swapping the two strings or the two Param arrays would still marshal, but the server would
    // read them into the wrong parameters.
    OutputStream $out = _request ("eventRegister", true);
    $out.write_string (destinationService);
    $out.write_string (destinationContext);
    ParamSetHelper.write ($out, eventParams);
    $out.write_string (destinationAction);
    ParamSetHelper.write ($out, actionParams);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (EventRegistrationExceptionHelper.id ()))
        throw EventRegistrationExceptionHelper.read ($in);
      else if ($exId.value.equals (ParamSetExceptionHelper.id ()))
        throw ParamSetExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    // The result is read only after the exception check, because on a user exception the stream
    // holds the exception body rather than the string.
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    return eventRegister (destinationService, destinationContext, eventParams, destinationAction, actionParams);
}
  } // eventRegister

  public String eventSubmit (String context, Param[] params) throws EventGenerationException, ParamSetException
  {
try {
    OutputStream $out = _request ("eventSubmit", true);
    $out.write_string (context);
    ParamSetHelper.write ($out, params);
    StringHolder $exId = new StringHolder ();
    InputStream $in = _invoke ($out, $exId);
    if ($exId.value != null) {
      if ($exId.value.equals (EventGenerationExceptionHelper.id ()))
        throw EventGenerationExceptionHelper.read ($in);
      else if ($exId.value.equals (ParamSetExceptionHelper.id ()))
        throw ParamSetExceptionHelper.read ($in);
      else
        throw new MARSHAL ("Unexpected User Exception: " + $exId.value);
    }
    String $result = $in.read_string ();
    return $result;
} catch (RemarshalException $rm) {
    return eventSubmit (context, params);
}
  } // eventSubmit

  public EventServicesDef ServicesEvents ()
  {
try {
    OutputStream $out = _request ("ServicesEvents", true);
    // Like services(), this call takes no arguments and declares no user exceptions, so the reply
    // holds only the EventServicesDef reference.
    InputStream $in = _invoke ($out, null);
    EventServicesDef $result = EventServicesDefHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return ServicesEvents (        );
}
  } // ServicesEvents

  public RemoteServicesDef ServicesRemote ()
  {
try {
    OutputStream $out = _request ("ServicesRemote", true);
    InputStream $in = _invoke ($out, null);
    RemoteServicesDef $result = RemoteServicesDefHelper.read ($in);
    return $result;
} catch (RemarshalException $rm) {
    return ServicesRemote (        );
}
  } // ServicesRemote

} // class _st_T3Client
