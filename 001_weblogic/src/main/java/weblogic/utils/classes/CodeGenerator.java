package weblogic.utils.classes;

/**
 * A generator of source code from the rules of its templates.
 */
public class CodeGenerator extends CodeGenerationTemplate {

  /**
   * The source form of a class name as Class.getName gives it:
   * "[[I" gives "int[][]", "[Ljava.lang.String;" gives "java.lang.String[]".
   */
  public String expandArrayClass(String name) {
    int dims = name.lastIndexOf('[') + 1;
    if (dims == 0) return name;
    String t = name.substring(dims);
    String s = "BbyteCcharDdoubleFfloatIintJlongSshortZboolean";
    if (t.startsWith("L")) t = t.substring(1, t.length() - 1);
    else {
      int p = s.indexOf(t.charAt(0));
      int q = p + 1;
      while (q < s.length() && Character.isLowerCase(s.charAt(q))) q++;
      t = s.substring(p + 1, q);
    }
    StringBuffer sb = new StringBuffer(t);
    for (int i = 0; i < dims; i++) sb.append("[]");
    return sb.toString();
  }
}
