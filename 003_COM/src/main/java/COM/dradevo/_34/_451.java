package COM.dradevo._34;

import COM.dradevo._49._387;
import COM.dradevo._9._1153;
import COM.dradevo._145._2016;
import COM.dradevo._23._505;
import COM.dradevo._73._324;
import java.lang.reflect.Member;

/**
 * Written from the calls made on it.
 */
public interface _451
{
	public boolean accessible(String a) throws _324;
	public boolean assignableTo(String a, String b);
	public Member findPublicField(boolean a, String b, boolean c) throws _324;
	public _346 getClassFactory();
	public Object getDataDictionaryFactory() throws _324;
	public _387 getExecutionFactory() throws _324;
	public _1153 getNodeFactory() throws _324;
	public _505 getStatement(String a, boolean b) throws _324;
	public _505 getStatement(_2016 a) throws _324;
	public Object getType(Member a) throws _324;
	public String primitiveType(String a) throws _324;
}
