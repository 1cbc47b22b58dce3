package COM.dradevo._76;

import COM.telvarel.types.ErrorInfo;
import COM.dradevo._33._301;
import COM.dradevo._91._784;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

/**
 * A helper class that converts an exception into error information represented
 * as an ErrorInfo Object.
 *
 */

public abstract class ErrorInfoBuilder {
	/**
	 * Nobody should instantiate an ErrorInfoBuilder
	 */
	protected ErrorInfoBuilder() {
	}

	/**
	 * Compute the error information for the given exception and return
	 * it as an _301
	 *
	 * @param t The exception
	 * @param lctx A language context to use as the context for
	 *             error info localization
	 *
	 * @return	an _301 object representing the exception.
	 */
	public static ErrorInfo getErrorInfo(Throwable t, _784 lctx) {
		// Each nested or wrapped exception adds one level of recursion and one nested ErrorInfo.
		_301 ei = new _301();

		setState(ei, t, lctx);

		return ei;
	}

	/**
	 * Compute the error information for the given exception and set
	 * it as the error state of the given _301
	 *
	 * @param ei  The _301 object in which the result is put
	 * @param t   The exception
	 */
	protected static void setState(_301 ei, Throwable t, _784 lctx) {
		String sqlState = null;
		// t must not be null.
		String msg = t.getMessage();
		int errorCode = 0;

		ErrorInfo nested = null;

		if (t instanceof _1019) {
			_1019 se = (_1019) t;
			// For _1019, the severity is reported as the error code and the SQL state comes from
			// the "sqlstate" error property.
			sqlState = se.getErrorProperty("sqlstate");

			errorCode = se.getSeverity();
			if (se.getNestedException() == null)
				nested = null;
			else
				nested = ErrorInfoBuilder.getErrorInfo(
								se.getNestedException(), lctx);
		} else if (t instanceof SQLException) {
			SQLException se = (SQLException) t;
			sqlState = se.getSQLState();
			errorCode = se.getErrorCode();
			// Only the next exception is converted here; the rest of the chain is followed by the
			// recursive call.
			if (se.getNextException() == null)
				nested = null;
			else
				nested = ErrorInfoBuilder.getErrorInfo(
								se.getNextException(),
								lctx);
		} else {
			sqlState = null;
			// Exceptions without a message use the class name, so msg is never null in this
			// branch.
			if (msg == null)
				msg = t.getClass().getName();
			errorCode = 0;

			// Wrapper exceptions report their wrapped cause as the nested info.
			if (t instanceof ExceptionInInitializerError
					&& ((ExceptionInInitializerError)t).getException() != null) {
				nested = ErrorInfoBuilder.getErrorInfo(
					((ExceptionInInitializerError)t).getException(),
					lctx);
			} else if (t instanceof InvocationTargetException
					&& ((InvocationTargetException)t).getTargetException() != null) {
				nested = ErrorInfoBuilder.getErrorInfo(
					((InvocationTargetException)t).getTargetException(),
					lctx);
			} else {
				nested = null;
			}
		}

		ei.setState(sqlState, msg, errorCode, nested);
	}
}
