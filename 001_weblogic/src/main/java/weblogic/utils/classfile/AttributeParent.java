package weblogic.utils.classfile;

/**
 * What holds attributes in a class file: the class, a field, a method, a Code attribute.
 */
public interface AttributeParent {
}
