package weblogic.admin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.ui.jfc.JfcFrame;
import weblogic.utils.I18nString;

/**
 * The console's help: on "helpOnContext" it shows the help page of the object
 * with the user's focus (the console itself when none has it), in a window whose
 * content is an instance of the configured HTML viewer class.
 */
public class HelpManager implements ActionListener, HelpDisplayDef {
    private ConsolePanel myConsole;
    private JfcFrame myFrame;
    private HelpContentDef myContent;

    public HelpManager(ConsolePanel console) {
	myConsole = console;
    }

    public void actionPerformed(ActionEvent e) {
	if (!"helpOnContext".equals(e.getActionCommand())) {
	    return;
	}
	HelpInfoDef target = myConsole.getUserFocusMaster();
	if (target == null) {
	    target = myConsole;
	}
	try {
	    HelpSetDef helpSet = target.getHelpSet();
	    URL page = helpSet.getDataLocation(target.getHelpId(null));
	    displayPage(page, null, null);
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * With a null content the page goes to the help window, which is made on
     * first use.
     */
    public void displayPage(URL page, HelpContentDef content, String title) {
	if (content == null) {
	    if (myContent == null) {
		try {
		    myContent = (HelpContentDef)
			Class.forName(myConsole.getHTMLViewerClassName()).newInstance();
		} catch (Exception e) {
		    myContent = new JfcHelpContent();
		}
		myContent.setHelpObject(this);
		myFrame = new JfcFrame(I18nString.create(ConsoleI18nKey.HELP));
		myFrame.getContentPane().add((Component) myContent, BorderLayout.CENTER);
		myFrame.setSize(new Dimension(500, 400));
	    }
	    content = myContent;
	    myFrame.setVisible(true);
	}
	if (page == null) {
	    content.setPlainText(I18nString.create(ConsoleI18nKey.NO_HELP).getLocalizedString());
	    return;
	}
	try {
	    content.setDocumentLocation(page);
	} catch (IOException e) {
	    content.setPlainText(e.toString());
	}
    }
}
