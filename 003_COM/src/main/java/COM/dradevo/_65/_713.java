package COM.dradevo._65;

import COM.dradevo._49._387;
import COM.dradevo._12._524;
import COM.dradevo._23._505;
import COM.dradevo._23._68;
import COM.dradevo._34._346;
import COM.dradevo._39._1117;
import COM.dradevo._53._736;
import COM.dradevo._7._46;
import COM.dradevo._73._324;
import COM.dradevo._77.DatabaseConnection;
import COM.dradevo._77._340;
import COM.dradevo._9._1153;
import COM.dradevo._145._2016;

/**
 * Written from the calls made on it.
 */
public interface _713
{
	public _346 getClassFactory();
	public _524 getDataDictionaryFactory() throws _324;
	public _46 getDataValueFactory();
	public _387 getExecutionFactory();
	public _709 getLanguageConnectionContext(_1117 a, _736 b, _46 c, _68 d, _340 e, DatabaseConnection f, String g) throws _324;
	public Object getOptimizerFactory() throws _324;
	public _505 getStatement(String a, boolean b) throws _324;
	public _505 getStatement(_2016 a) throws _324;
	public _1153 getNodeFactory() throws _324;
	public _736 getTypeCompilationFactory() throws _324;
}
