package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.io.Serializable;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.IllegalValueException;

/**
 * The persistence-descriptor of a bean in weblogic-ejb-jar.xml: the
 * container-managed persistence types annotated for the bean (each with the
 * file of its type-specific data in the jar), the one in use, and the
 * persistence settings.
 */
public class PersistenceDescriptor extends BaseDescriptor {

  /**
   * A persistence type named by identifier and version.
   */
  public static class PersistenceTypeUse implements Serializable {
    private String identifier;
    private String version;

    public PersistenceTypeUse(String identifier, String version) {
      this.identifier = identifier;
      this.version = version;
    }

    public String getIdentifier() { return identifier; }
    public String getVersion() { return version; }

    public boolean equals(Object o) {
      if (!(o instanceof PersistenceTypeUse)) return false;
      PersistenceTypeUse u = (PersistenceTypeUse) o;
      return eq(identifier, u.identifier) && eq(version, u.version);
    }

    public int hashCode() {
      return (identifier == null ? 0 : identifier.hashCode()) ^ (version == null ? 0 : version.hashCode());
    }

    private static boolean eq(String a, String b) { return a == null ? b == null : a.equals(b); }
  }

  /**
   * A persistence type with the jar entry holding its type-specific data.
   */
  public static class PersistenceTypeInfo extends PersistenceTypeUse {
    private static int generated;
    private String fileName;

    public PersistenceTypeInfo(String identifier, String version, String fileName) {
      super(identifier, version);
      this.fileName = fileName;
    }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    /**
     * A new jar entry name, without extension, for the type-specific data
     * of a bean that has none yet.
     */
    public String generateFileName() {
      synchronized (PersistenceTypeInfo.class) {
        return "META-INF/" + getIdentifier() + "_" + (++generated);
      }
    }
  }

  private String isModifiedMethodName;
  private String delayUpdatesUntilEndOfTx;
  private String dbIsShared;
  private String findersCallEjbLoad;
  private String statefulSessionPersistentStoreDir;
  private Collection typeAnnotations = new ArrayList();
  private PersistenceTypeUse persistenceUse;

  public PersistenceDescriptor() {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
  }

  public String getIsModifiedMethodName() { return isModifiedMethodName; }
  public void setIsModifiedMethodName(String v) { isModifiedMethodName = v; }

  public String getDelayUpdatesUntilEndOfTxString() { return delayUpdatesUntilEndOfTx; }
  public void setDelayUpdatesUntilEndOfTx(String v) { delayUpdatesUntilEndOfTx = v; }
  public boolean getDelayUpdatesUntilEndOfTx() throws IllegalValueException {
    return ClusteringDescriptor.toBoolean(delayUpdatesUntilEndOfTx, true, "delay-updates-until-end-of-tx");
  }

  public String getDbIsSharedString() { return dbIsShared; }
  public void setDbIsShared(String v) { dbIsShared = v; }
  public boolean getDbIsShared() throws IllegalValueException {
    return ClusteringDescriptor.toBoolean(dbIsShared, true, "db-is-shared");
  }

  public String getFindersCallEjbLoadString() { return findersCallEjbLoad; }
  public void setFindersCallEjbLoad(String v) { findersCallEjbLoad = v; }
  public boolean getFindersCallEjbLoad() throws IllegalValueException {
    return ClusteringDescriptor.toBoolean(findersCallEjbLoad, true, "finders-call-ejbload");
  }

  public String getStatefulSessionPersistentStoreDir() { return statefulSessionPersistentStoreDir; }
  public void setStatefulSessionPersistentStoreDir(String v) { statefulSessionPersistentStoreDir = v; }

  public Collection getPersistenceTypeAnnotations() { return typeAnnotations; }

  public void addPersistenceTypeAnnotation(PersistenceTypeInfo info) {
    typeAnnotations.remove(getPersistenceTypeAnnotation(info.getIdentifier(), info.getVersion()));
    typeAnnotations.add(info);
  }

  public PersistenceTypeInfo getPersistenceTypeAnnotation(String identifier, String version) {
    PersistenceTypeUse key = new PersistenceTypeUse(identifier, version);
    for (Iterator i = typeAnnotations.iterator(); i.hasNext(); ) {
      PersistenceTypeInfo info = (PersistenceTypeInfo) i.next();
      if (key.equals(new PersistenceTypeUse(info.getIdentifier(), info.getVersion()))) return info;
    }
    return null;
  }

  public PersistenceTypeUse getPersistenceUse() { return persistenceUse; }
  public void setPersistenceUse(PersistenceTypeUse use) { persistenceUse = use; }

  /**
   * The annotation of the type in use, or null.
   */
  public PersistenceTypeInfo getUsedTypeAnnotation() {
    if (persistenceUse == null) return null;
    return getPersistenceTypeAnnotation(persistenceUse.getIdentifier(), persistenceUse.getVersion());
  }

  public void validateSelf() {
    try { getDelayUpdatesUntilEndOfTx(); } catch (IllegalValueException e) {
      addError("INVALID_BOOLEAN_SETTING", "delay-updates-until-end-of-tx"); }
    try { getDbIsShared(); } catch (IllegalValueException e) {
      addError("INVALID_BOOLEAN_SETTING", "db-is-shared"); }
    try { getFindersCallEjbLoad(); } catch (IllegalValueException e) {
      addError("INVALID_BOOLEAN_SETTING", "finders-call-ejbload"); }
  }
}
