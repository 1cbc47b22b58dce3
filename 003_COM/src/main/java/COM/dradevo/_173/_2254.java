/*
 * Stored record of a timestamp and a frequency, used to build pellets at a given instant.
 * writeExternal writes the two values as longs, timestamp first, and readExternal must read them
 * back in that same order. It carries no stream, so returnStream gives null and setStream ignores
 * its argument.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

class _2254 extends _2376
{
    long timestamp;
    long frequency;

    void setTimes( long timestamp, long frequency)
    {
        this.timestamp = timestamp;
        this.frequency = frequency;
    }

    /**
     * The new pellet carries the times held at the moment of the call.
     */
    _2212 getPellet( DatabaseInstant thisPellet)
    {
        return new _2212( thisPellet, timestamp, frequency);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeLong( timestamp);
        out.writeLong( frequency);
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        timestamp = in.readLong();
        frequency = in.readLong();
    }

    public InputStream returnStream() {return null;} // no streaming

    public void setStream( InputStream stream) {}
}
