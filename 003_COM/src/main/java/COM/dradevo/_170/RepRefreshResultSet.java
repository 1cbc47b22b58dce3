/*
 * Runs a replication refresh entirely inside its constructor. It rejects nested statements and
 * transactions that are not pristine, commits, then asks the replication message factory to
 * refresh with "wait". It adds a warning when the database class changed. Nothing is kept once
 * construction ends, so cleanUp has nothing to release.
 */
package COM.dradevo._170;

import COM.dradevo._142._2048;
import COM.dradevo._142._2190;
import COM.dradevo._161._1928;
import COM.dradevo._161._2399;
import COM.dradevo._166._2021;
import COM.dradevo._49._1096;
import COM.dradevo._5._177;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

class RepRefreshResultSet extends _177
{
	public RepRefreshResultSet(_1096 activation) throws _324
	{
		super(activation);

		_709 lcc = activation.getLanguageConnectionContext();

        // Both checks throw before the commit below, so a nested statement or a transaction that
        // is not pristine is never committed here.
        if (lcc.getStatementDepth() > 1)
        {
            throw _634.notOutermostStatement();
        }
        else if (! lcc.getTransaction().isPristine())
        {
            throw _1928.notPristine();
        }

        lcc.languageCommit(true);

        _2021 context =
            (_2021)lcc.getContextManager().getContext("RepDbContext");

        // A missing RepDbContext is reported as replication not being enabled.
        if (context == null)
        {
            throw _634.replicationNotEnabled();
        }

        _2048 repMessagesFactory = context.getRepMessagesFactory();

            _2190 repMessageContext = repMessagesFactory.pushRepMessageContext();
            // let RepMessageContext know which operation to perform
            repMessageContext.setOperation(2);
            repMessagesFactory.refresh("wait");

            // Need to add a warning if the database class changed
            if (repMessageContext.dbClassChange())
            {
                activation.addWarning(_2399.databaseClassChange());
            }

            // Closed after the warning check, because dbClassChange is read from this context.
            repMessageContext.close();

	}

    public void cleanUp()
    {
    }
}
