package COM.dradevo._61;

import COM.telvarel.types.JBMSExceptionSeverity;
import COM.dradevo._76._1170;

/**
 * An exception from the compiler.
 *
 */
class _672 extends _1170 implements JBMSExceptionSeverity
{
	/**
	 * Each constant is passed to the superclass as the message identifier, so changing a value
	 * changes which message is reported.
	 */
	private static final String NOT_IMPLEMENTED = "NotImplemented",
		ARGUMENTS_NOT_ALLOWED = "ArgumentsNotAllowed",
		CHECK_IMPLEMENTATION_MATCH = "CheckImplementationMatch",
		HAD_IO_EXCEPTION = "HadIOException" ,
		CLASS_COMPILE_FAILURE = "ClassCompileFailure",
		CATCH_BLOCK_WRONG_PLACE = "CatchBlockWrongPlace";
		
	/**
	 * Construct an exception for a given message, arguments
	 * and cause.
	 *
	 * @param messageId the message identifier.
	 * @param argumentStrings an <code>Object[]</code>
	 * with arguments for the message text.
	 * @param cause the underlying cause.
	 */
	protected _672( String messageId, Object[] argumentStrings, Throwable cause)
	{
		super( messageId, argumentStrings, cause );
	}
	
	/**
	 * Construct an exception for a given message and arguments.
	 *
	 * @param messageId the message identifier.
	 * @param argumentStrings an <code>Object[]</code>
	 * with arguments for the message text.
	 */
	protected _672( String messageId, Object[] argumentStrings)
	{
		super( messageId, argumentStrings );
	}

	/**
	 * Construct an exception for a given message identifier.
	 *
	 * @param messageId the message identifier.
	 */
	protected _672( String messageId )
	{
		super (messageId );
	}


	/**
	 * Get a new <code>_672</code> indicating that a
	 * specific method is not (yet) implemented.
	 *
	 * @return the exception.
	 */
	public static _672 notImplemented()
	{
		// Returns the exception rather than throwing it; the caller must throw.
		return new _672( NOT_IMPLEMENTED );
	}

	/**
	 * Get a new <code>_672</code> indicating that
	 * arguments may not be specified in certain circumstances.
	 *
	 * @return the exception.
	 */
	public static _672 argumentsNotAllowed()
	{
		// Returns without throwing, like notImplemented.
		return new _672( ARGUMENTS_NOT_ALLOWED );
	}

	/**
	 * Throw an exception if a boolean expression was false.
	 *
	 * @param value a boolean value to test.
	 *
	 * @exception _672 unless <code>value</code> is
	 * <code>true</code>.
	 */
	public static void checkImplementationMatch(boolean value)
	{
		// Only a false value throws; a true value returns with no effect.
		if (!(value))
			throw new _672(CHECK_IMPLEMENTATION_MATCH);
	}
	
	
	/**
	 * Get a new <code>_672</code> indicating
	 * that there was a problem in generating a class file.
	 *
	 * @return the exception
	 */
	public static _672 hadIOException( Throwable cause )
	{
		// The cause is kept and no message arguments are given.
		return new _672( HAD_IO_EXCEPTION, NO_ARGS, cause );
	}
		
	/**
	 * Get a new <code>_672</code> indicating
	 * that there was a problem in compiling the class.
	 *
	 * @return the exception
	 */
	public static _672 classCompileFailure( Throwable cause )
	{
		// Same shape as hadIOException, with a different message identifier.
		return new _672( CLASS_COMPILE_FAILURE, NO_ARGS, cause );
	}
	
	/**
	 * Throw an exception if a boolean expression was false to indicate that
	 * a catch block is in the wrong place.
	 *
	 * @param value a boolean value to test.
	 *
	 * @exception _672 unless <code>value</code> is
	 * <code>true</code>.
	 */
	public static void checkCatchBlock(boolean value)
	{
		// Only a false value throws; a true value returns with no effect.
		if (!(value))
			throw new _672(CATCH_BLOCK_WRONG_PLACE);
	}
	
	
		/**  Get the severity of this exception.  See the documentation for
		  *  JBMSExceptionSeverity for more information.
		  */
		public int getSeverity() { return 50000; }
}
