package weblogic.utils.classfile;

/**
 * An attribute of a kind that no class is registered for; kept as its raw bytes.
 */
public class Unrecognized_attribute extends Generic_attribute {
}
