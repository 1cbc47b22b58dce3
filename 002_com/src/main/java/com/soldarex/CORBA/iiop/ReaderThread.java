package com.soldarex.CORBA.iiop;

import java.io.IOException;

/**
 * Reads inbound messages from a connection and purges the active calls on
 * that connection when reading fails.
 */
final class ReaderThread
        extends Thread {
    protected IIOPConnection c;

    public ReaderThread(ThreadGroup g, IIOPConnection c, String host, int port) {
        // The thread name carries the connection key built from host and port.
        super(g, "JavaIDL Reader for " + ConnectionTable.createKey(host, port));
        this.c = c;
    }

    public ReaderThread(IIOPConnection c, String host, int port) {
        super("JavaIDL Reader for " + ConnectionTable.createKey(host, port));
        this.c = c;
    }

    /**
     * Loops until a read failure or an exception ends the thread. An exit through an exception
     * other than DeleteConn or ThreadDeath does not purge calls.
     */
    public void run() {
        int exitCode = 1;
        boolean emergency = true;
        IIOPInputStream is = null;

        // Each loop iteration processes one inbound message.
        //
        // A DeleteConn thrown by the GIOP or connection layer purges
        // the active calls and ends the thread; any other exception ends the thread.
        while (true) {
            try {
                // Read a message from the connection
                is = null;
                try {
                    is = c.createInputStream();
                }
                catch (IOException ex) {
                    exitCode = 1;
                    emergency = true;

                    // Purges active calls with exit code 1 as an emergency, then ends the
                    // thread.
                    c.purge_calls(exitCode, emergency, false);
                    return;
                }

                // Hand the message to the connection
                c.processInput(is);
            }
            catch (DeleteConn ex) {
                // The connection has signalled that it should be
                // destroyed
                exitCode = ex.minorCode;
                emergency = true;

                // After the purge the thread ends.
                c.purge_calls(exitCode, emergency, false);
                return;
            }
            catch(ThreadDeath ex) {
                // The thread is being stopped.
                try {
                    // Purge errors are swallowed so that ThreadDeath is always rethrown and the
                    // thread really stops.
                    c.purge_calls(1, false, false);
                } catch (Throwable t) {
                    // ignored, the thread is ending anyway
                }
                throw(ex);
            }
            catch (Exception ex) {
                break;
            }
        }
    }
}
