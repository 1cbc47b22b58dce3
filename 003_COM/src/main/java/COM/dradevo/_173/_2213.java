package COM.dradevo._173;

import COM.dradevo._1._2;
import COM.dradevo._157._1940;
import COM.dradevo._39._150;

import java.util.Properties;

/**
	_2213 is used to hide the "oddness" in the btree from
	the other fact classes.  That is, this knows the structure
	of the btree and hides it from other fact classes.
*/
class _2213 
{
	static final int ROW_SIZE = 4;

	static final int INSTANT_INDEX = 0;				// instant column 0 base
	static final int ID_INDEX = 1;					// id column 0 base
	static final int FLAGS_INDEX = 2;				// flags column 0 base
	static final int ROW_LOCATION_INDEX = 3;		// row location column 0 base

	Object[] index;
	int n;
	_1940 instant;
	_1940 id;
	_2 flags;
	_150 rowLocation;

	_2213()
	{
		// Length 3 builds the full four-slot row, ROW_SIZE 4.
		this(ROW_SIZE - 1);
	}

	_2213(int length) 
	{
		n = length;
		// length is the highest slot index, so the array has length + 1 slots. The row location
		// slot 3 exists only for length 3.
		index = new Object[ length + 1 ];
		// Every length from 0 to 3 gets the instant column.
		switch (length)
		{
		case 3:
		case 2:
		case 1:
		case 0:
			instant = new _1940();
			index[ INSTANT_INDEX ] = instant;
		}
					
		// the larger lengths fall through to the smaller ones
		switch ( length )
		{
		// Lengths 2 and 3 add flags and then id. Length 1 adds only id. Length 0 has only the
		// instant.
		case 3:
		case 2:
			flags = new _2();
			index[ FLAGS_INDEX ] = flags;
		case 1:
			id = new _1940();
			index[ ID_INDEX ] = id;
		}
	}

	_1940 getInstant() { return instant; }
	_1940 getId() { return id; }
	_2 getFlags() { return flags; }
	_150 getRowLocation() { return rowLocation; }
	/**
	 * For rows built with a length below 3 this throws ArrayIndexOutOfBoundsException.
	 */
	void setRowLocation(_150 loc)
	{ index[ ROW_LOCATION_INDEX ] = rowLocation = loc; }
	Object[] getRowArray() { return index; }

	// get a properties structure for a index with a given conglomerate id.
	Properties getProps(long id)
	{
		Properties p = new Properties();
		// All four columns are key fields. The first three (instant, id, flags) must be unique
		// together, and the row location is the last column.
		p.put("allowDuplicates","false");
		p.put("nKeyFields", String.valueOf(ROW_SIZE));
		p.put("nUniqueColumns", String.valueOf(ROW_SIZE - 1));
		p.put("rowLocationColumn",
			String.valueOf(ROW_LOCATION_INDEX));
		p.put("baseConglomerateId", String.valueOf(id));

		return p;
	}
}
