/*
 * A non-modal dialog with a card layout that starts on a browse card. Choosing a package adds a
 * TestRunPanel card for that package and URL and shows it. As a Runnable, run packs the dialog,
 * centers it on the owner frame and makes it visible.
 */
package weblogic.drp.admin;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;

import weblogic.gui.AWTUtils;
import weblogic.osd.Pakage;

public class TestRunDialog extends JDialog
	implements WindowListener, ActionListener, Runnable {

	CardLayout card;
	BrowsePanel browse;
	TestRunPanel runner;
	Container cont;
	JFrame frame;

	public TestRunDialog(JFrame frame) {
		super(frame, "Choose a published Package to run", false);
		this.frame = frame;
		this.cont = getContentPane();
		cont.setLayout(card = new CardLayout());
		browse = new TestBrowsePanel(frame, this);
		cont.add(browse, "browse");
		card.show(cont, "browse");
	}
	
	static void p(String s) {
		System.out.println("Test run diag: "+s);
	}
	
	public void run() {
		pack();
		AWTUtils.centerOnWindow(this, frame);
		setVisible(true);
	}
	
	synchronized void quit() {
		setVisible(false);
		dispose();
	}
	synchronized void chosePackage(Pakage pkg, String arc) {
		// Each choice adds a new card under the name "runner", and the runner field keeps only the
		// latest.
		runner = new TestRunPanel(pkg, arc, this);
		cont.add(runner, "runner");
		card.show(cont, "runner");
	}

	public void actionPerformed(ActionEvent ae) { }

	public void windowOpened(WindowEvent we) { }
	/**
	 * Closing the window goes through quit, the same path as cancelling the browse panel, which
	 * hides and disposes the dialog.
	 */
	public void windowClosing(WindowEvent we) { quit(); }
	public void windowClosed(WindowEvent we) { }
	public void windowIconified(WindowEvent we) { }
	public void windowDeiconified(WindowEvent we) { }
	public void windowActivated(WindowEvent we) { }
	public void windowDeactivated(WindowEvent we) { }

}
