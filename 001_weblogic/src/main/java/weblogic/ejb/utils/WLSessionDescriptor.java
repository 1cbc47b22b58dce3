/*
 * Extends the session bean deployment descriptor with a backing store directory string, copy
 * constructors and a field-by-field equals. On a non-null source, the copy constructors run copy,
 * which writes rebuilt values into this object: access control entries and control descriptors
 * become new objects, the bean home name is reparsed from its string form, and environment
 * properties go into a new Properties. equals walks the same fields in the same order and returns
 * false at the first mismatch. It compares environment properties through the Properties overload
 * of equivalent, which looks only at String values. Only a WLSessionDescriptor source passes on
 * its backing store directory.
 */
package weblogic.ejb.utils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.Identity;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.deployment.AccessControlEntry;
import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.SessionDescriptor;
import javax.naming.Name;
import javax.naming.NamingException;

import weblogic.jndi.toolkit.BasicNameParser;

/**
 * Session bean deployment descriptor that additionally carries a backing
 * store directory.
 */
public class WLSessionDescriptor extends SessionDescriptor implements Serializable {

  /**
   * Stays null unless set through the setter or the WLSessionDescriptor copy constructor.
   */
  private String backingStoreDirectory = null;

  public WLSessionDescriptor() {
    // The null argument fits both one-argument constructors, and Java picks the most specific one,
    // taking a WLSessionDescriptor. Its null check skips all copying, so nothing is copied and the
    // directory stays null.
    this(null);
  }

  /**
   * Copy constructor
   */
  public WLSessionDescriptor(SessionDescriptor sd) {
    // Overloads are chosen by static type. A WLSessionDescriptor passed through a
    // SessionDescriptor variable lands here, and its backing store directory is not copied.
    if (sd != null)
      copy(sd);
  }
  
  /**
   * Copy constructor
   */
  public WLSessionDescriptor(WLSessionDescriptor sd) {
    if (sd != null) {
      copy(sd);
      // copy handles only the inherited descriptor fields, so the directory has to be carried over
      // separately here.
      this.setBackingStoreDirectory(sd.getBackingStoreDirectory());
    }
  }

