package weblogic.drp.desktop;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import weblogic.gui.AWTUtils;
import weblogic.zac.internal.ClasspathLoader;

/**
 * All remote programs are wrapped in this class. Program implements
 * the runnable interface so that it can be invoked in its own thread.
 */

public abstract class Program implements Serializable, Runnable {

    public static final int APPLICATION = 1;

    public static final int APPLET = 2;

    public static final int PANEL = 3;


    /****** definition variables *****/

    private String name;

    private String className;

    private String iconName;

    private int type;


    /***** invocation variables *****/

    private Class[] parameterTypes;

    private Object[] parameters;


    /***** classpath *****/

    private String classpath;


    /***** state *****/

    protected boolean executed;


    /***** GUI elements *****/

    // JPanel that contains all GUI objects referenced by this program 
    private transient JPanel panel;


    /***** transients *****/

    // embeddable objects/actual objects downloaded
    private transient Object program;

    // class loader with classpath defined
    private transient ClassLoader classLoader;

    // exception listeners
    private transient Vector exceptionListeners;

    // desktop listeners
    private transient Vector desktopListeners;


    // methods 


    /**
     * Returns a GUI component that is a placeholder for the actual
     * program
     */

    public synchronized JPanel getGUI() {

        // Built once per instance and cached. The panel is transient, so after deserialization it
        // is rebuilt on the first call. Synchronized so concurrent callers share one panel.
        if (panel == null) {
            panel = new JPanel();
            panel.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));

            // getIcon goes through getClassLoader, so the first GUI request also creates the class
            // loader from the classpath.
            JLabel iconLabel = new JLabel(getIcon());

            JComponent nameLabel = new JLabel(name, JLabel.CENTER);
            nameLabel.setFont(new Font("SansSerif", Font.BOLD, 15));
            
            GridBagLayout layout = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
            // REMAINDER ends the row after each label, so the icon sits above the name and both
            // stretch across the full width.
            c.gridwidth = GridBagConstraints.REMAINDER;

            panel.setLayout(layout);

            layout.setConstraints(iconLabel, c);
            layout.setConstraints(nameLabel, c);

            panel.add(iconLabel);
            panel.add(nameLabel);

            // Sized explicitly because the icon is positioned by its bounds (dragging calls
            // setBounds) rather than by a layout manager.
            panel.setSize(panel.getPreferredSize());

            // coloring
            panel.setOpaque(false);
        }
        
        return panel;
    }


    /***** Serializable methods *****/

    /**
     * When we serialize we only care about the program object - and
     * then only if it is serializable and we've already executed
     * it. Otherwise we only need the variables used to invoke it.
     */

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default fields go first; readObject must read in the same order, with the optional
        // program object after them.
        out.defaultWriteObject();

        // The program field is transient, so this is the only place it is written, and only once
        // it has run. The reader and writer must agree on whether this extra object follows.
        if (program instanceof Serializable && executed)
            out.writeObject(program);
    }


    /**
     * See write object comment
     */

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException  {
        in.defaultReadObject();

        // The program field is null here, so whether the writer added the object is known only
        // from the stream: the custom data ends early when it was not written.
        if (executed) {
            try {
                program = in.readObject();
            } catch (OptionalDataException e) {
                if (!e.eof)
                    throw e;
            }
        }
    }


    /***** methods *****/

    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("[ ");

        buf.append("Program: ");
        buf.append(name);

        buf.append(" Class: ");
        buf.append(className);

        buf.append(" Type: ");
        buf.append(getTypeAsString());

        buf.append(" Icon: ");
        buf.append(iconName);

        buf.append(" ]");

        return buf.toString();
    }

    /***** definition variables *****/

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public Icon getIcon() {
        // Every call builds a new ImageIcon and reloads the image through this program's class
        // loader.
        return new ImageIcon(AWTUtils.loadImage(getClassLoader(), iconName));
    }

    public abstract int getType();

    public abstract String getTypeAsString();


    /***** invocation variables *****/

    public void setParameterTypes(Class[] parameterTypes) {
        this.parameterTypes = parameterTypes;
    }

    public Class[] getParameterTypes() {
        return this.parameterTypes;
    }

    public void setParameters(Object[] parameters) {
        this.parameters = parameters;
    }

    public Object[] getParameters() {
        return this.parameters;
    }


    /***** classpath *****/

    public void setClasspath(String classpath) {
        this.classpath = classpath;
    }

    /**
     * Returns a string suitable for the classpath property
     */

    public String getClasspath() { 
        return classpath;
    }


    /***** methods *****/

    /**
     * Returns true if this program can be embedded in the desktop.
     */

    public abstract boolean isEmbeddable();


    /**
     * Returns the component to embed in the desktop for this program.
     */

    public abstract Component getEmbeddableComponent();


    /**
     * Creates the program object. It is up to the implementer to
     * determine when/if to fire a desktop event using
     * fireDesktopEvent().
     */

    public abstract void instantiate() throws ClassNotFoundException,
        InstantiationException, IllegalAccessException;


    /**
     * Runs this program in its own thread.
     */

    public void invoke() {
        (new Thread(this)).start();
    }


    /**
     * Implements runnable interface.
     */

    public abstract void run();


    /***** listeners *****/

    public void addExceptionListener(ExceptionListener listener) {
        // The listener vectors are transient and created on first add, so after deserialization
        // they are null until listeners are added again. Adding the same listener twice makes it
        // fire twice.
        if (exceptionListeners == null)
            exceptionListeners = new Vector();

        exceptionListeners.addElement(listener);
    }

    public void removeExceptionListener(ExceptionListener listener) {
        // Removing with no listeners registered does nothing; removeElement drops only the first
        // match.
        if (exceptionListeners == null) 
            return;

        exceptionListeners.removeElement(listener);
    }

    // fires exception events on exception listeners
    protected void fireExceptionEvent(Object source, Throwable e) {
        if (exceptionListeners == null)
            return;

        ExceptionEvent event = new ExceptionEvent(source, e);
        // Listeners are called in registration order on the thread that fires the event.
        Enumeration enumeration = exceptionListeners.elements();

        while (enumeration.hasMoreElements()) {
            ((ExceptionListener)enumeration.nextElement()).exceptionOccurred(event);
        }
    }

    public void addDesktopListener(DesktopListener listener) {
        if (desktopListeners == null)
            desktopListeners = new Vector();

        desktopListeners.addElement(listener);
    }

    public void removeDesktopListener(DesktopListener listener) {
        if (desktopListeners == null) 
            return;

        desktopListeners.removeElement(listener);
    }

    // fires desktop events on desktop listeners
    protected void fireDesktopEvent(Object source) {
        if (desktopListeners == null)
            return;

        // The event carries getEmbeddableComponent(), so a subclass should build its component
        // before firing.
        DesktopEvent event = new DesktopEvent(source, 
                                              getEmbeddableComponent());
        Enumeration enumeration = desktopListeners.elements();

        while (enumeration.hasMoreElements()) {
            ((DesktopListener)enumeration.nextElement()).newProgram(event);
        }            
    }


    /***** transients *****/

    // protected so subclasses can access the object
    
    protected synchronized ClassLoader getClassLoader() {
        // Created once from the current classpath and cached. A later setClasspath does not affect
        // the cached loader. Being transient, it is recreated after deserialization.
        if (classLoader == null)
            classLoader = new ClasspathLoader(classpath);

        return classLoader;
    }

    protected void setProgramObject(Object program) {
        this.program = program;
    }

    protected Object getProgramObject() {
        return program;
    }

}
