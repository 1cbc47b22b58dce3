/*
 * Boots the replication database services in an order set by the start properties. It keeps the
 * results in fields, and each call to getRepDbContext hands them to a new RepDbContext. The
 * container factory is booted and the messages factory must already exist. Stage and log-sniff
 * services are booted only for targets without read access. The data communication and UUID
 * factories are started as system modules, and listening begins only for desired type 4. boot must
 * run before getRepDbContext or start, or their fields are still null.
 */
package COM.dradevo._143;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._129._1716;
import COM.dradevo._140._1836;
import COM.dradevo._142._2048;
import COM.dradevo._162._1958;
import COM.dradevo._164._2007;
import COM.dradevo._166._2021;
import COM.dradevo._166._2095;
import COM.dradevo._28._91;
import COM.dradevo._82._412;
import COM.dradevo._89._506;
import COM.dradevo._89._700;

import java.io.IOException;
import java.util.Properties;

/**
 * Top level module for replication database services.
 *
 */
public class RepDbModule
    implements
    _900,
    _2095
{

  //--------------------------------------------------------------------------------
  //
  // STATE
  //
  //--------------------------------------------------------------------------------

  protected _1836 containerFactory;
  protected _1958 dataComm;
  protected _2048 messagesFactory;
  protected _2007 stage;
  protected UUIDFactory uuidFactory;
  protected _1716 logSniffFactory;
  protected Properties startParams;
  protected _506 ctxSvcFactory;

  //--------------------------------------------------------------------------------
  //
  // CONSTRUCTOR
  //
  //--------------------------------------------------------------------------------

  public RepDbModule() {}

  //--------------------------------------------------------------------------------
  //
  // MODULE CONTROL
  //
  //--------------------------------------------------------------------------------

  /**
   * @return true if this service module can support under the given
   * configuration.
   */
  public boolean canSupport( Properties startParams )
  {
    // The module supports a configuration only when the properties mark desired type 13.
    return _412.isDesiredType( startParams, 13 );
  } // end of canSupport

  public void boot( boolean create, Properties startParams )
    throws _1171
  {
    // The properties are kept so that each RepDbContext receives the same properties used at boot.
    this.startParams = startParams;

    containerFactory = ( _1836 )bootModule(
        create, "COM.dradevo._140._1836", startParams );

    // This is looked up rather than booted. If no such module is found, boot fails with
    // missingImplementation.
    messagesFactory = ( _2048 )findModule(
        "COM.dradevo._142._2048" );

    // For a read-access target, stage and logSniffFactory stay null. start then skips them and the
    // contexts report that they are not interactive.
    if ( !_412.isReadAccessTarget( startParams ) ) {

      stage = ( _2007 )bootModule(
        create, "COM.dradevo._164._2007", startParams );
      logSniffFactory = ( _1716 )bootModule(
        create, "COM.dradevo._129._1716", startParams );
    }

    dataComm = ( _1958 )_1193.startSystemModule(
      "COM.dradevo._162._1958" );

    // If listen throws an IOException, it is wrapped by exceptionStartingModule. boot then stops
    // there, so uuidFactory and ctxSvcFactory are never set.
    if ( _412.isDesiredType(startParams, 4) ) {
      try
      {
	dataComm.listen();
      }
      catch ( IOException ioe )
      {
	throw _1171.exceptionStartingModule( ioe );
      }
    }

    uuidFactory = ( UUIDFactory )
      _1193.startSystemModule
      ( "COM.telvarel.system.UUIDFactory" );

    ctxSvcFactory = _700.getFactory();

  } // end of boot

  /**
   * stop takes no action, so none of the booted services are stopped here.
   */
  public void stop() {
  } // end of stop

  /**
   * Every call builds a new context that shares the same service references.
   */
  public _2021 getRepDbContext() {
    return new RepDbContext( containerFactory, messagesFactory, stage, uuidFactory, dataComm, logSniffFactory, startParams, ctxSvcFactory );
  } // end of getRepDbContext

  public void start( _91 controlObject )
  {
    // The null checks cover a read-access boot. The log-sniff factory is started before the stage.
    if (logSniffFactory != null) logSniffFactory.start(controlObject);
    if (stage != null) stage.start( controlObject );
  }

  //--------------------------------------------------------------------------------
  //
  // MINIONS
  //
  //--------------------------------------------------------------------------------

  private _900 findModule( String protocol )
    throws _1171
  {
    // The search is made relative to this module. A null result becomes a missingImplementation
    // error for the protocol name.
    _900 module = _1193.findServiceModule( this, protocol );
    if (module == null)
      throw _1171.missingImplementation( protocol );
    return module;
  } // end of findModule

  private _900 bootModule( boolean create, String protocol, Properties startParams )
    throws _1171
  {
    // The create flag and startParams are passed through. A null module becomes
    // missingImplementation, so callers never receive null.
    _900 module = _1193.bootServiceModule( create, this, protocol, startParams );
    if (module == null) {
      throw
        _1171.missingImplementation(
          protocol );
    }

    return module;
  } // end of bootModule

} // end of class RepDbModule
