package COM.dradevo._2;

import COM.dradevo._111._1171;
import COM.dradevo._12._2273;
import COM.dradevo._12._534;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Every lifecycle and vetting method has no effect, and any start parameters are accepted.
 */
public class NullModule implements _2273
{
		/**
		 * Does nothing.
		 */
	public void boot(boolean create, Properties startParams)
		throws _1171
	{}

		/**
		 * Always supports the given start parameters.
		 */
	public boolean canSupport(Properties startParams)
	{
		return true;
	}

	public void stop() {};

		/**
		 * Accepts every table add without checks.
		 */
	public void vetTableAdd(_534 td, boolean shared, _1117 activation)
		throws _324
	{}
}
