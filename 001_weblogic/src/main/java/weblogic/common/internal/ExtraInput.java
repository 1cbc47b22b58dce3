package weblogic.common.internal;

import java.io.IOException;

/**
 * What a WL object input stream reads beyond ObjectInput: compact
 * lengths, encoded strings and rows of JDBC records.
 */
public interface ExtraInput {
    public int readLength() throws IOException;

    public String readEncodedString() throws IOException;

    public Object[][] readRecords(short[] protocols) throws IOException, ClassNotFoundException;
}
