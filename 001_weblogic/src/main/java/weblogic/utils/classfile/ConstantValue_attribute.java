package weblogic.utils.classfile;

/**
 * The ConstantValue attribute: the value of a constant field, kept as its raw bytes.
 */
public class ConstantValue_attribute extends Generic_attribute {
   public static final String NAME = "ConstantValue";
}
