// Stand-in for the older ORB API's BindOptions (org.omg.CORBA), which the served omgapi lacks:
// written from the generated helpers, which only pass it on to bind (org.omg.CORBA.BOA.bind).
package org.omg.CORBA;

/** Options of a bind; the helpers set none. */
public class BindOptions {
}
