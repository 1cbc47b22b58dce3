/*
 * Carries a refresh request across the connection and runs it on the source database.
 * writeExternal and readExternal move the request fields in a fixed order. doIt looks up the
 * replication, data dictionary and language contexts and checks that the publication exists and
 * that refresh is enabled. It then locks the rep session for the target database and all
 * publications in shared mode, applies the client's transactions from the input stream, and writes
 * a reply preamble, the filtered changes since fromInstant and a postamble. The transient fields
 * are set only in doIt, so applyTransactions and writeRefreshReply depend on doIt having run
 * first.
 */
package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._10._278;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._12._525;
import COM.dradevo._12._537;
import COM.dradevo._140._1832;
import COM.dradevo._142._1982;
import COM.dradevo._142._2048;
import COM.dradevo._142._2190;
import COM.dradevo._144._1798;
import COM.dradevo._154._1933;
import COM.dradevo._154._1997;
import COM.dradevo._164._1994;
import COM.dradevo._164._2007;
import COM.dradevo._164._2358;
import COM.dradevo._166._2021;
import COM.dradevo._24._1929;
import COM.dradevo._24._401;
import COM.dradevo._24._452;
import COM.dradevo._39._1117;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.StreamCorruptedException;

/**
 * This class handles a refresh request. It applies the transactions sent by
 * the client to the source database and then extracts changes from the
 * source database to send back to the target database.
 */
public class RepRefreshRequest implements _1997
{
    /**
     * Passed to checkPeerVersion in doIt before any lock is taken.
     */
    private String          peerVersion;
    /**
     * The lower bound of the change scan, and the instant at which the published table info is
     * read.
     */
    private DatabaseInstant fromInstant;
    private UUID            publicationId;
    /**
     * May be null; the serialized form carries a flag so that null survives the round trip.
     */
    private _537[] parameterValues;
    private UUID            targetDatabaseId;
    private String 			databaseName;
    private String			userName;
    /**
     * Used in the worker thread's name and in the reply preamble.
     */
    private String			refreshName;

    /**
     * Turned into formatId through _904.getFormatId when the class loads.
     */
    public final static int FORMAT_NUMBER = 16455;
    public final static String CLASS_NAME = "COM.dradevo._127._2108";
	
    // Class implementation
    //
    private static final byte[] formatId =
        _904.getFormatId( FORMAT_NUMBER);

    /*
     * initialized at doIt() time
     */
    private transient _2048 		repMessagesFactory;
    /**
     * These transient fields are not serialized, so they are null after readExternal until doIt
     * assigns them.
     */
    private transient _1117 			transaction;
    private transient _709 languageContext;
    private transient _2007 publicSourceTableStage;
    private transient _2021 repDbContext;
    private transient _1798 	dataDictionary;
    /**
     * Created fresh in each doIt and passed as the owner of the shared publication locks; the
     * finally block releases those locks only when this field is non-null.
     */
    private Object publicationLock;

    /**
     * Default constructor for Externalizable.
     */
    public RepRefreshRequest()
    {
    }

    /**
     * Stores the arguments as given; dumpID becomes refreshName.
     */
    public RepRefreshRequest(String version,  
                               DatabaseInstant instant,
                               UUID targetDBID, 
            				   UUID publicationID, _537[] pmVals,
            				   String dbName, String user, String dumpID)
    {
        this.peerVersion = version;
        this.fromInstant = instant;
        this.targetDatabaseId = targetDBID;
        this.publicationId = publicationID;
        this.parameterValues = pmVals;
        this.databaseName = dbName;
        this.userName = user;
        this.refreshName = dumpID;
    }
	
    public String getDatabaseName() { return this.databaseName; }
    public String getUserName() { return this.userName; }

    /**
     * Runs the refresh in a fixed order: look up contexts and check them, lock, apply the client's
     * transactions, then write the reply. Both locks and the thread name are restored in finally,
     * whether the refresh succeeds or fails.
     */
    public void doIt(InputStream connectionStream, _1933 messageWriter)

