package weblogic.ui.layout;

import weblogic.ui.def.ComponentDef;

/**
 * TreeLayoutConstraints describes a location in the tree to
 * add a component: its parent and the sibling it is inserted before.
 * A null parent adds the node at root level; a null nextSibling
 * appends it after the last sibling.
 */
public class TreeLayoutConstraints {

    private ComponentDef _parent;
    private ComponentDef _nextSib;


    /**
     * Either value may be null. Neither is checked here; insertNode expects sib to be a child of
     * parent.
     */
    public TreeLayoutConstraints(ComponentDef parent, ComponentDef sib) {
    _parent = parent;
    _nextSib = sib;
    }
    public final ComponentDef getParent() {
	return _parent; }
    public final void setParent(ComponentDef parent) {
	_parent = parent; }
    public final ComponentDef getNextSibling() {
	return _nextSib; }
    public final void setNextSibling(ComponentDef sib) {
	_nextSib = sib; }

} // end class TreeLayoutConstraints
