/*
 * Defines a _439 subclass whose constructors are protected and only forward their arguments; code
 * outside its package and subclasses gets instances through deadStatement, which passes a fixed
 * problem key.
 */
package COM.dradevo._99;

import COM.dradevo._73._439;

public class _654 extends _439 {

    /**
     * Holds this class's own fully qualified name.
     */
    public static final String CLASS_NAME = "COM.dradevo._99._654";

    private static final String DEAD_STATEMENT = "DeadStatement";

    protected _654(String problem, Object[] stringTable, Throwable cause) {
        super(problem, stringTable, cause);
    }

    protected _654(String problem, Object[] stringTable) {
        super(problem, stringTable);
    }

    protected _654(String problem) {
        super(problem);
    }

    public static _654 deadStatement() {
        return new _654(DEAD_STATEMENT);
    }

    public static final String DELETE_ERRORS_OP = "deleteErrors()";
}
