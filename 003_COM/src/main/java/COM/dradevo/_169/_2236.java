/*
 * A table descriptor, built entirely by the superclass constructor, that adds a serialization
 * format identifier and, during certain refresh steps, reports table IDs to the replication
 * message context.
 */
package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._468;
import COM.dradevo._142._2190;
import COM.dradevo._166._2021;
import COM.dradevo._5._1054;
import COM.dradevo._5._165;
import COM.dradevo._5._78;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.util.Properties;

public class _2236 extends _78 {
	public static final String CLASS_NAME = "COM.dradevo._169._2236";
	public static final int FORMAT_NUMBER = 16670;
	/**
	 * Computed once from FORMAT_NUMBER and shared by every instance through getFormatId.
	 */
	private static final byte[] formatId
		= _904.getFormatId( FORMAT_NUMBER);

	public _2236() {
		super();
	}

	public _2236( _468      dataDictionary,
					 UUID                  tableId,
					 UUID                  schemaOID,
					 String                tableName,
					 int                   tableType,
					 long                  conglomerateId,
					 _1054[]               cds,
					 _165[]               cs,
					 Properties            p)
	{
		super( dataDictionary,
					 tableId,
					 schemaOID,
					 tableName,
					 tableType,
					 conglomerateId,
					 cds,
					 cs,
					 p);
	}

	public void registerTableID( UUID tid) throws _324 {
		_2021 repDb = (_2021)
			_700.getContext("RepDbContext");
		int operation = repDb.getRefreshStep();
		// The ID is recorded only when the refresh step from the RepDbContext has the bit with
		// value 4 set; otherwise the call does nothing.
		if( (operation & 4) != 0)
			((_2190) _700.getContext("RepMessageContext")).addTableID( tid); 
	}

	/**
	 * @return the format identifier of this object
	 */
	public byte[] getFormatId() { return formatId;}	
    
}
