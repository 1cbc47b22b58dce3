package weblogic.ejb.utils;

/**
 * SKELETON
 */
public class ClassUtils {
}
