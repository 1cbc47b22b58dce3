package COM.dradevo._77;

import COM.telvarel.database.DatabaseException;
import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.UUID;
import COM.dradevo._109._906;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._12._2258;
import COM.dradevo._12._468;
import COM.dradevo._12._525;
import COM.dradevo._12._534;
import COM.dradevo._23._501;
import COM.dradevo._24._1880;
import COM.dradevo._24._2195;
import COM.dradevo._24._2294;
import COM.dradevo._24._452;
import COM.dradevo._28._1175;
import COM.dradevo._28._1204;
import COM.dradevo._28._1205;
import COM.dradevo._28._253;
import COM.dradevo._28._90;
import COM.dradevo._28._91;
import COM.dradevo._28._95;
import COM.dradevo._34._346;
import COM.dradevo._35._119;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._39._2361;
import COM.dradevo._59._216;
import COM.dradevo._65._709;
import COM.dradevo._68._295;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._1179;
import COM.dradevo._73._324;
import COM.dradevo._82._2398;
import COM.dradevo._82._412;
import COM.dradevo._88._450;
import COM.dradevo._88._531;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._96._2421;
import COM.dradevo._99._634;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Properties;

public class _340 implements
		_91, _900, _2361 {

	public _340() {

	}

	public boolean canSupport(Properties startParams) {

		// Replication database attributes always exclude this module; otherwise it supports only
		// type 2.
		if (_412.createRepDbAttributes(startParams)) {
			return false;
		}

		return _412.isDesiredType(startParams, 2);
	}

	/**
	 * Boot this module. The Monitor has already determined that this service
	 * is for the SQL engine impl of a basic database.
	 *
	 * @exception _1171 Boot failure. The reason for the failure is in the
	 *                        exception.
	 */
	public void boot(boolean create, Properties properties)
			throws _1171
	{

		// On create, this property is always present from here on. The later createFinished check
		// therefore depends only on create and lastToBoot.
		if (create && (properties.getProperty("cloudscape.rt.storage.createWithNoLog") == null)) {
			properties.put("cloudscape.rt.storage.createWithNoLog",
					Boolean.TRUE.toString());
		}

		// The transaction factory boots first because existing databases read their stored
		// properties through it.
		transactionFactory = (_157)
				bootAModule(create, "COM.dradevo._39._157",
						properties);

		instructionReaderFactory = (_450) _1193
				.findSystemModule("COM.dradevo._88._450");

		Properties allPrps;
		if (create) {
			allPrps = properties;
			/* Database-specific property setup */
			loadDatabaseProperties();
		} else {
			// have to read properties from db.
			try {
				_1117 trans = transactionFactory.getTransaction();
				Properties dbProperties = trans.getProperties();
				trans.destroy();
				// Stored database properties are combined with the boot properties. Both sets are
				// seen by every module booted below.
				allPrps = new _2294(dbProperties, properties);
			} catch (_324 se) {
				throw _1171.exceptionStartingModule(se);
			}
		}

		// Registers for property-change callbacks so that classpath changes reach settingProperty.
		transactionFactory.addPropertySetNotification(this);

		// The classpath module boots before the language, class and dependency modules.
		bootClasspathModule(create, allPrps);

		bootAModule(create, "COM.dradevo._65._713", allPrps);

		bootAModule(create, "COM.dradevo._23._68", allPrps);

		bootAModule(create, "COM.dradevo._68._295", allPrps);

		try
		{
			// Runs after the modules above and before the dependency manager is created. A failure
			// aborts boot.
			setDatabaseId(properties);
		}
		catch (_324 e)
		{
			throw _1171.exceptionStartingModule(e);
		}

		dependencyFactory = (_295)
				_1193.findServiceModule(this, "COM.dradevo._68._295");
		dependencyManager = dependencyFactory.newDependencyManager();

		if ((create) && (lastToBoot) && (properties.getProperty("cloudscape.rt.storage.createWithNoLog") != null))
			createFinished();

		authService = (_216)
				bootAModule(create,
						"COM.dradevo._59._216",
						allPrps);

		// Set last, so isActive is false if any step above threw.
		active = true;
	}

	protected void loadDatabaseProperties()
			throws _1171
	{
	}

	public void stop() {
		active = false;
	}

	protected _900 bootAModule(boolean create,
			String protocol,
			Properties properties)
			throws _1171
	{
		return _1193.bootServiceModule(create, this,
				protocol, properties);
	}

	/**
	 * Return whether or not this is a read only database.
	 *
	 * @return boolean          Whether or not this is a read only database.
	 */
	public boolean isReadOnly() {
		return transactionFactory.isReadOnly();
	}

	// -----------------------------------------------------------------------------------------
	// CLOUDSCAPE SPECIFIC
	// -----------------------------------------------------------------------------------------

	public _91 getDatabase()
			throws _1179 {
		throw new _1179("DatabaseNotCreated");
	}

	public _91 startUp()
			throws _1179 {
		throw new _1179("DatabaseNotStarted");
	}

	public String getVersion() {
		return VERSION;
	}

	public void shutDown(int interval_unit)
			throws _1179 {
		throw new _1179("DatabaseNotShutDown");
	}

	public void shutDown(int interval_unit, Date scheduledTime)
			throws _1179 {
		throw new _1179("DatabaseNotShutDown");
	}

	public void shutDown(int interval_unit, int interval_length)
			throws _1179 {
		throw new _1179("DatabaseNotShutDown");
	}

	public void descheduleShutdown()
			throws _1179 {
		throw new _1179("descheduleNotDone");
	}

	public _90 getConnection(String drdaID) throws _324 {
		return new DatabaseConnection(this, drdaID);
	}

	public _531 getInstructionReader() throws _324 {
		return instructionReaderFactory.getInstructionReader(CLASS_NAME);
	}

	public void postConnectInit() throws _324 {
	}

	public void pushDbContext(_701 csf) {
		csf.pushContext("Database", new DatabaseContext(this));
	}

	public _90 getCurrentConnection() {
		_709 conn =
				(_709) _700.getContextOrNull("LanguageConnectionContext");
		if (conn == null) {
			return null;
		} else {
			return conn.getConnection();
		}
	}

	public _216 getAuthenticationService() {
		return authService;
	}

	public _216 getRefreshAuthenticationService() {
		return null;
	}


	public void addFiles()
			throws _1179 {
		throw new _1179("FilesNotAdded");
	}

	public void dropFiles()
			throws _1179 {
		throw new _1179("FilesNotDropped");
	}

	public void reclaimSpace()
			throws _1179 {
		throw new _1179("SpaceNotReclaimed");
	}

	public void backup(OutputStream backupStream,
			int compressionLevel,
			boolean incrBackup)
			throws _1179 {
		throw new _1179("backupNotDone");
	}

	public void restore(InputStream backupStream)
			throws _1179 {
		throw new _1179("restoreNotDone");
	}

	public void restore(InputStream backupStream, int compressionLevel)
			throws _1179 {
		throw new _1179("restoreNotDone");
	}

	public void restore(InputStream backupStream, Date timeEnd)
			throws _1179 {
		throw new _1179("restoreNotDone");
	}

	public void restore(InputStream backupStream, int compressionLevel,
			Date timeEnd)
			throws _1179 {
		throw new _1179("restoreNotDone");
	}

	public void truncateLog() {
	}

	public void checkpoint() {
	}

	public boolean physicalConsistencyCheck() {
		return true;
	}

	public boolean physicalConsistencyCheck(OutputStream dataStream) {
		return true;
	}

	public boolean logicalConsistencyCheck() {
		return true;
	}

	public boolean logicalConsistencyCheck(OutputStream dataStream) {
		return true;
	}

	public boolean internalConsistencyCheck() {
		return true;
	}

	public boolean internalConsistencyCheck(OutputStream dataStream) {
		return true;
	}

	public _95 reportSpaceUsage() {
		return null;
	}

	public _501 getLockDescriptions() {
		return null;
	}

	public _501 getLockDescriptions(Object key) {
		return null;
	}

	public _501 getLockDescriptions(long transaction_id) {
		return null;
	}

	public _501 getConnections() {
		return null;
	}

	public _501 getConnections(String drdaID) {
		return null;
	}

	public _501 getTransactions() {
		return null;
	}

	public _501 getTransactions(String drdaID) {
		return null;
	}

	public _501 getTransactions(long transaction_id) {
		return null;
	}

	public _253 waitForDeadlock() {
		return null;
	}

	//  IMPORT; EXPORT SESSION

	public _1175 getExternalColumnTranslation(Object externalRep,
			int external_type) {
		return null;
	}

	public _1205 getExportSession(String version,
			int numExportingTables, _1175[] translations) {
		return null;
	}

	public _1204 getImportSession(String version,
			_1175[] translations, int numImportingTables) {
		return null;
	}

	public _1204 getImportSession(String version,
			_1175[] translations) {
		return null;
	}

	public boolean isActive() {
		return active;
	}

	private void setDatabaseId(Properties startupProperties) throws _324 {

		String databaseId = null;

		_1117 xact =
				transactionFactory.getTransaction();

		// A database ID is assigned only once. A stored ID is never replaced.
		if (xact.getProperty("cloudscape.databaseID") == null) {
			UUIDFactory factory = (UUIDFactory)
					_1193.findSystemModule(UUID_MODULE);
			databaseId = startupProperties.getProperty
					("cloudscape.databaseID");

			UUID uuid = null;

			// A databaseID boot property recreates that UUID; without one a fresh UUID is
			// generated.
			if (databaseId == null)
				uuid = factory.createUUID();
			else
				uuid = factory.recreateUUID(databaseId);

			xact.setProperty("cloudscape.databaseID", uuid);
		}

		// Commits even when no ID was written.
		xact.commit();
		xact.destroy();
		// The boot property is removed only when it was read, which happens only when no ID was
		// stored.
		if (databaseId != null)
			startupProperties.remove("cloudscape.databaseID");
	}

	_976 newDependencyContext() {
		return dependencyFactory.newDependencyContext(dependencyManager);
	}

	/**
	 * Deletes the data dictionary entry describing the error with the given UUID.
	 *
	 * @param uuid            identity of the error descriptor to delete
	 * @return the result of dropping the error descriptor.
	 * @exception DatabaseException Thrown on failure
	 */
	public boolean deleteError(UUID uuid)
			throws DatabaseException {
		try {
			_525 dd_cf =
					(_525) _700.getContext("DataDictionaryContext");
			// A missing data dictionary or language connection context means no connection. Any
			// other _324 becomes a generic database error without its cause.
			if (dd_cf == null) {
				throw DatabaseException.missingConnection();
			}
			_534 ddg = null;
			_709 conn = null;
			ddg = dd_cf.getDataDictionary();

			conn =
					(_709) _700.getContext("LanguageConnectionContext");
			if (conn == null) {
				throw DatabaseException.missingConnection();
			}
			return ddg.dropErrorDescriptor(uuid, conn.getTransaction());
		} catch (_324 e) {
			throw DatabaseException.databaseError();
		}
	}

	/**
	 * Deletes the data dictionary entries describing errors.
	 *
	 * @param uuid identity of the error descriptor to delete
	 * @param timestamp timestamp passed to the data dictionary along with the UUID
	 * @return the number of error records deleted.
	 * @exception DatabaseException Thrown on failure
	 */
	public int deleteErrors(UUID uuid, Timestamp timestamp)
			throws DatabaseException {
		try {
			_525 dd_cf =
					(_525) _700.getContext("DataDictionaryContext");
			if (dd_cf == null) {
				throw DatabaseException.missingConnection();
			}
			_534 ddg = null;
			_709 conn = null;
			ddg = dd_cf.getDataDictionary();

			conn =
					(_709) _700.getContext("LanguageConnectionContext");
			if (conn == null) {
				throw DatabaseException.missingConnection();
			}
			return ddg.dropErrorDescriptors(uuid, timestamp, conn.getTransaction());
		} catch (_324 e) {
			throw DatabaseException.databaseError();
		}
	}

	public void dropAllJDBCMetaDataSPSes()
			throws DatabaseException {
		_534 ddg = null;
		_1117 xact = null;
		Enumeration spses = null;

		try {
			_709 conn = null;
			conn =
					(_709) _700.getContext("LanguageConnectionContext");
			// Only the language connection context is checked for null; the data dictionary
			// context is used as returned.
			if (conn == null) {
				throw DatabaseException.missingConnection();
			}

			_525 dd_cf =
					(_525) _700.getContext("DataDictionaryContext");

			ddg = dd_cf.getDataDictionary();
			xact = conn.getTransaction();
			// Writing is started before any descriptor is dropped.
			ddg.startWriting(conn);
			spses = ddg.getAllSPSDescriptors().elements();
			if (spses == null) {
				return;
			}
			while (spses.hasMoreElements()) {
				_906 sps = (_906) spses.nextElement();
				_468 schema = null;

				schema = sps.getSchemaDescriptor();

				// only statements in system schemas are dropped
				if (schema.isSystemSchema() == true) {
					// Each system-schema statement is dropped together with the stored
					// dependencies recorded for its UUID.
					ddg.dropSPSDescriptor(sps, xact);
					ddg.dropDependentsStoredDependencies(sps.getUUID(), xact);
				}
			}
		} catch (_324 e) {
			throw DatabaseException.databaseError(e.toString());
		}
	}

	public _2398 getRepTransactionController(_1117 parent) throws _324 {
		return null;
	}

	public _119 settingProperty(String property, Serializable value,
			Serializable[] priorSettings, Properties dbSet, boolean validate)
			throws _324 {

		String stringValue;

		// Source and target properties can never be changed. Properties other than the classpath
		// are ignored here, and null is returned.
		if (property.equals("cloudscape.database.source") ||
				property.equals("cloudscape.database.target") ||
				property.equals("cloudscape.database.readAccessTarget")) {
			throw _2421.unsupportedPropertyChange(property, (String) value);
		} else if (!property.equals("cloudscape.database.classpath")) {
			return null;
		}

		stringValue = (String) value;

		String[][] paths = null;

		if (stringValue != null) {
			paths = _2195.parseDbClassPath(stringValue, true);
		}

		_534 dd =
				((_525) _700.getContext("DataDictionaryContext")).
						getDataDictionary();

		// every jar named in the classpath must exist
		if (paths != null) {
			// Each parsed entry is {schema, jar}. A missing schema or jar fails with the qualified
			// name, so no change is applied.
			for (int i = 0; i < paths.length; i++) {
				_468 sd = dd.getSchemaDescriptor(paths[i][0]);

				_2258 fid = null;
				if (sd != null) {
					fid = dd.getFileInfoDescriptor(sd, paths[i][1]);
				}
				if (fid == null) {
					throw
							_634.dbClassPathHasMissingJar(
									_1880.mkQualifiedName(
											paths[i]));
				}
			}
		}

		// In validation mode the checks above are the whole job.
		if (validate) {
			return null;
		}

		if (classpathFactory != null) {
			// Stored statement plans are invalidated before the new classpath takes effect. A null
			// classpath is passed on as "".
			dd.invalidateAllSPSPlans();

			if (stringValue == null) {
				stringValue = "";
			}
			classpathFactory.notifyModifyClasspath(stringValue);
		}
		return null;
	}

	protected void createFinished()
			throws _1171 {
		try {
			transactionFactory.createFinished();
		} catch (_324 se) {
			throw _1171.exceptionStartingModule(se);
		}
	}

	protected String getClasspath()
			throws _324 {
		// Reads the stored classpath through a raw transaction that is destroyed right after.
		_1117 rawtran = transactionFactory.getTransaction();
		String cp = _452.getServiceProperty
				(rawtran, "cloudscape.database.classpath");

		rawtran.destroy();

		return cp;
	}

	private void bootClasspathModule(boolean create, Properties properties)
			throws _1171
	{
		try {
			boolean bootClassPath;
			String classpath = getClasspath();
			// With no stored classpath, only the system classpath module starts. An empty parse,
			// or a first entry with two parts, boots a per-database module.
			if (classpath == null) {
				bootClassPath = false;
			} else {
				String[][] paths = _2195.parseDbClassPath(classpath, false);
				if (paths.length == 0) {
					bootClassPath = true;
				} else {
					bootClassPath = (paths[0].length == 2);
				}
			}
			if (bootClassPath) {
				classpathFactory = (_346)
						bootAModule(create, "COM.dradevo._34._346",
								properties);
			} else {
				_1193.startSystemModule("COM.dradevo._34._346");
			}
		} catch (_324 se) {
			throw _1171.exceptionStartingModule(se);
		}
	}

	/*
	 ** UUID module to use
	 */
	private static final String UUID_MODULE_SYS =
			"COM.telvarel.system.UUIDFactory";
	private static final String UUID_MODULE = UUID_MODULE_SYS;

	/*
	 ** String constants used in this class
	 */
	private static final String VERSION = "1.0";

	private static final String CLASS_NAME = "COM.dradevo._77._340";

	/*
	 ** Fields
	 */
	_984 dependencyManager;
	_295 dependencyFactory;
	private boolean active;
	private _216 authService;
	protected _157 transactionFactory;
	protected _346 classpathFactory;
	protected _450 instructionReaderFactory;
	/**
	 * createFinished runs during boot only when this is true.
	 */
	protected boolean lastToBoot = true;
}
