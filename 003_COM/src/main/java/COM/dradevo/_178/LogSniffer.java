package COM.dradevo._178;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._904;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._129._1716;
import COM.dradevo._139._1764;
import COM.dradevo._164._2007;
import COM.dradevo._164._2360;
import COM.dradevo._28._91;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._4._5;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._89._506;
import COM.dradevo._89._700;
import COM.dradevo._89._704;

import java.util.Properties;

/**
  * Module that runs the log sniffer and log truncation threads
  * and coordinates suspending and resuming the log sniffer.
  */

public class LogSniffer
        implements _1716, _900
{
    /**
     * State goes RUNNING, then SUSPEND_PENDING (set in awaitSuspension), then SUSPENDED (set in
     * suspendIfFlushed), then back to RUNNING (set in resume). It is written only inside
     * synchronized methods.
     */
    int suspensionState = STATE_RUNNING;
    static final int STATE_RUNNING = 0;
    static final int STATE_SUSPEND_PENDING = 1;
    static final int STATE_SUSPENDED = 2;

    _2317     logSniffThread;
    LogTruncator     logTruncThread;

    int myDbType;

    DatabaseInstant flushTo;

    private _157 transactionFactory;
    private _5     logScanner;
    private _1764  logScanService;
    private _506 moduleFactory;
    private _2007 logSniffService;
    private boolean shuttingDown = false;

    public LogSniffer()
    {}

    /**
      * Find the required services and create the log sniffer and
      * log truncation threads.
      *
      * @param create True if the database is being created,
      *                 false otherwise.
      * @param startParams The configuration information for this module.
      *
      */
    public void boot(boolean create, Properties startParams)
            throws _1171
    {
		try
        {
            moduleFactory = _700.getFactory();
            logSniffService = (_2007) findServiceModule(
                                            "COM.dradevo._164._2007");

            myDbType = _412.getReplicationType(startParams);
            UUIDFactory uf = (UUIDFactory) startSystemModule("COM.telvarel.system.UUIDFactory");
            transactionFactory = (_157) findServiceModule("COM.dradevo._39._157");

            // With bit 8 set, the scanner module is also kept as logScanService, so
            // getLogSniffTransaction attaches a log-scan transaction. Otherwise logScanService
            // stays null.
            if ((myDbType & 8) != 0)
            {
                logScanService = (_1764) findServiceModule(
                                                        "COM.dradevo._4._5");
                logScanner = logScanService;
            }
            else
            {
                logScanner = (_5) findServiceModule
                                                        ("COM.dradevo._4._5");
            }

            // The truncation thread is built first because the sniff thread takes it as an
            // argument.
            logTruncThread = new LogTruncator(this, moduleFactory,
                                                        transactionFactory, logScanner, uf);

            logSniffThread =
                    new _2317(
                                    this, myDbType, logScanner,
                                    transactionFactory, moduleFactory, logSniffService, logTruncThread);
		}
        catch (_324 ex)
        {
 			// Any lookup failure is reported as a module start failure.
 			throw _1171.exceptionStartingModule(ex);
		}
    }

    /**
      * Start the log sniffer and log truncation threads.
      * @param context the context passed on to the threads
      */
    public void start(_91 context)
    {
        // Both threads get the same context; the sniff thread is started first.
        logSniffThread.go(context);
        logTruncThread.go(context);
    }

    public _2360 getStageWriter(_1117 txn, int lockStyle) throws _324
    {
        return new _2349(txn, lockStyle);
    }

    /**
     * Start a system module.
     */
    private  _900 startSystemModule(String factoryInterface)
            throws _1171
    {
        return _1193.startSystemModule(factoryInterface);
    }

    /**
     * Find a service module, failing if it is missing.
     */
    private _900 findServiceModule(String factoryInterface) throws _1171
    {
        _900 service = _1193.findServiceModule(this, factoryInterface);

        // A missing service becomes an error that names the interface.
        if (service == null)
        {
            throw _1171.missingImplementation(factoryInterface);
        }
        return service;
    }

    /**
     * Check if logsniffer support the given database type.
     */
    public boolean canSupport(
                    Properties startParams)
    {
      // Requires desired type 13 and a database that is not a read-access target.
      if (_412.isDesiredType(startParams,
                  13)
          &&
          !_412.isReadAccessTarget(startParams)
        )
          {return true;}
      return false;
    }

    public void stop()
    {
        // Set before stopping, so threads waiting in awaitSuspension or suspendIfFlushed throw
        // instead of waiting again.
        shuttingDown = true;

        stopLogSniff();
        stopLogTrunc();
    }

    /**
     * Stop logsniffer processing and wait for the thread to terminate.
     */
    public void stopLogSniff()
    {
        // The sniffer may already be stopped.
        if (logSniffThread == null)
            return;

        Thread thread = logSniffThread.getThread();

        if (thread != null)
        {
            synchronized (this)
            {
                // Interrupt the thread unless it is suspended, and wake it
                // unless it is running.

                if ( suspensionState != STATE_SUSPENDED) { thread.interrupt(); }
                if ( suspensionState != STATE_RUNNING) { notifyAll(); }
            }

            // The join happens outside the monitor. This lets the sniff thread enter synchronized
            // methods, see shuttingDown and exit.
            logSniffThread.joinMe();
            // Clearing the field makes a second call return early.
            logSniffThread = null;
        }
    }

    /**
     * Stop logtrunk processing and wait for the thread to terminate.
     */
    public void stopLogTrunc()
    {
        // Unlike stopLogSniff, there is no null check, so logTruncThread must still be set.
        logTruncThread._6139();
        logTruncThread.joinMe();
        logTruncThread = null;
    }

    boolean isShuttingDown()
    {
        return shuttingDown;
    }

    public DatabaseInstant markAndCommitTransaction(_1117 txn) throws _324
    {
        // The mark is logged inside txn before commit. The commit instant then becomes the flush
        // target.
        txn.logAndDo( new _2319() );

        DatabaseInstant instant = txn.commit();

        // The sniffer is signalled only after commit, so the mark it reads is already committed.
        logHasWork();

        return instant;
    }

    /**
     * Log a commit mark in a new transaction, commit it, and wait until
     * the log sniffer has reached it and suspended.
     */

    public synchronized DatabaseInstant flushLogAndSuspend2()
            throws _324
    {
        if (shuttingDown)
        {
            throw new _704("");
        }

        // flushTo is set before the state becomes pending. The sniffer therefore compares against
        // this flush's instant.
        flushTo = markAndCommitTransaction( getLogSniffTransaction() );

        // Wait till the LogSniffer is through with the transaction
        awaitSuspension();

        return flushTo;
    }

    private void awaitSuspension()
            throws _324
    {
        // wait() releases the monitor so suspendIfFlushed can run. The state is checked again
        // after every wake, because resume and stop also call notifyAll.
        suspensionState = STATE_SUSPEND_PENDING;
        while (true)
        {
            if (suspensionState == STATE_SUSPENDED) return;
            // The interrupt is handed to the context manager. Waiting resumes unless that call
            // throws.
            try
            { wait(); }
            catch (InterruptedException ie)
            { moduleFactory.getCurrentContextManager().handleInterrupt( ie ); }
            if (shuttingDown)
            {
                throw new _704("");
            }
        }
    }

    /**
     * Signal the logSniffThread so it can process any new work.
     */
    public void logHasWork() throws _324
    {
        logSniffThread._6094();
    }

    _1117
    getLogSniffTransaction()
            throws _324
    {
        _1117
                txn = transactionFactory.getTransaction();

        // This happens only when bit 8 was set at boot.
        if (logScanService != null)
        { txn.setTransactionForRRR(logScanService.startLogScanTransaction()); }

        return txn;
    }

    public synchronized void resume()
    {
        suspensionState = STATE_RUNNING;

        notifyAll();
    }

    /* package */
    synchronized boolean suspendIfFlushed(DatabaseInstant instant)
            throws _324
    {

        if (shuttingDown)
        {
            throw new _704("");
        }
        // Suspends only on the exact flush instant requested. Any other instant returns false at
        // once and the sniffer goes on.
        if (suspensionState == STATE_SUSPEND_PENDING && instant.equals(flushTo))
        {
            suspensionState = STATE_SUSPENDED;
            // Wakes the caller waiting in awaitSuspension.
            notifyAll();
            while (true)
            {
                // The sniffer thread stays here until resume sets RUNNING, then returns true.
                if (suspensionState == STATE_RUNNING) return true;
                try
                { wait(); }
                catch (InterruptedException ie)
                { moduleFactory.getCurrentContextManager().handleInterrupt( ie ); }
                if (shuttingDown)
                {
                    throw new _704("");
                }
            }
        }
        else
        { return false; }
    }

    /**
     * Register the format ids of the log record classes.
     */
    public static void registerFormatClasses()
    {
        // Register all class/format id pair.
        _904.register(_2243.CLASS_NAME, 16677);
        _904.register("COM.dradevo._178._2285", 16676);
        _904.register("COM.dradevo._178._2299", 16678);
        _904.register("COM.dradevo._178._2322", 16679);
        // Each id must equal the one that class returns from getFormatId. For example, _2243
        // returns the id for 16677.
        _904.register("COM.dradevo._178._2319", -2147483628);
    }

    /**
     * @return The suspension state
     */
    int getSuspensionState()
    {
        return suspensionState;
    }

    /**
     * @return The flushTo DatabaseInstant that must match in suspendIfFlushed()
     */
    DatabaseInstant getFlushTo()
    {
        return flushTo;
    }
}
