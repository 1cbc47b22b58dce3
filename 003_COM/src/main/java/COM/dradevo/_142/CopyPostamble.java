package COM.dradevo._142;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._903;
import COM.dradevo._73._324;

/**
    This interface represents the information in the postamble of a copy for refresh.
    <p>It contains:</p>
    <ul>
    <li>The SQL instant at which the copy was taken.
    </ul>
 */
public interface CopyPostamble
	extends _903
{

  //
  //
  // ACCESSORS
  //


  /**
    * @return the source instant at which the copy was taken.
   */
  public DatabaseInstant getSourceCopyInstant()
    throws _324;

}
