package COM.dradevo._65;

import COM.dradevo._49._472;

import COM.dradevo._12._525;
import COM.dradevo._164._2360;
import COM.dradevo._7._46;
import COM.dradevo._49._386;
import COM.dradevo._27._194;
import COM.dradevo._28._90;
import COM.dradevo._68._984;
import COM.dradevo._39._1117;
import COM.dradevo._53._736;
import COM.telvarel.types.RunTimeStatistics;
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

	public _713 getLanguageConnectionFactory();

	public _90 getConnection();

	public _386 getExecutionContext();

	public _46 getDataValueFactory();

	public _525 getDataDictionaryContext();

	public void addActivation(_472 a);

	public void removeActivation(_472 a);

	public String getUniqueNonCursorName();

	public RunTimeStatistics getRunTimeStatisticsObject();

	public int getWorkUnitDepth() throws _324;

	public void markWorkUnit() throws _324;

	public _2360 getRepTransactionController() throws _324;

	public void languageCommit(boolean a) throws _324;

	public void initialize() throws _324;

	public void languageRollback() throws _324;

	public void languageRollbackToSavepoint(String a) throws _324;

	public void languageSetSavePoint(String a) throws _324;

	public _984 getDependencyContext() throws _324;

	public Object getStatementContext() throws _324;

	public Object getLanguageFactory() throws _324;

	public _270 pushStatementContext() throws _324;

	public void popStatementContext(_270 a, Object b) throws _324;

	public _194 pushCompilerContext() throws _324;

	public void popCompilerContext(_194 a) throws _324;
}
