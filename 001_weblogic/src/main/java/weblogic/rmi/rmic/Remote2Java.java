package weblogic.rmi.rmic;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * The RMI compiler's generator: for each remote class (a Class or a class name) it writes the
 * stub (stub.j) and the skeleton (skel.j) sources, named by BasicCodegenDescriptor, with method
 * ids in the order of its sorted remote methods.
 */
public class Remote2Java extends CodeGenerator {

  private BasicCodegenDescriptor desc;
  private Method[] methods;
  private Method method;
  private int methodId;
  private boolean inSkeleton;

  public Remote2Java(Getopt2 opts) {
    super(opts);
  }

  public Enumeration outputs(Object[] inputs) throws Exception {
    Vector v = new Vector();
    for (int i = 0; i < inputs.length; i++) {
      BasicCodegenDescriptor d = inputs[i] instanceof Class
        ? new BasicCodegenDescriptor((Class) inputs[i])
        : new BasicCodegenDescriptor((String) inputs[i]);
      v.addElement(new Output(d.getStubName() + ".java", "stub.j", d));
      v.addElement(new Output(d.getSkeletonName() + ".java", "skel.j", d));
    }
    return v.elements();
  }

  protected void prepare(CodeGenerator.Output out) throws Exception {
    desc = ((Output) out).desc;
    methods = desc.getRemoteMethods();
    inSkeleton = out.getTemplate().equals("skel.j");
  }

  private static class Output extends CodeGenerator.Output {
    BasicCodegenDescriptor desc;

    Output(String file, String template, BasicCodegenDescriptor desc) {
      super(file, template, desc.getPackageName());
      this.desc = desc;
    }
  }

  private String forEachMethod(String rule) throws CodeGenerationException {
    StringBuffer sb = new StringBuffer();
    for (methodId = 0; methodId < methods.length; methodId++) {
      method = methods[methodId];
      sb.append(parse(getProductionRule(rule)));
    }
    return sb.toString();
  }

  private boolean readsObject(Class[] types) {
    for (int i = 0; i < types.length; i++) {
      if (!types[i].isPrimitive() && types[i] != String.class) return true;
    }
    return false;
  }

  /** The stream call suffix for a type: Int, String, ... or Object. */
  private static String streamType(Class c) {
    if (c == String.class) return "String";
    if (!c.isPrimitive()) return "Object";
    String n = c.getName();
    return Character.toUpperCase(n.charAt(0)) + n.substring(1);
  }

  private String readCall(Class c, String stream) {
    String t = streamType(c);
    if (t.equals("Object")) return "(" + javaCodeForType(c) + ") " + stream + ".readObject(" + javaCodeForType(c) + ".class)";
    return (c == short.class ? "(short) " : "") + stream + ".read" + t + "()";
  }

  private String writeCall(Class c, String value) {
    String t = streamType(c);
    return "write" + t + "(" + value + (t.equals("Object") ? ", " + javaCodeForType(c) + ".class)" : ")");
  }

  private boolean declares(Class exception) {
    Class[] ex = method.getExceptionTypes();
    for (int i = 0; i < ex.length; i++) {
      if (ex[i].isAssignableFrom(exception)) return true;
    }
    return false;
  }

  //------------------------ Template methods ----------------------

  public String packageDeclaration() {
    return desc.getPackageName() == null ? "" : "package " + desc.getPackageName() + ";";
  }

  public String stubName() { return desc.getStubName(); }
  public String skeletonName() { return desc.getSkeletonName(); }
  public String stubBaseClass() { return desc.getStubBaseClassName(); }

