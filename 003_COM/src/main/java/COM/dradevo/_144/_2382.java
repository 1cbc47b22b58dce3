package COM.dradevo._144;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1106;
import COM.dradevo._12._468;
import COM.dradevo._33._1998;
import COM.dradevo._73._324;

/**
 * This interface represents a factory for the
 * replication descriptors.
  *
 */ 
public interface _2382 extends _1106  {


  /**
   * Builds a descriptor from a restriction string and an explicit list of published columns.
   */
  public _2356 newRepPublishedTableDescriptor
 ( String name, 
  _468 schemaDescriptor, 
  int conglomerateNumber,
  String restriction,
  int flags,
  int[] publishedColumns)
   throws _324;

  /**
   * This overload takes a constraint descriptor in place of a restriction string, conglomerate
   * number and column list.
   */
  public _2356 newRepPublishedTableDescriptor(
    String name, 
    _468 schemaDescriptor,
    int flags,
    _1998 constraintDescriptor)
      throws _324;

/**
 * Creates a new property descriptor.
 */
  public _2343 newRepPropertyDescriptor
      ( String key, String value)
        throws _324;

/**
 * Creates a property descriptor with the given id.
 */
  public _2343 newRepPropertyDescriptor
      ( UUID id, String key, String value)
        throws _324;

}
