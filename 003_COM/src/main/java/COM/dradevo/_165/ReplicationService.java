/*
 * A database service module for replicated databases that layers replication modules on top of the
 * parent _340 service. It accepts properties that ask to create a repDb or whose replication type
 * is 8 or 4. boot marks a new database as source or target, boots the parent with the chosen
 * properties, then boots a refresh authentication service (type 4 only) and the repDb module, and
 * for a new type-8 database loads the target inside a separate context manager. Each connection
 * then gets the repDb module's context pushed onto the current context manager, and the stage is
 * found lazily and cached.
 */
package COM.dradevo._165;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._142._2048;
import COM.dradevo._142._2323;
import COM.dradevo._164._2007;
import COM.dradevo._166._2021;
import COM.dradevo._166._2095;
import COM.dradevo._28._2411;
import COM.dradevo._28._90;
import COM.dradevo._39._1117;
import COM.dradevo._59._216;
import COM.dradevo._73._324;
import COM.dradevo._77._340;
import COM.dradevo._82._2398;
import COM.dradevo._82._412;
import COM.dradevo._89._506;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.util.Properties;

/**
 * Database service module for replicated databases.
 */
public class ReplicationService extends _340 {
    /**
     * Set in boot; getConnection dereferences it, so connections must not be made before boot has
     * booted it.
     */
    private _2095		repDbModule;
    protected boolean		lastToBoot;
    protected _2007 stage;

    /* Can service the request if this is a repDb */
    public boolean canSupport( Properties properties)
    {
        // A create request for a repDb is accepted whatever replication type the properties give.
        if( _412.createRepDbAttributes( properties))
            return true;

        int type = _412.getReplicationType( properties);
        return ( type == 8 || type == 4);
    }

    /* The parent does not finish creation; this class does. */
    public ReplicationService() {
        super();
        // The parent's flag is cleared and this class's own field set, so this class, not the
        // parent, calls createFinished at the end of boot.
        super.lastToBoot = false;
        this.lastToBoot = true;
    }

    private int replicationType;
    private _2323 targetLoader;
    private boolean readAccessTarget;
    private _216 refreshAuthService;

    /**
     * Boot the service.
     *
     * @param create True if database is created by this service.
     * @param bootProps The database properties.
     *
     * @see _340#boot
     **/
    public void     boot( boolean create, Properties bootProps)
        throws _1171
    {
        // the properties used for booting; replaced by the target loader's
        // properties when creating a target
        Properties dbProps = bootProps;
        _2048 repMessages = 
            (_2048) _1193.bootServiceModule
            (
                create, this, "COM.dradevo._142._2048", bootProps
            );

        try {
            if ( create)
            {
                // Only a default: an explicit value for this property is kept.
                if ( bootProps.getProperty("cloudscape.rt.storage.createWithNoLog") == null )
                   bootProps.put(  "cloudscape.rt.storage.createWithNoLog", Boolean.TRUE.toString());
                // Any value of createTargetFrom, even an empty one, makes the new database a
                // target.
                if ( bootProps.getProperty( "createTargetFrom" ) != null )
                {
                    bootProps.put( "cloudscape.database.target", "true" );
                    targetLoader = repMessages.getTargetLoader();
                    // From here on, dbProps holds the target loader's properties, although
                    // replicationType below is still read from bootProps.
                    dbProps = targetLoader.preBoot();
                }
                else
                {
                    bootProps.put( "cloudscape.database.source", "true" );
                }
            }

            replicationType = _412.getReplicationType( bootProps );
            // Boolean.valueOf gives false when the property is absent or is anything other than
            // "true" in any letter case.
            readAccessTarget =
              Boolean.valueOf( dbProps.getProperty( "cloudscape.database.readAccessTarget" ));

            super.boot(create, dbProps);

            // set up a separate authentication service for refresh
            if ( _412.isDesiredType( dbProps, 4 ))
            {
                // dbProps serves as defaults here, so the puts below override values only for the
                // refresh service and leave dbProps unchanged.
                Properties authProps = new Properties( dbProps );
                String providerClassName =
                    dbProps.getProperty( "cloudscape.authentication.provider.refresh" );
             
                // Without a refresh provider, the refresh service does not require authentication.
                if ( providerClassName == null )
                    authProps.put
                        (
                         "cloudscape.connection.requireAuthentication", Boolean.FALSE.toString()
                        );
                else
                {
                    authProps.put
                        (
                         "cloudscape.connection.requireAuthentication", Boolean.TRUE.toString()
                        );
                    authProps.put
                        (
                        "cloudscape.authentication.provider", providerClassName
                        );
                }

                authProps.put
                    (
                    "REFRESH_AUTH_PROVIDER",
                    Boolean.TRUE.toString()
                    );

                refreshAuthService = (_216) _1193.bootServiceModule
                    (
                    create, this, "COM.dradevo._59._216",
                    "cloudscape.authentication.provider.refresh", authProps
                    );
            }

            repMessages.boot2();

            repDbModule = (_2095) _1193.bootServiceModule
			    (
				create, this, _2095.MODULE,
                dbProps
                );
			
			if ( repDbModule == null )
                throw _1171.missingImplementation
                    (
                        _2095.MODULE
                    );

            // This runs after repDbModule is set because loading opens a connection, and
            // getConnection pushes that module's context.
            if ( create && replicationType == 8)
                loadTargetInContext();

            // createFinished runs only if dbProps has the no-log property, which may differ from
            // bootProps when a target loader supplied dbProps.
            if ( create && lastToBoot && dbProps.getProperty( "cloudscape.rt.storage.createWithNoLog") != null )
              createFinished();

            repDbModule.start( this);
        }
        catch ( _324 t )
        {
            // Every _324 from the boot steps is rethrown wrapped as a module start failure.
            throw _1171.exceptionStartingModule( t);
        }
    }
    
