package COM.dradevo._144;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._534;
import COM.dradevo._73._324;

/**
 * Publishing information that is common to table descriptors and
 * column descriptors.
 */
public interface _2286
         extends _848 
{
  /**
   * returns true if this object is published
   */
  public boolean isPublished(_534 pd) throws _324;
  /**
   * returns an array with the UUIDs of the publications on which this object
   * belongs
   */
  public UUID[] getPublicationIDs(_534 pd) throws _324;
  /**
   * returns the columns of this object which are on a publication
   */
  public int[] getPublishedColumns(_534 pd) throws _324;
  /**
   * returns the columns of this object which are filtered
   */
  public int[] getFilteredColumns(_534 pd) throws _324;
  /**
   * Muddles the published status of this object.
   */
  public void muddlePublishedStatus();
    
}
