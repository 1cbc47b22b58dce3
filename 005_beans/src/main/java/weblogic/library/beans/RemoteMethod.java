package weblogic.library.beans;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.infobus.InfoBus;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The RemoteMethod Bean calls a method on a remote object looked up through
 * JNDI and sends the result as its output event. The method either takes no
 * parameters or a single parameter of the configured class, which is filled
 * from the incoming event value.
 *
 * The RemoteMethod Bean has the following Properties of type String:
 * - a JNDI name identifying the object.
 * - the Method Name
 * - the Parameter Type
 *
 * The server URL used for the JNDI lookup is retrieved from the InfoBus.
 */
@SuppressWarnings("serial")
public class RemoteMethod extends WebLogicBean implements Serializable{
    /**
     * An empty JNDI name means unconfigured, and setAvailable(true) then changes nothing.
     */
    private String jndiName = "";
    private String methodName = "";
    private String paramType = "";
    private Object remoteObject;
    private transient Method remoteMethod;

    public RemoteMethod()
    {
    }

    public void setJndiName(String jndiName)
    {
      this.jndiName = jndiName;
    }
    
    public String getJndiName()
    {
      return jndiName;
    }
    
    public void setMethodName(String methodName)
    {
      this.methodName = methodName;
    }
    
    public String getMethodName()
    {
      return methodName;
    }

    public void setParamClassName(String paramType)
    {
      // Only a name that Class.forName can load is accepted. An unknown name keeps the previous
      // type.
      try {
        Class.forName(paramType);
        this.paramType = paramType;
      } catch (ClassNotFoundException e) {
        // unknown class: keep the previous parameter type
      }
    }

    public String getParamClassName()
    {
      return paramType;
    }

    /**
     * Builds a new context on each call from the "WebLogicServerURL" InfoBus item. A missing or
     * empty URL throws NamingException.
     */
    public Context getContext() throws NamingException {
        InfoBus bus = getInfoBus();

        String url = (String)bus.findDataItem(WEBLOGIC_SERVER_URL,IMMEDIATE_FLAVOR,this);

        if (url == null || url.equals(""))
        {
          throw new NamingException("Could not obtain URL for creating initial context");
        }
        
        Hashtable h = new Hashtable();
        h.put(Context.INITIAL_CONTEXT_FACTORY,"weblogic.jndi.WLInitialContextFactory");
        h.put(Context.PROVIDER_URL, url);
        
        Context ctx = new InitialContext(h);
        return ctx;
    }

    /**
     * Becomes available only after the lookup succeeds, but remoteMethod may still be null if no
     * method matched. On a naming or cast error the failure is logged and availability stays as it
     * was.
     */
    public void setAvailable(boolean avail)
    {
      if (avail)
      {
        try
        {
          if (jndiName == null || jndiName.equals(""))
          {
            // Returns without calling super, so availability is left unchanged.
            return; // do nothing, this bean isn't configured
          }
          Context ctx = getContext();
          
          try
          {
            remoteObject = ctx.lookup(jndiName);
            remoteMethod = matchMethod(remoteObject);
          }
          finally
          {
            ctx.close();
          }
          
          super.setAvailable(avail);
        }
        catch (NamingException ne)
        {
          logError(ne);
        }
        catch (ClassCastException cce)
        {
          logError(cce);
        }
      }
      else
      {
        super.setAvailable(avail);
      }
    }

    /**
     * Looks only at methods declared on the object's own class, not inherited ones. It needs the
     * exact name and parameter class and returns null if either can't be resolved.
     */
    public Method matchMethod(Object o)
    {
      Class c = o.getClass();
      Method meths[] = c.getDeclaredMethods();
      Class params[];
      try
      {
        if (paramType != null && !paramType.equals(""))
        {
          params = new Class[1];
          params[0] = Class.forName(paramType);
        }
        else
        {
          params = new Class[0];
        }
        // Matches on the exact parameter class, so a method declared with a supertype or primitive
        // is not found.
        Method method = c.getDeclaredMethod(methodName, params);
        return method;
      }
      catch (ClassNotFoundException cnfe)
      {
        return null;
      }
      catch (NoSuchMethodException nsme)
      {
        return null;
      }
    }

    /* do I have exactly one param ? */
    private final boolean hasParam() {
        if (paramType != null && !paramType.equals(""))
            return true;
        else
            return false;
    }

  /**
   * Called when an event arrives :
   *
   * - use the event data to trigger ourselves.
   */
  public void inputEventReceived(WebLogicBeanEvent bbe)
  {
    // Also null until setAvailable(true) has succeeded with a matching method.
    if ( remoteMethod == null ) {
      // if no method was matched, do nothing
      return;
    }

    Object params[];
    if ( hasParam() ) {
      params = new Object[1];
      // The event value is passed as is. If it is not an instance of the parameter class, invoke
      // throws IllegalArgumentException, which is logged.
      params[0] = getEventValue(bbe);
    } else {
      params = new Object[0];
    }

    try
    {
      /* now call our method */
      Object result = remoteMethod.invoke(remoteObject,params);
      // A void method yields null, and that null is still sent.
      sendOutputEvent(result);
    }
    catch (IllegalAccessException iae)
    {
      logError(iae);
    }
    catch (IllegalArgumentException iae)
    {
      logError(iae);
    }
    catch (InvocationTargetException ite)
    {
      // Exceptions thrown by the called method arrive wrapped here, and no output event is sent.
      logError(ite);
    }
  }
}
