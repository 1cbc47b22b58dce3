package weblogic.common.internal;

/**
 * Swaps objects for stand-ins as a ReplacerObjectOutputStream writes them,
 * and the stand-ins back as a ReplacerObjectInputStream reads them.
 */
public interface Replacer {
    public Object replaceObject(Object o);

    public Object resolveObject(Object o);
}
