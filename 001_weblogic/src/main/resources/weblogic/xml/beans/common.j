The rules that the bean templates of XML2Beans share. A declaration rule
is indented by the generator, so its lines start at the left.

@start rule: container_declaration
private @container_property_class_name @container_property_varname = new @container_property_class_name();

public @container_property_class_name @container_property_getter() {
  return @container_property_varname;
}

public void @container_property_setter(@container_property_class_name value) {
  @container_property_varname = value;
}
@end rule: container_declaration

@start rule: base_property_declaration
private @property_type @property_variable;

public @property_type @property_getter() {
  return @property_variable;
}

public void @property_setter(@property_type @new_property_variable) {
@ensure_property_notify_listeners
  @property_variable = @new_property_variable;
}
@ensure_property_event
@end rule: base_property_declaration

@start rule: map_property_declaration
private @property_type @property_variable = new com.sun.java.util.collections.HashMap();

public @property_type @property_getter() {
  return @property_variable;
}

public void @property_setter(@property_type @new_property_variable) {
@ensure_property_notify_listeners
  @property_variable = @new_property_variable;
}

public void @property_adder_name(@contained_property_type @contained_property_variable) {
  @property_variable.put(@contained_property_key, @contained_property_variable);
@notify_added_listeners
}

public void @property_remover_name(@contained_property_type @contained_property_variable) {
  @property_variable.remove(@contained_property_key);
@notify_removed_listeners
}
@ensure_property_event
@end rule: map_property_declaration

@start rule: list_property_declaration
private @property_type @property_variable = new com.sun.java.util.collections.ArrayList();

public @property_type @property_getter() {
  return @property_variable;
}

public void @property_setter(@property_type @new_property_variable) {
@ensure_property_notify_listeners
  @property_variable = @new_property_variable;
}

public void @property_adder_name(@contained_property_type @contained_property_variable) {
  @property_variable.add(@contained_property_variable);
@notify_added_listeners
}

public void @property_remover_name(@contained_property_type @contained_property_variable) {
  @property_variable.remove(@contained_property_variable);
@notify_removed_listeners
}
@ensure_property_event
@end rule: list_property_declaration

@start rule: property_notify_listeners
  @property_change_event_type event = new @property_change_event_type(this);
  event.@old_event_setter(@property_variable);
  event.@new_event_setter(@new_property_variable);
  @fire_change_event(event);
@end rule: property_notify_listeners

@start rule: add_property_notify_listeners
  @property_change_event_type event = new @property_change_event_type(this);
  event.@add_event_setter(@contained_property_variable);
  @fire_change_event(event);
@end rule: add_property_notify_listeners

@start rule: remove_property_notify_listeners
  @property_change_event_type event = new @property_change_event_type(this);
  event.@remove_event_setter(@contained_property_variable);
  @fire_change_event(event);
@end rule: remove_property_notify_listeners

@start rule: property_event
private java.util.Vector @property_change_listeners = new java.util.Vector();

public synchronized void @add_property_change_listener(@property_change_listener_type l) {
  @property_change_listeners.addElement(l);
}

public synchronized void @remove_property_change_listener(@property_change_listener_type l) {
  @property_change_listeners.removeElement(l);
}

protected void @fire_change_event(@property_change_event_type event) {
  java.util.Vector v;
  synchronized (this) {
    v = (java.util.Vector) @property_change_listeners.clone();
  }
  for (int i = 0; i < v.size(); i++) {
    ((@property_change_listener_type) v.elementAt(i)).@property_change_method(event);
  }
}
@end rule: property_event

@start rule: collection_property_event
  private @contained_property_type added;
  private @contained_property_type removed;

  public @contained_property_type @add_event_getter() {
    return added;
  }

  public void @add_event_setter(@contained_property_type value) {
    added = value;
  }

  public @contained_property_type @remove_event_getter() {
    return removed;
  }

  public void @remove_event_setter(@contained_property_type value) {
    removed = value;
  }
@end rule: collection_property_event

@start rule: bean_property_descriptor
      pds[i++] = new @bean_property_descriptor_class_name(@bean_property_descriptor_args);
@end rule: bean_property_descriptor

@start rule: bean_eventset_descriptor
      esds[i++] = new @bean_eventset_descriptor_class_name(@bean_eventset_descriptor_args);
@end rule: bean_eventset_descriptor

@start rule: container_descriptor
      pds[i++] = new @container_descriptor_class_name(@container_descriptor_args);
@end rule: container_descriptor

@start rule: beans_descriptor
      pds[i++] = new PropertyDescriptor(@beans_descriptor_args);
@end rule: beans_descriptor
