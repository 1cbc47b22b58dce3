/*
 * Adds, on top of the _1058 context, access to the factories, stage and UUID factory that
 * replication code needs, along with the replication type and a refresh step value. Each basic
 * step constant is a distinct bit, so the combined constants are bit sets.
 */
package COM.dradevo._166;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._129._1716;
import COM.dradevo._140._1836;
import COM.dradevo._142._2048;
import COM.dradevo._162._1958;
import COM.dradevo._164._2007;
import COM.dradevo._73._324;
import COM.dradevo._89._1058;
import COM.dradevo._89._506;

/**
 * This context adds methods for retrieving factories used by other areas.
 */
public interface _2021 extends _1058 
{    
	// Describes the stage in relation to a refresh operation. See setRefreshStep.
	int NOT_IN_REFRESH_OR_COPY = 0x01;
	int APPLYING_REFRESH_REQUEST = 0x02;
	int APPLYING_REFRESH_REPLY = 0x04;
	int APPLYING_STRANDED_TRANSACTION = 0x08;
	int APPLYING_COPY_TRANSACTION = 0x10; 
	/**
	 * The parts are distinct bits, so the sum equals their bitwise OR: 0x02 + 0x04 + 0x10 = 0x16.
	 */
	int APPLYING_REMOTE_TRANSACTION = APPLYING_REFRESH_REQUEST + APPLYING_REFRESH_REPLY + APPLYING_COPY_TRANSACTION;   
	/**
	 * 0x04 + 0x08 = 0x0C, which shares the refresh-reply bit with APPLYING_REMOTE_TRANSACTION.
	 */
	int APPLYING_IN_RRR_SUBSESSION = APPLYING_REFRESH_REPLY + APPLYING_STRANDED_TRANSACTION;

    public static final String CONTEXT_ID = "RepDbContext";
    public static final String CLASS_NAME = "COM.dradevo._166._2021";
    
    public _1836      getRepContainerFactory();
    public _2048       getRepMessagesFactory();
    public _2007 getStage();
    public UUIDFactory      getUUIDFactory();
    public _1958      getDataCommFactory();
    public _506         getCtxSvcFactory();
    public _1716        getLogSniffFactory();
    public boolean isInteractiveTarget();    
    public int getReplicationType() throws _324;
    public void setRefreshStep( int stepType );
    public int  getRefreshStep();
}
