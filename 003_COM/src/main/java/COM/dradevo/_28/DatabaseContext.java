/*
 * Extends _1058 with the identifier "Database" and an accessor for a _91.
 */
package COM.dradevo._28;

import COM.dradevo._89._1058;

public interface DatabaseContext extends _1058 {
	String CONTEXT_ID = "Database";

	_91 getDatabase();
}
