package weblogic.ejb.ejbc.codegen;

import com.sun.java.util.collections.Iterator;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;
import weblogic.ejb.internal.NamingConvention;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Generates the container classes of a bean from its descriptor: the home
 * class (home.j) that implements the bean's home interface, and the
 * EJBObject class (eo.j) that implements its remote interface. Their names
 * are those of NamingConvention, which the container loads them by.
 */
public class EJBCodeGenerator extends CodeGenerator {

  private BeanDescriptor bd;
  private NamingConvention nc;
  private Class beanClass;
  private Method method;
  private int methodCount;

  public EJBCodeGenerator(Getopt2 opts) {
    super(opts);
  }

  /**
   * inputs[0] is the bean's BeanDescriptor.
   */
  public Enumeration outputs(Object[] inputs) throws Exception {
    bd = (BeanDescriptor) inputs[0];
    nc = new NamingConvention(bd.getBeanClassName(), bd.getRemoteInterfaceName(), bd.getHomeInterfaceName());
    beanClass = bd.getBeanClass();
    Vector v = new Vector();
    v.addElement(new Output(nc.getSimpleHomeClassName() + ".java", "home.j", nc.getBeanPackageName()));
    v.addElement(new Output(nc.getSimpleEJBObjectClassName() + ".java", "eo.j", nc.getBeanPackageName()));
    return v.elements();
  }

  private boolean isStateless() {
    return bd instanceof SessionBeanDescriptor && !((SessionBeanDescriptor) bd).isStateful();
  }

  private boolean isEntity() {
    return bd instanceof EntityBeanDescriptor;
  }

  private boolean isCMP() {
    return isEntity() && !((EntityBeanDescriptor) bd).isBeanManagedPersistence();
  }

  //------------------------ Template methods ----------------------

  public String packageDeclaration() {
    String p = nc.getBeanPackageName();
    return p.length() == 0 ? "" : "package " + p + ";";
  }

  public String homeClass() { return nc.getSimpleHomeClassName(); }
  public String eoClass() { return nc.getSimpleEJBObjectClassName(); }
  public String beanClass() { return javaCodeForType(beanClass); }
  public String homeInterface() { return bd.getHomeInterfaceName(); }
  public String remoteInterface() { return bd.getRemoteInterfaceName(); }

  public String homeSuperClass() {
    return isStateless() ? "weblogic.ejb.internal.StatelessEJBHome" : "weblogic.ejb.internal.StatefulEJBHome";
  }

  public String eoSuperClass() {
    return isStateless() ? "weblogic.ejb.internal.StatelessEJBObject" : "weblogic.ejb.internal.StatefulEJBObject";
  }

  /**
   * The create and finder methods of the home interface.
   */
  public String homeMethods() throws Exception {
    StringBuffer sb = new StringBuffer();
    Method[] ms = methods(bd.getHomeInterfaceClass(), javax.ejb.EJBHome.class);
    for (int i = 0; i < ms.length; i++) {
      method = ms[i];
      String rule;
      if (method.getName().startsWith("create")) {
        rule = isStateless() ? "stateless_create" : "create";
      } else if (method.getName().equals("findByPrimaryKey") && isCMP()) {
        rule = "find_by_primary_key";
      } else {
        rule = isCMP() ? "store_finder" : "bean_finder";
      }
      sb.append(parse(getProductionRule(rule)));
    }
    return sb.toString();
  }

  /**
   * The business methods of the remote interface, and for each create
   * method of a stateful home the method that creates the bean.
   */
  public String eoMethods() throws Exception {
    StringBuffer sb = new StringBuffer();
    Method[] ms = methods(bd.getRemoteInterface(), javax.ejb.EJBObject.class);
    for (int i = 0; i < ms.length; i++) {
      method = ms[i];
      sb.append(parse(getProductionRule("business_method")));
    }
    if (!isStateless()) {
      ms = methods(bd.getHomeInterfaceClass(), javax.ejb.EJBHome.class);
      for (int i = 0; i < ms.length; i++) {
        method = ms[i];
        if (method.getName().startsWith("create")) {
          sb.append(parse(getProductionRule(isEntity() ? "entity_create_bean" : "session_create_bean")));
        }
      }
    }
    return sb.toString();
  }

