/*
 * Builds a target database from a refresh copy file in three calls that must run in order. preBoot
 * opens the copy, checks its format number and reads the preamble. loadProperties stores the
 * preamble's publication and source details as database properties. loadTarget applies the copy's
 * statements and records the postamble's source instant as the sync point. The one input stream is
 * read strictly in sequence: format number, preamble, statements, then postamble.
 */
package COM.dradevo._127;

import COM.telvarel.types.UUID;
import COM.dradevo._10._2115;
import COM.dradevo._10._288;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._12._525;
import COM.dradevo._139._1764;
import COM.dradevo._139._2071;
import COM.dradevo._140._2030;
import COM.dradevo._142._1936;
import COM.dradevo._142._1938;
import COM.dradevo._142._1939;
import COM.dradevo._142._2190;
import COM.dradevo._142._2323;
import COM.dradevo._144._1798;
import COM.dradevo._166._2021;
import COM.dradevo._24._2294;
import COM.dradevo._24._2359;
import COM.dradevo._24._639;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._49._386;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInput;
import java.util.Properties;

public class TargetLoaderImpl implements _2323
{
	private ObjectInput input;
	private Properties properties;
	private UUID sourceDatabaseId;
	private _1939 preamble;
	private _2021 repDbContext;
	private _1854 host;
	private _2198 loaderContext;
	private _701 contextManager;
	private _157 transactionModule;

	public TargetLoaderImpl(
		Properties properties,
		_1854 host
		)
	{
		this.properties = properties;
		this.host = host;
		contextManager = _700.getFactory().getCurrentContextManager();
		loaderContext = new _2198( this);
		contextManager.pushContext( "REP_TARGET_LOADER_CONTEXT_ID",
			loaderContext);
	}

	/**
	 * @see _2323#preBoot
	 */
	public Properties preBoot() throws _324, _1171
	{
		String copyName = properties.getProperty( "createTargetFrom");
		// Without a copy name there is nothing to load, so preBoot fails before opening anything.
		if ( copyName == null)
		{
			throw _1171.missingParameter
				( "createTargetFrom");
		}
		input =
			new _288( _2359.getInputStream
			( copyName, 32768));
		try
		{
			long format = 0;
			// A file shorter than a long leaves format at 0, which fails the check below and is
			// reported as an invalid copy rather than as an end-of-file error.
			try { format = input.readLong(); } catch ( EOFException eofe) {}
			if (format != -1425926264L)
			{
				throw ReplicationException.invalidCopy( copyName);
			}
			preamble = (_1939) input.readObject();
		}
		catch ( ClassCastException cce)
		{
			throw _2115.cantRestoreInvalidStoredForm
				( getClass().getName(), cce);
		}
		catch ( ClassNotFoundException cnfe)
		{
			throw _2115.cantRestoreInvalidStoredForm
				( getClass().getName(), cnfe);
		}
		catch ( IOException ioe)
		{
			throw _634.fileError( ioe.toString(), ioe);
		}
		host.checkPeerVersion( preamble.getCreatorProductVersionString());
		_639 preamblePb = preamble.getPreBootProperties();
		// The preamble's pre-boot properties and the caller's properties are combined into one
		// layered set, and that set is what preBoot returns.
		properties = new _2294( preamblePb, properties);
		// Copy the read access setting into the top-level properties.
		String dbRead = properties.getProperty( "cloudscape.database.readAccessTarget");
		if (dbRead != null)
		{
			properties.put( "cloudscape.database.readAccessTarget", dbRead);
		}
		return properties;
	}

