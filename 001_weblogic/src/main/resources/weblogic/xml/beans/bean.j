@start rule: main
@package_declaration

/**
 * A bean, generated from its XML description.
 */
public class @bean_class implements java.io.Serializable {

  public @bean_class() {
  }

@property_declarations}
@end rule: main
