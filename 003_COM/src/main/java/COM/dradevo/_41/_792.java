/*
 * Declares one factory method, inherited alongside _181, that builds a _282 from a transaction,
 * segment id, template array, table properties and owner id, and may throw _324.
 */
package COM.dradevo._41;

import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Factory that creates conglomerates.
 **/

public interface _792 extends _181
{
    public _282 createConglomerate(
                            _456   tc, 
                            int                         segmentId,
                            Object[]              template,
                            Properties                  tableProperties,
                            int                         ownerid)
        throws _324;
}
