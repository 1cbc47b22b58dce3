package COM.dradevo._12;

import COM.telvarel.types.Dependable;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _296 extends Dependable
{
	public String getConstraintName();
	public int getConstraintType();
	public int[] getReferencedColumns();
}
