/*
 * CORBA servant over WebLogic remote services. After init stores the service and marks this object
 * ready, getT3Servlet looks up a named servlet, maps a lookup failure to the CORBA
 * T3ServletException, and returns the result wrapped in a new T3ServletDef servant.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client._sk_RemoteServicesDef;

public class RemoteServicesDef extends _sk_RemoteServicesDef
{

  public RemoteServicesDef(){}

  public RemoteServicesDef( String id ){
    super( id );
  }

  weblogic.remote.common.RemoteServicesDef wlRsd;

  void init( weblogic.remote.common.RemoteServicesDef rd ){
    wlRsd = rd;
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }


  public weblogic.corba.visi.t3client.T3ServletDef getT3Servlet( String name ) 
    throws weblogic.corba.visi.t3client.T3ServletException{

    weblogic.remote.common.T3ServletDef j;
    try {
      j = wlRsd.getT3Servlet( name );
    }catch (weblogic.remote.common.T3ServletException ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.T3ServletException( ex.getMessage() );
    }
    T3ServletDef i = new T3ServletDef();
    i.init( j );
    return i;
  }

}
