@start rule: main
@package_declaration

/**
 * A container of beans, generated from its XML description.
 */
public class @container_class implements java.io.Serializable {

  public @container_class() {
  }

@container_container_declarations
@container_properties_declarations}
@end rule: main
