/*
 * An AWT window for exploring class dependencies: "Trace from Root" starts a TraceClosedSet over a
 * class directory on a separate "tracer" thread. Afterwards the frame shows two lists for one
 * class: the classes it depends on and the classes that depend on it. The public methods newClass,
 * errorHappened and traceDone update the loaded-class count, report a failure, and install the
 * finished table of DepHolder records keyed by slash-separated class names. Picking a list item
 * copies it into the Current field, and "do Current" redisplays the lists for that name, so the
 * user can walk the dependency graph.
 */
package weblogic.depend;

import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Vector;

import sun.applet.AppletAudioClip;

import weblogic.gui.AWTUtils;
import weblogic.gui.ExceptionDialog;
import weblogic.gui.Fonts;

/**
 * The frame is its own listener for buttons, lists and window events, and each handler decides
 * what to do by comparing the event source with its fields.
 */
public class TraceFrame extends Frame implements ActionListener,
                                                 ItemListener,
                                                 Fonts,
                                                 WindowListener {

    // fields
    List iLoad, loadMe;
    Label currentClass, status;

    /**
     * Set on each root trace so that traceDone knows which class to display first.
     */
    String rootName;

    TextField toAnalyze, dir, root;
    Button doRootTrace, traceClass;

    /**
     * Reset to zero when a root trace starts and raised by one on each newClass call.
     */
    int numFiles;


    public TraceFrame() {

        // constructor

        super("Trace Dependencies");

        setLayout(new GridBagLayout());

        setBackground(Color.lightGray);

        // general constraints
        GridBagConstraints c = new GridBagConstraints();
        // One constraints object is reused for every component, so each setting carries over until
        // a later row changes it. For example, weightx set to 1.0 for the header row still applies
        // to the list row and is cleared only on the status row.
        c.insets = new Insets(5, 5, 5, 5);

        addWindowListener(this);

        //set icon
        Image i = AWTUtils.loadImage("W.gif");
        if (i != null) {
            setIconImage(i);
        }

        // components

        c.gridy = 0;
        c.gridx = 0; c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.BOTH;
        currentClass = new Label("Root: ");
        currentClass.setFont(BIG);
        add(currentClass, c);

        c.gridy++;
        // Editable rows use six grid columns: the label at column 0, a field spanning columns 1 to
        // 4 (gridx 1, width 4), and a button at gridx 1 + 4 = 5.
        c.gridx = 0; c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        Component L = new Label("Root: ");
        L.setFont(SMALLBOLD);
        add(L, c);
        c.gridx++;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = 4;
        c.fill = GridBagConstraints.HORIZONTAL;
        root = new TextField("weblogic.common.T3Client", 10);
        add(root, c);
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.WEST;
        c.gridx += 4;
        c.fill = GridBagConstraints.NONE;
        doRootTrace = new Button("Trace from Root");
        doRootTrace.setFont(SMALLBOLD);
        doRootTrace.addActionListener(this);
        add(doRootTrace, c);

        c.gridy++;
        c.gridx = 0; c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        L = new Label("Directory:");
        L.setFont(SMALLBOLD);
        add(L, c);
        c.gridx++;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = 4;
        c.fill = GridBagConstraints.HORIZONTAL;
        dir = new TextField("C:\\weblogic\\classes", 10);
        add(dir, c);

        c.gridy++;
        c.gridx = 0; c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        L = new Label("Current: ");
        L.setFont(SMALLBOLD);
        add(L, c);
        c.gridx++;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = 4;
        c.fill = GridBagConstraints.HORIZONTAL;
        toAnalyze = new TextField("", 10);
        add(toAnalyze, c);
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.WEST;
        c.gridx += 4;
        c.fill = GridBagConstraints.NONE;
        traceClass = new Button("do Current");
        traceClass.setFont(SMALLBOLD);
        traceClass.addActionListener(this);
        add(traceClass, c);

        c.gridy++;
        // Each header spans three columns, 0–2 and 3–5, matching the two lists below it.
        c.gridx = 0; c.gridwidth = 3;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 1.0;
        L = new Label("Depends on");
        L.setFont(SMALLBOLD);
        add(L, c);

        c.gridx += 3;
        L = new Label("Dependency of");
        L.setFont(SMALLBOLD);
        add(L, c);

        c.gridy++;
        c.gridx = 0;
        // Only the list row gets vertical weight, so resizing the window grows the lists.
        c.weighty = 1.0; c.weightx = 1.0;
        c.fill = GridBagConstraints.BOTH;
        iLoad = new List();
        iLoad.addActionListener(this);
        iLoad.addItemListener(this);
        add(iLoad, c);

        c.gridx += 3;
        loadMe = new List();
        loadMe.addActionListener(this);
        loadMe.addItemListener(this);
        add(loadMe, c);

        c.gridy++;
        c.gridx = 0;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 6;
        c.weighty = 0.0; c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        // The padded text widens the label's preferred size at first layout, leaving room for
        // longer status messages later.
        status = new Label("Status:                                                                                                            !");
        status.setFont(SMALLBOLD);
        add(status, c);
    }


    public void traceDone(Hashtable h) {

        table = h;
        status.setText("loaded " + numFiles);
        loadEm(rootName);
        playAudio("transfer.au");

    }


    private void playAudio(String name) {

        // The sound is looked up under a fixed directory prefix joined to the given name.
        name = "D:/au/" + name;

        try {
            File f = new File(name);
            int size = (int) f.length();
            // File.length gives 0 for a missing file, so an absent sound returns quietly; any
            // other failure is caught below and printed.
            if (size <= 0) {
                return;
            }
            byte[] sound = new byte[size];
            DataInputStream d =
                new DataInputStream(
                    new FileInputStream(f));
            d.readFully(sound);
            d.close();
            AudioClip  clip = new AppletAudioClip(sound);
            clip.play();
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }


    void printLine(String s) {
        System.out.println(s);
    }


    Hashtable table;


    void loadEm(String key) {

        // Table keys use slashes, so a dotted name such as weblogic.common.T3Client is looked up
        // as weblogic/common/T3Client. With no record, only the status changes and the lists keep
        // their old contents.
        key = key.replace('.', '/');
        DepHolder d = (DepHolder) table.get(key);
        if (d == null) {
            printLine("no record: '" + key + "'");
            status.setText("not found '" + key + "'");
            return;
        }
        vector2List(d.iPointAt, iLoad);
        vector2List(d.pointAtMe, loadMe);

    }


    void vector2List(Vector v, List l) {

        // The list is cleared first so entries from the previous class do not stay behind.
        l.removeAll();
        for (int i = 0; i < v.size(); i++) {
            l.addItem((String) v.elementAt(i));
        }

    }


    public void newClass(String name) {

        numFiles++;
        status.setText("loaded " + numFiles + " " + name);
        status.repaint();

    }


    public void errorHappened(Throwable t) {

        new ExceptionDialog(this, "trace failed", t).show();

    }


    public void windowOpened(WindowEvent e) {
    }


    public void windowClosing(WindowEvent e) {

        // Closing the window ends the whole JVM, including any trace thread still running.
        System.exit(0);

    }


    public void windowClosed(WindowEvent e) {
    }
    public void windowIconified(WindowEvent e) {
    }
    public void windowDeiconified(WindowEvent e) {
    }
    public void windowActivated(WindowEvent e) {
    }
    public void windowDeactivated(WindowEvent e) {
    }

    public void actionPerformed(ActionEvent e) {

        try {

            Object src = e.getSource();

            if (src == doRootTrace) {
                // Each click resets the count and starts a new thread. The root and directory
                // texts are trimmed before use.
                numFiles = 0;
                rootName = root.getText().trim();
                TraceClosedSet tcs = new TraceClosedSet(
                    rootName, new File(dir.getText().trim()), this);
                currentClass.setText("Root is: " + rootName);
                toAnalyze.setText(rootName);
                // Lays the frame out again after the root label's text changes length.
                doLayout();
                Thread t = new Thread(tcs, "tracer");
                t.start();
            }
            else if (src == traceClass) {
                // If no trace has finished yet, table is null and loadEm throws; the catch below
                // then shows the error dialog.
                loadEm(toAnalyze.getText());
                return;
            }
            else {
                printLine("actionPerformed " + src);
            }

        }
        catch (Exception ex) {
            // Failures from creating the tracer or from a lookup are reported in a dialog rather
            // than propagated to AWT.
            errorHappened(ex);
        }

    }


    public void itemStateChanged(ItemEvent e) {

        Object src = e.getSource();
        if (src == iLoad || src == loadMe) {
            List l = (List) src;
            // Only copies the selection; the lists change only when "do Current" is pressed.
            toAnalyze.setText(l.getSelectedItem());
        }

    }


    public static void main(String[] args) {

        TraceFrame t = new TraceFrame();
        t.setLocation(new Point(30, 30));
        t.setSize(300, 450);
        t.setVisible(true);
        t.playAudio("ctrlpanl.au");

    }

    static final int TRACE_DONE = 0;

}
