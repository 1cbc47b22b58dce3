package COM.dradevo._2;

import COM.dradevo._10._903;
import COM.dradevo._10._904;
import COM.dradevo._12._228;
import COM.dradevo._12._271;
import COM.dradevo._39._1117;
import COM.dradevo._47._159;
import COM.dradevo._73._324;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * A list of _228 row lists. It serializes itself as a count followed by each row list in list
 * order.
 */
public class RowListList extends DList implements _271, _903
{
	public static final int FORMAT_NUMBER = 16624;
	public static final String CLASS_NAME = "COM.dradevo._2._546";

	private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );
 
	/**
	Add a RowList to the list.
 	*/
	public void add( _228 rowList) { super.add( rowList); }

	/**
	Return the number of RowLists in the list.
	*/
	public int size(){ return super.size(); }

	/**
	return the RowList from the list with the given id. Returns
	null if there is no RowList for the given System Table.
	*/
	public _228 getRowList( long tableId)
	{
		// Linear scan: the first row list with a matching table id wins, and null is returned when
		// none matches.
		_228 rowList = null;

		DListIterator li = begin();
		while( ! li.atEnd())
		{
			_228 rl = (_228) li.get();
			if (tableId == rl.getTableID())
			{
				rowList = rl; // found it
				break;
			}
			li.advance();
		}
								 
		return rowList;
	}

	/**
	Return a debug string listing the system table of each RowList.
	*/

	public String toString()
	{
		String result = null;

		StringBuffer sb = null;

		sb = new StringBuffer().append( super.toString()).append("\n");
			
		DListIterator li = begin();
		while( ! li.atEnd())
		{
			sb.append( new StringBuffer().append("RowList for System Table ").append( ((_228) li.get()).getTableID()).append("\n").toString());
			li.advance();
		}

		result = new String( sb);
																																
		return result;
	}

	/**
	Walk list of row lists and call each rowlist to delete its catalog rows.
	*/
	public void  deleteFromCatalogs( _1117 dd) throws _324
	{
		DListIterator rl = begin();

		while( ! rl.atEnd())
		{
			((_228)rl.get()).deleteFromCatalog( dd);

			rl.advance();
		}
	}

	/**
	Walk list of row lists and stuff catalogs. Call each rowlist to stuff catalog rows
	for the row list.
	*/
	public void  stuffAllCatalogs( _1117 dd) throws _324
	{
		DListIterator rl = begin();

		while( ! rl.atEnd())
		{
			((_228)rl.get()).stuffCatalog( dd);

			rl.advance();
		}
	}

	//Serialized form: the number of row lists followed by each row list
	public void readExternal( ObjectInput in)
		throws IOException, ClassNotFoundException
	{
		int listSize;
		// Entries are appended to whatever the list already holds. A count of zero or less reads
		// no objects.
		try {
			listSize = in.readInt();
			for( int i = 0; i < listSize; i++)
			{
				add( (_228) in.readObject());
			}
		} catch (ClassCastException e) {
			throw new StreamCorruptedException( e.getMessage());
		}
	}

	public void writeExternal( ObjectOutput out)
		 throws IOException
	{
		// The count must be written before the objects so that readExternal knows how many to
		// read.
		int listSize = size();
		out.writeInt( listSize);
		DListIterator li = begin();
		while( ! li.atEnd())
		{
			out.writeObject( (_228) li.get());
			li.advance();
		}
	}

	//
	//Formatable interface
	//

	public byte[] getFormatId()
	{
		return formatId;
	}

	/** Method declared in _271 */
	public void trace( _159 tl, int indent)
	{
		tl.println("LIST_OF_ROW_LISTS_IMPL");
	}
}
