/*
 * Session bean base that logs each container callback to stdout and returns fixed strings from
 * sayHello and nonOverloadedMethod. ChildBean extends it, so these callbacks and the log helper
 * also serve the child bean.
 */
package examples.ejb.subclass;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ParentBean
  implements SessionBean
{
  static final boolean	VERBOSE = true;

  /**
   * Set in setSessionContext and protected so subclasses can reach it.
   */
  protected SessionContext	ctx;
  
  /**
   *  This method is called by the EJBContainer
   */
  public void setSessionContext(SessionContext ctx)
  {
    log("setSessionContext called");
    this.ctx = ctx;
  }

  public void ejbActivate()
  {
    log("ejbActivate called");
  }
  
  public void ejbPassivate()
  {
    log("ejbPassivate called");
  }
  
  public void ejbRemove()
  {
    log("ejbRemove called");
  }

  public void ejbCreate()
    throws CreateException
  {
    log("ejbCreate called");
  }
  
  public String sayHello()
  {
    return "Hello from the ParentBean."; 
  }
  
  public String nonOverloadedMethod()
  {
    return "ParentBean's nonOverloadedMethod called";
  }
  
  /**
   *  A helper method.  Logs the input to stdout if VERBOSE is true.
   */
  protected void log(String s)
  {
    // VERBOSE is a constant true, so every call prints.
    if (VERBOSE)
      System.out.println(s);
  }

}
