package weblogic.ejb.deployment.dd;

/**
 * Writes a field of a descriptor for its toString, in the descriptors'
 * parenthesized form: (name value) on one line for a simple value, the
 * value on lines of its own for a descriptor or a collection.
 */
final class PrintUtils {

  static String toStringObject(Object o, String name, boolean oneLine) {
    return "(" + name + (oneLine ? " " : "\n") + o + ")\n";
  }

  static String toStringObject(Object o, String name) {
    return toStringObject(o, name, false);
  }
}
