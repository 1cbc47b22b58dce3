package COM.dradevo._146;

import COM.dradevo._73._1011;

/**
 * Conglomerate exceptions.
 */
public class ConglomerateException extends _1011 {

    private static final String DUPLICATE_INSERT = "duplicateInsert";
    private static final String BAD_CONGLOM_ID_FORMAT = "badConglomIdFormat";

    /**
     *  construct a new exception with a particular message identifier.
     */
    protected ConglomerateException(String msgID) {
        super(msgID);
    }

    /**
     * Thrown in the case where we get an attempt to insert a row in a table
     * where only unique values can be inserted but we find that a row
     * already exists with that value.
     */
    public static ConglomerateException duplicateInsert() {
        return new ConglomerateException(DUPLICATE_INSERT);
    }

    /**
    * This exception indicates a Conglomerate Identifier has been
    * incorrectly composed.
    */
    public static ConglomerateException badConglomIdFormat() {
        return new ConglomerateException(BAD_CONGLOM_ID_FORMAT);
    }

}
