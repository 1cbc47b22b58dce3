package weblogic.admin;

public class RMIHelper {
	private static final boolean _debug = false;

		/**
		 * @param className The classname to normalize; a trailing "_Stub"
		 * is removed.
		 */
		public static String normalizeClassName(String className) {
		    // Only one trailing suffix is removed. For example, "FooImpl_Stub" gives "FooImpl".
		    // Names without the suffix are returned unchanged.
		    final String STUB = "_Stub";
		    String result = className;
		    if (result.endsWith(STUB)) {
			result = result.substring(0, result.length() - STUB.length());
		    }
	
		    return result;
		}
}
