package weblogic.cluster.replication;

import java.io.Serializable;

/** Interface that all replicatable objects must implement.
 */
public interface Replicatable extends Serializable {

        /**
         * Role callbacks; implementations are Serializable because this interface extends it.
         */
        void becomePrimary();
        void becomeSecondary();
	void becomeUnregistered();
	void update(Serializable s);
	void initializeSecondary(ROID value);
}
