/*
 * Holds the state shared by an open container: init stores the transaction manager, raw
 * transaction, lock level and the _351 given as heapconglom, and then opens the container that
 * every later call uses. Row locking, unlocking, property reads and row-location templates all go
 * through that container and its locking policy, so init must run first. Once close has set the
 * container to null, the property and template methods throw HeapException.heapIsClosed with the
 * stored containerid.
 */
package COM.dradevo._22;

import COM.dradevo._106._757;
import COM.dradevo._18._990;
import COM.dradevo._39._150;
import COM.dradevo._4._129;
import COM.dradevo._4._719;
import COM.dradevo._4._729;
import COM.dradevo._4._852;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

import java.util.Properties;

public class HeapConglomerateBase
{

  protected _456 xact_manager;
  protected _729 container;
  protected _129 rawtran;
  /**
   * init sets this from the 4 bit of open_mode; it stays false until then.
   */
  protected boolean init_forUpdate;
  protected _351 heap;
  protected int lock_level;

  public HeapConglomerateBase()
  {
    init_forUpdate = false;
  }

  protected _729 init(_456 xact_manager, _129 rawtran, int open_mode, int lock_level, _852 conglom_conf_props, _351 heapconglom)
    throws _324
  {
    this.xact_manager = xact_manager;
    this.rawtran = rawtran;
    heap = heapconglom;
    this.lock_level = lock_level;
    // For example, open_mode 5 (4 plus 1) sets the flag and open_mode 8 clears it.
    init_forUpdate = (open_mode & 4) == 4;
    // The adjusted mode is used only for this openContainer call and is never stored in a field.
    if(heap.segmentid == -1)
      open_mode |= 0x800;
    container = rawtran.openContainer(heap.segmentid, heap.containerid, conglom_conf_props, open_mode);
    return container;
  }

  protected boolean lockRow(_719 rh, boolean record_will_be_updated, boolean should_wait, int auto_lock)
    throws _324
  {
    boolean gotlock;
    if(record_will_be_updated)
    {
      // An auto_lock of 1 takes the zero-duration write lock, and any other value takes the
      // ordinary write lock; reads ignore auto_lock.
      if(auto_lock == 1)
        gotlock = container.getLockingPolicy().zeroDurationLockRecordForWrite(rawtran, rh, should_wait);
      else
        gotlock = container.getLockingPolicy().lockRecordForWrite(rawtran, rh, should_wait);
    } else
    {
      gotlock = container.getLockingPolicy().lockRecordForRead(rawtran, container, rh, should_wait, false);
    }
    return gotlock;
  }

  public void close()
  {
    // A second call finds container null and only assigns null again.
    if(container != null)
      container.close();
    container = null;
  }

  public void getTableProperties(Properties prop)
    throws _324
  {
    // Needs heap to have been set by init, because the exception takes its containerid.
    if(container == null)
      throw HeapException.heapIsClosed(heap.containerid);
    container.getContainerProperties(prop);
  }

  public Properties getInternalTablePropertySet(Properties prop)
    throws _324
  {
    // The raw-store set is built from prop by _990 and then filled from the container, so a closed
    // container throws before anything is returned.
    Properties rawstoreprop = _990.createRawStorePropertySet(prop);
    getTableProperties(rawstoreprop);
    return rawstoreprop;
  }

  public boolean isKeyed()
  {
    return false;
  }

  public boolean isTableLocked()
  {
    // Lock level 7 is the only value reported as table locking.
    return lock_level == 7;
  }

  public boolean lockRow(_150 rl, boolean record_will_be_updated, boolean should_wait, int auto_lock)
    throws _324
  {
    // rl must be a _250; its record handle is resolved against the current container before the
    // shared lockRow.
    _250 rloc = (_250)rl;
    return lockRow(rloc.getRecordHandle(container), record_will_be_updated, should_wait, auto_lock);
  }

  public void unlockRowAfterRead(_150 rl, boolean forUpdate)
    throws _324
  {
    _250 rloc = (_250)rl;
    _719 record = rloc.getRecordHandle(container);
    // Only read locks are released here; a true forUpdate goes to _757.THROWASSERT and nothing is
    // unlocked.
    if(!forUpdate)
      container.getLockingPolicy().unlockRecordAfterRead(rawtran, container, record, forUpdate);
    else
      _757.THROWASSERT("don't support UPDATE locks currently");
  }

  public boolean lockRow(long pageno, int recordid, boolean record_will_be_updated, boolean should_wait, int auto_lock)
    throws _324
  {
    // The record handle is built from the page number and record id, and the rest follows the same
    // path as the other overloads.
    _719 rh = container.makeRecordHandle(pageno, recordid);
    return lockRow(rh, record_will_be_updated, should_wait, auto_lock);
  }

  public _150 newRowLocationTemplate()
    throws _324
  {
    if(container == null)
      throw HeapException.heapIsClosed(heap.containerid);
    else
      return new _250();
  }

  public void debugConglomerate()
    throws _324
  {
  }
}
