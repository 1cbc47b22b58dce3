/*
 * Maps an incoming row onto a table's column layout. The constructor looks up the row factory, the
 * data dictionary and the table's descriptor in the current contexts. project then resets a full
 * row to the column defaults and copies each incoming column into both that full row and a new
 * projected row. Subclasses supply the incoming column count and the table column id at each
 * 1-based incoming position. A flag records when the input already matches the layout, so later
 * calls can skip the work.
 */
package COM.dradevo._127;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1084;
import COM.dradevo._12._260;
import COM.dradevo._12._368;
import COM.dradevo._12._525;
import COM.dradevo._12._534;
import COM.dradevo._140._1865;
import COM.dradevo._140._2031;
import COM.dradevo._49._173;
import COM.dradevo._49._183;
import COM.dradevo._49._386;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

abstract class AbstractProjection implements _1833
{
	_173 rowFactory;
	_534 dd;
	_368 tableDesc;
	/**
	 * Set by project once an input row needs no reordering; while true, project returns full_row
	 * as given, with no defaulting and no copy from input_row.
	 */
	boolean noProjectionNeeded = false;

	AbstractProjection( UUID table_id) throws _324
	{
		_701 cm = _700.getFactory().getCurrentContextManager();
		rowFactory =
			((_386) cm.getContext
			("ExecutionContext")).getRowFactory();
		dd =
			((_525) cm.getContext
			("DataDictionaryContext")).getDataDictionary();
			tableDesc = dd.getTableDescriptor( table_id);
	}

	/**
	 * @see _1833#project
	 */
	public abstract int[] project( int[] projection_list, _2031 input_row)
		throws _324;

	/**
	 * @see _1833#project
	 */
	public _183 project( _183 full_row, _2031 input_row) throws _324
	{
		if (noProjectionNeeded)
		{
			return full_row;
		}

		// Default the incoming full_row.
		_1084 columnDescribers = dd.getColumnDescriptorIterator( tableDesc);
		while ( !columnDescribers.atEnd())
		{
			_260 cd = columnDescribers.get();
			int position = cd.getPosition();
			_989 defaultValue = cd.getDefaultValue();
			if (defaultValue == null)
			{
				((_989) full_row.getColumn( position)).setToNull();
			}
			else
			{
				full_row.setColumn( position, defaultValue);
			}
			columnDescribers.advance();
		}

		int incomingLength = incomingLength();
		_183 outputRow = rowFactory.getValueRow( incomingLength);
		boolean reordered = false;

		for ( int i = 1; i <= incomingLength; i++)
		{
			int incomingColumnId = incomingColId( i);

			if (input_row.getColumnDescriptor( incomingColumnId) == null)
			{
				throw DroppedColumnException.droppedColumn
					( incomingColumnId);
			}

			// For example, incoming ids 2 and 1 at positions 1 and 2 mark the row as reordered.
			if ( incomingColumnId != i) { reordered = true; }

			_989 c = input_row.makeColumn( incomingColumnId);
			outputRow.setColumn( i, c);
			full_row.setColumn( incomingColumnId, c);
		}

		// An identity mapping with a matching column count, such as ids 1, 2, 3 for a three-column
		// input, lets every later call take the shortcut.
		if ( !reordered && (input_row.getColumnCount() == incomingLength))
		{
			noProjectionNeeded = true;
		}

		return outputRow;
	}

	protected abstract int incomingLength();
	protected abstract int incomingColId( int in);

	/**
	 * @see _1833#setStageCtl
	 */
	public void setStageCtl( _1865 stageCtl)
	{
		// Do nothing
	}
}