        throws _324, IOException
    {
        Thread thread = Thread.currentThread();
        String threadName = thread.getName();
        // For example, a refreshName of "r1" names the thread "Refresh r1" until the finally block
        // restores the old name.
        thread.setName( "Refresh " + refreshName);

        // Set to true only after lockRepSession returns, so finally never unlocks a session this
        // call did not lock.
        boolean lockOnRepSession = false;

        try
        {
            _701 c
                = _700.getFactory().getCurrentContextManager();

            repDbContext = (_2021)
                c.getContext( "RepDbContext");
			
            // No RepDbContext means the database is not replicated; the exception is thrown before
            // anything is locked.
            if ( repDbContext == null)
            {
                throw _1713.notReplicated();
            }

            repMessagesFactory
                = repDbContext.getRepMessagesFactory();

            repDbContext.getRepContainerFactory();

            publicSourceTableStage
                = repDbContext.getStage();

            _525 dataDictionaryContext = (_525)
                c.getContext( "DataDictionaryContext");
	
            dataDictionary = (_1798)
                dataDictionaryContext.getDataDictionary();		

            // The publication must exist in the data dictionary; otherwise noPub is thrown.
            if ( dataDictionary.getPublicationDescriptor( publicationId) == null)
            {
                throw RepException.noPub();
            }

            languageContext = (_709)
                c.getContext( "LanguageConnectionContext");

            transaction = languageContext.getTransaction();

            // The peer version is checked before any lock is taken.
            repMessagesFactory.checkPeerVersion( peerVersion);

            // The property defaults to "true". Boolean.valueOf treats only "true", in any letter
            // case, as true, so a value such as "false" or "no" throws refreshDisabled.
            if ( ! Boolean.valueOf( _452.getServiceProperty( transaction,
                    "cloudscape.database.refresh", Boolean.TRUE.toString())))
            {
                throw RepException.refreshDisabled( databaseName );
            }

            //
            // can not allow two threads from the same database to refresh at
            // the same time.
            //
            repMessagesFactory.lockRepSession( targetDatabaseId);
            // From here on, finally must release the session lock.
            lockOnRepSession = true;

            //
            // hold a shared lock on all publications during the refresh.
            //
            publicationLock = new Object();			
            // A shared lock on every publication, held until the finally block.
            dataDictionary.lockAllPublications( publicationLock, _401.SH); 
			
            //
            // apply the client's network traffic
            //
            applyTransactions( connectionStream);

            //
            // now bundle up the missed updates.
            //
            OutputStream oStream = messageWriter.writePreamble(
                   repMessagesFactory.getRefreshReplyPreamble( refreshName, userName));
			 
            // The operation is set to 0 for the reply phase; the context is closed only when
            // everything before the close succeeds.
            _2190 messageContext =
                repMessagesFactory.pushRepMessageContext();
			
            messageContext.setOperation( 0);
			
            // Writes the changes into oStream and returns the postamble without writing it; the
            // lines after this write the postamble to the same stream with a separate writer.
            _1982 postamble = writeRefreshReply( oStream);

            _278 tokenWriter
                = new _278( oStream);
			
            tokenWriter.writeObject( postamble);
            tokenWriter.flush();
            tokenWriter.setOutput( null); // permits stream to be closed
            messageContext.close(); 
        }
        finally
        {
            // The session is unlocked first, then the publications, on both the normal and the
            // exceptional path.
            if ( lockOnRepSession)
            {
                repMessagesFactory.unlockRepSession( targetDatabaseId);
            }
			
            if ( publicationLock != null)
            {
                dataDictionary.unLockAllPublications( publicationLock, _401.SH); 
            }

            // Restores the name saved before the rename.
            thread.setName( threadName);
        }
    } // end of doIt

    /**
     * Apply the transactions sent by the client on this connection
     * to the source database.
     */
    private void applyTransactions( InputStream connectionStream)
        throws _324, IOException
    {
        // The target's sync instant is read before the commit below and is passed to the
        // applicator as the point to apply from.
        DatabaseInstant xactionInstant
            = dataDictionary.getSyncInstant( targetDatabaseId);
			
        languageContext.languageCommit( true);

        //
        // read the published table info from the stage.
        //
        _1994 ddInfoReader
            = publicSourceTableStage.getPubTableInfoReader(
				   transaction, fromInstant, publicationId);			  
        // Built over the stage's published table info for fromInstant and closed after the
        // transactions have been applied.
        _1835 pubColumnInfo = new _1835( ddInfoReader, 0);

        // a buffering transaction reader.
        TransactionReader transactionReader
            = new TransactionReader( connectionStream,
                                           languageContext.getTransaction(),
                                           true); // always buffer

        // The context for the applicator, built from the language context, the target id and the
        // data dictionary.
        _1815 txApplicatorContext
            = new _1815( languageContext,
										   targetDatabaseId,
										   4,
										   dataDictionary);
		
        _1779 sa = new _1779( 0);
			
        // The applicator reads from the buffering TransactionReader and writes through the
        // language context, using the message repository from the message service factory.
        _1816 refreshApplicator
            = new _1816(
                        transactionReader,
                        sa, 
                        txApplicatorContext,
                        dataDictionary,
                        repMessagesFactory.getMessageServiceFactory().getMessageRepository(),
                        languageContext);

        try 
        {
            // Refresh step 2 marks the apply phase; finally sets it back to 1 even if applying
            // throws.
            repDbContext.setRefreshStep( 2);
            refreshApplicator.applyTransactions( xactionInstant);
        }
        finally
        {
            repDbContext.setRefreshStep( 1);
        }

        pubColumnInfo.close();
    } // end of applyTransactions

