/*
 * An internal transaction that the factory creates only while user transactions are excluded and
 * an RRR transaction exists. Every logged operation goes through that RRR transaction. On commit,
 * this transaction's post-commit work moves onto the RRR transaction instead of running here.
 */
package COM.dradevo._156;

import COM.dradevo._35._119;
import COM.dradevo._38._130;
import COM.dradevo._4._140;
import COM.dradevo._60._218;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._73._439;
import COM.dradevo._73._720;
import COM.dradevo._79._365;
import COM.dradevo._79._454;
import COM.dradevo._79._491;
import COM.dradevo._79._496;
import COM.dradevo._84._661;

public class RRRInternalTransaction extends _496 
{

	RRRTransaction rrrTran;
	
	protected RRRInternalTransaction(_491 xactFactory, _218 logFactory, _130 dataFactory, RRRTransaction rrrTran) throws _324 {
		super(xactFactory, logFactory, dataFactory);
		this.rrrTran = rrrTran;
	}

	public boolean recoverRollbackFirst() {
		return false;
	}

	public void logAndDo
	(
		_140	operation
	)
		throws _324
	{
		// log through the RRR transaction
		rrrTran.logAndDo(operation);

	}

	/**
	 * The no-sync commit takes the same path as commit.
	 */
	public _219 commitNoSync() throws _324{
		return commit();
	}


	public _219 commit() throws _324 {
		try {
			preComplete(_661.COMMIT);		
		}
		catch (_439 e) {
			// Severity below 30000 is wrapped as a commit exception; for example 20000 is wrapped,
			// while 40000 propagates unchanged.
			if (e.getSeverity() < 30000) {
				throw _365.commitException(e);
			} else {
				throw e; 
			}
		}
		
		postComplete(_661.COMMIT);

		// hand the post commit work over to the RRR transaction
		if (postCommitWorks != null && !postCommitWorks.isEmpty()) {
			int	size = postCommitWorks.size();
			for (int i = 0; i < size; i++) {
				rrrTran.addPostCommitWork( (_119) postCommitWorks.elementAt(i));
			}

			// Clearing after the hand-off keeps a later commit from queueing the same work on the
			// RRR transaction twice.
			postCommitWorks.removeAllElements();
		}

		return null;
	}

	public void abort() throws _324 {

		try {
			preComplete(_661.ABORT);
		} catch (_720 t) {
			// Severity below 50000 marks the log corrupt and throws what markCorrupt returns;
			// 50000 or higher propagates as is.
			if (t.getSeverity() < 50000) {
				throw  logFactory.markCorrupt(
					_454.abortException(t));
			} else {
				throw t;
			}
 		}

		postComplete(_661.ABORT);

		// On abort, queued post-commit work is dropped rather than handed over.
		if (postCommitWorks != null && !postCommitWorks.isEmpty()) {
			 postCommitWorks.removeAllElements();
		}
	}

}
