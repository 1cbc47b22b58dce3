package COM.dradevo._164;

import COM.telvarel.types.UUID;
import COM.dradevo._12._537;
import COM.dradevo._140._1832;
import COM.dradevo._24._1929;
import COM.dradevo._73._324;

import java.io.IOException;

/**
 * This interface provides the ability to get data from the stage and copy it
 * to a temporary location.
 */
public interface _2358 extends FilterLookup {
    /**
     * Copy data for the given table and filter from the stage to outdir.
     */
    public void copy( _1929 outdir, UUID tableID,
            _537[] keyColumns, UUID filterID)
     throws _324, IOException;

    /**
     * Return an array of signatures demarcating fully obsolete filters.
     */
    public _1832[] getObsoleteSignatures();
}
