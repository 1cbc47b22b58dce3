/*
 * Builds and shows one AWT window that reports facts about the running JVM: the command-line
 * arguments, the Java version, vendor and home, each class-path entry, all system properties
 * sorted by key, the working directory, and the class loader and security manager types, plus a
 * restart button. main lays all of this out in a grid-bag panel inside a scroll pane, makes the
 * window at least 400 by 400 and centers it with frontAndCenter. A ZSimple instance is created
 * only to act as listener. main stores the frame in it so windowClosing can dispose that frame,
 * and the static restart field lets actionPerformed recognise its own button.
 */
package examples.zac.simple;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
    Creates a frame containing all the basic text information we can think
    of about a running application. It's a good, "first step" example.
**/
public class ZSimple
	implements WindowListener, ActionListener
{
	/**
	 * Set by main before the window listener is registered, so windowClosing finds it non-null.
	 */
	private Frame frame;
	/**
	 * Static so main can create it while actionPerformed, running on the listener instance,
	 * compares the event source against it by identity.
	 */
	private static Button restart;
	public void actionPerformed (ActionEvent evt)
	{
		// Only the restart button ends the process here, with exit status 90, which differs from
		// the 0 used when the window is closed.
		if (evt.getSource() == restart)
			System.exit(90);
	}
	public void windowOpened (WindowEvent evt)
	{
	}
	/**
	 * Closing the window hides and disposes the frame, then ends the whole process with status 0,
	 * so no other window in the program survives it.
	 */
	public void windowClosing (WindowEvent evt)
	{
		frame.setVisible (false);
		frame.dispose ();
		System.exit (0);
	}
	public void windowClosed (WindowEvent evt)
	{
	}
	public void windowIconified (WindowEvent evt)
	{
	}
	public void windowDeiconified (WindowEvent evt)
	{
	}
	public void windowActivated (WindowEvent evt)
	{
	}
	public void windowDeactivated (WindowEvent evt)
	{
	}
	public static void main (String[] argv)
		throws Exception
	{
		int i;
		// Each argument is echoed to standard error with its index before any window is built;
		// arguments "a b" print argv[0] = 'a' and argv[1] = 'b'.
		if (argv != null)
			for (i = 0; i < argv.length; i++)
				System.err.println ("argv[" + i + "] = '" + argv[i] + "'");
		else
			System.err.println ("argv NULL!");
		Frame frame = new Frame ("Simple ZAC Example");
		System.out.println ("Simple ZAC Example: Entered 'main'");
		GridBagLayout gbag = new GridBagLayout ();
		Panel middle = new Panel ();
		middle.setBackground (Color.lightGray);
		middle.setLayout (gbag);
		GridBagConstraints gc = new GridBagConstraints ();
		int space = 2;
		gc.insets = new Insets (space, space, space, space);

		// REMAINDER makes each component added with gc end its row, so the panel is a single
		// column with one item per row. setConstraints keeps a copy, which lets the same gc be
		// reused for every component.
		gc.gridwidth = gc.REMAINDER;
		ZSimple mode = new ZSimple ();
		mode.frame = frame;
		Component label;
		label = new Label ("Congratulations!");
		label.setFont (new Font ("Courier", Font.BOLD, 20));
		label.setForeground (new Color (0xff0000));
		gbag.setConstraints (label, gc);
		middle.add (label);
		label = new Label ("This is the Simple ZAC Client");
		label.setFont (new Font ("Courier", Font.ITALIC, 18));
		gbag.setConstraints (label, gc);
		middle.add (label);
		label = new Label ("Installed and running!");
		label.setFont (new Font ("Courier", Font.ITALIC, 18));
		gbag.setConstraints (label, gc);
		middle.add (label);

		label =
			new Label ("Java version is " + System.getProperty ("java.version"));
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);

		label =
			new Label ("Java vendor is " + System.getProperty ("java.vendor"));
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);

		label = new Label ("Java CLASSPATH is:");
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);

		TextArea classpath = new TextArea ("", 10, 40);
		classpath.setEditable (false);
		classpath.setBackground (Color.white);
		// Splits the class path on the platform separator without returning the separators, so
		// "a.jar:b.jar" on a colon-separated platform shows as two lines.
		StringTokenizer st =
			new StringTokenizer (System.getProperty ("java.class.path"),
				File.pathSeparator, false);
		while (st.hasMoreTokens ())
		{
			classpath.append (st.nextToken () + "\n");
		}

		gbag.setConstraints (classpath, gc);
		middle.add (classpath);

		// add(component, gc) registers the constraints the same way as setConstraints followed by
		// add.
		label = new Label ("ARGV[]:");
		label.setFont (new Font ("Courier", Font.PLAIN, 18));
		middle.add (label, gc);

		TextArea argvArea = new TextArea ("", 10, 40);
		argvArea.setEditable (false);
		argvArea.setBackground (Color.white);
		for (i = 0; i < argv.length; i++)
			argvArea.append ("argv[" + i + "]='" + argv[i] + "'\n");
		middle.add (argvArea, gc);

		label = new Label ("Java System props are:");
		label.setFont (new Font ("Courier", Font.PLAIN, 18));
		middle.add (label, gc);

		TextArea props = new TextArea ("", 10, 40);
		props.setEditable (false);
		props.setBackground (Color.white);
		Properties p = System.getProperties ();
		int size = p.size ();
		// The array is sized from the property count before enumerating, then filled in
		// enumeration order and sorted, so the text area lists properties alphabetically by key.
		String[] keys = new String[size];
		Enumeration ek = p.keys ();
		for (i = 0; ek.hasMoreElements (); i++)
		{
			String k = (String) ek.nextElement ();
			keys[i] = k;
		}
		sort (keys);
		for (i = 0; i < size; i++)
			props.append ("'" + keys[i]
				+ "'='" + p.getProperty (keys[i]) + "'\n");
		middle.add (props, gc);

		label = new Label ("Java home  is " + System.getProperty ("java.home"));
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);

		label = new Label ("Pwd is " + (new File (".")).getAbsolutePath ());
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);
		ClassLoader loader = null;
		String name = "<NULL>";
		// A null loader, as for classes on the bootstrap loader, is reported as "<NULL>" rather
		// than as a class name.
		loader = mode.getClass ().getClassLoader ();
		if (loader != null)
			name = mode.getClass ().getClassLoader ().getClass ().getName ();
		label = new Label ("ClassLoader type " + name);
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);
		SecurityManager mgr = null;
		name = "<NULL>";
		mgr = System.getSecurityManager ();
		// With no security manager installed, the label reads "<NULL>".
		if (mgr != null)
			name = System.getSecurityManager ().getClass ().getName ();
		label = new Label ("SecurityMgr type " + name);
		label.setFont (new Font ("Courier", Font.PLAIN, 12));
		gbag.setConstraints (label, gc);
		middle.add (label);

		restart = new Button ("ZAC RESTART");
		restart.setFont (new Font ("Courier", Font.BOLD, 12));
		restart.setForeground (new Color (0xff0000));
		restart.addActionListener (mode);
		gbag.setConstraints (restart, gc);
		middle.add (restart);

		// The column of components sits in a scroll pane, so long property and class-path lists
		// stay reachable when the frame is smaller than the panel.
		ScrollPane scroller = new ScrollPane (ScrollPane.SCROLLBARS_AS_NEEDED);
		scroller.add (middle);

		gbag = new GridBagLayout ();
		frame.setLayout (gbag);
		gc = new GridBagConstraints ();
		// One cell spans the whole frame with fill BOTH and weights of 1.0, so the scroll pane
		// takes all the space when the frame is resized.
		gc.gridwidth = GridBagConstraints.REMAINDER;
		gc.gridheight = GridBagConstraints.REMAINDER;
		gc.fill = GridBagConstraints.BOTH;
		gc.weighty = 1.0;
		gc.weightx = 1.0;
		frame.add (scroller, gc);

		frame.addWindowListener (mode);
		// pack computes the preferred size first, and each dimension is then raised to at least
		// 400; a packed 350 by 600 frame becomes 400 by 600. Centering must follow this step
		// because it uses the final size.
		frame.pack ();
		Dimension size1 = frame.getSize ();
		frame.setSize (Math.max (400, size1.width), Math.max (400, size1.height));
		frontAndCenter (frame);
		size1 = frame.getSize ();
		frame.show ();
	}
	/**
	 * Sorts the array in place with a bubble sort, ascending by String.compareTo. Each outer pass
	 * carries the largest remaining key to the end, so pass i stops i slots earlier. Tracing
	 * ["b","a","c"], the first pass swaps b and a and leaves b before c, giving ["a","b","c"].
	 * Empty and one-element arrays run no comparisons.
	 */
	public static void sort (String[] array)
	{
		String temp;
		int i;
		int j;
		int count = array.length;

		for (i = 0; i < count; i++)
		{
			for (j = 0; j < count - i - 1; j++)
			{
				if (array[j].compareTo (array[j + 1]) > 0)
				{
					temp = array[j];
					array[j] = array[j + 1];
					array[j + 1] = temp;
				}
			}
		}
	}
	/**
	 * Places the window's top-left corner at half the difference between screen size and window
	 * size. A 400 by 400 window on a 1280 by 1024 screen lands at (440, 312), and a window larger
	 * than the screen gets negative coordinates.
	 */
	public static void frontAndCenter (Window w)
	{
		Toolkit tk = Toolkit.getDefaultToolkit ();
		Dimension sz = tk.getScreenSize ();
		Dimension sz2 = w.getSize ();
		int x;
		int y;

		x = (sz.width - sz2.width) / 2;
		y = (sz.height - sz2.height) / 2;

		Point p = new Point (x, y);
		w.setLocation (p);
	}
}
