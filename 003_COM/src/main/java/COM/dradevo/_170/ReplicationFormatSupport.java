/*
 * Decides from the booting properties whether this replication format applies, and supplies the
 * replication constant-action and result-set factories. A new instance is created on every call.
 */
package COM.dradevo._170;

import COM.dradevo._158._1899;
import COM.dradevo._169._2200;
import COM.dradevo._5._1136;
import COM.dradevo._82._412;

import java.util.Properties;

public class ReplicationFormatSupport extends _2200 {

    public boolean canSupport(Properties bootingProperties) {

	return _412.isDesiredType(bootingProperties, 8);
    }

    public static void registerFormatClasses() {
	// Only forwards to the base registration; no classes of its own are added.
	_2200.registerFormatClasses();

    }

    public _1136 getRepCommonConstantActionFactory() {
	return new ReplicationConstantActionFactory();
    }

    public _1899 getRepResultSetFactory() {
	return new ReplicationResultSetFactory();
    }

}
