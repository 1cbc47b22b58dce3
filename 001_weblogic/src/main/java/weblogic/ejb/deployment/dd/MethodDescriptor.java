package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.IllegalValueException;

/**
 * A method element of ejb-jar.xml: the bean, the interface and the method it
 * names. The method is "*" for every method (type 1), a bare name for all
 * methods of that name (type 2) or a name with its parameters (type 3).
 */
public class MethodDescriptor extends BaseDescriptor {

  private String ejbName;
  private String description;
  private String methodIntf;
  private String methodName;
  private String[] methodParams;

  public MethodDescriptor(String ejbName, String methodIntf, String methodName, String[] methodParams) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.ejbName = ejbName;
    this.methodIntf = methodIntf;
    this.methodName = methodName;
    this.methodParams = methodParams;
  }

  public String getEjbName() { return ejbName; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getMethodName() { return methodName; }
  public String[] getMethodParams() { return methodParams; }
  public String getMethodIntfString() { return methodIntf; }

  /**
   * "Remote", "Home" or null for both interfaces.
   */
  public String getMethodIntf() throws IllegalValueException {
    if (methodIntf == null || "Remote".equals(methodIntf) || "Home".equals(methodIntf))
      return methodIntf;
    throw new IllegalValueException("method-intf must be Remote or Home: " + methodIntf);
  }

  public short getMethodType() {
    if ("*".equals(methodName)) return 1;
    if (methodParams == null) return 2;
    return 3;
  }

  public String getMethodSignature() {
    return getMethodSignature(methodName, methodParams);
  }

  public void validateSelf() {
    if (methodName == null || methodName.length() == 0) addError("NO_METHOD_NAME_SET");
    try {
      getMethodIntf();
    } catch (IllegalValueException e) {
      addError("INVALID_METHOD_INTF", new Object[] {methodIntf, methodName, ejbName});
    }
  }

  /**
   * name(type1,type2), or the bare name when params is null.
   */
  public static String getMethodSignature(String name, String[] params) {
    if (params == null) return name;
    StringBuffer sb = new StringBuffer(name).append('(');
    for (int i = 0; i < params.length; i++) {
      if (i > 0) sb.append(',');
      sb.append(params[i]);
    }
    return sb.append(')').toString();
  }

  public static String getMethodName(String sig) throws IncomprehensibleMethodSignatureException {
    int i = sig.indexOf('(');
    String name = (i < 0 ? sig : sig.substring(0, i)).trim();
    if (name.length() == 0 || (i >= 0 && !sig.trim().endsWith(")")))
      throw new IncomprehensibleMethodSignatureException(sig);
    return name;
  }

  public static String[] getMethodParams(String sig) throws IncomprehensibleMethodSignatureException {
    getMethodName(sig);
    int i = sig.indexOf('(');
    if (i < 0) return null;
    String inner = sig.substring(i + 1, sig.lastIndexOf(')')).trim();
    List l = new ArrayList();
    if (inner.length() > 0) {
      java.util.StringTokenizer st = new java.util.StringTokenizer(inner, ",");
      while (st.hasMoreTokens()) l.add(st.nextToken().trim());
    }
    return (String[]) l.toArray(new String[l.size()]);
  }

  public String toString() {
    return ejbName + "." + getMethodSignature();
  }
}
