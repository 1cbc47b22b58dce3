package COM.dradevo._144;

/**
 * Very simple iterator interface for iterating over
 * a set of _2343's
 *
 *
 */ 
public interface RepPropertyIterator {

  /**
   * terminate check
   */
  public boolean atEnd();

  /**
    Advance the iterator.
   */
  public void advance();

  /**
   * get the current value descriptor
   */
  public _2343 get();
} // end of interface RepPropertyIterator
