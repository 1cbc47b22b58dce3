package weblogic.deployment.descriptors;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * An env-entry of a deployment descriptor: a name bound under java:comp/env
 * to a value of one of the environment types.
 */
public class EnvironmentEntry extends BaseDescriptor {

  public static final String[] VALID_TYPES = {
    "java.lang.String", "java.lang.Integer", "java.lang.Boolean",
    "java.lang.Double", "java.lang.Byte", "java.lang.Short",
    "java.lang.Long", "java.lang.Float"
  };

  private String description;
  private String name;
  private String type;
  private String valueString;

  public EnvironmentEntry(String description, String name, String type, String valueString) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.description = description;
    this.name = name;
    this.type = type;
    this.valueString = valueString;
  }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getType() { return type; }
  public void setType(String type) { this.type = type; }
  public String getValueString() { return valueString; }
  public void setValueString(String valueString) { this.valueString = valueString; }

  /**
   * The value as an object of the entry's type.
   */
  public Object getValue() throws IllegalValueException, IllegalTypeException {
    boolean known = false;
    for (int i = 0; i < VALID_TYPES.length; i++) {
      if (VALID_TYPES[i].equals(type)) known = true;
    }
    if (!known) throw new IllegalTypeException(type + " is not a valid environment type");
    if (valueString == null) throw new IllegalValueException("No value set for " + name);
    try {
      Constructor c = Class.forName(type).getConstructor(new Class[] {String.class});
      return c.newInstance(new Object[] {valueString.trim()});
    } catch (InvocationTargetException e) {
      throw new IllegalValueException(valueString + " cannot be converted to type " + type);
    } catch (Exception e) {
      throw new IllegalTypeException(type + " is not a valid environment type");
    }
  }

  public void validateSelf() {
    if (name == null || name.length() == 0) addError("NO_ENV_ENTRY_NAME_SET");
    if (valueString == null || valueString.length() == 0) {
      addError("NO_ENV_ENTRY_VALUE_SET");
      return;
    }
    try {
      getValue();
    } catch (IllegalTypeException e) {
      addError("INVALID_ENV_TYPE", type);
    } catch (IllegalValueException e) {
      addError("ENV_VALUE_NOT_OF_TYPE", valueString, type);
    }
  }

  public String toString() { return name; }
}
