/*
 * Defines an exception type keyed by a string id, with one static factory per id. Each factory
 * packs any numeric details into an Object array in a fixed order and passes the id and the array
 * to the _1011 constructor. Each id constant's value equals its own name, and each factory uses
 * the matching literal, so the constants and the factories always give the same ids.
 */
package COM.dradevo._22;

import COM.dradevo._73._1011;

public class HeapException extends _1011
{

  public static final String UnimplementedFeature = "UnimplementedFeature";
  public static final String RecordNotFound = "RecordNotFound";
  public static final String PageNotFound = "PageNotFound";
  public static final String ContainerNotFound = "ContainerNotFound";
  public static final String CouldNotCreateConglomerate = "CouldNotCreateConglomerate";
  public static final String HeapIsClosed = "HeapIsClosed";
  public static final String NullRowLocation = "NullRowLocation";
  public static final String CantCreateContainer = "CantCreateContainer";
  public static final String ScanNotPositioned = "ScanNotPositioned";
  public static final String TemplateMismatch = "TemplateMismatch";

  public HeapException(String s, Object g[], Throwable t)
  {
    super(s, g, t);
  }

  public HeapException(String s, Object g[])
  {
    super(s, g);
  }

  public HeapException(String s)
  {
    super(s);
  }

  public static HeapException recordNotFound(long container_id, long page_number, int record_id)
  {
    Object g[] = new Object[3];
    // Details are in the order container, page, record; for example, recordNotFound(3, 12, 5)
    // gives the array {3L, 12L, 5} with id RecordNotFound.
    g[0] = new Long(container_id);
    g[1] = new Long(page_number);
    g[2] = new Integer(record_id);
    return new HeapException("RecordNotFound", g);
  }

  public static HeapException pageNotFound(long container_id, long page_number)
  {
    // Same order as recordNotFound, but without the record id.
    Object g[] = new Object[2];
    g[0] = new Long(container_id);
    g[1] = new Long(page_number);
    return new HeapException("PageNotFound", g);
  }

  public static HeapException containerNotFound(long container_id)
  {
    Object g[] = new Object[1];
    g[0] = new Long(container_id);
    return new HeapException("ContainerNotFound", g);
  }

  /**
   * There are no details, so the one-argument constructor carries only the id.
   */
  public static HeapException CouldNotCreateConglomerate()
  {
    return new HeapException("CouldNotCreateConglomerate");
  }

  public static HeapException heapIsClosed(long container_id)
  {
    Object g[] = new Object[1];
    // The container id is the only detail; HeapConglomerateBase passes its heap's containerid here
    // when its container is closed.
    g[0] = new Long(container_id);
    return new HeapException("HeapIsClosed", g);
  }

  public static HeapException nullRowLocation()
  {
    return new HeapException("NullRowLocation");
  }

  public static HeapException cantCreateContainer()
  {
    return new HeapException("CantCreateContainer");
  }

  public static HeapException scanNotPositioned()
  {
    return new HeapException("ScanNotPositioned");
  }

  public static HeapException TemplateMismatch(int size, int num_fields)
  {
    Object g[] = new Object[2];
    // size comes first and num_fields second, so TemplateMismatch(4, 6) gives {4, 6}.
    g[0] = new Integer(size);
    g[1] = new Integer(num_fields);
    return new HeapException("TemplateMismatch", g);
  }

  public static HeapException unimplementedFeature()
  {
    return new HeapException("UnimplementedFeature");
  }
}
