package weblogic.common.internal;

import java.io.IOException;

/**
 * A stream that turns each object it reads into the one it stands for.
 */
public interface ObjectResolver {
    public Object resolveObject(Object o) throws IOException;
}
