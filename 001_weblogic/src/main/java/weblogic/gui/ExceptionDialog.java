/*
 * Builds a modal dialog that reports a Throwable. It holds a message label with an optional
 * warning icon, an OK button, and a details toggle that reveals an ExceptionPanel holding the
 * stack trace. Every component goes into the container from getContentPane, which is either a
 * Background built from the icon name or the dialog itself. The dialog closes through the OK
 * button, Enter typed on OK, or the window close box, and each path hides and disposes it. The
 * static showExceptionDialog is a lighter path that shows only a JOptionPane warning.
 */
package weblogic.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.Socket;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
* Modal dialog showing an exception with a warning icon and an
* expandable stack trace.<P>
*/
public class ExceptionDialog 
	extends Dialog
	implements ActionListener, WindowListener, KeyListener
{
	JButton ok, details;
	ExceptionPanel ex;
	/**
	 * Receives every child component; when no icon name is given it is the dialog itself.
	 */
	Container back;
	
	/**
	* Shows the exception (or only its class name) in a warning message box.<P>
	*/
	public static void showExceptionDialog(
		Component component, 
		String title, 
		Throwable t, 
		boolean details)
	//----------------------------------------------------------------------------
	{
		// With details the text is Throwable.toString(), the class name plus any message;
		// otherwise only the class name is shown and the message never appears.
		String msg = (details ? t.toString() : t.getClass().getName());
		JOptionPane.showMessageDialog(
			component,
			msg, 
			title, 
			JOptionPane.WARNING_MESSAGE);
	} 
	
	Container getContentPane()
	{
		return back;
	}
	
	public ExceptionDialog(Frame parent, String title, Throwable trow)
	{
		this(parent, title, trow, null, true);
	}
	
	public ExceptionDialog(Frame parent, String title, Throwable trow, String iconName)
	{
		this(parent, title, trow, iconName, true);
	}

	/**
	* Give the OK button the focus before showing.<P>
	*/
	public void show()
	{
		// Focus goes to OK first, so Enter typed right away reaches keyTyped and closes the
		// dialog.
		ok.requestFocus();
		super.show();
	}
	
	public ExceptionDialog(Frame parent, String title, Throwable trow, String iconName, boolean showDetails)
	{
		super(parent, title, true);

		if (iconName != null)
		{
			back = new Background(iconName);
			add(back);
		}
		else
			back = this;

		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gbl = new GridBagLayout();
		gbc.insets = new Insets(5,5,5,5);
		getContentPane().setLayout(gbl);

		JLabel label = null;
		URL url = AWTUtils.getResourceURL("Warn.gif");
		String msg = (showDetails ? trow.toString() : trow.getClass().getName());
		if (url != null)
			label = new JLabel(msg, new ImageIcon(url), SwingConstants.LEFT);
		else
			label = new JLabel(msg);
		
		// Row 0 holds the label across both columns. Row 1 puts OK to the east and the details
		// button to the west. Row 2 holds the trace panel, the only part with vertical weight, so
		// it takes any extra height.
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0;
		gbl.setConstraints(label, gbc);  //hook it up with the layout
		getContentPane().add(label);
		
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		ok = new JButton("OK");
		ok.addKeyListener(this);
		ok.setOpaque(false);
		ok.addActionListener(this);
		gbc.anchor = GridBagConstraints.EAST;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbl.setConstraints(ok, gbc);
		getContentPane().add(ok);

		details = new JButton("Show Details>>>");
		details.setOpaque(false);
		details.addActionListener(this);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(details, gbc);
		getContentPane().add(details);
		
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0,0,0,0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		ex = new ExceptionPanel(trow, new Font("Serif", Font.PLAIN, 12));
		// Hidden at first. ExceptionPanel.setVisible also clears its flag, so its preferred height
		// is 0 and pack() leaves no room for it.
		ex.setVisible(false);
		ex.setBackground(Color.lightGray);
		gbl.setConstraints(ex, gbc);
		getContentPane().add(ex);

		setResizable(false);

		addWindowListener(this);

		pack();
		{
			ex.getPreferredWidth();
			Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
			Dimension pd = getPreferredSize();
			// The top edge sits 100 pixels above centre but never closer than 100 to the screen
			// top. A 768-high screen and a 200-high dialog give (568/2)-100 = 184, while a
			// 500-high dialog on a 600 screen gives -50, which is raised to 100. The horizontal
			// position is centred.
			int dd  = Math.max(((dim.height - pd.height)/2 - 100), 100);
			int d  = (dim.width - pd.width)/2;
			setLocation(new Point(d, dd));
		}
	}
	
	/**
	* Force extra width for details.<P>
	*/
	public Dimension getPreferredSize()
	{
		Dimension ans = super.getPreferredSize();
		// The trace panel reports its full width even while hidden, so the dialog is already wide
		// enough for the trace and toggling details changes only the height.
		int wid = ex.getPreferredWidth();
		wid += 4;
		ans.width = Math.max(ans.width, wid);
		return ans;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == ok)
		{
			setVisible(false);
			dispose();
		}
		else if (source == details)
		{
			if (!ex.isVisible())
			{
				details.setLabel("<<Hide Details");
				ex.setVisible(true);
			}
			else
			{
				details.setLabel("Show Details>>>");
				ex.setVisible(false);
			}
			// Re-packing picks up the trace panel's new preferred height, either 0 or its full
			// height, so the dialog grows or shrinks with each toggle.
			invalidate();
			pack();
		}
		return;
	}
	
	public void keyTyped(KeyEvent e)
	{
		if (!(e.getSource() == ok))
		{
			return;
		}
		// Key-typed events normally carry VK_UNDEFINED as key code, so the character checks are
		// what match Enter.
		if (!(e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyChar() == '\n' || e.getKeyChar() == '\r'))
		{
			return;
		}
		setVisible(false);
		dispose();
	}
	
	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}
	
	public void windowOpened(WindowEvent e)
	{
	}
	
	public void windowClosing(WindowEvent e)
	{
		setVisible(false);
		dispose();
	}
	
	public void windowClosed(WindowEvent e)
	{
	}
	
	public void windowIconified(WindowEvent e)
	{
	}
	
	public void windowDeiconified(WindowEvent e)
	{
	}
	
	public void windowActivated(WindowEvent e)
	{
	}
	
	public void windowDeactivated(WindowEvent e)
	{
	}
	
	public static void main(String[] x)
	throws Exception
	{
		String data[] = {"Foo","Bar","Baz"};
		JFrame frame = new JFrame("test");
		JList jl = new JList();
		jl.setListData(data);
		frame.getContentPane().add(jl);
		frame.setSize(300,300);
		frame.setVisible(true);
		try{
			new Socket("localhost",7541).close(); 
		}catch(Exception ex){
			new ExceptionDialog(frame, "Error", ex).show();
		}
	}
}
