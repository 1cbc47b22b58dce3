package weblogic.utils.classfile;

/**
 * A method or field descriptor of a class file, such as (ILjava/lang/String;)[J, read as Java
 * type names.
 */
public class Descriptor {
   private String descriptor;

   public Descriptor (String descriptor) {
      this.descriptor = descriptor;
   }

   /** The return type of a method descriptor, or the type of a field descriptor. */
   public String getReturnType () {
      int close = descriptor.lastIndexOf(')');
      return typeName(descriptor.substring(close + 1));
   }

   /**
    * A class name as the constant pool holds it, with '/' (java/lang/String) or as an array
    * descriptor ([Ljava/lang/String;), as a Java type name (java.lang.String[]).
    */
   public static String getClassType (String internalName) {
      return internalName.startsWith("[") ? typeName(internalName) : internalName.replace('/', '.');
   }

   /** The Java name of the type that a field descriptor names. */
   private static String typeName (String d) {
      int dims = 0;
      while (dims < d.length() && d.charAt(dims) == '[') dims++;
      String base;
      switch (d.charAt(dims)) {
      case 'B': base = "byte"; break;
      case 'C': base = "char"; break;
      case 'D': base = "double"; break;
      case 'F': base = "float"; break;
      case 'I': base = "int"; break;
      case 'J': base = "long"; break;
      case 'S': base = "short"; break;
      case 'Z': base = "boolean"; break;
      case 'V': base = "void"; break;
      default: base = d.substring(dims + 1, d.indexOf(';', dims)).replace('/', '.');
      }
      StringBuffer sb = new StringBuffer(base);
      for (int i = 0; i < dims; i++) sb.append("[]");
      return sb.toString();
   }

   public String toString () {
      return descriptor;
   }
}
