package weblogic.ejb.deployment.dd;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.IllegalValueException;

/**
 * The clustering-descriptor of a bean in weblogic-ejb-jar.xml. Settings are
 * kept as written; the typed getters read them, with their defaults when
 * unset.
 */
public final class ClusteringDescriptor extends BaseDescriptor {

  private String homeIsClusterable;
  private String homeLoadAlgorithm;
  private String homeCallRouterClassName;
  private String statelessBeanIsClusterable;
  private String statelessBeanLoadAlgorithm;
  private String statelessBeanCallRouterClassName;
  private String statelessBeanMethodsAreIdempotent;

  public ClusteringDescriptor() {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
  }

  static boolean toBoolean(String v, boolean dflt, String name) throws IllegalValueException {
    if (v == null) return dflt;
    if (v.equalsIgnoreCase("True")) return true;
    if (v.equalsIgnoreCase("False")) return false;
    throw new IllegalValueException(name + " must be \"True\" or \"False\"");
  }

  public void setHomeIsClusterable(String v) { homeIsClusterable = v; }
  public String getHomeIsClusterableString() { return homeIsClusterable; }
  public boolean getHomeIsClusterable() throws IllegalValueException {
    return toBoolean(homeIsClusterable, true, "home-is-clusterable");
  }
  public void setHomeLoadAlgorithm(String v) { homeLoadAlgorithm = v; }
  public String getHomeLoadAlgorithmString() { return homeLoadAlgorithm; }
  public void setHomeCallRouterClassName(String v) { homeCallRouterClassName = v; }
  public String getHomeCallRouterClassName() { return homeCallRouterClassName; }

  public void setStatelessBeanIsClusterable(String v) { statelessBeanIsClusterable = v; }
  public String getStatelessBeanIsClusterableString() { return statelessBeanIsClusterable; }
  public boolean getStatelessBeanIsClusterable() throws IllegalValueException {
    return toBoolean(statelessBeanIsClusterable, true, "stateless-bean-is-clusterable");
  }
  public void setStatelessBeanLoadAlgorithm(String v) { statelessBeanLoadAlgorithm = v; }
  public String getStatelessBeanLoadAlgorithmString() { return statelessBeanLoadAlgorithm; }
  public void setStatelessBeanCallRouterClassName(String v) { statelessBeanCallRouterClassName = v; }
  public String getStatelessBeanCallRouterClassName() { return statelessBeanCallRouterClassName; }
  public void setStatelessBeanMethodsAreIdempotent(String v) { statelessBeanMethodsAreIdempotent = v; }
  public String getStatelessBeanMethodsAreIdempotentString() { return statelessBeanMethodsAreIdempotent; }
  public boolean getStatelessBeanMethodsAreIdempotent() throws IllegalValueException {
    return toBoolean(statelessBeanMethodsAreIdempotent, false, "stateless-bean-methods-are-idempotent");
  }

  private void validateAlgorithm(String v, String name) {
    if (v != null && !v.equals("round-robin") && !v.equals("random") && !v.equals("weight-based"))
      addError("INVALID_LOAD_ALGORITHM", v, name);
  }

  public void validateSelf() {
    try { getHomeIsClusterable(); } catch (IllegalValueException e) {
      addError("INVALID_BOOLEAN_SETTING", "home-is-clusterable"); }
    try { getStatelessBeanIsClusterable(); } catch (IllegalValueException e) {
      addError("INVALID_BOOLEAN_SETTING", "stateless-bean-is-clusterable"); }
    try { getStatelessBeanMethodsAreIdempotent(); } catch (IllegalValueException e) {
      addError("INVALID_BOOLEAN_SETTING", "stateless-bean-methods-are-idempotent"); }
    validateAlgorithm(homeLoadAlgorithm, "home-load-algorithm");
    validateAlgorithm(statelessBeanLoadAlgorithm, "stateless-bean-load-algorithm");
  }
}
