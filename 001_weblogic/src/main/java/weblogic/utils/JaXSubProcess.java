/*
 * Echoes each line read from a child process stream to standard output on its own thread,
 * prefixing "###" for the error stream and ">>>" otherwise, until the stream ends or fails.
 */
package weblogic.utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * drain pipe. Single thread for stdout and another for stderr.
 */
class JaXSubProcess implements Runnable {
    boolean isErr;
    String  subname;
    InputStream isem;
    // constructor
    public JaXSubProcess(boolean isErr, InputStream isem) {
        // The assignment stores the flag and also picks the label.
        if(  (this.isErr = isErr ) ) {
            subname = "child stderr";
        } else {
            subname = "child stdout";
        }
        this.isem = isem;
    }
    public void run() {  // drain the pipes and print it
        DataInputStream br = new DataInputStream(isem);
        String line;
        try {
            // readLine returns null at end of stream, which ends the loop.
            while ( (line=br.readLine()) != null) {
                if(isErr) System.out.println("###   " + line);
                else      System.out.println(">>>   " + line);
                System.out.flush();
            }
        } catch (IOException ie) {
            System.out.println("###   IOException when running JaXSubProcess:");
            ie.printStackTrace();
        } finally { 
            // Runs after normal end and after an IOException alike.
            System.out.println("Stopped draining " + subname);
        }
    }
}
