/*
 * Replication constant action that replaces a table's contents. Construction, serialization of its
 * fields and the surrounding execution come from _2384. This class supplies only the operation and
 * its own format id. doTheOperation hands the input stream to tc.replace with the flag true.
 */
package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._5._2347;
import COM.dradevo._73._324;

import java.io.InputStream;

/**
   Replication constant action replacing a table.
*/

public class _2196 extends _2384
{
    ///////////////////////////////////////////////////////////////////////////////////
    //
    // CONSTANTS
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Class name and format number of this constant action.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._169._2196";
    /**
     * Must match the value registered for this class in _2200.registerFormatClasses.
     */
    public  static  final   int             FORMAT_NUMBER = -2147483632;

    // format identifier
    private static  final   byte[]  formatId = _904.getFormatId( FORMAT_NUMBER );


    ///////////////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Niladic constructor for Formatable
     */
    public _2196() {}

	/**
      Make a _2196.
	*/
	public _2196
	(
	 UUID							targetTableID,
	 String           targetSchema,
	 String           targetTable,
	 long							keyConglomerateUTID
    )
    {
		// All state is held by the superclass; this class adds no fields.
		super( targetTableID, targetSchema, targetTable, keyConglomerateUTID );
    }
	
	///////////////////////////////////////////////////////////////////////////////////
  //
  // _2384 BEHAVIOR
  //
  ///////////////////////////////////////////////////////////////////////////////////

	protected void	doTheOperation( _2347 tc, InputStream sis )
		throws _324
	{
		// The stream is passed through unread, so consuming it is left to replace.
		tc.replace( sis, true );
	}

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // Formatable BEHAVIOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Return my format identifier.
     */
    public  byte[]  getFormatId() { return formatId; }


}
