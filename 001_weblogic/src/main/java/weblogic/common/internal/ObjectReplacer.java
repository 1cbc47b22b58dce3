package weblogic.common.internal;

import java.io.IOException;

/**
 * A stream that writes each object as the stand-in it is replaced by.
 */
public interface ObjectReplacer {
    public Object replaceObject(Object o) throws IOException;
}
