/*
 * A nested top transaction that the factory builds only while it is excluded and holds an RRR
 * transaction. Its log records are written through that RRR transaction. A successful commit moves
 * its post-commit work to the RRR transaction, and an abort discards that work.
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
import COM.dradevo._79._696;
import COM.dradevo._84._661;

public class RRRNestedTopTransaction extends _696 
{

	RRRTransaction rrrTran;
	
	protected RRRNestedTopTransaction(_491 xactFactory, _218 logFactory, _130 dataFactory, RRRTransaction rrrTran) throws _324 {
		super(xactFactory, logFactory, dataFactory);
		this.rrrTran = rrrTran;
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
	 * Sync and no-sync commit are identical here.
	 */
	public _219 commitNoSync() throws _324{
		return commit();
	}


	public _219 commit() throws _324 {
		try {
			preComplete(_661.COMMIT);		
		}
		catch (_439 e) {
			// A preComplete failure with severity under 30000 becomes a commit exception; 30000 or
			// more is rethrown unchanged.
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

			// Emptying the list stops the same work from being queued twice on the RRR
			// transaction.
			postCommitWorks.removeAllElements();
		}

		return null;
	}

	public void abort() throws _324 {

		try {
			preComplete(_661.ABORT);
		} catch (_720 t) {
			if (t.getSeverity() < 50000) {
				// An abort failure under severity 50000 marks the log corrupt and throws the
				// result.
				throw  logFactory.markCorrupt(
					_454.abortException(t));
			} else {
				throw t;
			}
 		}

		postComplete(_661.ABORT);

		if (postCommitWorks != null && !postCommitWorks.isEmpty()) {
			 postCommitWorks.removeAllElements();
		}
	}

}
