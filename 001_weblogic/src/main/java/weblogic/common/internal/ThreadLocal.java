package weblogic.common.internal;

import weblogic.kernel.SafeThreadLocal;

/**
 * A per-thread variable, kept in the kernel's thread storage.
 */
public class ThreadLocal extends SafeThreadLocal {
}
