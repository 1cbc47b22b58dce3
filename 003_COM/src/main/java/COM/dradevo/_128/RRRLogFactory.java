/*
 * Extends a log factory base so that, besides its own log, it keeps a side log through sl_ctl,
 * whose generations can be started, removed, synced, checkpointed and rolled back. boot must run
 * first: it creates sl_ctl, opens it unless the database is read-only, and sets up the reusable
 * buffer that logAndDoFromSideLog writes through. Rollback replays the side-log operations of the
 * current generation only, turning each into a transaction operation that is logged and applied.
 * enterRRR and exitRRR toggle rrrActive under rrrLock, and the truncation low-water-mark calls
 * block until it is cleared; stop clears it so that waiters are released.
 */
package COM.dradevo._128;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.UUID;
import COM.dradevo._10._278;
import COM.dradevo._10._904;
import COM.dradevo._106._757;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._135._1744;
import COM.dradevo._136._1745;
import COM.dradevo._136._1952;
import COM.dradevo._139._1764;
import COM.dradevo._147._1814;
import COM.dradevo._167._2046;
import COM.dradevo._167._2068;
import COM.dradevo._167._2076;
import COM.dradevo._24._993;
import COM.dradevo._26._1072;
import COM.dradevo._26._1073;
import COM.dradevo._26._1201;
import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._4._5;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._84._419;
import COM.dradevo._84._640;
import COM.dradevo._84._661;

import java.io.IOException;
import java.util.Properties;

