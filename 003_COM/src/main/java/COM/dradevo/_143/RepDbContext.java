/*
 * Holds the replication services that RepDbModule.getRepDbContext passes to the package-private
 * constructor, and returns them through plain accessors. It also works out the replication type
 * from the start properties on first use, and keeps the current refresh step for monitoring.
 * isInteractiveTarget combines these two things: the replication type and whether a stage service
 * is present.
 */
package COM.dradevo._143;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._129._1716;
import COM.dradevo._140._1836;
import COM.dradevo._142._2048;
import COM.dradevo._162._1958;
import COM.dradevo._164._2007;
import COM.dradevo._166._2021;
import COM.dradevo._49._386;
import COM.dradevo._56._341;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._89._506;

import java.util.Properties;

/**
 * This context provides the services for
 * replication.
 *
 */
public class RepDbContext extends _341
  implements _2021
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
  protected _386 executionContext;
  /**
   * The value 1 means the type has not been looked up yet. getReplicationType replaces it on first
   * use.
   */
  protected int replicationType = 1;
  protected Properties startParams;
  protected _506 ctxSvcFactory;

  /**
   * This is 0 until setRefreshStep is called.
   */
  protected int currentRefreshStep;

  //--------------------------------------------------------------------------------
  //
  // CONSTRUCTOR
  //
  //--------------------------------------------------------------------------------

  RepDbContext( _1836 containerFactory, 
    _2048 messagesFactory,
    _2007 stage,
    UUIDFactory uuidFactory,
    _1958 dataComm,
    _1716 logSniffFactory,
    Properties startParams, 
    _506 ctxSvcFactory ) 
  {
    // References are stored as given, with no null checks. stage and logSniffFactory are null when
    // RepDbModule booted for a read-access target.
    this.containerFactory = containerFactory;
    this.messagesFactory = messagesFactory;
    this.stage = stage;
    this.uuidFactory = uuidFactory;
    this.dataComm = dataComm;
    this.logSniffFactory = logSniffFactory;
    this.startParams = startParams;
    this.ctxSvcFactory = ctxSvcFactory;
  } // end of constructor

  //--------------------------------------------------------------------------------
  //
  // ACCESSOR FOR INTERNALs
  //
  //--------------------------------------------------------------------------------

  public _1836 getRepContainerFactory() {
    return this.containerFactory;
  }

  public _2048 getRepMessagesFactory() {
    return this.messagesFactory;
  }

  public _2007 getStage() {
    return stage;
  }

  public UUIDFactory getUUIDFactory() {
    return uuidFactory;
  }

  public _506 getCtxSvcFactory() {
    return ctxSvcFactory;
  }

  public _1958 getDataCommFactory() {
    return dataComm;
  }

   public _1716 getLogSniffFactory() {
     return logSniffFactory;
   }

   //--------------------------------------------------------------------------------
   //
   // CLEANUP FOR ERROR HANDLING
   //
   //--------------------------------------------------------------------------------


   public void cleanupOnError( Throwable error )
     throws _324
   {
    // For a _324 error, the severity is read and the result is not used. Any other Throwable, or
    // null, leads to no action.
    if ( error instanceof _324 )
    {
      ((_324)error).getSeverity();
    }

   } // end of cleanupOnError

   //--------------------------------------------------------------------------------
   //
   // MISC. SUPPORT CONTEXT
   //
   //--------------------------------------------------------------------------------

   public int getReplicationType() {
     // This is a lazy lookup, done once. For example, if _412.getReplicationType(startParams)
     // returns 8, later calls return 8 without a second lookup. If the lookup itself yields 1, it
     // is repeated on every call.
     if ( replicationType == 1 ) {
       replicationType = _412.getReplicationType( startParams );
     }
     return replicationType;
   }

  //--------------------------------------------------------------------------------
  //
  // REFRESH MONITORING
  //
  //--------------------------------------------------------------------------------

  public void setRefreshStep( int step ) {
    // The step is stored without any range check. Only getRefreshStep reads it back.
    currentRefreshStep = step;
  }

  public int getRefreshStep() {
    return currentRefreshStep;
  }

  //--------------------------------------------------------------------------------
  //
  // CONTEXT MANAGEMENT
  //
  //--------------------------------------------------------------------------------


  public boolean isInteractiveTarget() {
    // Only type 8 can be interactive. For example, a read-access boot leaves stage null, so even
    // type 8 returns false.
    if ( getReplicationType() != 8 ) return false;
    return ( stage != null );
  }
}
