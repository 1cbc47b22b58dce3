@start rule: main
@package_declaration

/**
 * The change of a bean's property, generated from its XML description.
 */
public class @property_change_event_type extends java.util.EventObject {

  private @property_type oldValue;
  private @property_type newValue;

  public @property_change_event_type(Object source) {
    super(source);
  }

  public @property_type @old_event_getter() {
    return oldValue;
  }

  public void @old_event_setter(@property_type value) {
    oldValue = value;
  }

  public @property_type @new_event_getter() {
    return newValue;
  }

  public void @new_event_setter(@property_type value) {
    newValue = value;
  }

@ensure_collection_property_event
}
@end rule: main
