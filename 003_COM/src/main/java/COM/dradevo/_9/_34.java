package COM.dradevo._9;

import COM.dradevo._24._540;
import COM.dradevo._27._1187;
import COM.dradevo._27._1188;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _34
{
	public _1188 accept(_1187 a) throws _324;
	public boolean categorize(_540 a) throws _324;
	public String getJavaTypeName() throws _324;
	public void getTablesReferenced(_540 a);
	public void remapColumnReferences();
	public _34 remapColumnReferencesToExpressions() throws _324;
	public void setClause(int a);
	public void unRemapColumnReferences();
}
