package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._142._2190;
import COM.dradevo._49._1096;
import COM.dradevo._5._2311;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
 * A class used to record a <I>change of database class</I> event
 * with the rep-message context.
 */
public class _2301 extends _2311 {
	public static final String CLASS_NAME = "COM.dradevo._169._2301";
	public static final int FORMAT_NUMBER = -2147483629;
	private static final byte[] formatId
			= _904.getFormatId( FORMAT_NUMBER); 

	public _2301() {
	} // end of <init>

	/**
	 * All arguments are passed on to the superclass.
	 *
	 * @param id The uuid for the entry
	 * @param schemaName The schema name
	 * @param queryText The query text
	 */
	public _2301( 	UUID    id,
					String  schemaName,
					String  queryText) {
		super(id, schemaName, queryText);
	}

	/**
	 * Method that is called at execution time for a <I>change of
	 * database class</I>.
	 *
	 * @param  activation the current activation
	 */
	public void executeConstantAction(_1096 activation) throws _324   {
		// The superclass action runs first, so if it throws, no class change is recorded.
		super.executeConstantAction(activation);
       
		// The message context is used without a null check, so it must be present.
		_2190 messageGenerator = (_2190)
			_700.getContext("RepMessageContext");
			messageGenerator.recordDbClassChange();
	} // end of executeConstantAction

	/**
	 * @return the format identifier of this object
	 */
	public byte[] getFormatId() { return formatId;}	
} // end of _2301
