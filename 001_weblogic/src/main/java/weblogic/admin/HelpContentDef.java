package weblogic.admin;

import java.io.IOException;
import java.net.URL;

/**
 * The component a help page is shown in.
 */
public interface HelpContentDef {
    public void setHelpObject(HelpDisplayDef helpObject);

    public URL getDocumentLocation();

    public void setDocumentLocation(URL u) throws IOException;

    public void setHTMLText(String s);

    public void setPlainText(String s);
}
