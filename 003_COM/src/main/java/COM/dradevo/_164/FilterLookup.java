package COM.dradevo._164;

import COM.telvarel.types.UUID;
import COM.dradevo._140._2023;
import COM.dradevo._49._2170;
import COM.dradevo._73._324;

/**
 * Looks up filters by id or by name.
 */
public interface FilterLookup {
    /**
     * Look up a filter by UUID.
     */
    public _2023 lookUp(UUID filterID) throws _324;

    /**
     * Look up a filter by qualified name.
     */
    public _2170 getFilter(String schema, String filterName) throws _324;
}
