package weblogic.common.internal;

/**
 * What can be locked against change.
 */
public interface Lockable {
    public void private_lock();
    public void private_unlock();
    public boolean private_locked();
}
