package weblogic.ejb.utils;

/**
 * SKELETON
 */
public class FinderParser {
}