  private static Method[] methods(Class c, Class base) {
    Vector v = new Vector();
    Method[] ms = c.getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (!ms[i].getDeclaringClass().isAssignableFrom(base)) v.addElement(ms[i]);
    }
    Method[] r = new Method[v.size()];
    v.copyInto(r);
    return r;
  }

  public String methodName() { return method.getName(); }

  /**
   * The bean's method behind the current one: ejbCreate for create,
   * ejbFind... for a finder, the same name for a business method.
   */
  public String beanMethodName() {
    String n = method.getName();
    if (n.startsWith("create") || n.startsWith("find")) {
      return "ejb" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }
    return n;
  }

  public String postCreateMethodName() {
    return "ejbPost" + method.getName().substring(0, 1).toUpperCase() + method.getName().substring(1);
  }

  public String methodResult() { return javaCodeForType(method.getReturnType()); }

  public String methodParameters() {
    StringBuffer sb = new StringBuffer();
    Class[] ps = method.getParameterTypes();
    for (int i = 0; i < ps.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append(javaCodeForType(ps[i])).append(" arg").append(i);
    }
    return sb.toString();
  }

  public String methodArguments() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < method.getParameterTypes().length; i++) {
      if (i > 0) sb.append(", ");
      sb.append("arg").append(i);
    }
    return sb.toString();
  }

  /**
   * The arguments as an Object[] expression, primitives wrapped.
   */
  public String methodArgumentArray() {
    StringBuffer sb = new StringBuffer("new Object[] {");
    Class[] ps = method.getParameterTypes();
    for (int i = 0; i < ps.length; i++) {
      if (i > 0) sb.append(", ");
      if (ps[i].isPrimitive()) sb.append(wrapper(ps[i])).append(".valueOf(arg").append(i).append(")");
      else sb.append("arg").append(i);
    }
    return sb.append("}").toString();
  }

  public String methodParameterClasses() {
    StringBuffer sb = new StringBuffer("new Class[] {");
    Class[] ps = method.getParameterTypes();
    for (int i = 0; i < ps.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append(javaCodeForType(ps[i])).append(".class");
    }
    return sb.append("}").toString();
  }

  private static String wrapper(Class c) {
    if (c == int.class) return "Integer";
    if (c == char.class) return "Character";
    String n = c.getName();
    return Character.toUpperCase(n.charAt(0)) + n.substring(1);
  }

  public String methodThrowsClause() {
    Class[] ex = method.getExceptionTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ex.length; i++) {
      sb.append(i == 0 ? "throws " : ", ").append(javaCodeForType(ex[i]));
    }
    return sb.toString();
  }

  /**
   * Statements that rethrow e as one of the exceptions the method declares.
   */
  public String rethrowDeclared() {
    Class[] ex = method.getExceptionTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ex.length; i++) {
      String t = javaCodeForType(ex[i]);
      sb.append("      if (e instanceof ").append(t).append(") throw (").append(t).append(") e;\n");
    }
    return sb.toString();
  }

  /**
   * The expression that makes a MethodInfo's signature of the current method.
   */
  public String methodSignature() {
    StringBuffer sb = new StringBuffer("new weblogic.ejb.internal.MethodInfo(\"");
    sb.append(method.getName()).append("\", new String[] {");
    Class[] ps = method.getParameterTypes();
    for (int i = 0; i < ps.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append('"').append(ps[i].getName()).append('"');
    }
    return sb.append("}).getSignature()").toString();
  }

  public String resultDeclaration() {
    Class r = method.getReturnType();
    if (r == void.class) return "";
    String init = !r.isPrimitive() ? "null" : r == boolean.class ? "false" : "(" + r.getName() + ") 0";
    return methodResult() + " result = " + init + ";";
  }

  public String resultAssignment() {
    return method.getReturnType() == void.class ? "" : "result = ";
  }

  public String returnResult() {
    return method.getReturnType() == void.class ? "" : "return result;";
  }

  /**
   * The ejbObjects a finder's result stands for: one for a single key, an
   * Enumeration of them for several.
   */
  public String finderResult() throws CodeGenerationException {
    return parse(getProductionRule(Enumeration.class.isAssignableFrom(method.getReturnType())
                                   ? "finder_enumeration" : "finder_scalar"));
  }

  /**
   * The primary key of a container-managed entity after ejbCreate, built
   * from the bean's primary key fields.
   */
  public String primaryKeyOfBean() throws Exception {
    EntityBeanDescriptor ed = (EntityBeanDescriptor) bd;
    if (ed.isBeanManagedPersistence()) return "";
    String pkField = ed.getCMPrimaryKeyFieldName();
    if (pkField != null) {
      Class t = beanClass.getField(pkField).getType();
      return "pk = " + (t.isPrimitive() ? wrapper(t) + ".valueOf(bean." + pkField + ")" : "bean." + pkField) + ";";
    }
    String pk = javaCodeForType(ed.getPrimaryKeyClass());
    StringBuffer sb = new StringBuffer(pk + " key = new " + pk + "();\n");
    for (Iterator i = ed.getPrimaryKeyFields().iterator(); i.hasNext(); ) {
      String f = (String) i.next();
      sb.append("      key.").append(f).append(" = bean.").append(f).append(";\n");
    }
    return sb.append("      pk = key;").toString();
  }

  /**
   * ejbCreate's value is the key of a bean-managed entity.
   */
  public String createAssignment() {
    return isEntity() && !isCMP() ? "pk = " : "";
  }
}
