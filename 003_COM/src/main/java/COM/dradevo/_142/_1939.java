package COM.dradevo._142;

import COM.telvarel.types.UUID;
import COM.dradevo._10._903;
import COM.dradevo._12._537;
import COM.dradevo._24._639;
import COM.dradevo._73._324;

/**
    This interface represents the information in the preamble of a copy for refresh.
    <p>It contains:</p>
    <ul>
    <li>The name of the publication on the source database.
    <li>The unique ID of the publication.
    <li>The values of all of the publication's parameters.
    <li>The address of the source server.
    <li>The name of the source database. Not to be confused with the prebooted
        target database.
    <li>The UUID of the source database.
    <li>The product version string of the copy's creator.
    <li>All properties needed to preboot the target database.
    </ul>
 */
public interface _1939
	extends _903
{

  //
  //
  // ACCESSORS
  //


  /**
    * @return the name of the publication on the source database.
   */
  public String getPublicationName()
    throws _324;

  /**
    * @return the unique ID of the publication on the source database.
   */
  public UUID getPublicationID()
    throws _324;

  /**
    * @return the values of all of the publication's parameters.
   */
  public _537[] getParameterValues()
    throws _324;

  /**
    * @return the address of the source server.
   */
  public String getSourceServerAddress()
    throws _324;

  /**
    * @return the name of the source database. Not to be confused with the prebooted target
              database.
   */
  public String getSourceDatabaseName()
    throws _324;

  /**
    * @return the UUID of the source database. Not to be confused with the UUID of the
              prebooted target database.
   */
  public UUID getSourceDatabaseID()
    throws _324;

  /**
    * @return the product version ID string of the copy's creator on the source server.
   */
  public String getCreatorProductVersionString()
    throws _324;

  /**
    * @return the properties needed to preboot the target database.
   */
  public _639 getPreBootProperties()
    throws _324;
}
