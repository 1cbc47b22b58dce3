/*
 * Server-side handler for T3ServletMsg. It checks the license once, loads the class named in the
 * message and checks that it implements T3ServletDef. It then creates the servlet through its
 * no-argument constructor and has it declare its parameters into a fresh set. For CMD_EXECUTE it
 * copies the request values into that set, gives the servlet its services and runs it, returning
 * the filled set. For CMD_GETPARAMS it returns only the declared structure.
 */
package weblogic.remote.t3client.internal;

import weblogic.common.LicenseException;
import weblogic.common.ParamSet;
import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.common.internal.ServerUtil;
import weblogic.remote.common.T3ServletDef;
import weblogic.remote.common.T3ServletException;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.t3.srvr.T3Srvr;

public class T3ServletProxy implements T3Executable
{
  public void initialize() {}
 
  public void destroy() {} 
  
  /**
   * This cache is static, so it is shared by every proxy instance.
   */
  private static boolean access;
  private static boolean checked = false;
  
  /** Checks the license for any of the known products; the result is cached.
   * @throws LicenseException if none of the products is licensed
   */
  private static boolean checkAccess() throws LicenseException
  {
		if (!checked)
		{
			LicenseException ex = null;
		  try {
			  ServerUtil.findFile("WebLogic" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
  	  } 
		  catch (LicenseException e) {
		    try {
          ServerUtil.findFile("Tengah" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
        } 
			  catch (LicenseException e1) {
				  try {
            ServerUtil.findFile("remoteKona" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
          } 
				  catch (LicenseException e2) {
				    try {
              ServerUtil.findFile("eventKona" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
				    }
				    catch (LicenseException e3) { throw e; } //ok don't recognize the product
				  }
			  }
      }
			access = true;
			checked = true;
		}
		return access;
	}

  public Object execute(ExecutionContext cntx, Object p)
  throws Exception
  {
    if (checkAccess() == false) 
      throw new LicenseException("WebLogic is not a licensed product.");
    
    T3ServletMsg req = (T3ServletMsg) p;
    T3ServletDef svlet = null;
    try {
      // A null class or one that does not implement the interface fails here. That
      // T3ServletException is not caught by the handlers below, which only map construction errors
      // and Errors.
      Class cls = T3Srvr.getT3Srvr().loadClass(req.spclass);
      if (cls == null || !T3ServletDef.class.isAssignableFrom(cls))
        throw new T3ServletException("Class "+req.spclass+" must implement "+T3ServletDef.class.getName()+".");
      svlet = (T3ServletDef) cls.newInstance();
    } catch (NoSuchMethodError e) {
      throw new T3ServletException("Class "+req.spclass+" must have a public default constructor. ["+e+"].");
    } catch (IllegalAccessException e) {
      throw new T3ServletException("Class "+req.spclass+" must have a public default constructor. ["+e+"].");
    } catch (InstantiationException e) {
      throw new T3ServletException("Class "+req.spclass+" must have a public default constructor. ["+e+"].");
    } catch (Error e) {
      throw new T3ServletException("failed to load stored proc: "+e);
    }

    // A null request set is replaced with an empty one so that setParams has a source.
    if (req.params == null) req.params = new ParamSet();
    req.params.private_setLoose(false);
    // The servlet's own declared set, not the request's set, is what gets executed and returned.
    ParamSet p_ = new ParamSet();               // retrieve the paramset's structure from the servlet
    svlet.declareParams(p_);
    switch (req.cmd) {
    case T3ServletMsg.CMD_EXECUTE:
      // Copies the request values into the declared structure before setServices and execute.
      p_.setParams(req.params);                 // transfers all the params into p_
      svlet.setServices(cntx.services);
      svlet.execute(p_);
      return p_;
    case T3ServletMsg.CMD_GETPARAMS:
      return p_;
    default:
      // Any other command, including CMD_NONE, is rejected.
      throw new T3Exception("Unknown EventMsg Command: "+req.cmd);
    }
  }

}
