package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.SyncErrorInfo;
import COM.dradevo._33._1817;
import COM.dradevo._76._1995;
import COM.dradevo._91._784;

/**
 * SyncErrorFactory manufactures objects implementing the SyncErrorInfo
 * interface
 */
public abstract class SyncErrorFactory extends _1995 {

  // Don't allow instantiation...
  private SyncErrorFactory() {};

  /**
   * Create a new SyncErrorInfo object
   */
  public static SyncErrorInfo getSyncErrorInfo(Throwable err, 
      DatabaseInstant instant, _784 referenceLookup) {
    _1817 info = new _1817();

    // Common error state is set first, then the first commit instant on the target.
    _1995.setState(info, err, referenceLookup);
    info.setTargetFirstTimeCommitInstant(instant);

    return info;
  }
}
