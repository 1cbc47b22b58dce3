package com.soldarex;

import com.soldarex.Tobj.InvalidDomain;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.UserTransactionImpl;
import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.TgiopInfra;

import java.applet.Applet;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.transaction.UserTransaction;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/**
 * Tobj_Bootstrap gives a client access to initial object references.
 * The work is delegated to Tobj_BootstrapNative when the ORB is the
 * tgiop ORB, and to Tobj_BootstrapRemote otherwise.
 */
public class Tobj_Bootstrap
{

  /** 
  * Delegate bootstrap (Tobj_BootstrapNative or Tobj_BootstrapRemote)
  * that carries out the actual methods. */
  private Tobj_Bootstrap dlg = null;

  /**
  * Implementation-specific bookkeeping */
  protected UserTransactionImpl ucur;

  private void getDlg(org.omg.CORBA.ORB userOrb,
                      String remoteEnv,
                      Applet applet,
                      boolean wantsApplet) throws InvalidDomain
  {
    String className = null;
    Class orbClass = null;
    Constructor ctor = null;

    // A null ORB is rejected with BAD_PARAM before any class is loaded.
    if(userOrb == null) {
      org.omg.CORBA.BAD_PARAM second;

      Debug.debug(50, TgiopInfra.format(0, 1, "ERROR: Missing ORB argument to Tobj_Bootstrap", (Object[])null));
         
      second = new BAD_PARAM("", TgiopInfra.genVMCID(1001), CompletionStatus.COMPLETED_MAYBE);
      
      throw second;
    }
    boolean isTgiop = false;
      
    // Any failure to load the tgiop ORB class counts as a non-tgiop ORB, so the remote delegate is
    // chosen.
    try{
      orbClass = Class.forName("com.soldarex.CORBA.tgiop.ORB");
      isTgiop = orbClass.isInstance(userOrb);
    }
      
    catch(Exception ex) {
      isTgiop = false;
    }

    // The delegate must live in com.soldarex and extend Tobj_Bootstrap, or the cast below fails.
    className = "com.soldarex." + ((isTgiop)?("Tobj_BootstrapNative"):("Tobj_BootstrapRemote"));

    org.omg.CORBA.SystemException EServiceError;

    try {   
      orbClass = Class.forName(className);
      Class[] parmTypes;
      // getConstructor finds only a public constructor with exactly (ORB, String) or (ORB, String,
      // Applet) parameters.
      if(wantsApplet) {
         parmTypes = new Class[3];
      }
      else {
         parmTypes = new Class[2];
      }
      parmTypes[0] = Class.forName("org.omg.CORBA.ORB");
      parmTypes[1] = Class.forName("java.lang.String");
      if(wantsApplet) {
         parmTypes[2] = Class.forName("java.applet.Applet");
      }
      ctor = orbClass.getConstructor(parmTypes);
    }
    catch(Throwable ce) {
      Debug.debug(50, TgiopInfra.format(0, 2, "ERROR: Cannot find class {0}", new Object[]{className}));

        EServiceError = new INTERNAL("", TgiopInfra.genVMCID(1002), CompletionStatus.COMPLETED_MAYBE);
        
      throw EServiceError;
    }

    Object[] paramValues = new Object[wantsApplet ? 3 : 2];
    paramValues[0] = userOrb;
    paramValues[1] = remoteEnv;
    if(wantsApplet) {
       paramValues[2] = applet;
    }
    try {
      dlg = (Tobj_Bootstrap) ctor.newInstance(paramValues);
    }
    catch(InstantiationException inste) {

      Debug.debug(50, TgiopInfra.format(0,3,"ERROR: Cannot instantiate delegate bootstrap",(Object[])null));

      EServiceError = new INTERNAL("", TgiopInfra.genVMCID(1003), CompletionStatus.COMPLETED_MAYBE);
        
      throw EServiceError;
    }

    catch(InvocationTargetException invteE) {
       // Runtime exceptions, CORBA system exceptions among them, and InvalidDomain from the
       // delegate constructor reach the caller unchanged. Any other checked exception becomes
       // INTERNAL with minor 1004.
       Throwable invteCE = invteE.getTargetException();
       if(invteCE instanceof RuntimeException) {
          throw (RuntimeException)invteCE;
       }
       if(invteCE instanceof InvalidDomain) {
          throw (InvalidDomain)invteCE;
       }

      Debug.debug(50, TgiopInfra.format(0,4,"ERROR: Cannot execute delegate bootstrap constructor",(Object[])null));        
   

      EServiceError = new INTERNAL("", TgiopInfra.genVMCID(1004), CompletionStatus.COMPLETED_MAYBE);
        
      throw EServiceError;
    }

    catch(IllegalAccessException illE) {
         
      Debug.debug(50, TgiopInfra.format(0,5,"ERROR: Cannot access delegate bootstrap constructor",(Object[])null));

      EServiceError = new INTERNAL("", TgiopInfra.genVMCID(1005), CompletionStatus.COMPLETED_MAYBE);

      throw EServiceError;
    }
  }