public class RRRLogFactory extends _1744
    implements _2076
{

    // set whenever the side log is enabled or disabled
    private boolean sideLogSwitched;
    /**
     * True between enterRRR and exitRRR; it is read and written only while holding rrrLock.
     */
    private boolean rrrActive;
    /**
     * Monitor for rrrActive; every change notifies all waiters, so each waiting loop re-checks the
     * flag.
     */
    private Object rrrLock;
    _1898 sl_ctl;
    private UUIDFactory uuidFactory;
    /**
     * opRecord, buffer and bufferOut are scratch objects shared by every logAndDoFromSideLog call,
     * which resets buffer before serializing opRecord through bufferOut.
     */
    private _1072 opRecord;
    private _993 buffer;
    private _278 bufferOut;

    public RRRLogFactory()
    {
        sideLogSwitched = false;
        rrrLock = new Object();
    }

    public static void registerFormatClasses()
    {
        _904.register("COM.dradevo._128._1935", 16551);
        _904.register("COM.dradevo._128._1761", 16552);
    }

    public boolean canSupport(Properties properties)
    {
        // A value of exactly "readonly" rules this factory out; any other value, or none, leaves
        // the decision to the full-access check.
        String prop = properties.getProperty("cloudscape.rt.storage.log");
        if(prop != null && prop.equals("readonly"))
            return false;
        return _412.isFullAccessTarget(properties);
    }

    public void boot(boolean recoveryOnly, Properties properties)
        throws _1171
    {
        // The base boot runs first so that getLogDirectory and ReadOnlyDB are ready for the sl_ctl
        // constructor below.
        super.boot(recoveryOnly, properties);
        try
        {
            uuidFactory = (UUIDFactory)_1193.startSystemModule("COM.telvarel.system.UUIDFactory");
            sl_ctl = new _1898(uuidFactory, getLogDirectory(), this);
            // sl_ctl is built in every case but opened only for a writable database.
            if(!ReadOnlyDB)
                sl_ctl.open();
        }
        catch(IOException ioe)
        {
            // Both I/O and store failures while starting the side log surface as a module start
            // failure, so boot stops before the scratch buffers below are created.
            throw _1171.exceptionStartingModule(ioe);
        }
        catch(_324 ex)
        {
            throw _1171.exceptionStartingModule(ex);
        }
        buffer = new _993(128);
        bufferOut = new _278(buffer);
        opRecord = new _1072();
    }

    public int getCurrentGeneration()
    {
        return sl_ctl.getCurrentGeneration();
    }

    public void enterRRR()
    {
        synchronized(rrrLock)
        {
            rrrActive = true;
            rrrLock.notifyAll();
        }
    }

    public void exitRRR()
    {
        synchronized(rrrLock)
        {
            rrrActive = false;
            rrrLock.notifyAll();
        }
    }

    public boolean quiesceCheckpoint(_129 t, _1764 restartPositions, _1814 dataModule, _1952 amodule)
        throws _324
    {
        // t must be a _661 or the cast throws; the work is done by checkpointWithTran.
        return checkpointWithTran((_661)t, restartPositions, dataModule, amodule);
    }

    protected boolean checkpointWithTran(_661 tran, _1764 restartPositions, _1814 dataModule, _1952 amodule)
        throws _324
    {
        // The base checkpoint runs before the side log checkpoint, and its result is returned
        // unchanged; a side log I/O failure marks the log corrupt instead.
        boolean b = super.checkpointWithTran(tran, restartPositions, dataModule, amodule);
        try
        {
            sl_ctl.checkpoint();
        }
        catch(IOException ioe)
        {
            throw markCorrupt(_2065.cannotSyncSideLog(ioe));
        }
        return b;
    }

    public UUID getCurrentRestorableInstant()
    {
        return sl_ctl.getCurrentGenerationName();
    }

    public void rollbackToGeneration(UUID generationName, _1745 t)
        throws _324
    {
        // A null name means there is nothing to roll back, so the call returns without touching
        // either log.
        if(generationName == null)
            return;
        if(!generationName.equals(sl_ctl.getCurrentGenerationName()))
            _757.THROWASSERT("Should not be called to roll back > 1 generations");
        _2046 sop = null;
        try
        {
            sl_ctl.getCurrentGeneration();
            _2082 scan = getSideLogScan(generationName);
            // The update clause sets sop to null only after releaseResource has run, so the
            // finally block releases an operation only when an exception left the loop partway
            // through the body.
            for(; (sop = scan.getNextSideLogOperation()) != null; sop = null)
            {
                if(sop.needsBIPageImage())
                    scan.setBeforePageImage(sop);
                _2068 oop = sop.generateTransactionOperation(t, sl_ctl.getCurrentGeneration());
                // An operation may yield no transaction operation, in which case nothing is logged
                // but its resource is still released; encrypted databases take the logAndDo path
                // instead of logAndDoFromSideLog.
                if(oop != null)
                    if(databaseEncrypted())
                        t.logAndDo(oop);
                    else
                        t.logAndDoFromSideLog(oop);
                sop.releaseResource(t);
            }

            synchronized(this)
            {
                // The flush happens under this object's monitor, once the whole generation has
                // been replayed.
                logOut.flushBuffer();
            }
        }
        catch(IOException e)
        {
            // Any I/O or store failure during replay marks the log corrupt before it is rethrown.
            throw markCorrupt(_1201.IOError(e));
        }
        catch(_324 e)
        {
            throw markCorrupt(e);
        }
        finally
        {
            if(sop != null)
                sop.releaseResource(t);
        }
    }

    public void deleteToGeneration(UUID restorableInstant)
        throws _324
    {
        sl_ctl.deleteToGeneration(restorableInstant);
    }

    public _219 logAndDoFromSideLog(_1745 t, _2068 transactionOperation)
        throws _324
    {
        try
        {
            buffer.reset();
            _640 tranId = t.getId();
            opRecord.setValue(tranId, transactionOperation);
            bufferOut.writeObject(opRecord);
            // Record layout: int length, long instant, the l serialized bytes, the optional data,
            // then the length again. l1 counts the serialized bytes plus the optional data, so
            // writeRRROptionalData must write exactly optionalDataLength bytes.
            int optionalDataLength = transactionOperation.optionalDataSize(t);
            bufferOut.writeInt(optionalDataLength);
            int l = buffer.getPosition();
            int l1 = l + optionalDataLength;
            long recordStart = currentInstant();
            long endPosition1 = endPosition;
            logOut.writeInt(l1);
            logOut.writeLong(recordStart);
            logOut.write(buffer.getByteArray(), 0, l);
            endPosition1 = endPosition1 + l + 4L + 8L;
            transactionOperation.writeRRROptionalData(logOut);
            logOut.writeInt(l1);
            // The 16 covers the two int lengths and the long instant; for example, l = 20 and
            // optionalDataLength = 30 give l1 = 50, and endPosition advances by 66.
            endPosition = endPosition + l1 + 16;
            // The record's start instant is both returned and passed to doMe, so the change is
            // applied only after its record has been written.
            _1073 logInstant = new _1073(recordStart);
            transactionOperation.doMe(t, logInstant, null);
            return logInstant;
        }
        catch(IOException ioe)
        {
            throw markCorrupt(_2065.logAndDoFromSideLogError(ioe));
        }
    }

    public long syncSideLog(long lsn)
        throws _324
    {
        long l = 0L;
        // A non-positive lsn skips the sync and returns 0; otherwise the result comes from
        // sl_ctl.sync.
        if(lsn > 0L)
            try
            {
                l = sl_ctl.sync(lsn);
            }
            catch(IOException ioe)
            {
                throw _2065.cannotSyncSideLog(ioe);
            }
        return l;
    }

    public _140 makeNewInstant(UUID cgn)
        throws _324
    {
        UUID pgn = sl_ctl.getCurrentGenerationName();
        // The new instant pairs the current generation name, as the previous one, with the given
        // name.
        return new _1935(pgn, cgn);
    }

    public void createRestorableInstant(_219 t, UUID pgn, UUID cgn)
        throws _324
    {
        sl_ctl.startNextGeneration(pgn, cgn);
    }

    public void removeRestorableInstant(_219 t, UUID pgn, UUID cgn)
        throws _324
    {
        sl_ctl.removeLastGeneration(pgn, cgn);
    }

    public long appendToSideLog(_2046 srop)
        throws _324
    {
        long l = 0L;
        // Appending needs a current generation and fails without one; appends are serialized on
        // sl_ctl.
        if(sl_ctl.getCurrentGenerationName() == null)
            throw _2065.firstRestorableNotSet();
        synchronized(sl_ctl)
        {
            l = sl_ctl.appendRecord(srop);
        }
        return l;
    }

    _2082 getSideLogScan(UUID generationName)
        throws _324, IOException
    {
        return sl_ctl.getSlScan(generationName);
    }

    protected void enableSideLog()
    {
        // The flag stays set after either switch, which makes recoveryFinish checkpoint and idle
        // the data factory.
        sideLogSwitched = true;
        if(dataFactory != null)
            ((_1814)dataFactory).enableSideLog();
        else
        {
            Thread.dumpStack();
            _757.THROWASSERT("RRRLogFactory enableSideLog rrrDataFactory null");
        }
    }

    protected void disableSideLog()
    {
        sideLogSwitched = true;
        if(dataFactory != null)
            ((_1814)dataFactory).disableSideLog();
        else
        {
            Thread.dumpStack();
            _757.THROWASSERT("RRRLogFactory disableSideLog rrrDataFactory null");
        }
    }

    protected void recoveryFinish()
        throws _324
    {
        // The data factory is checkpointed and idled only after a switch; whenever it exists, the
        // side log is then re-enabled and any RRR state is exited.
        if(sideLogSwitched)
        {
            dataFactory.checkpoint();
            dataFactory.idle();
        }
        _1814 rrrDataFactory = (_1814)dataFactory;
        if(rrrDataFactory != null)
        {
            rrrDataFactory.enableSideLog();
            if(rrrDataFactory.inRRR())
                rrrDataFactory.exitRRR();
        }
    }

    public _219 setTruncationLWM(UUID shortContainerId, _219 t, _5 identity, _419 lwm)
        throws _324
    {
        synchronized(rrrLock)
        {
            // The loop re-checks rrrActive after each wake-up, since notifyAll fires on both enter
            // and exit. The base call then runs while rrrLock is still held, so enterRRR cannot
            // proceed until it returns.
            for(; rrrActive;)
                try
                {
                    rrrLock.wait();
                }
                catch(InterruptedException ie) { }

            return super.setTruncationLWM(shortContainerId, t, identity, lwm);
        }
    }

    public void removeTruncationLWM(UUID shortContainerId, _5 identity, _419 lwm)
        throws _324
    {
        synchronized(rrrLock)
        {
            // This is the same wait as in setTruncationLWM: removal runs only once rrrActive is
            // false, and it runs while holding rrrLock.
            for(; rrrActive;)
                try
                {
                    rrrLock.wait();
                }
                catch(InterruptedException ie) { }

            super.removeTruncationLWM(shortContainerId, identity, lwm);
        }
    }

    public void stop()
    {
        super.stop();
        // Clearing rrrActive after the base stop wakes any thread still waiting in the truncation
        // methods.
        exitRRR();
    }

    public String toString()
    {
        return null;
    }
}
