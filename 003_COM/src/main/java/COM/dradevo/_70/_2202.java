/*
 * A static helper that cannot be instantiated and forwards an upgrade check to a located service.
 */
package COM.dradevo._70;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;

public class _2202
{
	private _2202()
	{
	}

	public static void checkUpgrade() throws _1171
	{
		// The found service is cast to _2340, so any other type would throw ClassCastException.
		_2340 ef = (_2340) _1193.findService("COM.dradevo._70._2340","jdbc");
		ef.checkUpgrade();
	}
}
