package weblogic.ui.def;

/**
 * Container for a checkbox group.  Each added checkbox behaves as a
 * radio button.
 */
public interface ChoiceGroupDef {


}
