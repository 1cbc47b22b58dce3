/*
 * Base for scans held open in a stage context. It records the scan's instant and the latest pellet
 * the scan has seen, which _2216.atRisk checks.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;

/**
   A scan held open within a stage context.
   @see _2260
*/
public abstract class _2261
{
    _2260 ctx;
    _2179 hooper;
    DatabaseInstant instant;
    _2212 seenPellet;

    _2261( _2260 ctx, DatabaseInstant instant)
    {
        this.hooper = ctx.getConstants().getTruncCheck();
        this.ctx = ctx;
        this.instant = instant;
    }

    public void setSeenPellet( _2212 p)
    {
        seenPellet = p;
    }

    public _2212 getSeenPellet()
    {
        return seenPellet;
    }

    /**
     * Releases the context lock, tells the truncation check that the scan is done, and pops the
     * context. ctx is then cleared, so a second close does nothing.
     */
    public void close() throws _324
    {
        if( ctx != null)
        {
            ctx.releaseLock();
            hooper.releaseScan( this);

            ctx.popMe();
            ctx = null;
        }
    }

    public DatabaseInstant getInstant()
    {
        return instant;
    }
}
