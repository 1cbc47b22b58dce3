package COM.dradevo._109;

import COM.dradevo._12._368;

import COM.telvarel.types.Dependable;

import COM.dradevo._12._226;
import COM.dradevo._12._534;
import COM.dradevo._49._183;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.telvarel.types.UUID;

/**
 * Written from the calls made on it.
 */
public interface _848 extends _368, Dependable
{
	public _183 getEmptyExecRow(_534 a, _701 b) throws _324;
	public Object getHeapConglomerateId(_534 a) throws _324;
	public int getMaxColumnID(_534 a) throws _324;
	public int getNumberOfColumns(_534 a) throws _324;
	public _226 getPrimaryKey() throws _324;
	public String getSchemaName() throws _324;
	public String getTableName();
	public boolean getTableType() throws _324;
	public UUID getUUID();
}
