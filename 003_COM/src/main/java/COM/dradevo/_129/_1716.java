package COM.dradevo._129;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._164._2360;
import COM.dradevo._28._91;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * Contract of the log sniffing service. Every method except start and resume may throw _324.
 */
public interface _1716 {

	 static final String
	MODULE = "COM.dradevo._129._1716";

    static final int DEFAULT_LOG_RECORDS_PER_SET_TRUNK = 100;

    static final String 
	LOG_SNIFF_LWM_ID_STRING = "80000000-00cb-7486-e1ca-00cdb2714900";

	/**
	 * Thread name prefixes each end in a space, so a suffix can be appended directly.
	 */
	static final String 
	LOG_SNIFF_THREAD_NAME = "LogSniff ",
	LOG_TRUNC_THREAD_NAME = "LogTrunc ";

	/** Debug flag used to keep log sniffing down */
	static final String 
	LOG_SNIFF_KEEP_DOWN_DEBUG_FLAG = "logSniffKeepDown";

	void start(_91 linkRef);
	void resume();
	void logHasWork() throws _324;
	DatabaseInstant markAndCommitTransaction(_1117 cloudSession) throws _324;
	DatabaseInstant flushLogAndSuspend2() throws _324;
	_2360 getStageWriter(_1117 cloudSession, int stageNumber) throws _324;
}
