/*
 * Converts a Throwable into a linked chain of ErrorInfo objects. getErrorInfo creates an empty
 * _301 and setState fills it with an SQL state, message, severity and link to the next entry. That
 * link is built by recursing into the wrapped cause, so the chain mirrors the exception chain.
 * _1019 and SQLException supply a state and severity; other throwables get a null state and
 * severity 0.
 */
package COM.dradevo._76;

import COM.telvarel.types.ErrorInfo;
import COM.dradevo._33._301;
import COM.dradevo._91._784;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

public abstract class _1995 {
    protected _1995() {
    }

    public static ErrorInfo getErrorInfo(Throwable t, _784 context) {
        _301 errorInfo = new _301();
        setState(errorInfo, t, context);
        return errorInfo;
    }

    protected static void setState(_301 newErrorInfo, Throwable t, _784 context) {
        ErrorInfo next = null;

        // For _1019 and SQLException the message stays null if the throwable has none. Only the
        // last branch substitutes the class name.
        String message = t.getMessage();

        String sqlState = null;
        int severity = 0;

        if (t instanceof _1019) {
            _1019 de = (_1019) t;
            // The state comes from the "sqlstate" error property, and the chain continues through
            // the nested exception.
            sqlState = de.getErrorProperty("sqlstate");
            severity = de.getSeverity();
            if (de.getNestedException() != null) {
                next = getErrorInfo(de.getNestedException(), context);
            }
        } else if (t instanceof SQLException) {
            SQLException se = (SQLException) t;
            sqlState = se.getSQLState();
            // The vendor error code is used as the severity. getNextException links the chain, so
            // three chained SQLExceptions produce three ErrorInfo entries.
            severity = se.getErrorCode();
            if (se.getNextException() != null) {
                next = getErrorInfo(se.getNextException(), context);
            }
        } else {
            if (message == null) {
                message = t.getClass().getName();
            }
            if (t instanceof ExceptionInInitializerError) {
                // Initializer and reflection wrappers are unwrapped so the real cause becomes the
                // next entry.
                next = getErrorInfo(((ExceptionInInitializerError) t).getException(), context);
            } else if (t instanceof InvocationTargetException) {
                next = getErrorInfo(((InvocationTargetException) t).getTargetException(), context);
            }
        }

        newErrorInfo.setState(sqlState, message, severity, next);
    }
}
