/*
 * Shows a fixed-size, non-resizable about box with two lines of text and an OK button. They are
 * placed at absolute positions inside the window insets, and show() centres the box over its
 * parent frame. Closing the window or pressing OK only hides the dialog, so the same instance can
 * be shown again.
 */
package utils;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

class AboutDialog extends Dialog {
    Label label1;
    Button okButton;

    void okButton_Clicked(Event e) {
        hide();
    }

    public AboutDialog(Frame frame, boolean modal) {
        super(frame, modal);
        setLayout(null);
        // The peer must exist before insets() is read; otherwise the insets are zero and the sizes
        // and positions below ignore the window border.
        addNotify();
        resize(insets().left + insets().right + 360, insets().top + insets().bottom + 150);

        label1 = new Label("Use this application to review your license and version");
        Label label2 = new Label("information for each WebLogic product installed.");

        label1.reshape(insets().left + 10, insets().top + 36, 340, 20);
        label2.reshape(insets().left + 10, insets().top + 56, 340, 20);

        add(label1);
        add(label2);

        okButton = new Button("OK");
        okButton.reshape(insets().left + 140, insets().top + 83, 66, 27);
        add(okButton);
        setTitle("About");
        setResizable(false);
    }

    public AboutDialog(Frame frame, String title, boolean modal) {
        this(frame, modal);
        setTitle(title);
    }

    public synchronized void show() {
        Rectangle r1 = getParent().bounds();
        Rectangle r2 = bounds();

        // Centres over the parent: a parent at x 100 with width 800 and this 360-wide dialog give
        // x = 100 + (800 - 360) / 2 = 320.
        move(r1.x + (r1.width - r2.width) / 2,
             r1.y + (r1.height - r2.height) / 2);
        super.show();
    }

    public boolean handleEvent(Event e) {
        if (e.id == Event.WINDOW_DESTROY) {
            hide();
            return true;
        }
        if (e.target == okButton && e.id == Event.ACTION_EVENT) {
            okButton_Clicked(e);
        }
        return super.handleEvent(e);
    }

}
