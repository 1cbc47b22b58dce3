package weblogic.drp.admin;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.PrintStream;

import weblogic.utils.StringUtils;

/**
 * Copies a process's output to the panel's stdout line by line. Control lines are not printed but
 * update trp.appInfo.
 */
class ProcRunner implements Runnable {
    TestRunPanel trp;
    DataInputStream is;
    static final String ZAC_CONTROL = "__ZAC_CONTROL: ";

    /**
     * Creates a runner that takes care of output from the test.
     * If lines are ZAC_CONTROL lines then they are captured and used to
     * update values in the TestRunPanel that may change from the
     * defaults.
     * @param is The process or in-stream to read.
     * @param trp The TestRunPanel that wants to see the data.
     */
    public ProcRunner(InputStream is, TestRunPanel trp) {
        this.is = new DataInputStream (is);
        this.trp = trp;
    }

    static final int ZCLENGTH = ZAC_CONTROL.length();
    static final String CLASSPATH = "CLASSPATH: ";
    static final int CPLENGTH = CLASSPATH.length();
    static final String MAIN_CLASS = "MAIN_CLASS: ";
    static final int MCLENGTH = MAIN_CLASS.length();
    static final String PARAMETER = "PARAMETER: ";
    static final int PLENGTH = PARAMETER.length();
    static final String SYSTEM_PROP = "SYSTEM_PROP: ";
    static final int SYSPLENGTH = SYSTEM_PROP.length();

    private void processZACControl (String s) {
        // Make sure it has more than just the control header
        if (s.length() <= ZAC_CONTROL.length()) {
            return; // Ignore
        }
        // Try to parse as:  __ZAC_CONTROL: KEY_WORD Some parameter
        // Fail if any trouble parsing
        String S = s.substring(ZCLENGTH);
        // The keyword ends in a space, so the value starts after the first space. For example,
        // "__ZAC_CONTROL: PARAMETER: -v" gives S "PARAMETER: -v" and sy1 "-v".
        int i = S.indexOf(' ');
        String sy1 = null;

        try {
            sy1 = S.substring(i+1);
        } catch (Exception ex) {
            // ignore
            return;
        }

        if (S.startsWith(CLASSPATH)) {
            trp.appInfo.classpath = StringUtils.splitPath(sy1);
        } else if (S.startsWith(MAIN_CLASS)) {
            trp.appInfo.mainclass = sy1;
        } else if (S.startsWith(PARAMETER)) {
            // Each PARAMETER line adds one argument, kept in arrival order.
            trp.appInfo.params.addElement(sy1);
        } else if (S.startsWith(SYSTEM_PROP)) {
            // SYSTEM_PROP needs further work because
            // sy1 will be in the form Key=Value
            String[] keyPair = StringUtils.split(sy1, '=');
            // Only values that split into exactly two parts are kept; anything else is dropped
            // without notice.
            if (keyPair != null && keyPair.length == 2 &&
                keyPair[0] != null && keyPair[1] != null) {
                trp.appInfo.sysPropNames.addElement(keyPair[0]);
                trp.appInfo.sysPropValues.addElement(keyPair[1]);
            }
        }
    }

    public void run () {
        try {
            String s;
            while ((s = is.readLine()) != null) {
                PrintStream stdout = trp.stdout;
                // A null stdout means the panel no longer wants output, so reading stops. The
                // finally block still runs.
                if (stdout == null) { // No output stream any more
                    is.close();
                    return;
                }
                if (s.startsWith(ZAC_CONTROL)) {
                    processZACControl(s);
                } else {
                    stdout.println(s);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Decrement the reader count of the panel
            trp.decrReaders();
            try {
                is.close();
            } catch (Exception ex2) {
                // ignore
            }
        }
    }
}
