/*
 * Shows a dialog with a scroll pane that holds one ZACLogPanel at a time, plus a grid of buttons,
 * one per update log, each labeled with its log's ZAC name. The constructor uses up the log
 * enumeration, builds a panel for every log, shows the first one, and maps each button to its
 * panel in buttons2panels. Pressing a button looks up its panel and swaps it into the scroll pane.
 */
package examples.zac.update;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.zac.ZACLog;

/** Displays update logs for all recorded ZAC updates. */
public class ZACLogDialog extends Dialog implements ActionListener, WindowListener {

    /**
     * Keys are Buttons, which compare by identity, so two logs with the same ZAC name still get
     * separate entries.
     */
    Hashtable buttons2panels;
    /**
     * Holds the log panel currently on display.
     */
    ScrollPane view;
    

    public ZACLogDialog(Frame parent, Enumeration logs) {
	super(parent, "ZAC Updates", false);
	buttons2panels = new Hashtable(10);

	addWindowListener(this);

	setLayout(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.insets = new Insets(5, 5, 5, 5);

	gbc.gridy = 0;
	gbc.gridx = 0;
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weighty = 1.0;
	gbc.weightx = 1.0;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	view = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	add(view, gbc);

	// iterate over log entries, adding a panel and a button for each one.
	boolean initialAddition = true;
	while (logs.hasMoreElements()) {
	    ZACLog log = (ZACLog) logs.nextElement();
	    ZACLogPanel p = new ZACLogPanel(log);
	    // Only the first log's panel is added at the start; with no logs, the pane stays empty and
	    // no buttons exist.
	    if (initialAddition) {
		view.add(p);
		initialAddition = false;
	    }
	    Button b = new Button(log.getZACName());
	    b.addActionListener(this);
	    buttons2panels.put(b, p);
	}

	// add the log selection buttons...
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridy++;
	gbc.weighty = 0.1;
	gbc.weightx = 0.1;
	add(makeButtonPanel(), gbc);

	// The size must be set before getSize() is read for centering; e.g. on a 1024x768 screen,
	// 400x300 gives the origin (312, 234).
	setSize(400, 300);

	// center the window...
	Toolkit tk = Toolkit.getDefaultToolkit();
	Dimension screenSize = tk.getScreenSize();
	Dimension thisSize = getSize();
	Point origin = new Point(0, 0);
	origin.x = (screenSize.width - thisSize.width) / 2;
	origin.y = (screenSize.height - thisSize.height) / 2;
	setLocation(origin);
    }

    private Component makeButtonPanel() {
	int defaultColumns = 3;
	int numberOfElements = buttons2panels.size();
	int rows;
	// Rows are the ceiling of the button count over three columns, e.g. 7 buttons give 7/3+1 = 3
	// rows. Zero buttons give 0 rows, which GridLayout accepts because the column count is
	// non-zero.
	if ((numberOfElements % defaultColumns) == 0) {
	    rows = numberOfElements / defaultColumns;
	} else {
	    rows = (numberOfElements / defaultColumns) + 1;
	}

	Panel p = new Panel();
	p.setLayout(new GridLayout(rows, defaultColumns, 3, 4));
	// Buttons come out in the Hashtable's key order, which need not match the order of the logs.
	Enumeration buttons = buttons2panels.keys();
	while (buttons.hasMoreElements()) {
	    Button b = (Button) buttons.nextElement();
	    p.add(b);
	}

	return p;
    }

    public void actionPerformed(ActionEvent ev) {
	Object button = ev.getSource();
	Container p = (Container) buttons2panels.get(button);
	if (p == null)
	    return;		// can't find that one...?

	// A ScrollPane holds a single child, so this replaces the panel shown before. Panels stay in
	// the map, so any button can be pressed again.
	view.add(p);
	for (int i = 0; i < 3; i++) {
	    p.doLayout();
	    view.doLayout();
	    this.doLayout();
	}
    }

    public void windowActivated(WindowEvent e) { }

    public void windowClosed(WindowEvent e) { }

    /**
     * Closing hides and disposes only this dialog; the parent frame stays open.
     */
    public void windowClosing(WindowEvent e) {
	setVisible(false);
	dispose();
    }

    public void windowDeactivated(WindowEvent e) { }

    public void windowDeiconified(WindowEvent e) { }

    public void windowIconified(WindowEvent e) { }

    public void windowOpened(WindowEvent e) { }

}
