package weblogic.platform;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

/**
 * The virtual machine the server runs in.
 */
public class VM {
    private static VM vm;

    protected VM() {
    }

    public static synchronized VM getVM() {
        if (vm == null) vm = new VM();
        return vm;
    }

    /**
     * Writes the stack of every live thread to the file, replacing it.
     */
    public void fileThreadDump(String fileName) throws IOException {
        PrintWriter pw = new PrintWriter(new FileWriter(fileName));
        try {
            Map traces = Thread.getAllStackTraces();
            for (Iterator i = traces.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                Thread t = (Thread) e.getKey();
                pw.println("\"" + t.getName() + "\" " + (t.isDaemon() ? "daemon " : "")
                           + "prio=" + t.getPriority() + " " + t.getState());
                StackTraceElement[] stack = (StackTraceElement[]) e.getValue();
                for (int j = 0; j < stack.length; j++) pw.println("\tat " + stack[j]);
                pw.println();
            }
        } finally {
            pw.close();
        }
    }
}