    /**
     * Write the changes for the target database to the stream and
     * return the reply postamble.
     *
     * @param oStream 	stream the changes are written to.
     *
     * @return 		the refresh reply postamble
     */
    private _1982 writeRefreshReply( OutputStream oStream)
        throws _324, IOException
    {
        // Token writer over the same stream that the preamble was written to.
        _1929 tokenWriter
            = new _1929( oStream);

        //
        // mark and commit the transaction to get the upper bound of the scan.
        //
        DatabaseInstant sci = repDbContext.getLogSniffFactory().markAndCommitTransaction( transaction);
	
        // The scan covers changes from fromInstant up to sci, the instant of the commit just made,
        // so changes committed later are not sent in this reply.
        _2358 filteredSearch
            = publicSourceTableStage.getFilteredScan(
                              transaction,
                              fromInstant,
                              sci);
         
        // Copies the changes for this publication, filtered by its parameter values, for the
        // target database.
        filteredSearch.copy( tokenWriter,
                    	       publicationId,
                    	       parameterValues,
                    	       targetDatabaseId);

        // Marks the end of the change tokens, ahead of the postamble that doIt writes next.
        tokenWriter.writeNoMoreTokensToken();

        // The postamble carries the same upper bound that the scan used.
        DatabaseInstant sync = sci;
		
        // Read after copy has finished the scan.
        _1832[] dynamicSignatures
            = filteredSearch.getObsoleteSignatures();
	
        tokenWriter.setOutput( null); // permits stream to be closed
		
        _1982 postamble
            = repMessagesFactory.getRefreshReplyPostamble( sync, dynamicSignatures);

        return postamble;
    } // end of writeRefreshReply

    /**
     * Reads fields in exactly the order writeExternal writes them, so any change must be made in
     * both methods. A value of the wrong type becomes a StreamCorruptedException carrying the cast
     * message.
     */
    public void readExternal(ObjectInput ois)
        throws IOException, ClassNotFoundException
    {
        try
        {
            peerVersion =
                (String) ois.readObject();

            fromInstant
                = (DatabaseInstant) ois.readObject();
	
            publicationId
                = (UUID) ois.readObject();

            // A true flag is followed by the array length and items. A false flag restores null.
            if ( ois.readBoolean())
            {
                parameterValues = 
                    new _537[_911.readArrayLength( ois)];

                _911.readArrayItems(ois, parameterValues);
            }
            else
            {
                parameterValues = null;
            }
	
            targetDatabaseId = (UUID) ois.readObject();
            databaseName = (String) ois.readObject();
            userName = (String) ois.readObject();
            refreshName = (String) ois.readObject();
        }
        catch( ClassCastException e)
        {
            throw new StreamCorruptedException( e.getMessage());
        }

    } // end of readExternal

    /**
     * Order: peerVersion, fromInstant, publicationId, the array flag with its length and items,
     * targetDatabaseId, databaseName, userName and refreshName. A null array is written as false
     * alone; an empty array is written as true with length 0.
     */
    public void writeExternal(ObjectOutput oos) throws IOException
    {
        oos.writeObject( peerVersion);
        oos.writeObject( fromInstant);
        oos.writeObject( publicationId);

        if ( parameterValues == null)
        {
            oos.writeBoolean( false);
        }
        else
        {
            oos.writeBoolean( true);
            _911.writeArrayLength( oos, parameterValues);
            _911.writeArrayItems( oos, parameterValues);
        }

        oos.writeObject( targetDatabaseId);
        oos.writeObject( databaseName);
        oos.writeObject( userName);
        oos.writeObject( refreshName);

    } // end of writeExternal
	
    /**
     * Returns the shared static array built from FORMAT_NUMBER.
     */
    public byte[] getFormatId() { return formatId;}

    //
    // Object interface
    //
    public String toString()
    {
        // Lists the from instant, each parameter value on its own line, and the publication and
        // target ids.
        StringBuffer tmpStr = new StringBuffer( 100);
       
        tmpStr.append( "RepRefreshRequestPreambleImpl:\n    SCI = ");

        // A null fromInstant leaves "SCI = " with nothing after it.
        if ( fromInstant != null)
            tmpStr.append( fromInstant.toString());
        
        tmpStr.append( "\n\n    ParameterValues =");

        if ( parameterValues != null)
            for (int i = 0; i < parameterValues.length; i++)
            {
                tmpStr.append( "\n");
                tmpStr.append( parameterValues[i].toString());
            }

        tmpStr.append( "\n PublicationID: ");
        tmpStr.append( publicationId.toString());
        tmpStr.append( "\n targetDatabaseID: ");
        tmpStr.append( targetDatabaseId.toString());

        return tmpStr.toString();
    }
}
