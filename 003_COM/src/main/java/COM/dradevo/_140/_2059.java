package COM.dradevo._140;

import COM.dradevo._73._1011;

/**
	Exception thrown when the replication machine stream is incompatible
	with what the replication logic was expecting.
 */
public class	_2059 extends _1011
{
	/**
	 * Message id passed to the base exception by protocolViolation().
	 */
	public static final String ProtocolViolation = "ProtocolViolation";

	public static final String IncompatibleSignature = "IncompatibleSignature";

	/** Private constructor to force use of factory method */
	private	_2059(String message)
	{ super(message); }
	/** Private constructor to force use of factory method */
	private	_2059(String message, Object[] args)
	{ super(message,args); }
	/** Private constructor to force use of factory method */
	private	_2059(String message, Object[] args, Throwable t)
	{ super(message,args,t); }


	/** Protocol violation */
	public static _2059	protocolViolation()
	{
		// Builds a fresh instance on each call, so every throw records its own stack trace.
		return new _2059(ProtocolViolation);
	}
	/** Incompatible table signatures at both ends of replication stream */
	public static _2059	incompatibleSignature()
	{
		return new _2059(IncompatibleSignature);
	}
	
}