  /**
   * Overwrites this descriptor's fields with values taken from sd. A null array or null properties
   * table in sd becomes null here. A null class name is different: its setter is skipped, so this
   * object keeps its current value.
   */
  private void copy(SessionDescriptor sd) {
        
    AccessControlEntry [] aces = ( (DeploymentDescriptor) sd).getAccessControlEntries();
    AccessControlEntry [] t_aces = null;
    if (aces != null) {
      int size = (aces ==null) ? 0 : aces.length;
      t_aces = new AccessControlEntry[size];
      for (int i=0; i<t_aces.length; i++) {
        // Entries are rebuilt one for one, in the source's order, from each source entry's method
        // and allowed identities. equals compares them by index.
        t_aces[i] = new AccessControlEntry(aces[i].getMethod(), aces[i].getAllowedIdentities());
      }
    }
    ((DeploymentDescriptor)this).setAccessControlEntries(t_aces);
        

    Name beanHomeName = ( (DeploymentDescriptor) sd).getBeanHomeName();
    String s_beanHomeName = null;
    Name t_bhn = null;
    if (beanHomeName != null) {
      // Reparsing the string form matches equals, which compares home names by toString. If
      // parsing throws NamingException, t_bhn stays null and this descriptor gets no home name.
      s_beanHomeName = beanHomeName.toString();
      try {
        t_bhn = new BasicNameParser().parse(s_beanHomeName);
      } catch (NamingException ne) { }
    }
    ((DeploymentDescriptor)this).setBeanHomeName(t_bhn);
        
    ControlDescriptor[] cds = ( (DeploymentDescriptor) sd).getControlDescriptors();
    ControlDescriptor[] t_cds = null;
    if (cds != null) {
      int size = (cds == null) ? 0 : cds.length;
      t_cds = new ControlDescriptor[size];
      for (int i=0; i<t_cds.length; i++) {
        // Each control descriptor is rebuilt from its method, and then its four settings are
        // copied across. Index order is kept so that equals can pair entries by position.
        t_cds[i] = new ControlDescriptor(cds[i].getMethod());
        t_cds[i].setIsolationLevel(cds[i].getIsolationLevel());
        t_cds[i].setRunAsIdentity(cds[i].getRunAsIdentity());
        t_cds[i].setRunAsMode(cds[i].getRunAsMode());
        t_cds[i].setTransactionAttribute(cds[i].getTransactionAttribute());
      }
    }
    ((DeploymentDescriptor)this).setControlDescriptors(t_cds);

    String ebcn = null;
    // The value is set only when non-null, so a null source name does not clear a value already
    // held here.
    if ((ebcn = ( (DeploymentDescriptor) sd).getEnterpriseBeanClassName()) != null) {
      ((DeploymentDescriptor)this).setEnterpriseBeanClassName(new String(ebcn));
    }
        
        
    Hashtable hash = ((DeploymentDescriptor)sd).getEnvironmentProperties();
    Properties t_hash = null;
    if(hash != null) {
      // If the source table is a Properties object, its defaults list is not copied, because
      // Hashtable.keys and get see only direct entries. Keys are cast to String, so a non-String
      // key throws ClassCastException.
      Enumeration keys = hash.keys();
      t_hash = new Properties();
      while(keys.hasMoreElements()) {
        String key = (String) keys.nextElement();            
        t_hash.put(key, hash.get(key));
      }
    }
    ((DeploymentDescriptor)this).setEnvironmentProperties(t_hash);

    String type = null;
    if ((type = ( (DeploymentDescriptor) sd).getHomeInterfaceClassName()) != null) {
      ((DeploymentDescriptor)this).setHomeInterfaceClassName(new String(type));
    }
        
    // type is reused for the remote interface name, with the same skip-on-null rule.
    if ((type = ( (DeploymentDescriptor) sd).getRemoteInterfaceClassName()) != null) {
      ((DeploymentDescriptor)this).setRemoteInterfaceClassName(new String(type));
    }

    ((DeploymentDescriptor)this).setReentrant(((DeploymentDescriptor)sd).getReentrant());
    ((SessionDescriptor)this).setSessionTimeout(sd.getSessionTimeout());
    ((SessionDescriptor)this).setStateManagementType(sd.getStateManagementType());
  }
  
  public String getBackingStoreDirectory() {
    return backingStoreDirectory;
  }
  
  public void setBackingStoreDirectory(String dir) {
    backingStoreDirectory = dir;
  }

  /**
   * Null-safe string equality: two nulls are equal, and a null against a non-null is not.
   */
  private static boolean sameString(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }
  
