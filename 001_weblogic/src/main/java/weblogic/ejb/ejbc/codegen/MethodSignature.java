package weblogic.ejb.ejbc.codegen;

import java.io.Serializable;

/**
 * The name and parameter types of a method, as a finder is declared.
 */
public class MethodSignature implements Serializable {

  private String name;
  private String[] paramTypes;

  public MethodSignature(String name, String[] paramTypes) {
    this.name = name;
    this.paramTypes = paramTypes;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer(name).append('(');
    for (int i = 0; i < paramTypes.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append(paramTypes[i]);
    }
    return sb.append(')').toString();
  }
}
