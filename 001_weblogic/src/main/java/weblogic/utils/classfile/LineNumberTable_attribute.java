package weblogic.utils.classfile;

/**
 * The LineNumberTable attribute: the source lines of a method's code, kept as its raw bytes.
 */
public class LineNumberTable_attribute extends Generic_attribute {
   public static final String NAME = "LineNumberTable";
}
