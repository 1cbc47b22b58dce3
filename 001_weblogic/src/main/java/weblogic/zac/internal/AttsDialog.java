package weblogic.zac.internal;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

/**
 * Shows the parameters of the applet in an AppletFrame, one name=value a line.
 */
public class AttsDialog implements Runnable {
    private AppletFrame frame;

    public AttsDialog(AppletFrame frame) {
        this.frame = frame;
    }

    public void run() {
        final Dialog d = new Dialog(frame, "Applet parameters", false);
        TextArea text = new TextArea(10, 40);
        text.setEditable(false);
        for (Enumeration e = frame.atts.keys(); e.hasMoreElements(); ) {
            Object k = e.nextElement();
            text.append(k + "=" + frame.atts.get(k) + "\n");
        }
        Button ok = new Button("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { d.dispose(); }
        });
        d.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { d.dispose(); }
        });
        d.add(text, BorderLayout.CENTER);
        d.add(ok, BorderLayout.SOUTH);
        d.pack();
        d.setVisible(true);
    }
}
