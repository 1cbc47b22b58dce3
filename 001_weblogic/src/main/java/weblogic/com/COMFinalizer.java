/*
 * Releases COM objects at server shutdown: register adds each object to one static list shared by
 * every instance, and shutdown walks that list calling release on each.
 */
package weblogic.com;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3ShutdownDef;

/**
 * Releases all the COM objects related to this server on shutdown
 */
public class COMFinalizer implements T3ShutdownDef {
  
  /**
   * Entries must implement COMObject, since shutdown casts each one; nothing removes them.
   */
  private static Vector comObjects = new Vector();

  public void registerInit(ParamSet pset) {}
  public void setServices(T3ServicesDef t3) {}

  /**
   * Releases all registered COM objects.
   */
  public String shutdown(String keyword, Hashtable ht) {
    Enumeration comEnum = comObjects.elements();
    while(comEnum.hasMoreElements()) {
      COMObject comObj = (COMObject)comEnum.nextElement();
      comObj.release();
    }
    return "Successfully released all COM objects";
  }

  public void register(Object comObject) { comObjects.addElement(comObject); }
}
