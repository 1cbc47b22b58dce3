package weblogic.common.internal;

import java.io.IOException;

/**
 * What a WL object output stream writes beyond ObjectOutput: compact
 * lengths, encoded strings and rows of JDBC records.
 */
public interface ExtraOutput {
    public void writeLength(int len) throws IOException;

    public void writeEncodedString(String s) throws IOException;

    public void writeRecords(Object[][] records, int rows, int columns,
			     boolean byColumn, short[] protocols) throws IOException;
}
