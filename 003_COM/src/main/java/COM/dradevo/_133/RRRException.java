/*
 * Builds the exceptions for RRR state errors: entering twice, exiting without entering, and a page
 * whose generation is newer than the current one. Each factory returns a new instance keyed by a
 * fixed message ID.
 */
package COM.dradevo._133;

import COM.dradevo._24._1212;
import COM.dradevo._73._481;

/*
** RRRException
**
** Exceptions from RRR handling
**
*/
public class RRRException extends _481
{
	private static final String ENTER_RRR_TWICE = "enterRRRTwice";
	private static final String EXIT_NOT_IN_RRR = "exitNotInRRR";
	private static final String MISSING_GENERATION = "missingGeneration";

	protected RRRException(String messageID)
	{
		super(messageID);
	}

	protected RRRException(String messageID, Object[] args)
	{
		super(messageID, args);
	}

	public static _481 enterRRRTwice()
	{
		return new RRRException(ENTER_RRR_TWICE);
	}
	public static _481 exitNotInRRR()
	{
		return new RRRException(EXIT_NOT_IN_RRR);
	}
	public static _481 missingGeneration(Object identity,
												int gen,
												int currentGen)
	{
		// The page identity and the two generations are boxed and packed by _1212 into the message
		// arguments.
		Object[] objects = _1212.get(identity, new Integer(gen), new Integer(currentGen));

		return new RRRException(MISSING_GENERATION, objects);
	}
}
