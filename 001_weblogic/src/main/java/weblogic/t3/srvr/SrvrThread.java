package weblogic.t3.srvr;

import weblogic.common.internal.LogOutputStream;

/**
 * A server thread with a log stream of its own name.
 */
class SrvrThread extends Thread {
    protected LogOutputStream log;

    SrvrThread(ThreadGroup group, String name) {
        super(group, name);
        log = new LogOutputStream(name);
    }
}
