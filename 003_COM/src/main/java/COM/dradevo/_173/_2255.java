/*
 * Stored holder for a single instant, written and read as one object. _2216 uses it as the marker
 * behind its last-pellet special. The read value is cast, so a stored object of another type fails
 * with ClassCastException.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

class _2255 extends _2376
{
    DatabaseInstant instant;

    void setInstant( DatabaseInstant i)
    {
        instant = i;
    }

    DatabaseInstant getInstant()
    {
        return instant;
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeObject( instant);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        instant = (DatabaseInstant) in.readObject();
    }

    public InputStream returnStream() {return null;} // no streaming

    public void setStream( InputStream stream) {}
}
