package weblogic.cmp.rdbms.codegen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Java source for the methods a generated store implements.
 */
public final class MethodUtils {

  /**
   * The name the generated code gives the i-th parameter of a method.
   */
  public static String getParameterName(int i) {
    return "param" + i;
  }

  /**
   * The type as written in Java source.
   */
  public static String typeName(Class c) {
    return c.isArray() ? typeName(c.getComponentType()) + "[]" : c.getName().replace('$', '.');
  }

  /**
   * The declaration of m, up to its body: modifiers (public, when
   * asPublic), return type, name, parameters named by getParameterName and
   * its throws clause.
   */
  public static String getMethodDeclaration(Method m, boolean asPublic) {
    StringBuffer sb = new StringBuffer();
    if (asPublic) sb.append("public ");
    else sb.append(Modifier.toString(m.getModifiers() & ~Modifier.ABSTRACT)).append(' ');
    sb.append(typeName(m.getReturnType())).append(' ').append(m.getName()).append('(');
    Class[] p = m.getParameterTypes();
    for (int i = 0; i < p.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append(typeName(p[i])).append(' ').append(getParameterName(i));
    }
    sb.append(')');
    Class[] e = m.getExceptionTypes();
    for (int i = 0; i < e.length; i++) {
      sb.append(i == 0 ? " throws " : ", ").append(typeName(e[i]));
    }
    return sb.append(' ').toString();
  }
}