    protected void  loadDatabaseProperties() throws _1171
    {
        try {
            // Only a database being created as a target has a loader, so in every other case this
            // does nothing.
            if ( targetLoader != null )
                targetLoader.loadProperties();
        } catch (_324 e) {
            throw _1171.exceptionStartingModule(e);
        }
    }

    private void     loadTargetInContext() throws _1171
    {
        // The target is loaded on a fresh context manager so that its contexts and cleanup do not
        // touch the caller's manager.
        _506 contextService =
            _700.getFactory();
        _701 cm = contextService.getCurrentContextManager();
        _701
                cm2 = contextService.newContextManager();

        contextService.setCurrentContextManager( cm2 );
        try {
            getConnection( "APP" );
            targetLoader.loadTarget();
            // cm2 is cleaned up with a normal close on success and with an error close on any
            // Throwable, which is then wrapped and rethrown.
            cm2.cleanupOnError( _2411.normalClose());
        } catch (Throwable t) {
            cm2.cleanupOnError( _2411.errorClose(t));
            throw _1171.exceptionStartingModule( t);
        } finally {
            // The earlier manager is restored only if there was one; otherwise cm2 stays current.
            if ( cm != null )
                contextService.setCurrentContextManager( cm );
        }
    }

    public void     postConnectInit() throws _324
    {
        super.postConnectInit();
    }

    /** Override of getConnection so that I can nicely setup a repDb context. */
    public _90 getConnection(String name)
		throws _324
	{
        // The context is pushed only after the parent's connection succeeds, and each call pushes
        // one more.
        _90 conn = super.getConnection( name );

    	_506 acs = _700.getFactory();
    	_701 cm = acs.getCurrentContextManager();
		
		// push a repDbContext on the current context manager
    	cm.pushContext
            (
                _2021.CONTEXT_ID,
                repDbModule.getRepDbContext()
            );

        return conn;
    }

    public _2398 getRepTransactionController(_1117 scantr)
            throws _324
    {
        _2007 mrps = getStage();
        // Returns null when no stage module can be found.
        if (mrps != null)
            return mrps.getStageWriter(scantr);
        else
            return null;
    }

    public boolean isReadOnly() {
        // Read-only if the parent says so, or if boot read the readAccessTarget property as true.
        if (super.isReadOnly())
            return true;
        else
            return readAccessTarget;
    }

    public _216 getRefreshAuthenticationService() {
        return refreshAuthService;
    }

    protected String getClasspath() throws _324 {
        String classpath = super.getClasspath();
        // A null classpath from the parent becomes an empty string, so callers never see null.
        if (classpath == null) {
            return "";
        } else {
            return classpath;
        }
    }

    private _2007 getStage() {
        // The lookup is cached once it finds a module; a null result is not cached, so the lookup
        // runs again on the next call.
        if (stage == null) {
            stage = (_2007) _1193.findServiceModule(this, _2007.MODULE);
        }
        return stage;
    }
}
