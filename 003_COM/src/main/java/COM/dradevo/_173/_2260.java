/*
 * Stage context pushed onto the current context manager under StageContextImpl when it is built;
 * _2216.approve fetches it by that name. It holds the transaction, the lock agent and the
 * constants. It also records the open scan, the truncation flag and the cache, so that error
 * cleanup can release them.
 */
package COM.dradevo._173;

import COM.dradevo._146._1924;
import COM.dradevo._39._1117;
import COM.dradevo._56._341;
import COM.dradevo._73._324;

class _2260 extends _341
{
    static final String CONTEXT_NAME="StageContextImpl";
    _2261 scanner;
    boolean truncating = false;
    _2187 cache;
    _1117 tc;
    _2204 lockAgent;
    _2392 constants;

    _2260( _1117 tc, boolean withMin, _1924 envCons,
           _2392 constants)
    {
        this.tc = tc;
        this.lockAgent = new _2204( envCons, withMin);
        this.constants = constants;
        constants.getCtxFact().getCurrentContextManager().
            pushContext( CONTEXT_NAME, this);
    }

    public _2204 getLockAgent() {return lockAgent;}

    _1117 getTransactionController() {return tc;}

    _2392 getConstants() {return constants;}

    /**
     * Closes the cache if one is set, then releases the lock through the transaction. The cache
     * reference is kept.
     */
    public void releaseLock() throws _324
    {
        if( cache != null)
            cache.close();
        lockAgent.releaseLock( tc);
    }

    public void cleanupOnError( Throwable e)
    {
        // Errors with severity below 40000 leave the context and its lock in place. More severe
        // errors release the lock, hand the scan back, end any truncation and pop the context.
        if( e instanceof _324 && ((_324) e).getSeverity() < 40000)
            return;

        lockAgent.releaseLock();
        _2179 hooper = constants.getTruncCheck();
        if( hooper != null)
        {
            if( scanner != null)
            {
                hooper.doRelease( scanner);
                scanner = null;
            }
            if( truncating)
            {
                hooper.releaseTruncation();
                truncating = false;
            }
        }
        popMe();
    }

    void setScanning( _2261 scanner)
    {
        this.scanner = scanner;
    }

    void setTruncating( boolean truncating)
    {
        this.truncating = truncating;
    }

    void setCache( _2187 cache)
    {
        this.cache = cache;
    }
}
