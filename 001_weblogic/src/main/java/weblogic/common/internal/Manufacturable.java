package weblogic.common.internal;

/**
 * An object that a pool makes and hands out again: initialize() readies
 * it for a new use, destroy() ends it for good.
 */
public interface Manufacturable {
    public void initialize();

    public void destroy();
}
