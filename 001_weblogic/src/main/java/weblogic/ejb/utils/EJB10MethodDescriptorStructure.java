package weblogic.ejb.utils;

/**
 * SKELETON
 */
public class EJB10MethodDescriptorStructure {
}