	/**
	 * @see _2323#loadProperties
	 */
	public void loadProperties() throws _324
	{
		_1117 tc = ((_157)
			_1193.findServiceModule
			( host, "COM.dradevo._39._157")).getTransaction();
		tc.setProperty
			( "sysinfo.publicationID", preamble.getPublicationID());
		tc.setProperty
			( "sysinfo.publicationName", preamble.getPublicationName());
		tc.setProperty
			( "sysinfo.sourceServerAddress", preamble.getSourceServerAddress());
		tc.setProperty
			( "sysinfo.sourceDatabaseName", preamble.getSourceDatabaseName());
		// Kept for applySourceCopyInstant, so loadProperties must run before loadTarget.
		sourceDatabaseId = preamble.getSourceDatabaseID();
		tc.setProperty
			( "sysinfo.sourceDatabaseID", sourceDatabaseId);
		tc.setProperty
			( "cloudscape.database.target", "true");
		// These properties are committed in their own transaction, which is then destroyed.
		tc.commit();
		tc.destroy();
	}

	/**
	 * @see _2323#loadTarget
	 */
	public void loadTarget() throws _324
	{
		_386 ec =
			(_386)_700.getContext
			("ExecutionContext");
		_709 lcc =
			(_709)_700.getContext
			("LanguageConnectionContext");
		_1798 dd =
			(_1798)
			((_525)_700.getContext
			("DataDictionaryContext")).getDataDictionary();
		repDbContext =
			(_2021) _700.getContext
			("RepDbContext");
		try
		{
			repDbContext.setRefreshStep( 16);
			// Write the parameter values into the data dictionary.
			dd.writeTargetParameterValues
				( preamble.getParameterValues(), lcc.getTransaction());
			// Read statements from the copy
			_1938 readContainer =
				new _1862( input);
			// The statements are read from the same stream, just past the preamble that preBoot
			// read.
			_2190 rmc = host.pushRepMessageContext();
			rmc.setOperation( 2);
			applyStatements( readContainer, lcc);
			rmc.close();
			// The postamble comes next in the stream only after the last statement, so this call
			// must follow applyStatements.
			applySourceCopyInstant( input, dd);
			lcc.languageCommit( true);
			_1764 rawStoreFactory =
				host.getRawStoreFactory();
			// When the host has no raw store factory, the restore-instant step is skipped.
			if ( rawStoreFactory != null)
			{
				rawStoreFactory.excludeUserTransactions
					( 0);
				_2071 tc =
					rawStoreFactory.restoreToInstant
					( 0, null);
				tc.markRestorableInstant();
				tc.commit();
				tc.close();
			}
		}
		catch( IOException ioe)
		{
			throw _634.fileError
				( ioe.toString(), ioe);
		}
		// Reached only when every step above succeeds.
		loaderContext.close();
	}

	void cleanUp()
	{
		// Either field may still be null if loading stopped early; an error while closing the
		// stream is ignored.
		if ( repDbContext != null)
		{
			// Reset the refresh step.
			repDbContext.setRefreshStep( 1);
		}
		if ( input != null)
		{
			try
			{
				input.close();
			}
			catch( IOException ioe){}
		}
	}

	/**
	 * This routine reads all the statements in the refersh copy
	 * and applies each one.
	 */
	private void applyStatements( _1938 source, _709 lcc)
		throws IOException, _324
	{
		StatementApplier sa = new StatementApplier();
		sa.setReadContainer( source);

		_2030 stmt = source.getStatement();

		while ( stmt != null)
		{
			// The work so far is committed before each statement is applied; the last statement's
			// work is committed later by loadTarget.
			lcc.languageCommit( true);
			sa.apply( stmt);
			stmt = source.getStatement();
		}
	}

	/**
	 * Read the copy postamble and record its source copy instant as
	 * the sync instant for the source database.
	 */
	private void applySourceCopyInstant
		( ObjectInput input, _1798 dd)
		throws IOException, _324
	{
		_1936 postamble = null;
		try
		{
			postamble = (_1936)
				input.readObject();
		}
		catch ( ClassCastException cce)
		{
			throw _2115.cantRestoreInvalidStoredForm
				( getClass().getName(), cce);
		}
		catch ( ClassNotFoundException cnfe)
		{
			throw _2115.cantRestoreInvalidStoredForm
				( getClass().getName(), cnfe);
		}
		// No previous sync state is passed, so the instant is set afresh for the source database
		// id taken in loadProperties.
		dd.setSyncInstant
			( sourceDatabaseId, postamble.getSourceCopyInstant(), null);
	}
}
