package COM.dradevo._70;

import COM.dradevo._111._1171;

/**
 * The embedded driver's service, as found under "jdbc", that checks whether
 * the database needs an upgrade.
 */
public interface _2340
{
	public void checkUpgrade() throws _1171;
}
