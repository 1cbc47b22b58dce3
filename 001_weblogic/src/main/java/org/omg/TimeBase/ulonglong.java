package org.omg.TimeBase;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds a 64-bit unsigned value as two 32-bit ints. Java int is signed, so a half of 0x80000000 or
 * more reads as negative.
 */
public final class ulonglong implements IDLEntity{

    public int high;
    public int low;

    /***
        constructor: ulonglong
        purpose : instantiates a new ulonglong object
        arguments:
            low: a 32 bit unsigned int to hold the low value
            high: a 32 bit unsigned int to hold the high value
    */        
    public ulonglong() { }
    /**
     * The arguments take the low word first, then the high word.
     */
    public ulonglong(int low,int high)
        {
        this.low =low;
        this.high = high;
        }
}
