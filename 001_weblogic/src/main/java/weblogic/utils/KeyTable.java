package weblogic.utils;

import java.util.Enumeration;

/**
 * Simple hashkey->object mapping. The set of legal keys
 * is determined by the key objects themselves by their hashCode()
 * method and the mapping objects are stored in the table by the
 * key.hashCode().
 */

public class KeyTable
{
  // Loads the enumeration class when this class is initialized.
  private static Class preload = KeyTable.enumerationClass != null ? KeyTable.enumerationClass : (KeyTable.enumerationClass = classForName("weblogic.utils.KeyTableEnumeration"));
  // Probe step for each table power.
  public static int[] ALPHA = {1, 1, 3, 5, 9, 19, 39, 79, 159, 317, 633, 1265, 2531, 5063, 10125, 20251, 40503, 81007, 162013, 324027, 648055, 1296111, 2592223, 5184445, 10368889, 20737779, 41475559, 82951117, 165902235, 331804471, 663608943, 1327217885};
  private Object[] table;
  private int mask;
  private int alpha;
  private int size;
  private int power;

  /**
   * Set the size of the table; the table gets 2^power buckets.
   */

  private void setPower(int power)
  {
    this.power = power;
    this.table = new Object[1 << power];
    this.mask = this.table.length - 1;
    // The probe step depends on the table size, so power must index an ALPHA entry.
    this.alpha = ALPHA[power];
  }

  /**
   * Construct a new keytable with the given initial capacity (expressed
   * in powers of 2).
   */

  public KeyTable(int initialCapacity)
  {
    setPower(initialCapacity);
  }

  /**
   * Construct a new keytable.
   */

  public KeyTable()
  {
    this(5);
  }

  /**
   * Return the number of keys in the table.
   */

  public int size()
  {
    return this.size;
  }

  /**
   * Return true if table is empty, false otherwise.
   */

  public boolean isEmpty()
  {
    if(size != 0) return false; return true;
  }

  /**
   * Return an enumeration of values in the table.
   */

  public Enumeration elements()
  {
    return new KeyTableEnumeration(this.table);
  }

  /**
   * Return an enumeration of keys in the table.
   */

  public Enumeration keys()
  {
    return new KeyTableEnumeration(this.table, true);
  }

  /**
   * Get an object from the table associated with the given key.
   */

  public Object get(int keyCode)
  {
    // Probing ends only at an empty bucket or a matching hashCode. Put always leaves a bucket
    // empty, so the loop ends, returning null when the key is absent.
    int nextBucket = firstBucket(keyCode);

   while (true) {

     Object nextObject = this.table[nextBucket];

     if (nextObject == null)
     {
       return nextObject;
     }

     if (nextObject.hashCode() == keyCode)
     {
       return nextObject;
     }

     nextBucket = nextBucket(nextBucket);
   }
  }

  /**
   * Store an object into the table.
   * If an object with this object's key is already in the table, the
   * old object is overwritten (returned), otherwise null is returned.
   */

  public Object put(Object o)
  {
    // The table grows before inserting, so after any put at most three quarters of the buckets are
    // full. For example, a 32-bucket table grows when 24 are in use.
    if (this.size >= 3 * this.table.length / 4)
    {
      Object[] oldTable = this.table;

      setPower(this.power + 1);

      // Reinserting through put counts each entry again.
      this.size = 0;

      for (int i = 0; i < oldTable.length; ++i)
      {
        Object oe = oldTable[i];

        if (oe != null)
        {
          put(oe);
        }
      }
    }

    // The key is the object's own hashCode, so o must not be null. An object with an equal
    // hashCode is replaced, not added.
    int keyCode = o.hashCode();
    int nextBucket = firstBucket(keyCode);

    while (true)
    {
      Object nextObject = this.table[nextBucket];

      if (nextObject == null)
      {
        ++this.size;
        this.table[nextBucket] = o;
        return nextObject;
      }

      if (nextObject.hashCode() == keyCode)
      {
        this.table[nextBucket] = o;
        return nextObject;
      }

      nextBucket = nextBucket(nextBucket);
    }
  }

  /**
   * Remove an object from the table.
   */

  public Object remove(int keyCode)
  {
    int nextBucket = firstBucket(keyCode);
    Object nextObject = this.table[nextBucket];

    while ((nextObject != null) && (nextObject.hashCode() != keyCode))
    {
      nextBucket = nextBucket(nextBucket);
      nextObject = this.table[nextBucket];
    }

    // KeyCode isn't in table...

    if (nextObject == null)
    {
      return null;
    }

    // Take nextObject out of here. Then reinsert the following
    // objects of the probe chain until an empty bucket is reached.

    Object removed = nextObject;
    this.table[nextBucket] = null;
    --this.size;

    while (true)
    {
      nextBucket = nextBucket(nextBucket);
      nextObject = this.table[nextBucket];

      if (nextObject == null)
      {
        break;
      }

      // Clearing the slot first lets the entry settle into its proper bucket, possibly the new
      // hole. Size drops here because put raises it again.
      this.table[nextBucket] = null;
      --this.size;

      put(nextObject);
    }

    return removed;
  }

  /**
   * Return the table in string form.
   */

  public String toString()
  {
    StringBuffer sb = new StringBuffer("{");
    Enumeration elems = elements();
    Enumeration keys = keys();

    // Both enumerations walk the same array in step, so each key is paired with its own value.
    if (elems.hasMoreElements())
    {
      sb.append("<" + keys.nextElement() + "," + elems.nextElement() + ">");
    }

    while (elems.hasMoreElements())
    {
      sb.append(", " + "<" + keys.nextElement() + "," + elems.nextElement() + ">");
    }

    sb.append("}");
    return sb.toString();
  }

  private final int firstBucket(int keyCode)
  {
    // The & binds before the ^, so the low power bits are XORed with the top power bits. With
    // power 5, 0x40000003 gives 3 ^ 8 = 11.
    return (keyCode & this.mask ^ keyCode >> 32 - this.power) & this.mask;
  }

  private final int nextBucket(int bucket)
  {
    // This evaluates as (bucket + alpha) & mask, wrapping around the table.
    return bucket + this.alpha & this.mask;
  }

  static Class enumerationClass;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