  /**
  * Used by the delegate implementations */
  protected Tobj_Bootstrap() {}

  /**
   * Construct a Tobj_Bootstrap object given the orb reference.
   * @param userOrb A reference to the ORB associated with this bootstrap
   * @param remoteEnv Remote environment this Tobj_Bootstrap is for.
   */
  public Tobj_Bootstrap(org.omg.CORBA.ORB userOrb, 
                            String remoteEnv) throws org.omg.CORBA.SystemException, InvalidDomain
  {
    getDlg(userOrb, remoteEnv, (Applet)null, false);

  }
  public Tobj_Bootstrap(org.omg.CORBA.ORB userOrb, 
                            String remoteEnv, 
                            Applet cApplet) throws org.omg.CORBA.SystemException, InvalidDomain
  {
    // Even a null applet selects the three-argument delegate constructor.
    getDlg(userOrb, remoteEnv, cApplet, true);
  }


  /**
   * Returns an object reference for the given identifier, as resolved by
   * the delegate bootstrap.
   *
   * @param identifier - the identifier of the requested object.
   * @return returns a CORBA object reference associated with the identifier argument.
   * @exception InvalidName    Raised by the delegate bootstrap for an identifier
   * it cannot resolve
   */
  public org.omg.CORBA.Object resolve_initial_references(String identifier) 
                                       throws InvalidName,
                                              org.omg.CORBA.SystemException

    {
       // dlg stays null in a delegate built by the protected constructor, so each delegate must
       // override this method.
       return dlg.resolve_initial_references(identifier);
    }
   
  public void destroy_current() throws  org.omg.CORBA.SystemException
   {
      dlg.destroy_current();
      // If the delegate throws, ucur is kept.
      ucur = null;
   }
  
  /** Get a handle to the UserTransaction object pertaining to this bootstrap's environment */
  public javax.transaction.UserTransaction getUserTransaction() throws org.omg.CORBA.SystemException {
    return dlg.getUserTransaction();

  }
  
   /**
   * Installs the tgiop ORB classes in the system properties and
   * initializes the tgiop infrastructure if it is available.
   * @return the properties that were set as system properties.
   */
  public static Properties getNativeProperties() 
  {
      // The new table uses the current system properties as defaults, so getProperty still finds
      // every other key.
      Properties javaProp = new Properties(System.getProperties());
      javaProp.put("org.omg.CORBA.ORBClass", "com.soldarex.CORBA.tgiop.ORB");
      javaProp.put("org.omg.CORBA.ORBSingletonClass", 
            "com.soldarex.CORBA.tgiop.ORBSingleton");
      

    // ORB.init reads ORBClass and ORBSingletonClass from system properties, so this must run
    // before the ORB is created.
    System.setProperties(javaProp);
    
    try
      {
         // The infrastructure is loaded by name, so a missing class only skips initialization, and
         // the properties stay installed.
         Class infraClass =  Class.forName("com.soldarex.Tobj.infrastructure.TgiopInfra");
         Method meth = infraClass.getMethod("initialize",(Class[])null);
         meth.invoke(null,(Object[])null);
      }
      catch(Exception ex) {
	      // failures of the infrastructure initialization are ignored
      }
    return javaProp;
  }

  public static Properties getRemoteProperties() 
    {  
    return (Properties)null;
  }
}
