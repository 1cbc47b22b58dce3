package weblogic.ui.def;

/**
 * Menus are similar to windows but are posted to the full
 * screen. They are allowed only a limited number of methods.
 * You can set the default option, set the menu's prompt, 
 * and "popup" the menu.
 */
public interface MenuDef extends ComponentDef {

}
