package weblogic.utils.classfile;

/**
 * The Code attribute: a method's code, its exception table and its own attributes, kept as its raw bytes.
 */
public class Code_attribute extends Generic_attribute {
   public static final String NAME = "Code";
}
