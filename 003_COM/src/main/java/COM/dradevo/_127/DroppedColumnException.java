/*
 * Exception raised when an incoming column id has no descriptor in the input row; the factory
 * passes that id as the only message argument.
 */
package COM.dradevo._127;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;

class DroppedColumnException extends _1011
{
	private static final String DROPPED_COLUMN = "droppedColumn";

	DroppedColumnException( String messageID, Object[] args)
	{
		super( messageID, args);
	}

	static DroppedColumnException droppedColumn( int column_id)
	{
		return new DroppedColumnException
			(DROPPED_COLUMN,
			 _1212.get
			 (new Integer(column_id)));
	}
}
