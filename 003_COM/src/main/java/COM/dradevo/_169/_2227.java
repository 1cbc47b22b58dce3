package COM.dradevo._169;

import COM.dradevo._140._1836;
import COM.dradevo._23._501;
import COM.dradevo._49._529;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Replicated action that produces the result set of
 * the delete statement
 */
public class _2227
							extends _2224
{
	public static final String CLASS_NAME = "COM.dradevo._169._2227";

	public _2227() {}

	public _2227(_701 lcc) {super(lcc);}

	public _501 execute() throws _324 {
		_2199 execContext = (_2199) getContextManager().getContext("ExecutionContext");
		_1836 rcf = execContext.getRepContainerFactory();
		_529 rrsf = execContext.getRepResultSetFactory();
		_2177 cnsAction = (_2177) constantAction;

		// Rows are read by key signature, turned into base rows by getKeyToBaseRowResultSet, then
		// deleted. Unlike the insert action, no projection corrector is used.
		return rrsf.getRefreshDeleteResultSet( 
				rrsf.getKeyToBaseRowResultSet(
					rcf.getRepResultSet( readContainer,
										 this,
										 cnsAction.getKeySignature(),
										 null, 										// No corrector for deletes.
										 cnsAction.getSchemaName(),
										 cnsAction.getTableName(),
										 "ReplicatedDelete"),
					constantAction),
					constantAction,
			 		this); //  make our replicated heap/row resultSet
		}

} // end of _2227
