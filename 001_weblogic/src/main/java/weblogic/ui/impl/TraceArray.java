package weblogic.ui.impl;

import java.io.Serializable;

/**
 * Ring buffer keeping the newest trace.length values; older values are overwritten.
 */
public class TraceArray implements Serializable
{
  static final boolean debug=false;
  public int getNumPoints()
  {
    return numPoints;
  }
  public TraceArray(int arraySize)
  {
    // At least two slots are kept.
    if (arraySize < 2) arraySize = 2;
    trace = new double[arraySize];
    numPoints=0;
  }
  int nextSlotPointer=0;
  double[] trace;
  int numPoints;
  
  public void clear()
  {
    for (int i=0; i < trace.length; i++)
    {
      trace[i]=0;
    }
    nextSlotPointer=0;
    numPoints=0;
  }
  
  public void setValue(double value)
  {
    trace[nextSlotPointer]=value;
    nextSlotPointer++;
    if (nextSlotPointer >= trace.length) nextSlotPointer = 0;
    if (numPoints < trace.length) numPoints++;
  }
  
  public double getValueAt(int index)
  {

      
      // Example: size 4 after values 1..5 holds [5,2,3,4] with nextSlotPointer 1, so index 0 reads
      // slot 0 (5) and index 1 reads slot 3 (4).
      int getPointer = nextSlotPointer-1;
      if (getPointer==-1)
      {
          getPointer=trace.length-1;
      } // This is the actual index where the most recent data was stored in the array
      
      // This method will return the value of datapoint[index], where 0
      // is the most recently supplied value.  Out of range references
      // return 0, as do index invocations beyond the previously set values.
      if (index < 0) return 0;
      // The index is bounded by capacity, not numPoints; unfilled slots read 0.
      if (index >= trace.length) return 0;
      try
      {
          if (getPointer-index >= 0)
          {
              return trace[getPointer-index];
          }
          else
          {
              return trace[getPointer+trace.length-index];
          }
      }catch (ArrayIndexOutOfBoundsException AIOOBE)
      {
          return 0;
      }
  }
  
  
}
