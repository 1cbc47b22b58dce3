package COM.dradevo._65;

import COM.dradevo._39._1117;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._89._1058;
import COM.dradevo._89._701;

/**
 * The context of one connection in the language layer: its transaction and
 * the statements running in it.
 */
public interface _709 extends _1058
{
	public _701 getContextManager();

	public _1117 getTransaction() throws _324;

	public void setTransaction(_1117 transaction);

	/** How many statements are running, one inside another. */
	public int getStatementDepth();

	public _736 getTypeCompilationFactory();

	/** A cursor name not used yet in this connection. */
	public String getUniqueCursorName();
}
