package weblogic.utils.classfile;

/**
 * The LocalVariableTable attribute: the local variables of a method's code, kept as its raw bytes.
 */
public class LocalVariableTable_attribute extends Generic_attribute {
   public static final String NAME = "LocalVariableTable";
}
