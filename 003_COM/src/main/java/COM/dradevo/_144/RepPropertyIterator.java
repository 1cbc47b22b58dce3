package COM.dradevo._144;

/**
 * Very simple iterator interface for iterating over
 * a set of RepPropertyDescriptor's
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
  public RepPropertyDescriptor get();
} // end of interface RepPropertyIterator
