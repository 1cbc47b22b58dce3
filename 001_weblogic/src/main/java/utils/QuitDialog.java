package utils;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;

/**
 * Asks whether to quit; Yes ends the application, No closes the dialog.
 */
class QuitDialog extends Dialog {
    Button yesButton;
    Button noButton;

    public QuitDialog(Frame frame, boolean modal) {
        super(frame, "Quit", modal);
        add("Center", new Label("Do you really want to quit?", Label.CENTER));
        Panel p = new Panel(new FlowLayout());
        yesButton = new Button("Yes");
        noButton = new Button("No");
        p.add(yesButton);
        p.add(noButton);
        add("South", p);
        setResizable(false);
        pack();
    }

    public synchronized void show() {
        Rectangle r1 = getParent().bounds();
        Rectangle r2 = bounds();
        move(r1.x + (r1.width - r2.width) / 2,
             r1.y + (r1.height - r2.height) / 2);
        super.show();
    }

    public boolean handleEvent(Event e) {
        if (e.id == Event.WINDOW_DESTROY) {
            hide();
            return true;
        }
        if (e.id == Event.ACTION_EVENT) {
            if (e.target == yesButton) {
                System.exit(0);
            }
            if (e.target == noButton) {
                hide();
                return true;
            }
        }
        return super.handleEvent(e);
    }
}
