package COM.dradevo._159;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._901;

import java.util.Properties;

public class ServletCommModule
	extends HttpCommModule
{

	private static final String SERVLET_LISTEN_TYPE = "servlet";

	public boolean canSupport(Properties properties) {
		// See if they selected us
		String listenType = _1193.getMonitor()
										.getProperty("cloudscape.DataComm.listenType");

		// Only if they select us
		return SERVLET_LISTEN_TYPE.equals(listenType);
	}

	protected ListenerRegistration register(_901 monitor,
								String name, String pubAddress)
			throws _1171 {
		return new ListenerRegistration(name, pubAddress);
	}

	/**
		This comm module does not require any listening infrastructure.
	 */
	public void listen() {
	}

}
