package COM.dradevo._142;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._903;
import COM.dradevo._140._1832;

/**
    This interface represents the information in the postamble of a refresh reply.
    <p>It contains:</p>
    <ul>
    <li>The source instant at which the copy was taken.
    <li>The signatures of all objects which have become obsolete.
    </ul>
 */
public interface _1982
	extends _903
{

  //
  //
  // ACCESSORS
  //


  /**
    * @return the source instant at which the copy was taken
   */
  public DatabaseInstant getSourceCopyInstant();

  /**
    * @return the signatures of all obsolete objects
   */
  public _1832[] getObsoleteSigs();
}
