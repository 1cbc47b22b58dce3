/*
 * Monitor holding the end-of-stage instant, which lets threads block until it is set or moves past
 * a given instant.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

class _2246
{
    DatabaseInstant endOfStage;

    _2246( DatabaseInstant e)
    {
        this.endOfStage = e;
    }

    // Blocks until the end of stage is known and lies beyond the given instant.
    synchronized DatabaseInstant _5647( DatabaseInstant penultimate) throws _324
    {
        while( endOfStage == null ||
               (penultimate != null &&
                !(penultimate.lessThan( endOfStage))))
        {
            try
            {
                wait();
            }
            catch( InterruptedException e)
            {
                _700.getFactory().getCurrentContextManager().handleInterrupt( e);
            }
        }
        return endOfStage;
    }

    synchronized void _5646( DatabaseInstant endOfStage)
    {
        this.endOfStage = endOfStage;
        // Wakes every waiter so each can re-test its own condition.
        notifyAll();
    }
}
