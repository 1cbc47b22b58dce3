/*
 * Wraps a java.sql.Array so it can be stored as an IArrayHolder; ArrayProxy casts back to reach
 * the array.
 */
package weblogic.jdbc20.common.internal;

import java.sql.Array;

import weblogic.jdbc.common.internal.IArrayHolder;

public class ArrayHolder
  implements IArrayHolder
{
  public Array array = null;

  public ArrayHolder(Array array)
  {
    this.array = array;
  }
}
