/*
 * Streams a value spread over a chain of overflow pages. Each time the byte holder runs empty, it
 * fetches the current overflow page from owner, has that page restore its portion into this
 * reader, and unlatches it.
 */
package COM.dradevo._13;

import COM.dradevo._24._479;
import COM.dradevo._24._489;
import COM.dradevo._73._324;

import java.io.IOException;

public class OverflowReader extends _479 {
  protected _761 owner;
  protected long overflowPage;
  protected int overflowId;

  public OverflowReader(_489 bh,
      _761 owner, long overflowPage, int overflowId)
      throws java.io.IOException {
    super(bh);

    this.owner = owner;
    this.overflowPage = overflowPage;
    this.overflowId = overflowId;

    fillByteHolder();
  }

  public void fillByteHolder() throws java.io.IOException {
    // A page number of -1 stops refilling and leaves the holder as it is.
    if (bh.available() == 0 && overflowPage != -1L) {
      bh.clear();

      try {

        _928 page = (_928) owner
            .getPage(overflowPage);

        // A null page leaves the holder cleared, but startReading still runs.
        if (page != null) {
          page.restorePortionLongColumn(this);
          page.unlatch();
          page = null;
        }
      } catch (_324 se) {
        throw new java.io.IOException();
      }
      bh.startReading();
    }
  }

  public long getOverflowPage() {
    return overflowPage;
  }

  public int getOverflowId() {
    return overflowId;
  }

  /**
   * The next page and record id can change between fills, because fillByteHolder reads
   * overflowPage afresh on each call.
   */
  public void setOverflowPage(long newPageNumber) {
    overflowPage = newPageNumber;
  }

  public void setOverflowId(int newRecordId) {
    overflowId = newRecordId;
  }
}