  /**
   * Compares field by field and stops at the first difference. Anything that is not a
   * WLSessionDescriptor, null included, is unequal. The backing store directory is not part of the comparison.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof WLSessionDescriptor)) {
      return false;
    }
        
    WLSessionDescriptor sd = (WLSessionDescriptor) obj;   
        
    AccessControlEntry[] aces = ((DeploymentDescriptor)this).getAccessControlEntries();
    AccessControlEntry[] t_aces = ((DeploymentDescriptor)sd).getAccessControlEntries();
        
        
    // Both arrays must be null or have the same length. For example, null against an empty array
    // is unequal.
    if(aces != null && (t_aces == null || aces.length != t_aces.length) ) {
      return false;
    }
        
    if(t_aces != null && (aces == null || aces.length != t_aces.length) ) {
      return false;
    }
        
    if(aces != null && t_aces != null ) {
      // Entries are compared by position, so the same entries in a different order make the
      // descriptors unequal. Methods match through Method.equals, which checks the declaring
      // class, name, parameter types and return type.
      for(int i=0; i < aces.length; i++) {
        Method method = aces[i].getMethod();
        Method t_method = t_aces[i].getMethod();

        if( (method != null && t_method == null) ||
            (t_method != null && method == null) ||
            (method != null && t_method != null && method.equals(t_method) == false)
        ) {
          return false;
        }                

        Identity allowedIdentities[] = aces[i].getAllowedIdentities();
        Identity t_ai[] = t_aces[i].getAllowedIdentities();

        if( allowedIdentities != null && (t_ai == null || allowedIdentities.length != t_ai.length)) {
          return false;
        }
        if( t_ai != null && (allowedIdentities == null || allowedIdentities.length != t_ai.length)) {
          return false;
        }
        if(allowedIdentities != null && t_ai != null) {
          // Allowed identities are also compared position by position, using Identity.equals.
          for(int j=0; j<allowedIdentities.length; j++) {
            if(allowedIdentities[j].equals(t_ai[j]) == false) {
              return false;
            }
          }
        }
      }
    }
        
    Name beanHomeName = ((DeploymentDescriptor)this).getBeanHomeName();
    Name t_beanHomeName = ((DeploymentDescriptor)sd).getBeanHomeName();
        
    // Home names are compared by their string form rather than by Name.equals.
    if( (beanHomeName != null && t_beanHomeName == null) ||
        (t_beanHomeName != null && beanHomeName == null) ||
        (beanHomeName != null && t_beanHomeName != null && 
            beanHomeName.toString().equals(t_beanHomeName.toString()) == false )
    ) {
      return false;
    }
        
    ControlDescriptor[] cds = ((DeploymentDescriptor)this).getControlDescriptors();
    ControlDescriptor[] t_cds = ((DeploymentDescriptor)sd).getControlDescriptors();
    
        
    if( cds != null && (t_cds == null || cds.length != t_cds.length) ) {
      return false;
    }
    if(t_cds != null && (cds == null || cds.length != t_cds.length) ) {
      return false;
    }
    if(cds != null && t_cds != null) {
      for(int i=0; i < cds.length; i++) {
        Method method = cds[i].getMethod();
        Method t_method = t_cds[i].getMethod();
            
        if(
            (method != null && t_method == null) ||
            (t_method != null && method == null) ||
            (method != null && t_method != null && method.equals(t_method) == false)
        ) 
        {
          return false;
        }
        if(cds[i].getIsolationLevel() != t_cds[i].getIsolationLevel()) {
          return false;
        }
            
        if(cds[i].getRunAsMode() != t_cds[i].getRunAsMode()) {
          return false;
        }
            
        // the run-as identity only matters in run-as mode 1
        if(cds[i].getRunAsMode() == 1) {
          // The modes already matched at the check above, so testing one side's mode is enough.
          // With any other mode, two descriptors that differ only in run-as identity still compare
          // equal.
          Identity ti = t_cds[i].getRunAsIdentity();
          Identity ci = cds[i].getRunAsIdentity();
          if( (ti == null && ci != null) ||
            (ci == null && ti != null) || 
            (ti != null && ci != null && ci.equals(ti) == false) 
          )
          {
            return false;
          }
        }                    
        if(cds[i].getTransactionAttribute() != t_cds[i].getTransactionAttribute()) {
          return false;
        }
      }
    } 
        
    if( !sameString(((DeploymentDescriptor)this).getEnterpriseBeanClassName(),
      ((DeploymentDescriptor)sd).getEnterpriseBeanClassName())
    ) {
      return false;
    }
        
        
        
    Properties env_hash = ((DeploymentDescriptor)this).getEnvironmentProperties();
    Properties t_env_hash = ((DeploymentDescriptor)sd).getEnvironmentProperties();
        
        
    // A null table and an empty Properties are unequal. Two non-null tables go to the Properties
    // overload of equivalent, which ignores non-String values.
    if( (env_hash != null && t_env_hash == null) ||
        (t_env_hash != null && env_hash == null) ||
        (env_hash != null && t_env_hash != null && equivalent(env_hash, t_env_hash) == false) 
    ) 
    {
      return false;
    }
        
        

    if(!sameString(((DeploymentDescriptor)this).getHomeInterfaceClassName(), ((DeploymentDescriptor)sd).getHomeInterfaceClassName())) {
      return false;
    }
    if(!sameString(((DeploymentDescriptor)this).getRemoteInterfaceClassName(), ((DeploymentDescriptor)sd).getRemoteInterfaceClassName())) {
      return false;
    }
    if(((DeploymentDescriptor)this).getReentrant() != ((DeploymentDescriptor)sd).getReentrant()) {
      return false;
    }
    if(((SessionDescriptor)this).getSessionTimeout() != ((SessionDescriptor)sd).getSessionTimeout()) {
      return false;
    }
    if(((SessionDescriptor)this).getStateManagementType() != ((SessionDescriptor)sd).getStateManagementType()) {
      return false;
    }

    return true;
  }

  private static boolean equivalent(Hashtable t1, Hashtable t2) {
    Hashtable t_t1 = new Hashtable();
    for(Enumeration e = t1.keys(); e.hasMoreElements();) {
      String key = (String) e.nextElement();
      t_t1.put(key, t1.get(key));
    }
    for(Enumeration e = t2.keys(); e.hasMoreElements();) {
      String key = (String) e.nextElement();
      Object rv = t_t1.remove(key);
      Object rv2 = t2.get(key);
      if((rv == null && rv2 != null) || 
        (rv2 == null && rv != null) ||
        (rv != null && rv2 != null && !rv.equals(rv2)) ) {
        return false;
      }
    }
    if(t_t1.keys().hasMoreElements()) {
      return false;
    } else {
      return true;
    }
  }
  
  /**
   * Builds a scratch table of t1's String-valued entries, then removes each String-valued key of
   * t2 from it while checking that the values match. The tables are equal only if nothing is left
   * afterwards. Example: t1 {a="x", b=5} and t2 {a="x"} give the scratch table {a="x"}. Key a is
   * removed with a match, the scratch is empty, and the result is true. By contrast, t1 {a="x"}
   * against an empty t2 leaves a behind, giving false.
   */
  private static boolean equivalent(Properties t1, Properties t2) {
    Hashtable t_t1 = new Hashtable();
    Enumeration e = t1.keys();
    while(e.hasMoreElements()) {
      // Keys are cast to String, so a non-String key throws ClassCastException. get reads direct
      // entries only and ignores any defaults list.
      String key = (String) e.nextElement();
      Object obj = t1.get(key);
      if(obj instanceof String) {
        t_t1.put(key, obj);
      }
    }

    for(e = t2.keys(); e.hasMoreElements();) {
      String key = (String) e.nextElement();
      // The removal happens after the non-String check. So when t2 holds a non-String value under
      // a key, t1's String value for that key stays. For example, {a="x"} differs from {a=5}.
      Object rv2 = t2.get(key);
      // values that are not strings are skipped
      if(rv2 != null && rv2 instanceof String == false) {
        continue;
      }
      Object rv = t_t1.remove(key);
      // The scratch table holds only t1's String values. So when t2 has a String under a key that
      // t1 lacks, or holds as a non-String, rv is null and the result is false.
      if((rv == null && rv2 != null) ||
        (rv2 == null && rv != null) ||
        (rv != null && rv2 != null && !rv.equals(rv2)) ) {
        return false;
      }
    }

    // drop any remaining entry whose value is not a string
    Enumeration keys = t_t1.keys();
    while(keys.hasMoreElements()) {
      String key = (String) keys.nextElement();
      if(!(t_t1.get(key) instanceof String)){
        t_t1.remove(key);
      }
    }

    // A leftover entry means t1 has a String value under a key that t2 lacks or holds as a
    // non-String, so the tables differ.
    if(t_t1.keys().hasMoreElements()) {
      return false;
    } else {
      return true;
    }
  }
}
