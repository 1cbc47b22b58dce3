package COM.dradevo._12;

import COM.telvarel.types.Dependable;

import COM.telvarel.types.UUID;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _522 extends Dependable
{
	public UUID getAliasID();

	public String getAliasName();

	public String getJavaClassName();

	public String getMethodName();

	public String getTargetClassName();

	public String getTargetMethodName();

	public boolean isWorkUnit();
}
