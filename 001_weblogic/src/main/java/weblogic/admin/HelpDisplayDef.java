package weblogic.admin;

import java.net.URL;

/**
 * Shows help pages. A null content means the display picks its own.
 */
public interface HelpDisplayDef {
    public void displayPage(URL page, HelpContentDef content, String title);
}
