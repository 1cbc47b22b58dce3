package COM.dradevo._176;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;
import COM.dradevo._76._338;

/**
 * Encryption Exception class
 */
public class _2325 extends _1011
{
	/**
	 * These strings are the message ids passed to the superclass, one per factory method below.
	 * Changing a value changes the id reported by every caller of that factory.
	 */
	private final static String MSG_CRYPTO_EXCEPTION			= "CryptoException";		
	private final static String MSG_ILLEGAL_CIPHER_MODE			= "IllegalCipherMode";		
	private final static String MSG_ILLEGAL_BP_LENGTH			= "IllegalBPLength";		
	private final static String MSG_KEY_FACTORY_NOT_FOUND		= "KeyFactoryNotFound";		
	private final static String MSG_MISSING_BOOT_PASSWORD		= "MissingBootPassword";
	private final static String MSG_NULL_BOOT_PASSWORD			= "NullBootPassword";
	private final static String MSG_NON_STRING_BP				= "NonStringBP";		
	private final static String MSG_WRONG_PASSWORD_CHANGE_FORMAT= "WrongPasswordChangeFormat";		
	private final static String MSG_DATABASE_NOT_ENCRYPTED		= "DatabaseNotEncrypted";
	private final static String MSG_DATABASE_READ_ONLY			= "DatabaseReadOnly";
	private final static String MSG_WRONG_BOOT_PASSWORD			= "WrongBootPassword";		

	//	Constructors

	///////////////////////////////////////////////////////////////////////////
	protected _2325(String messageId)
	{
     	super(messageId);
	}
	///////////////////////////////////////////////////////////////////////////
	protected _2325(String messageId, Object[] args)
	{
		super(messageId, args);
	}

	///////////////////////////////////////////////////////////////////////////
	protected _2325(String messageId, Object[] args, Throwable t)
	{
		super(messageId, args, t);
	}
	///////////////////////////////////////////////////////////////////////////
	protected _2325(String messageId, Throwable t)
	{
		// Uses the shared empty-arguments value so that a cause can be attached without message
		// arguments.
		super(messageId, _338.NO_ARGS, t);
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 cryptoException(Throwable t)
	{
		// The underlying failure is kept as the cause.
		return new _2325(MSG_CRYPTO_EXCEPTION, t);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 illegalCipherMode()
	{    
		return new _2325(MSG_ILLEGAL_CIPHER_MODE);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 illegalBPLength(int i)
	{
		// The length becomes its decimal string, for example 3 becomes "3". That string is the
		// only message argument.
		String s = Integer.toString(i);
		    
		return new _2325(MSG_ILLEGAL_BP_LENGTH, _1212.get(s));
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 keyFactoryNotFound()
	{
		return new _2325(MSG_KEY_FACTORY_NOT_FOUND);		    
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 missingBootPassword()
	{
		return new _2325(MSG_MISSING_BOOT_PASSWORD);
	}
	/**
	 * Like the other factories, this returns the superclass type, so callers can write "throw
	 * _2325.nullBootPassword()".
	 */
	public static _1011 nullBootPassword()
	{
		return new _2325(MSG_NULL_BOOT_PASSWORD);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 nonStringBootPassword()
	{
		return new _2325(MSG_NON_STRING_BP);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 wrongPasswordChangeFormat()
	{
		return new _2325(MSG_WRONG_PASSWORD_CHANGE_FORMAT);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 databaseNotEncrypted()
	{
		return new _2325(MSG_DATABASE_NOT_ENCRYPTED);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 databaseReadOnly()
	{
		return new _2325(MSG_DATABASE_READ_ONLY);	
	}
	///////////////////////////////////////////////////////////////////////////
	public static _1011 wrongBootPassword()
	{
		return new _2325(MSG_WRONG_BOOT_PASSWORD);	
	}

}
