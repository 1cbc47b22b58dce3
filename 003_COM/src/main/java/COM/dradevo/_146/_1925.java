package COM.dradevo._146;

import COM.dradevo._73._1011;

/**
 * Conglomerate exceptions.
 */
public class _1925 extends _1011 {

    private static final String DUPLICATE_INSERT = "duplicateInsert";
    private static final String BAD_CONGLOM_ID_FORMAT = "badConglomIdFormat";

    /**
     *  construct a new exception with a particular message identifier.
     */
    protected _1925(String msgID) {
        super(msgID);
    }

    /**
     * Thrown in the case where we get an attempt to insert a row in a table
     * where only unique values can be inserted but we find that a row
     * already exists with that value.
     */
    public static _1925 duplicateInsert() {
        return new _1925(DUPLICATE_INSERT);
    }

    /**
    * This exception indicates a Conglomerate Identifier has been
    * incorrectly composed.
    */
    public static _1925 badConglomIdFormat() {
        return new _1925(BAD_CONGLOM_ID_FORMAT);
    }

}
