/*
 * Carries a jar-add operation for replication: serializing it can embed the jar's bytes as a token
 * stream, and executing it adds the jar from that stream. writeExternal decides from the message
 * context's operation whether to embed the jar, writes the fixed fields, then copies the stored
 * jar through a token encoder. readExternal reads the fields in the same order and opens the token
 * input when the flag says jar bytes follow. executeConstantAction records a database class
 * change, then adds the jar.
 */
package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._142._2190;
import COM.dradevo._24._1735;
import COM.dradevo._24._1800;
import COM.dradevo._24._1929;
import COM.dradevo._24._1930;
import COM.dradevo._47._159;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._5._2347;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.StreamCorruptedException;

public class _2384
	implements _402
{
	private static final int BUFFER_SIZE = 4096;
	public static final String CLASS_NAME = "COM.dradevo._169._2384";
	/**
	 * Tells readExternal whether jar bytes follow the fixed fields; writeExternal only ever raises
	 * it and never clears it.
	 */
	private boolean jarInStream = false;
	private UUID id;
	private String schemaName;
	private String sqlName;
	private long generationId; // the generationId identifies the jar.
	private transient _1930 tokenInput;
	/**
	 * Set only by readTokenInput, then passed to doTheOperation as the jar contents.
	 */
	private InputStream stream;
	private transient OutputStream outputStream;
	
	
	public _2384() {}

	public _2384(UUID newId,
					String newSchemaName,
					String newSqlName,
					long  newGenerationId) {
		id = newId;
		schemaName = newSchemaName;
		sqlName = newSqlName;
		generationId = newGenerationId;
	}
		
							
	/**
	 * @see _402#executeConstantAction
	 *
	 * @exception _324		Thrown on failure
	 */
	public void executeConstantAction( _1096 activation) throws _324 {
		InputStream userJarStream = null;
		_2347 userJar = new _2347( id, schemaName, sqlName);
		_2190 messageGenerator = (_2190)
			_700.getContext("RepMessageContext");

		messageGenerator.recordDbClassChange(); 
		doTheOperation(userJar, stream);
		try {
			// If the token input still yields a stream after the add, that is treated as corrupt
			// input and reported through _634.fileError.
			if( tokenInput.getTokenInputStream() != null) 
				throw new StreamCorruptedException();			
			} // end of get user jar stream
		catch (IOException ioe) {
			throw _634.fileError(ioe.toString(), ioe);
			}
	} // end of executeConstantAction

    protected void doTheOperation( _2347 uj, InputStream s) throws _324 {
        uj.add(s);
    } // end of doTheOperation


		
	public void trace(_159 stream, int indentLevel) {
		String className = CLASS_NAME;
		className = className.substring( className.lastIndexOf( ((int) '.')) + 1);
		stream.println( 	className + ":" +
										"FormatId: "
										+ _904.formatIdToString( getFormatId())
										+ " " +
										"jarInStream "
										+ jarInStream
										+ " " +
										"id "
										+ id
										+ " " +
										"schemaName "
										+ schemaName
										+ " " +
										"sqlName "
										+ sqlName
										+ " " +
										"generationId "
										+ generationId); 
	}

    /**
     * Read this object from a stream of stored objects.
     * 
     */
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// The read order must match writeExternal exactly: flag, id, schema name, SQL name and
		// generation ID, then the token data when the flag is set.
		try 	{
			jarInStream =  input.readBoolean();
    		id = (UUID)      input.readObject();
			schemaName = (String) input.readObject();
			sqlName       = (String) input.readObject();
			generationId = input.readLong();
			if( jarInStream)
				readTokenInput( input);
  		} catch( ClassCastException e) { throw new StreamCorruptedException( e.getMessage());}
    }
	
	private void readTokenInput( ObjectInput in) throws IOException {
		_1800 transferDecoder	= new _1800(in);
		tokenInput = new _1930( transferDecoder);
		stream = tokenInput.getTokenInputStream();
	}
	
    /**
     * Write this object to a stream of stored objects.
     *
     */
    public void writeExternal(ObjectOutput output)  throws IOException {
    	_2190 messageGenerator
			= (_2190) _700.getContextOrNull("RepMessageContext");
			// With no message context, or with an operation other than 0 or 1, the flag keeps its
			// current value.
			if(  messageGenerator != null
						&&
					(messageGenerator.getOperation() == 0
						||
						messageGenerator.getOperation() == 1)) {
					jarInStream = true;
				}
		output.writeBoolean( jarInStream);
    	output.writeObject(id);
		output.writeObject(schemaName);
		output.writeObject(sqlName);
		output.writeLong( generationId);
		if( jarInStream) 
			writeTokenOutput( output);
	} // end of writeExternal

	private void writeTokenOutput( ObjectOutput out) throws IOException {
		_1735 transferEncoder = new _1735( out);
		_1929 tokenOutput = new _1929( transferEncoder);
		OutputStream jarOutputStream = tokenOutput.getTokenOutputStream();
		Object outputBarrel = null;
		InputStream fromJar;
		try {
			// The stored jar is looked up by schema name, SQL name and generation ID; a _324
			// failure is rethrown as an IOException carrying its text, since writeExternal may
			// throw only IOException.
			fromJar = _2347.getAsStream( schemaName, sqlName, generationId);
		} 
		catch (_324 se) {
			throw new IOException( se.toString()); 
		}

		byte[] buffer = new byte[ BUFFER_SIZE];
		int byteCount;
		try {
			// Copies in chunks of BUFFER_SIZE, so a 10000-byte jar is written as 4096, 4096 and
			// 1808 bytes; the loop ends when read returns -1 or 0.
			while( (byteCount = fromJar.read( buffer)) > 0)
				jarOutputStream.write( buffer, 0, byteCount);
			// The token output stream is closed before the end token is written, and the finally
			// closes the jar input even if a write fails.
			jarOutputStream.close();
		} finally {
			fromJar.close();
		}
		tokenOutput.writeNoMoreTokensToken();
	} // end of writeTokenOutput
	
	/**
	 * Format identifier of this class.
	 */
	public static final int FORMAT_NUMBER = -2147483637; 
	private static byte[] formatId = _904.getFormatId( FORMAT_NUMBER);
	
	public byte[] getFormatId() { return formatId;}
} // end of _2384
