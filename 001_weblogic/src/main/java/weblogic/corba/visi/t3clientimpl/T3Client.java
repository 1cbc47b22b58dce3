/*
 * CORBA servant that lets a remote client drive a WebLogic T3Client. One of the init overloads
 * must run first: each builds the wrapped client from a connection, or from a URL with an optional
 * workspace and user, and then marks this object ready with the BOA. The public methods delegate
 * to that client, map its T3, I/O and execute exceptions to their CORBA counterparts, and wrap
 * returned service and connection objects in new servants. eventRegister and eventSubmit each do a
 * whole registration or submission in one call.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.ORB;

import weblogic.common.ParamSet;
import weblogic.corba.visi.t3client.EventGenerationException;
import weblogic.corba.visi.t3client.EventRegistrationException;
import weblogic.corba.visi.t3client.Param;
import weblogic.corba.visi.t3client._sk_T3Client;
import weblogic.event.actions.Action;
import weblogic.event.evaluators.Evaluate;

public class T3Client extends _sk_T3Client
{

  public T3Client(){}

  public T3Client( String id ){ super( id ); }

  /**
   * The wrapped WebLogic client, which is null until an init overload succeeds, so every public
   * method depends on init having run.
   */
  weblogic.common.T3Client wlt3c;
  /**
   * url appears only in connection error messages, and only the URL-based init overloads set it.
   */
  String url, workspace;
  weblogic.common.T3User wlt3user;

  /**
   * The connection-based overloads declare no exceptions and leave url unset.
   */
  void init( T3Connection conn, String worksp )
  {
    wlt3c = new weblogic.common.T3Client( 
      conn.wlt3Conn(), worksp
    );
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }

  void init( T3Connection conn )
  {
    wlt3c = new weblogic.common.T3Client( conn.wlt3Conn() );
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }


  void init( 
    String url, 
    String worksp, 
    T3User user 
  ) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception {
    // url and the user are stored before the client is built, so they stay set even if
    // construction fails.
    this.url        = url;
    this.wlt3user   = user.wlt3user();
    try {
      wlt3c = new weblogic.common.T3Client( 
        url, worksp, wlt3user 
      );
    }
    catch ( weblogic.common.T3Exception ex ) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
    catch ( java.io.IOException iex ) {
      iex.printStackTrace();
      // The I/O failure's own message is dropped, and the client receives a fixed text that names
      // the URL.
      throw new weblogic.corba.visi.t3client.T3ConnectException( 
        "Cannot connect to T3Server at "+url 
      );
    }
    // This is reached only when construction succeeded, so a failed init leaves this object
    // unregistered.
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }

  void init( 
    String url, 
    String worksp 
  ) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception {
    try {
      wlt3c = new weblogic.common.T3Client( 
        url, worksp 
      );
      // Here url is stored only after the client is built, unlike in the overloads that also take
      // a user.
      this.url = url;
    }
    catch ( weblogic.common.T3Exception ex ) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
    catch ( java.io.IOException iex ) {
      iex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3ConnectException( 
        "Cannot connect to WebLogic T3Server at "+url 
      );
    }
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }


  /**
   * The plain-URL overload also maps T3Exception and I/O errors, and it registers with the BOA
   * only on success.
   */
  void init(
    String url 
  ) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception {
    try {
      wlt3c = new weblogic.common.T3Client( url );
      this.url = url;
    }
    catch ( weblogic.common.T3Exception ex ) {
        ex.printStackTrace();
        throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
    catch ( java.io.IOException iex ) {
      iex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3ConnectException( 
        "Cannot connect to WebLogic T3Server at "+url 
      );
    }
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }

  void init(
    String url, 
    T3User user 
  ) throws weblogic.corba.visi.t3client.T3ConnectException, weblogic.corba.visi.t3client.T3Exception {
    this.url        = url;
    this.wlt3user   = user.wlt3user();
    try {
      wlt3c = new weblogic.common.T3Client( 
       url, wlt3user 
      );
    }
    catch ( weblogic.common.T3Exception ex ) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
    catch ( java.io.IOException iex ) {
      iex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3ConnectException( 
        "Cannot connect to WebLogic T3Server at "+url 
      );
    }
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }


  /**
   * Three failure kinds map one to one: T3Exception to T3Exception, I/O errors to
   * T3ConnectException with a URL message, and execute errors to T3ExecuteException.
   */
  public void connect() 
    throws weblogic.corba.visi.t3client.T3ConnectException, 
           weblogic.corba.visi.t3client.T3Exception, 
           weblogic.corba.visi.t3client.T3ExecuteException 
  {
   try {
     wlt3c.connect();
   }
   catch ( weblogic.common.T3Exception ex ) {
     ex.printStackTrace();
     throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
   }
   catch ( java.io.IOException iex ) {
     iex.printStackTrace();
     throw new weblogic.corba.visi.t3client.T3ConnectException( 
       "Cannot connect to WebLogic T3Server at "+url 
     );
   }catch ( weblogic.common.T3ExecuteException teex ){
     teex.printStackTrace();
     throw new weblogic.corba.visi.t3client.T3ExecuteException( teex.getMessage() );
   }
  }


  public void disconnect() throws weblogic.corba.visi.t3client.T3Exception{

  try {
    wlt3c.disconnect();
  }
  catch ( weblogic.common.T3Exception ex ) {
    ex.printStackTrace();
    throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
  }
  catch ( java.io.IOException iex ) {
    iex.printStackTrace();
    // In disconnect, an I/O error becomes a plain T3Exception that keeps its message, not a
    // T3ConnectException.
    throw new weblogic.corba.visi.t3client.T3Exception( iex.getMessage() );
  }

  }

  T3Connection t3conn;

  public weblogic.corba.visi.t3client.T3Connection getT3Connection(){
    /// Created on first use and reused afterwards.
    if (t3conn==null){
      // The servant wraps whatever connection the client reports at that first call.
      weblogic.common.T3Connection j = wlt3c.getT3Connection();
      t3conn = new T3Connection();
      t3conn.init( j );
    }
    return t3conn;
  }

  public boolean isConnected(){
    return wlt3c.isConnected();
  }

  public int getHardDisconnectTimeoutMins(){
    return wlt3c.getHardDisconnectTimeoutMins();
  }

  public int getSoftDisconnectTimeoutMins(){
    return wlt3c.getSoftDisconnectTimeoutMins();
  }

  public int getIdleDisconnectTimeoutMins(){
    return wlt3c.getIdleDisconnectTimeoutMins();
  }

  /**
   * Each timeout setter passes its value through, and a rejection from the WebLogic client comes
   * back as a CORBA T3Exception with its message.
   */
  public void setHardDisconnectTimeoutMins( int i ) 
    throws  weblogic.corba.visi.t3client.T3Exception {
    try{
    wlt3c.setHardDisconnectTimeoutMins(i);
    } catch (weblogic.common.T3Exception ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
  }

  public void setSoftDisconnectTimeoutMins( int i )
    throws  weblogic.corba.visi.t3client.T3Exception {
    try{
    wlt3c.setSoftDisconnectTimeoutMins(i);
    } catch (weblogic.common.T3Exception ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
  }

  public void setIdleDisconnectTimeoutMins( int i )
    throws  weblogic.corba.visi.t3client.T3Exception {
    try{
    wlt3c.setIdleDisconnectTimeoutMins(i);
    } catch (weblogic.common.T3Exception ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3Exception( ex.getMessage() );
    }
  }

  public String getWorkspaceID(){
    return wlt3c.getWorkspaceID();
  }

  public String getWorkspaceName(){
    return wlt3c.getWorkspaceName();
  }

  public String asString(){
    return wlt3c.toString();
  }

  /**
   * Each call creates and registers a new servant, and repeated calls do not reuse earlier ones,
   * unlike getT3Connection.
   */
  public weblogic.corba.visi.t3client.EventServicesDef ServicesEvents(){
    EventServicesDef i = new EventServicesDef();
    i.init( wlt3c. services.events() ); 
    return i;
  }

  public weblogic.corba.visi.t3client.RemoteServicesDef ServicesRemote(){
    RemoteServicesDef i = new RemoteServicesDef();
    i.init( wlt3c. services.remote() ); 
    return i;
  }

  public weblogic.corba.visi.t3client.T3ServicesDef services(){
    T3ServicesDef i = new T3ServicesDef();
    i.init( wlt3c.services ); 
    return i;
  }

 

  /**
   * Builds an Evaluate and an Action from class names and converted parameters, registers at once
   * and returns the ID as text, for example "Registration ID is 7".
   */
  public String eventRegister( String topic,
    String clazz, Param[] in_ps, 
    String action_clazz, Param[] action_ps )
    throws weblogic.corba.visi.t3client.EventRegistrationException, 
           weblogic.corba.visi.t3client.ParamSetException{

    int id = -1;
    ParamSet dummy1 = new ParamSet();
    ParamSet dummy2 = new ParamSet();
    Object dummyO = null;
    try {
      weblogic.event.common.EventRegistrationDef ec = wlt3c.services.events().
        getEventRegistration( 
          topic, 
          new Evaluate(clazz,Utils.copyParams(in_ps)), 
          new Action(action_clazz,Utils.copyParams(action_ps))
        );
      // id keeps -1 only when register is never reached, and in that case an exception is thrown
      // instead, so the returned text always holds the value register gave.
      id = ec.register();
    }
    catch ( weblogic.event.common.EventRegistrationException ex ) {
      ex.printStackTrace();
      throw new EventRegistrationException(ex.getMessage());
    }
    return "Registration ID is "+id;
  }

  /**
   * The message is built outside the try, so only submission failures are mapped to
   * EventGenerationException. On success the reply is the fixed string "OK".
   */
  public String eventSubmit( String topic, Param[] ps )
    throws  weblogic.corba.visi.t3client.EventGenerationException, 
            weblogic.corba.visi.t3client.ParamSetException{

    weblogic.event.common.EventMessageDef em =
      wlt3c.services.events().getEventMessage( topic, Utils.copyParams(ps) );
    try {
      em.submit();
    }
    catch ( weblogic.event.common.EventGenerationException ex ) {
      ex.printStackTrace();
      throw new EventGenerationException(ex.getMessage());
    }
    return "OK";
  }


}
