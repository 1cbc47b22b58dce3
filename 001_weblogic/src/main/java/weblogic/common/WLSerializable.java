package weblogic.common;

import java.io.IOException;
import java.io.Serializable;

/**
 * An object that writes and reads its own state on the T3 object streams.
 */
public interface WLSerializable extends Serializable {

    public void writeObject(WLObjectOutput out) throws IOException;

    public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException;
}
