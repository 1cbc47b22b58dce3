package COM.dradevo._66;

import COM.dradevo._111._1171;
import COM.dradevo._111._900;
import COM.dradevo._35._263;
import COM.dradevo._35._266;
import COM.dradevo._89._506;
import COM.dradevo._89._700;

import java.util.Properties;

/**
 * <p/>
 * Factory for creating a new daemon thread.
 */
public class DaemonFactory implements _263, _900 {

    ///////////////////////////////////////////////////////////////////////////////////
    //
    //  STATE
    //
    ///////////////////////////////////////////////////////////////////////////////////

    protected _506 contextService;

    ///////////////////////////////////////////////////////////////////////////////////
    //
    //  BEHAVIOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Create and start a daemon with the default delay of 10000 milliseconds.
     */
    public _266 createNewDaemon(String name) { return createNewDaemon(name, 10000); }

    /**
     * The daemon runs on a daemon thread, so it does not keep the JVM alive. The thread is already
     * started when this returns. waitMilliseconds becomes the delay between passes; 0 means the
     * daemon waits only for wakeUp or stop.
     */
    public _266 createNewDaemon(String name, int waitMilliseconds) {
        // contextService stays null until boot() has run.
        ServiceDaemon daemon = new ServiceDaemon(name, contextService, waitMilliseconds);
        Thread daemonThread = new Thread(daemon, name);
        daemonThread.setDaemon(true);
        daemonThread.start();

        return daemon;
    }

    /**
     * @return always true
     */
    public boolean canSupport(Properties startParams) { return true; }

    /**
     * Boot the service.
     */
    public void boot(boolean create, Properties startParams)
      throws _1171 {
        contextService = _700.getFactory();
    }

    /**
     * Stop the service.
     */
    public void stop() { }
}
