package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Map;

/**
 * Values of the deployment descriptors. VALID_TX_ATTRIBUTES maps each
 * trans-attribute of ejb-jar.xml to the code that MethodInfo and the
 * container's transaction switch use.
 */
public interface DDConstants {
  Map VALID_TX_ATTRIBUTES = ContainerTransaction.txAttributes();
}
