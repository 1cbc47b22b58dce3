package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._140._1767;
import COM.dradevo._140._1832;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * This is a token used to stage the signature of a published table.
 */
public class _1911 extends _1856 implements _1832
{
    ////////////////////////////////////////////////////////////////////////
    //
    //	CONSTANTS
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Format id to represent this class.
     */
    static  final   public  int FORMAT_NUMBER = 16449;

    /**
     * Name of this class. By convention, every persistent token class is
     * registered under its own name.
     */
    static  final   public  String  CLASS_NAME = "COM.dradevo._124._1911";
    
    ////////////////////////////////////////////////////////////////////////
    //
    //	STATE
    //
    ////////////////////////////////////////////////////////////////////////

    private static  final   byte[]  formatId = _904.getFormatId( FORMAT_NUMBER );

    /**
     * Identifies the table by the UUID of its row in the table descriptor; the name is kept for
     * display.
     */
    private UUID objectId;      // UUID of the table being changed
    private String name;        // table name being changed
    /**
     * Set only by the constructors and readExternal: false for the add form, true for the drop
     * form.
     */
    private boolean dropFlag;   // true drop the signature, false add it.
    /**
     * Offsets of the key columns; stays null in the drop form.
     */
    private int[] keyColumnPositions;

    ////////////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Public constructor required by Formatable interface.
     */
    public  _1911() {}


   /**
    * Construct from column descriptors and a name.
    *
    * @param columnDescriptors the columns of the changed table
    * @param keyColumnPositions the offsets of the key columns in the changed table
    * @param objectID UUID of the row in the Table descriptor that
    * describes this table.
    * @param tableName name of the table being changed
    */
    public _1911( _1767[] columnDescriptors,
                                                int[] keyColumnPositions,
                                                UUID objectID,
                                                String tableName)
    {
        // The superclass keeps the descriptors; toString tests them for null to choose between ADD
        // and DROP.
        super( columnDescriptors);

        this.keyColumnPositions = keyColumnPositions;
        this.objectId = objectID;
        this.name = tableName;
        this.dropFlag = false;
    } // CONSTRUCTOR

    /**
    * Construct from name.
    *
    * @param objectID UUID of the row in the Table descriptor that
    * describes this table.
      * @param tableName internal name of the changed table
    */
    public _1911( UUID objectID, String tableName)
      {
          // The cast makes the null match the constructor that takes a column array. A drop token
          // carries no columns and no key positions.
          super( (_1767[]) null);
          this.objectId = objectID;
          this.name = tableName;
          this.dropFlag = true;
      } // end of CONSTRUCTOR

    ////////////////////////////////////////////////////////////////////////
    //
    //	ACCESSORS
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Describe this token.
     */
    public  String  toString() {
        // The label comes from whether column descriptors are present, not from dropFlag.
        StringBuffer buffer = new StringBuffer( (columnDescriptors == null) ? "DROP " : "ADD " );
        buffer.append( "StagePublishedTableSignature for ");
        buffer.append( this.name);

        return buffer.toString();
    }
    
    public UUID getObjectId() { return objectId; } ;  
    public String getName() { return name; } ; 

    /**
     * Returns the stored array itself, or null for a drop token.
     */
    public int[] getKeyColumnIds() { return keyColumnPositions; }

    ////////////////////////////////////////////////////////////////////////
    //
    //	_1832 BEHAVIOR
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Returns a token enumeration (defined in the Token interface.)
     *
     * @return the type of the token
     */
    public  short   getTokenType() { return 13; }     

     /**
     * Returns the parse sense (defined in the Token interface.)
     *
     * @return the parse sense of the token
     */
    public  short   getParseSense() { return   3; }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Formatable INTERFACE
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Get the formatID which corresponds to this class.
     *
     *	@return	the formatID of this class
     */
    public  byte[]  getFormatId()
    { return formatId; }

    /**
     * Read this object from a stream of stored objects.
     *
     * @param   in read this.
     *
     * @exception   IOException    thrown on error
     * @exception   ClassNotFoundException    thrown on error
     */
    public  void    readExternal( ObjectInput in )
         throws IOException, ClassNotFoundException
    {
        // Fields must be read in exactly the order writeExternal writes them. A wrong-typed object
        // raises ClassCastException, which is rethrown as StreamCorruptedException so callers see
        // only IOExceptions.
        try {
            // make sure these are read in the same order they are written
            this.objectId = (UUID)in.readObject();
            this.name = (String)in.readObject();
            this.dropFlag = in.readBoolean();

            // The stream holds superclass state and key positions only for an add token. This test
            // must stay the same as the one in writeExternal, or the reader falls out of step with
            // the stream.
            if ( !dropFlag )
            {
                super.readExternal( in );
                // Key positions follow the superclass state in the stream.
                keyColumnPositions = _911.readIntArray( in );
            }

        }
        catch (ClassCastException cce) { throw new StreamCorruptedException( cce.getMessage() ); }
    } // end of readExternal
      
    /**
     * Write this object to a stream of stored objects.
     *
     * @param   out write bytes here.
     *
     * @exception   IOException    thrown on error
     */
    public  void    writeExternal( ObjectOutput out )
         throws IOException
    {
        // make sure these are written in the same order they are read
        out.writeObject( this.objectId );
        out.writeObject( this.name );
        out.writeBoolean( this.dropFlag );

        // A drop token writes only the id, the name and the flag.
        if ( !dropFlag )
        {
            super.writeExternal( out );
            _911.writeIntArray( out, keyColumnPositions );
        }
    } //end of writeExternal
      
    public boolean isDrop()
    {
        return dropFlag;
    }
} // end of _1911
