package weblogic.ejb.deployment.dd;

import weblogic.deployment.descriptors.BaseDescriptor;

/**
 * A cmp-field of an entity bean.
 */
public class FieldDescriptor extends BaseDescriptor {

  private String name;
  private String description;

  public FieldDescriptor(String name) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.name = name;
  }

  public String getName() { return name; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }

  public void validateSelf() {
    if (name == null || name.length() == 0) addError("NO_FIELD_NAME_SET");
  }

  public String toString() { return name; }
}
