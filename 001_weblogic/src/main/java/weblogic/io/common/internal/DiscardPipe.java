package weblogic.io.common.internal;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * An output stream that drops everything written to it.
 */
public class DiscardPipe extends OutputStream {
    public void write(int b) {
    }

    public void write(byte[] b, int off, int len) {
    }

    public PrintStream getPrintStream() {
        return new PrintStream(this);
    }
}
