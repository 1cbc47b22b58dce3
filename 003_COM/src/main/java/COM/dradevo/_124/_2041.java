package COM.dradevo._124;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._140._1866;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Token holding a source and a target commit instant plus the target database id. Its token type
 * and parse sense are both 0.
 */
public class _2041 implements _1866 {
	private DatabaseInstant sourceCommitInstant;
	private DatabaseInstant targetCommitInstant;
	private UUID targetDbId;


	public static final int FORMAT_NUMBER = 16446;
	public static final String CLASS_NAME = "COM.dradevo._124._2041";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	/**
	 * no arg ctor, used when the token is read back
	 */
	public _2041() {
	}

	/**
	 * ctor for use when producing logs
	 */
	public _2041(DatabaseInstant sourceCommitInstant,
	                            DatabaseInstant targetCommitInstant,
	                            UUID targetDbId) {
		this.sourceCommitInstant = sourceCommitInstant;
		this.targetCommitInstant = targetCommitInstant;
		this.targetDbId = targetDbId;
	}

	/**
	 * @see _1903#getTokenType
	 */
	public short getTokenType() {
		return 0;
	}

	/**
	 * @see _1866#getParseSense
	 */
	public short getParseSense() {
		return 0;
	}

    /**
     * @see _1866#getLocalCommitInstant
     */
	public DatabaseInstant getLocalCommitInstant(int onMaster) {
		// Bit 4 of onMaster selects the source instant as local. getRemoteCommitInstant tests the
		// opposite condition, so local and remote always return different fields.
		return pickInstant((onMaster & 4) != 0);
	}

	/**
	 * @see _1866#getRemoteCommitInstant
	 */
	public DatabaseInstant getRemoteCommitInstant(int onMaster) {
		return pickInstant((onMaster & 4) == 0);
	}

	private DatabaseInstant pickInstant(boolean pickSource) {
		DatabaseInstant returnable;
		if (pickSource) {
			returnable = sourceCommitInstant;
		} else {
			returnable = targetCommitInstant;
		}
		return returnable;
	}

	/**
	 * @see _1866#setCommitInstant
	 */
	public void setCommitInstant(DatabaseInstant dbInstant,
	                             UUID dbID,
	                             int onMaster) {
		// With bit 4 set, the source instant is always overwritten. Otherwise the target instant
		// and database id are taken only from the first call that finds the target unset. Later
		// calls are ignored until reset().
		if ((onMaster & 4) != 0) {
			sourceCommitInstant = dbInstant;
		} else {
			if (targetCommitInstant == null) {
				targetCommitInstant = dbInstant;
				targetDbId = dbID;
			}
		}
	}

	/**
	 * @see _1866#getTargetDatabaseId
	 */
	public UUID getTargetDatabaseId() {
		return targetDbId;
	}

	/**
	 * @see _1866#reset
	 */
	public void reset() {
		// This clears all three fields, so the next setCommitInstant without bit 4 will record a
		// target again.
		sourceCommitInstant = null;
		targetCommitInstant = null;
		targetDbId = null;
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
			// The read order must match writeExternal: source instant, target instant, database
			// id. Each value may be null.
			sourceCommitInstant = (DatabaseInstant) in.readObject();
			targetCommitInstant = (DatabaseInstant) in.readObject();
			targetDbId = (UUID) in.readObject();
		}
		// an object of the wrong type means the stream is corrupt
        catch (ClassCastException cce)      { throw new StreamCorruptedException(cce.getMessage()); }
	}

	/**
	 * @exception IOException on error
	 *
	 * @see java.io.Externalizable#writeExternal
	 */
	public void writeExternal( ObjectOutput out ) throws IOException {

		out.writeObject(sourceCommitInstant);
		out.writeObject(targetCommitInstant);
		out.writeObject(targetDbId);
	}

	public byte[] getFormatId() { return FORMAT_ID; }

	public String	toString() {
		String sciStr  = "sourceCommitInstant: null ";
		String tciStr  = "targetCommitInstant: null ";
		String dbIdStr = "targetDbId: null ";
		if (sourceCommitInstant != null) {
			sciStr  = "sourceCommitInstant: (" 	+ sourceCommitInstant + ") ";
		}
		if (targetCommitInstant != null) {
			tciStr  = "targetCommitInstant: (" 	+ targetCommitInstant + ") ";
		}
		if (targetDbId != null) {
			dbIdStr = "targetDbId: ("			+ targetDbId + ") ";
		}
		String retVal = "_2041: FormatId: " + getFormatId() + " " + sciStr + tciStr +dbIdStr;
		return retVal;
	}
}
