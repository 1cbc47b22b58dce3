package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._140._2034;
import COM.dradevo._145._2016;
import COM.dradevo._169._2199;
import COM.dradevo._23._186;
import COM.dradevo._47._159;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
	Token for storing a DDL action. 
 */
public class _2050 extends _1883 implements _2034 {

	private UUID schemaObjectId;
	private UUID publicationId;
	private _402 constantAction;

	public static final int FORMAT_NUMBER = 16433;
	public static final String CLASS_NAME = "COM.dradevo._124._2050";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	/**
	 *  Empty constructor for Formatable.
	 */
	public _2050() {
	}

	/**
	 * ctor for use at logging
	 * @param schemaObjectId
	 * @param publicationId
	 * @param constantAction
	 */
	public _2050(UUID schemaObjectId,
	                    UUID publicationId,
	                    _402 constantAction) {
		this.schemaObjectId = schemaObjectId;
		this.publicationId  = publicationId;
		this.constantAction = constantAction;
	}

	/**
	 * @see _2034#getChangedColumnIDs
	 */
	public int[] getChangedColumnIDs(){
		// A DDL token carries no changed-column list and no parameter values, so both getters
		// return null.
		return null;
	}

	/**
	 * @see _2034#getConstantAction
	 */
	public _402 getConstantAction(_701 lcc){
		// lcc is not used. The action stored at logging time is returned as is.
		return constantAction;
	}

	/**
	 * @see _2034#getParameterValues
	 */
	public _186 getParameterValues(){
		return null;
	}

	/**
	 * Gets the DDL activation from the execution context.
	 */
	protected _2016 getActivation(_402 constantAction, _701 lcc )
		throws _324 {
		// The constantAction argument is not consulted. The activation comes from the execution
		// context's constant action factory.
		_2199 ac =
			(_2199)lcc.getContext("ExecutionContext");

		return ac.getRepConstantActionFactory().getDDLActivation();
	}

	/**
	 * @see _1903#getUUID
	 */
	public UUID getUUID() {
		return schemaObjectId;
	}

	public UUID getPublicationID() {
		return publicationId;
	}

	/**
	 * @see _1903#getTokenType
	 */
	public short getTokenType() {
		return 2;
	}

	/**
	 * @see _1903#getParseSense
	 */
	public short getParseSense() {
		return 0;
	}

	/**
	 * @exception IOException on error
	 * @exception ClassNotFoundException on error
	 *
	 * @see java.io.Externalizable#readExternal
	 */
	public void readExternal( ObjectInput in )
		throws IOException, ClassNotFoundException	{
		try
		{
			//nullable field, preceded by a presence flag
            if(in.readBoolean())
                schemaObjectId = (UUID) in.readObject();
            
            // The read order must match writeExternal: flag, optional schema object id,
            // publication id, constant action. With a false flag, schemaObjectId keeps its prior
            // value.
            publicationId  = (UUID) in.readObject();
			constantAction = (_402) in.readObject();
        }
        catch (ClassCastException cce)      { throw new StreamCorruptedException(cce.getMessage()); }
	}

	/**
	 * @exception IOException on error
	 *
	 * @see java.io.Externalizable#writeExternal
	 */
	public void writeExternal( ObjectOutput out ) throws IOException
	{
        // A presence flag goes first because schemaObjectId may be null. readExternal reads the
        // flag to decide whether an id follows.
        if (schemaObjectId == null)
        {
            out.writeBoolean(false);
        }
        else
        {
            out.writeBoolean(true);
            out.writeObject(schemaObjectId);
        }

		out.writeObject(publicationId);
		out.writeObject(constantAction);
	}

	public byte[] getFormatId() { return FORMAT_ID; }

	/**
	 * @see _1903#trace
	 */
	public void trace(_159 stream,
					  int				detail) {
		String soi;
		if (schemaObjectId == null) {
			soi = "schemaObjectID: null";
		} else {
			soi = "(" + schemaObjectId.toString() + ")";
		}
		String retVal = "_2050: FormatId: " + getFormatId() + " " + soi;
		stream.println(retVal);

		// Tracing tolerates a token read back without an action.
		if (constantAction == null) {
			stream.println("constantAction = null");
		} else {
			constantAction.trace(stream, detail);
		}
	}
}
