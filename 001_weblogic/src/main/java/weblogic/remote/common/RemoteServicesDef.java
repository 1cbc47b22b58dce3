/*
 * Looks up a T3 servlet by class name and fails with T3ServletException.
 */
package weblogic.remote.common;

public interface RemoteServicesDef 
{
   T3ServletDef getT3Servlet (String classname)
     throws T3ServletException;
}
