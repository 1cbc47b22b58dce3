@start rule: main
@package_declaration

/**
 * Listens to the changes of a bean's property.
 */
public interface @property_change_listener_type extends java.util.EventListener {

  void @property_change_method(@property_change_event_type event);
}
@end rule: main
