package COM.dradevo._33;

import COM.telvarel.types.ErrorInfo;

import java.io.Serializable;

/**
 * The description of one error of a chain, as set from an exception.
 */
public class _301 implements ErrorInfo, Serializable
{
	private String sqlState;
	private String message;
	private int errorCode;
	private ErrorInfo next;

	public void setState(String sqlState, String message, int errorCode, ErrorInfo next)
	{
		this.sqlState = sqlState;
		this.message = message;
		this.errorCode = errorCode;
		this.next = next;
	}

	public String getSQLState() { return sqlState; }

	public int getErrorCode() { return errorCode; }

	public String getErrorMessage() { return message; }

	public ErrorInfo getNextError() { return next; }
}
