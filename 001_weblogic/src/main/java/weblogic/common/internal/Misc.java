package weblogic.common.internal;

/**
 * Small helpers for the database drivers.
 */
public final class Misc {
    /** The server named after urlBase and a ':' in url ("DEMO" in urlBase + ":DEMO"), "" when none. */
    public static String getOracleServer(String urlBase, String url) {
	if (url == null || urlBase == null || !url.startsWith(urlBase)) return "";
	String rest = url.substring(urlBase.length());
	return rest.startsWith(":") ? rest.substring(1) : "";
    }
}
