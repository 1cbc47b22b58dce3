/*
 * Replication errors are created only through static factory methods, each passing a fixed
 * message-code string to the superclass; the constructors are private, so callers cannot create
 * other codes.
 */
package COM.dradevo._140;

import COM.dradevo._73._1011;

public	class	RepException extends _1011
{

	// Exception messages.
	public	static	final	String	ProtocolViolation = "ProtocolViolation";
	public	static	final	String	IncompatibleSignature = "IncompatibleSignature";

	/** Private constructor -- used by the public static methods. */
	private	RepException( String errorCode ) { super( errorCode ); }
	private	RepException( String errorCode, Object[] args ) { super( errorCode, args ); }
	private	RepException( String errorCode, Object[] args, Throwable cause ) { super( errorCode, args, cause ); }

	/**
	 * Each call returns a new instance with no message arguments.
	 */
	public	static	RepException	protocolViolation() { return new RepException( ProtocolViolation ); }
    public static RepException incompatibleSignature() { return new RepException( IncompatibleSignature ); }

}
