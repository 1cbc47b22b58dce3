/*
 * A replication statement whose execute, on a target that is not interactive, gives the current
 * message's transaction applicator a new commit policy built from that applicator's lcc.
 * Interactive targets are left unchanged. Both paths return an EmptyResult. Serialization comes
 * from BaseRepStatement, which reads and writes nothing, so only the format id is defined here.
 */
package COM.dradevo._127;

import COM.dradevo._10._904;
import COM.dradevo._166._2021;
import COM.dradevo._23._501;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
 * Change the commit policy.
 *
 */

public class RepTargetCommitStatement extends BaseRepStatement
{
    public final static int FORMAT_NUMBER = 16663;
    public final static String CLASS_NAME = "COM.dradevo._127._2324";

    // Class implementation
    //
    private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);


    // Format id
    //
    public byte[] getFormatId() { return formatId;}

    //
    // Satisfy _2030 interface
    //
    public _501 execute() throws _324
    {
    	_2021 repDbContext = (_2021)_700.getContext("RepDbContext");
    	if  (! repDbContext.isInteractiveTarget())
    	{
            // The applicator is the one stored earlier in the RepMessageContext by
            // setTxnApplicator or transferState.
            RepMessageContext ctx = (RepMessageContext)_700.getContext("RepMessageContext");
            _1816 txnApplicator = ctx.getTxnApplicator();
            txnApplicator.setCommitPolicy( 
                new _1722( txnApplicator.lcc));
    	}
            // Returned on both paths, so callers always get an empty, closed result.
            return new EmptyResult();    	
    }
}
