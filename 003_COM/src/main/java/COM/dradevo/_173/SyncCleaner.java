/*
 * Runs a background loop that rereads two database properties whenever work is flagged, commits,
 * and, when cleanup is enabled, truncates the database by the guaranteed refresh interval. It then
 * sleeps until performWork flags new work or, with cleanup on, until waitMillis passes. The flag
 * workPending, guarded by lock, is shared by the loop thread and callers of performWork. It starts
 * true, so the first pass reads the properties before any truncation. settingProperty only
 * validates new values; the loop applies them on its next read.
 */
package COM.dradevo._173;

import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._164._2007;
import COM.dradevo._24._452;
import COM.dradevo._35._119;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._39._2361;
import COM.dradevo._73._324;
import COM.dradevo._89._506;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._96._2150;
import COM.dradevo._96._2421;

import java.io.Serializable;
import java.util.Properties;

public class SyncCleaner implements Runnable, _119, _2361 {
    /**
     * 604800000 ms is 7 × 24 × 60 × 60 × 1000, that is seven days.
     */
    private static final int DEFAULT_REFRESH_INTERVAL = 604800000;
    private long guaranteedRefreshInterval = 604800000;
    private boolean synchronizationCleanup = true;
    private long waitMillis;
    private _2007 database;
    private _506 contextService;
    private _157 transactionService;
    private Object lock = new Object();
    private boolean workPending = true;

    public SyncCleaner(long _millis, _2007 _db, _506 cs) {
        waitMillis = _millis;
        database = _db;
        contextService = cs;
        // Registers for property notifications so that settingProperty is called when a property
        // is set.
        transactionService = (_157)_1193.findServiceModule((_900)database, "COM.dradevo._39._157");
        transactionService.addPropertySetNotification(this);
    }

    public void run() {
        // Gives this thread its own context manager, which is cleared in finally.
        _701 cc = contextService.newContextManager();
        contextService.setCurrentContextManager(cc);
        try {
            runCleanupLoop();
        } catch (Throwable t) {
            // Any throwable ends the loop for good and is passed to the context manager.
            cc.cleanupOnError(t);
        } finally {
            contextService.setCurrentContextManager(null);
        }
    }

    private void runCleanupLoop() throws _324 {
        _1117 tc = transactionService.getTransaction();
        while (true) {
            // If work is flagged, the properties are reread and the flag is tested again, so a
            // request arriving during the read is handled before the commit.
            if (takeWorkPending()) {
                readProperties(tc);
                continue;
            }
            tc.commit();
            // Truncation is skipped if a new request was flagged after the last read.
            if (!workPending && synchronizationCleanup) {
                database.truncate(tc, guaranteedRefreshInterval);
            }
            awaitWork();
        }
    }

    private void readProperties(_1117 tc) throws _324 {
        guaranteedRefreshInterval = parseRefreshInterval(
            _452.getServiceProperty(tc, "cloudscape.database.guaranteedRefreshInterval"));
        synchronizationCleanup = _2150.booleanProperty(
            "cloudscape.database.synchronizationCleanup",
            _452.getServiceProperty(tc, "cloudscape.database.synchronizationCleanup"),
            true);
    }

    /**
        Parses an interval given as a positive number followed by
        's' (seconds), 'h' (hours) or 'd' (days) into milliseconds.
    */
    private long parseRefreshInterval(String parameter) throws _324 {
        // An unset property falls back to the seven-day default.
        if (parameter == null) {
            return DEFAULT_REFRESH_INTERVAL;
        }
        // At least one digit and a unit character are needed.
        if (parameter.length() < 2) {
            throw _2421.invalidPropertyValue(
                "cloudscape.database.guaranteedRefreshInterval", parameter);
        }
        char mark = parameter.charAt(parameter.length()-1);
        long interval;
        try {
            // For "12h" this parses 12, and the switch returns 12 × 3600000 = 43200000 ms.
            interval
                = Long.parseLong(parameter.substring(0, parameter.length() - 1));
        } catch (NumberFormatException e) {
            throw _2421.invalidPropertyValue(
                "cloudscape.database.guaranteedRefreshInterval", parameter);
        }
        // Zero and negative intervals are rejected, as is any unit other than s, h or d.
        if (interval <= 0) {
            throw _2421.invalidPropertyValue(
                "cloudscape.database.guaranteedRefreshInterval", parameter);
        }
        switch (mark) {
            case 's':
                return interval * 1000;
            case 'h':
                return interval * 60 * 60 * 1000;
            case 'd':
                // For example, "7d" gives 604800000 ms, the same as the default.
                return interval * 24 * 60 * 60 * 1000;
            default:
                throw _2421.invalidPropertyValue(
                    "cloudscape.database.guaranteedRefreshInterval", parameter);
        }
    }

    /**
     * Reads and clears the flag in one locked step, so a later performWork sets it again and the
     * request is not lost.
     */
    private boolean takeWorkPending() throws _324 {
        boolean pending;
        synchronized (lock) {
            pending = workPending;
            workPending = false;
        }
        return pending;
    }

    private void awaitWork() throws _324 {
        synchronized (lock) {
            // The flag is tested under the lock, so a notify sent before the wait starts is not
            // missed.
            if (!workPending) {
                try {
                    // With cleanup on, the thread wakes after waitMillis to truncate again; with
                    // cleanup off, only performWork wakes it.
                    if (synchronizationCleanup) {
                        lock.wait(waitMillis);
                    } else {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    _700
                        .getFactory()
                        .getCurrentContextManager()
                        .handleInterrupt(e);
                }
            }
        }
    }

    public boolean serviceASAP() {
        return true;
    }

    /**
     * Flags work and wakes the waiting loop thread.
     */
    public int performWork(_701 context) {
        synchronized (lock) {
            workPending = true;
            lock.notifyAll();
        }
        return 1;
    }

    public _119 settingProperty(
        String key,
        Serializable value,
        Serializable[] otherValues,
        Properties set,
        boolean transactionLive) throws _324 {
        // A non-null value that is not a String is rejected.
        if (value != null && !(value instanceof String))
            throw _2421.propertyValueNotAString(key, value);
        if (key.equals("cloudscape.database.guaranteedRefreshInterval")) {
            // The parsed result is discarded; this call only rejects a bad value.
            parseRefreshInterval((String)value);
            return this;
        }
        if (key.equals("cloudscape.database.synchronizationCleanup")) {
            _2150.booleanProperty(
                "cloudscape.database.synchronizationCleanup", value, true);
            return this;
        }
        // Returns null for keys this class does not handle.
        return null;
    }
}
