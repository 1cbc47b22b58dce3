package weblogic.ui.def;

/**
 * <P/>
 * An item that can be selected to generate an action. This is the
 * user interface analog of the Command pattern, and is very
 * similar to the Command pattern's Concrete Command class.
 * </P>
 */
public interface MenuItemDef extends StringCmpDef {

}
