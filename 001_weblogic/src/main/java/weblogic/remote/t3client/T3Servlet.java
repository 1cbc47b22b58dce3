package weblogic.remote.t3client;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3ExecuteException;
import weblogic.common.T3ServicesDef;
import weblogic.remote.common.T3ServletDef;
import weblogic.remote.common.T3ServletException;
import weblogic.remote.t3client.internal.T3ServletMsg;
import weblogic.rmi.RemoteException;

public class T3Servlet implements T3ServletDef
{
  T3Client t3;
  String entry;

  public T3Servlet(T3Client t3, String entry) 
    throws T3ServletException
  {
    this.t3 = t3;
    this.entry = entry;
  }

  public void execute (ParamSet p)
  throws T3Exception, T3ExecuteException
  {
    // The set is marked loose before sending; the proxy sets it back to not loose on arrival.
    if (p != null) p.private_setLoose(true);

    ParamSet r;
    try {  
      // This is a blocking round trip; the server returns the servlet's filled-in ParamSet.
      r = (ParamSet)t3.sendRecv(T3ServletMsg.PROXYCLASS, new T3ServletMsg(T3ServletMsg.CMD_EXECUTE, entry, p));
    }
    catch (RemoteException e) { throw e; }
    catch (T3Exception e) { throw e; }
    try {    
      // Results flow back only through the caller's set, so with a null p the returned set is
      // discarded.
      if (p != null) p.setParams(r); 
    } catch (ParamSetException e) {
      throw new T3ExecuteException(""+e, e);
    }
  }

  public void setServices(T3ServicesDef s) 
  {
    throw new weblogic.utils.AssertionError("Not used on the client"); 
  }

  public void declareParams (ParamSet p)
  throws ParamSetException 
  {
    throw new weblogic.utils.AssertionError("Not used on the client");
  }

}
