/*
 * Shows read-only text in a modeless dialog owned by a frame, with an OK button below it. The
 * constructor builds the layout, fixes the size at 400 by 400 and centers the dialog on the
 * screen. Callers then fill it with setText or appendText. Both the OK button and the window's
 * close control hide and dispose the dialog without ending the program.
 */
package examples.zac.update;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
    A modeless dialog showing read-only text, with an OK button that closes it.
    Sized to 400x400 and centered on the screen.
**/
public class TextDialog extends Dialog
implements ActionListener, WindowListener
{
	TextArea tf;
	Button ok;
	/**
	 * Replaces all current text, whereas appendText adds to the end.
	 */
	public void setText (String text)
	{
		tf.setText (text);
	}
	public void appendText (String text)
	{
		tf.append (text);
	}
	public TextDialog (Frame frame, String title)
	{
		// false makes the dialog modeless, so its owner frame keeps accepting input while the
		// dialog is open.
		super (frame, title, false);
		GridBagLayout gbag = new GridBagLayout ();
		GridBagConstraints gc = new GridBagConstraints ();
		setLayout (gbag);
		gc.insets = new Insets (5, 5, 5, 5);
		tf = new TextArea ("", 15, 15, TextArea.SCROLLBARS_BOTH);
		tf.setEditable (false);
		tf.setBackground (Color.white);
		gc.gridy = 0;
		gc.gridx = 0;
		gc.weighty = 1.0;
		gc.weightx = 1.0;
		gc.fill = gc.BOTH;
		gc.gridwidth = gc.REMAINDER;
		// RELATIVE puts the text area in all rows but the last, leaving the final row for the
		// button panel.
		gc.gridheight = gc.RELATIVE;
		add (tf, gc);
		gc.gridy++;
		gc.gridheight = gc.REMAINDER;
		gc.fill = gc.HORIZONTAL;
		// Extra vertical space is shared by weight, 1.0 to 0.1, so the text area gets about ten
		// elevenths of any growth.
		gc.weighty = 0.1;
		ok = new Button ("OK");
		ok.addActionListener (this);
		// The button sits in its own Panel, so it keeps its preferred size while the panel is
		// stretched horizontally.
		Container p = new Panel ();
		p.add (ok);
		add (p, gc);
		this.setSize (400, 400);
		this.addWindowListener (this);

		// Center the dialog on the screen
		Toolkit tk = Toolkit.getDefaultToolkit ();
		Dimension sz = tk.getScreenSize ();
		// Read after setSize, so centering uses 400 by 400; on a 1024 by 768 screen the corner
		// lands at (312, 184).
		Dimension sz2 = getSize ();
		Point p2;
		p2 = new Point (0, 0);
		p2.x = (sz.width - sz2.width) / 2;
		p2.y = (sz.height - sz2.height) / 2;
		setLocation (p2);
	}
	public void actionPerformed (ActionEvent evt)
	{
		if (evt.getSource () == ok)
		{
			setVisible (false);
			dispose ();
		}
	} // actionPerformed
	public void windowActivated(WindowEvent e)
	{
	}
	public void windowClosed(WindowEvent e)
	{
	}
	public void windowClosing(WindowEvent e)
	{
		setVisible (false);
		dispose ();
	}
	public void windowDeactivated(WindowEvent e)
	{
	}
	public void windowDeiconified(WindowEvent e)
	{
	}
	public void windowIconified(WindowEvent e)
	{
	}
	public void windowOpened(WindowEvent e)
	{
	}
} // class TextDialog
