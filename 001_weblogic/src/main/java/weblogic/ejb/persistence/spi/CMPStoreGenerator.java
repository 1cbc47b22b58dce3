package weblogic.ejb.persistence.spi;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.FieldDescriptor;
import weblogic.ejb.ejbc.EJBCException;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerator;

/**
 * The generator of the store class of a container-managed entity bean, as
 * a persistence type names it by its store-generator-class. Its input is
 * the bean's descriptor and the name of the store class to write; from them
 * it works out the bean and primary key classes and which container-managed
 * fields make up the key. The persistence type supplies the template and the
 * base class of the store.
 */
public abstract class CMPStoreGenerator extends CodeGenerator {

  protected Class ejbClass;
  protected Class primaryKeyClass;
  protected boolean isCompoundPK;
  protected Field[] keyFields;
  protected String[] keyFieldNames;
  protected Field[] nonKeyFields;
  protected String[] nonKeyFieldNames;

  private EntityBeanDescriptor bean;
  private String storeClassName;

  public CMPStoreGenerator() {
    this(new Getopt2());
  }

  public CMPStoreGenerator(Getopt2 options) {
    super(options);
  }

  /**
   * The resource name of the template of the store class.
   */
  protected abstract String typeSpecificTemplate();

  /**
   * The class the store class extends.
   */
  public abstract String ejbStoreBaseClass();

  /**
   * Takes what the type's deployer, set up for the same bean, holds of it
   * (its type-specific data, finders, fields and parameters) before the
   * store is generated.
   */
  public abstract void setupFromDeployer(CMPDeployer deployer) throws Exception;

  /**
   * inputs[0] is the bean's EntityBeanDescriptor, inputs[1] the fully
   * qualified name of its store class.
   */
  public Enumeration outputs(Object[] inputs) throws Exception {
    bean = (EntityBeanDescriptor) inputs[0];
    storeClassName = (String) inputs[1];
    Vector v = new Vector();
    v.addElement(new CodeGenerator.Output(simpleStoreClassName() + ".java", typeSpecificTemplate(),
                                          storePackageName()));
    return v.elements();
  }

  protected void prepare(CodeGenerator.Output out) throws EJBCException, ClassNotFoundException {
    ejbClass = bean.getBeanClass();
    primaryKeyClass = bean.getPrimaryKeyClass();
    isCompoundPK = (bean.getCMPrimaryKeyFieldName() == null);
    List keys = bean.getPrimaryKeyFields();
    keyFieldNames = new String[keys.size()];
    keyFields = new Field[keys.size()];
    int n = 0;
    for (Iterator i = keys.iterator(); i.hasNext(); n++) {
      keyFieldNames[n] = (String) i.next();
      keyFields[n] = field(keyFieldNames[n]);
    }
    Vector others = new Vector();
    for (Iterator i = bean.getAllContainerManagedFields().iterator(); i.hasNext(); ) {
      String name = ((FieldDescriptor) i.next()).getName();
      if (!keys.contains(name)) others.addElement(name);
    }
    nonKeyFieldNames = new String[others.size()];
    others.copyInto(nonKeyFieldNames);
    nonKeyFields = new Field[nonKeyFieldNames.length];
    for (int i = 0; i < nonKeyFieldNames.length; i++) nonKeyFields[i] = field(nonKeyFieldNames[i]);
  }

  private Field field(String name) throws EJBCException {
    try {
      return ejbClass.getField(name);
    } catch (NoSuchFieldException e) {
      throw new EJBCException("Container-managed field " + name + " is not a public field of "
                              + ejbClass.getName());
    }
  }

  public String storePackageName() {
    int dot = storeClassName.lastIndexOf('.');
    return dot < 0 ? "" : storeClassName.substring(0, dot);
  }

  public String simpleStoreClassName() {
    return storeClassName.substring(storeClassName.lastIndexOf('.') + 1);
  }
}
