package weblogic.drp.desktop;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/**
 * The DRP desktop: packages are downloaded from a server in the download panel and their programs
 * sit on the desktop as icons; a started program that shows a component gets a window of its own
 * on the desktop. Downloads go below the DRP root, the weblogic.drp.desktop.root property or else
 * .drp in the home directory.
 */
public class Desktop
    extends JDesktopPane
    implements DesktopListener
{
    private static JFrame frame;
    private static File drpRoot;

    public static Frame getFrame() {
	return frame;
    }

    public static synchronized File getDrpRoot() {
	if (drpRoot == null) {
	    drpRoot = new File(System.getProperty("weblogic.drp.desktop.root",
			System.getProperty("user.home") + File.separator + ".drp"));
	    drpRoot.mkdirs();
	}
	return drpRoot;
    }

    public void addProgram(Program program, Point location) {
	new ProgramIcon(this, program, location);
	JPanel gui = program.getGUI();
	gui.setLocation(location);
	add(gui);
	repaint();
    }

    public void newProgram(DesktopEvent e) {
	Component c = e.getComponent();
	if (c == null) return;
	JInternalFrame f = new JInternalFrame(((Program)e.getSource()).getName(), true, true, true, true);
	f.getContentPane().add(c, BorderLayout.CENTER);
	f.pack();
	add(f);
	f.setVisible(true);
    }

    public static void main(String[] args) {
	frame = new JFrame("DRP Desktop");
	Desktop desktop = new Desktop();
	frame.getContentPane().add(new DownloadPanel(desktop), BorderLayout.WEST);
	frame.getContentPane().add(desktop, BorderLayout.CENTER);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setSize(800, 600);
	frame.setVisible(true);
    }
}
