package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.IllegalValueException;

/**
 * A container-transaction of ejb-jar.xml: a trans-attribute for a set of
 * methods.
 */
public class ContainerTransaction extends BaseDescriptor {

  private String description;
  private String transAttribute;
  private Collection methodDescriptors = new ArrayList();

  static Map txAttributes() {
    Map m = new HashMap();
    m.put("NotSupported", new Short((short) 0));
    m.put("Required", new Short((short) 1));
    m.put("Supports", new Short((short) 2));
    m.put("RequiresNew", new Short((short) 3));
    m.put("Mandatory", new Short((short) 4));
    m.put("Never", new Short((short) 5));
    return m;
  }

  public ContainerTransaction() {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
  }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getTransactionAttributeString() { return transAttribute; }
  public void setTransactionAttribute(String transAttribute) { this.transAttribute = transAttribute; }

  public short getTransactionAttribute() throws IllegalValueException {
    Short s = (Short) DDConstants.VALID_TX_ATTRIBUTES.get(transAttribute);
    if (s == null) throw new IllegalValueException("Unrecognized transaction attribute " + transAttribute);
    return s.shortValue();
  }

  public void addMethodDescriptor(MethodDescriptor md) { methodDescriptors.add(md); }
  public void removeMethodDescriptor(MethodDescriptor md) { methodDescriptors.remove(md); }
  public Collection getAllMethodDescriptors() { return methodDescriptors; }

  public void validateSelf() {
    if (methodDescriptors.isEmpty()) addError("NO_METHODS_SET");
    if (!DDConstants.VALID_TX_ATTRIBUTES.containsKey(transAttribute))
      addError("INVALID_TX_ATTRIBUTE", transAttribute);
  }

  public Iterator getSubObjectsIterator() {
    return methodDescriptors.iterator();
  }
}
