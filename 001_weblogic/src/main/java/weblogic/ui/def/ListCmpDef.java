package weblogic.ui.def;

/**
 * An interface for a component that implements a list of
 * components. Most of the intelligence for this component
 * is mirrored in the ListModel and ListItem interfaces.
 *
 */
public interface ListCmpDef extends ComponentDef, ListDef {

}
