package weblogic.utils;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * KeyTableEnumeration allows you to enumerate over a table [object or int].
 * <p>Check the <a href="Enumeration.html">Enumeration</a> class
 * description for information on is boolean hasMoreElements() and
 * Object nextElement().</p>
 */

class KeyTableEnumeration implements Enumeration
{
  private int index;
  private Object[] table;
  private boolean returnKeys = false;

  /**
   * Constructs a key table enumeration over the values of a table.
   */

  public KeyTableEnumeration(Object[] table_)
  {
    // Holds the array itself, not a copy, so writes into it show through, but a table that grows
    // later is not seen.
    table = table_;
  }

  /**
   * Constructs a key table enumeration that returns the keys if keys is true.
   */

  public KeyTableEnumeration(Object[] table_, boolean keys)
  {
    table = table_;
    returnKeys = keys;
  }

  /**
   * Indicates if there are any more elements.
   */

  public boolean hasMoreElements()
  {
    // Skipping empty buckets advances index, and nextElement repeats the skip, so calling this
    // first is optional.
    while (index < table.length && table[index] == null)
    {
      index++;
    }

    if (index >= table.length)
    {
      return false;
    }

    return true;
  }

  /**
   * Gets the next element in the enumeration.
   */

  public Object nextElement()
  {
    while (index < table.length && table[index] == null)
    {
      index++;
    }

    if (index == table.length)
    {
      throw new NoSuchElementException("KeytableEnumerator");
    }

    if (!returnKeys)
    {
      return table[index++];
    }

    // A key is the value's hashCode, boxed.
    return new Integer(table[index++].hashCode());
  }
}
