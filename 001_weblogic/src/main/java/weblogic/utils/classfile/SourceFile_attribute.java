package weblogic.utils.classfile;

/**
 * The SourceFile attribute: the name of the source file, kept as its raw bytes.
 */
public class SourceFile_attribute extends Generic_attribute {
   public static final String NAME = "SourceFile";
}
