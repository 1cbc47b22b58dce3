package weblogic.admin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import weblogic.ui.def.ImageDef;
import weblogic.ui.jfc.JfcFrame;
import weblogic.utils.I18nString;

/**
 * The console's About window. Its contents are the HTML resource named by
 * contentsName (dots for slashes, ".html" appended), shown in a help content
 * pane; without that resource it says the contents are unavailable.
 */
public class AboutBox extends JfcFrame {

    public AboutBox(T3Cnsl console, String contentsName, ImageDef icon) {
	super(I18nString.create(ConsoleI18nKey.ABOUT));
	if (icon != null) {
	    setIconImage(icon.getImage());
	}
	JfcHelpContent contents = new JfcHelpContent();
	URL page = AboutBox.class.getResource("/" + contentsName.replace('.', '/') + ".html");
	try {
	    if (page == null) {
		throw new java.io.IOException(contentsName);
	    }
	    contents.setDocumentLocation(page);
	} catch (java.io.IOException e) {
	    contents.setPlainText(I18nString.create(
		ConsoleI18nKey.ABOUT_CONTENTS_UNAVAILABLE).getLocalizedString());
	}
	getContentPane().add(contents, BorderLayout.CENTER);
	setSize(new Dimension(400, 300));
    }
}