  public String remoteInterfaces() {
    Class[] c = desc.getRemoteInterfaces();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < c.length; i++) sb.append(i == 0 ? "" : ", ").append(javaCodeForType(c[i]));
    return sb.toString();
  }

  public String stubMethods() throws CodeGenerationException { return forEachMethod("method"); }
  public String skeletonCases() throws CodeGenerationException { return forEachMethod("case"); }

  public String methodLookups() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < methods.length; i++) {
      Class[] p = methods[i].getParameterTypes();
      sb.append(i == 0 ? "\n" : ",\n").append("               ")
        .append(javaCodeForType(methods[i].getDeclaringClass())).append(".class.getMethod(\"")
        .append(methods[i].getName()).append("\", new Class[] {");
      for (int j = 0; j < p.length; j++) sb.append(j == 0 ? "" : ", ").append(javaCodeForType(p[j])).append(".class");
      sb.append("})");
    }
    return sb.toString();
  }

  public String methodId() { return Integer.toString(methodId); }
  public String methodName() { return method.getName(); }
  public String methodResult() { return javaCodeForType(method.getReturnType()); }

  public String methodParameters() {
    Class[] p = method.getParameterTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < p.length; i++) sb.append(i == 0 ? "" : ", ").append(javaCodeForType(p[i])).append(" arg").append(i);
    return sb.toString();
  }

  public String methodThrowsClause() {
    Class[] ex = method.getExceptionTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ex.length; i++) sb.append(i == 0 ? "throws " : ", ").append(javaCodeForType(ex[i]));
    return sb.toString();
  }

  public String writeArguments() {
    Class[] p = method.getParameterTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < p.length; i++) sb.append("\n\t\trequest.").append(writeCall(p[i], "arg" + i)).append(";");
    return sb.toString();
  }

  public String readResult() throws CodeGenerationException {
    return method.getReturnType() == void.class ? "" : parse(getProductionRule("readReturn"));
  }

  public String readValue() { return readCall(method.getReturnType(), "ins"); }

  public String catchClassNotFound() {
    boolean obj = inSkeleton ? readsObject(method.getParameterTypes()) : readsObject(new Class[] {method.getReturnType()});
    return !obj ? "" : " catch (ClassNotFoundException ex) {\n\t\tthrow new weblogic.rmi.UnmarshalException(\"Unmarshalling\", ex);\n\t    }";
  }

  public String rethrowDeclared() {
    Class[] ex = method.getExceptionTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ex.length; i++) {
      String t = javaCodeForType(ex[i]);
      sb.append("\n\t\tif (t instanceof ").append(t).append(")\n\t\t\tthrow (").append(t).append(")t;");
    }
    return sb.toString();
  }

  public String undeclaredException() {
    String m = "(\"Undeclared checked exception\", t)";
    if (declares(weblogic.rmi.RemoteException.class)) return "weblogic.rmi.UnexpectedException" + m;
    if (declares(java.rmi.RemoteException.class)) return "java.rmi.UnexpectedException" + m.replace("t)", "(Exception) t)");
    return "weblogic.rmi.extensions.RemoteRuntimeException" + m;
  }

  public String readArguments() throws CodeGenerationException {
    return method.getParameterTypes().length == 0 ? "" : parse(getProductionRule("readArgs"));
  }

  public String argumentDeclarations() {
    Class[] p = method.getParameterTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < p.length; i++) sb.append("\n               ").append(javaCodeForType(p[i])).append(" arg").append(i).append(";");
    return sb.toString();
  }

  public String argumentReads() {
    Class[] p = method.getParameterTypes();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < p.length; i++) sb.append("\n                  arg").append(i).append(" = ").append(readCall(p[i], "req")).append(";");
    return sb.toString();
  }

  public String implCall() {
    StringBuffer sb = new StringBuffer("((").append(javaCodeForType(method.getDeclaringClass()))
      .append(") obj_ref.getImplementation()).").append(method.getName()).append("(");
    for (int i = 0; i < method.getParameterTypes().length; i++) sb.append(i == 0 ? "" : ", ").append("arg").append(i);
    return sb.append(")").toString();
  }

  public String skeletonCall() throws CodeGenerationException {
    return method.getReturnType() == void.class ? "               " + implCall() + ";" : parse(getProductionRule("writeReturn"));
  }

  public String writeReturnValue() { return writeCall(method.getReturnType(), "return_var"); }
}
