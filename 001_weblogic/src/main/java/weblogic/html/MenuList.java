/*
 * A list printed as a MENU tag, with items added through ListElement.
 */
package weblogic.html;

public class MenuList extends ListElement
{
    public MenuList(){
      super();
    }

    protected String getHtmlCode() { return "MENU"; }
}
