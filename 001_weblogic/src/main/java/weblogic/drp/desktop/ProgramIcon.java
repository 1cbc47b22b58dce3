package weblogic.drp.desktop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import weblogic.gui.ExceptionDialog;

/**
 * ProgramIcon is an icon appearing on a desktop that represents a
 * (possibly unavailable) program.
 */

public class ProgramIcon implements Serializable, 
MouseMotionListener, MouseListener, 
ExceptionListener {

    private Point location; // location of the upper left corner

    private Program program;    

    /**
     * init registers listeners on the program, so calling it again on the same program adds
     * duplicate registrations.
     */
    public ProgramIcon(Desktop desktop, Program program, Point location) {
        this.location = location;
        this.program = program;

        init(desktop);
    }


    /***** helper methods *****/

    /**
     * Registers this icon and the desktop as listeners on the program.
     */

    public void init(Desktop desktop) {

        // add for mouse/icon click operations
        program.getGUI().addMouseListener(this);
        program.getGUI().addMouseMotionListener(this);

        // add for exceptions
        program.addExceptionListener(this);

        // register with desktop to handle desktop events
        program.addDesktopListener(desktop);

        // start it up if a program object is already present
        if (program.getProgramObject() != null)
            (new Thread(program)).start();
    }


    /***** methods *****/

    public void setLocation(Point location) {
        this.location = location;
    }

    public Point getLocation() {
        return location;
    }

    public Program getProgram() {
        return program;
    }


    /***** mouse actions *****/

    private static Vector selected;

    /**
     * selected is static and shared by every icon, so only one program is selected at a time.
     * oldback is per icon: it is taken from the newly selected panel and reused to restore the
     * deselected ones.
     */
    private transient Color oldback;

    private transient int lastx, lasty;

    private transient int firstdx, firstdy;

    // are we in a dragging motion
    private transient boolean dragging;

    static {
        selected = new Vector();
    }

    public void mouseClicked(MouseEvent e) {

        // two clicks means invoke this bad boy
        if (e.getClickCount() == 2) {
                // AWT delivers a count-1 click before the count-2 one, so the first click of a
                // double click has already toggled selection.
                program.invoke();
            return;
        }

        // select this program if not already selected
        if (!selected.contains(program)) {

            // get this one selected
            JPanel panel = program.getGUI();
                
            // save old back color and set new type
            oldback = panel.getBackground();
            
            // Opaque is needed for the white background to paint, since getGUI leaves the panel
            // transparent. The parent below must be a JLayeredPane, or the cast throws
            // ClassCastException.
            panel.setBackground(Color.white);
            panel.setOpaque(true);
            panel.repaint();
            
            // move it to the top
            ((JLayeredPane)panel.getParent()).moveToFront(panel);

            // go through already selected and deselect
            for (Enumeration enumeration = selected.elements(); 
                 enumeration.hasMoreElements();) {

                panel = ((Program)enumeration.nextElement()).getGUI();
                
                panel.setBackground(oldback);
                panel.setOpaque(false);
                panel.repaint();
            }

            // Cleared after the loop so that this program ends up as the only entry.
            selected.removeAllElements();

            // add this bad boy to the lot of selected guns
            selected.addElement(program);          
        } else {
            JPanel panel = program.getGUI();
            panel.setBackground(oldback);
            panel.setOpaque(false);
            panel.repaint();

            selected.removeElement(program);          
        }
    }

    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    public synchronized void mouseEntered(MouseEvent e) {
        JPanel panel = program.getGUI();

        panel.setBorder(new LineBorder(Color.white));
        panel.repaint();
    }

    public synchronized void mouseExited(MouseEvent e) {
        JPanel panel = program.getGUI();

        // A 1-pixel inset matches the width of the hover LineBorder, so the content does not shift
        // on enter and exit.
        panel.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));
        panel.repaint();
    }


    /***** mouse motion actions *****/

    public synchronized void mouseDragged(MouseEvent e) {
        Component panel = program.getGUI();
        Rectangle bounds = panel.getBounds();

        // The first drag event only records the start. For example, with the panel at x=100
        // pressed at offset 10, a later event at x=15 moves it to 105.
        if (!dragging) {
            dragging = true;
            
            lastx = bounds.x;
            firstdx = e.getX();

            lasty = bounds.y;
            firstdy = e.getY();
        } else {
            lastx = lastx + (e.getX() - firstdx);
            lasty = lasty + (e.getY() - firstdy);
            panel.setBounds(lastx, lasty, bounds.width, bounds.height);
        }
    }

    public synchronized void mouseMoved(MouseEvent e) {
        // The end of a drag is detected on the next plain mouse move, not on release, and only
        // then is the location saved.
        if (dragging) {
            dragging = false;

            Rectangle bounds = program.getGUI().getBounds();
            setLocation(new Point(bounds.x, bounds.y));
        }
    }


    /***** exception listener methods *****/

    public void exceptionOccurred(ExceptionEvent e) {
        Throwable t = e.getException();
        ExceptionDialog dialog = new ExceptionDialog(Desktop.getFrame(), 
                                                     "Error invoking", t);

        dialog.show();
    }

}
