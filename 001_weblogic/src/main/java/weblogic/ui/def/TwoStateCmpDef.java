package weblogic.ui.def;

/**
 * A generic interface for any component that maintains a
 * "two-state" property. Components using this interface can be
 * toggled by a user. Typical examples APIs include toggle buttons
 * and checkboxes.
 *
 */
public interface TwoStateCmpDef extends ComponentDef, TwoStateDef {

}
