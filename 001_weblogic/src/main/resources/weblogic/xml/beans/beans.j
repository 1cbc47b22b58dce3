@start rule: main
@package_declaration

/**
 * The top of a set of beans, generated from their XML description.
 */
public class @beans_class_name implements java.io.Serializable {

  public @beans_class_name() {
  }

@beans_container_declarations}
@end rule: main
