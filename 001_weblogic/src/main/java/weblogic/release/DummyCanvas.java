/*
 * Draws up to five lines of message text, black for the initial prompt and red for any other row,
 * and runs a background loop that, woken by putResync, waits two seconds and then restores the
 * initial prompt unless the saving or finished message is showing.
 */
package weblogic.release;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

class DummyCanvas extends Canvas implements Runnable {
    public synchronized void run() {
        while (true) {
            try {
                wait();
            } catch (Exception ee) {
            }
            try {
                wait(2000);
            } catch (Exception ee) {
            }
            // Compares array identity, so only the exact rows of WLPassword.msgs count: the saving
            // and finished texts stay up, and any other text reverts to the prompt.
            if (!(msgs == WLPassword.msgs[3] || msgs == WLPassword.msgs[4])) {
                setText(WLPassword.msgs[0]);
                repaint();
            }
        }
    }

    public synchronized void putResync() {
        notify();
    }

    public DummyCanvas() {
    }

    int w, h;
    boolean inited = false;

    String msgs[] = WLPassword.msgs[0];
    public void setText(String m[]) {
        msgs = m;
    }

    public Dimension getPreferredSize() {
        if (inited) {
            return new Dimension(w, h);
        }
        Toolkit tk = Toolkit.getDefaultToolkit();
        FontMetrics fm = tk.getFontMetrics(getFont());
        w = fm.stringWidth(WLPassword.msgs[0][0]) + 40;
        // Leaves room for five text lines plus a 20-pixel margin on each side; the width follows
        // the first prompt line only.
        h = (fm.getHeight() * 5) + 40;
        inited = true;
        return new Dimension(w, h);
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        g.clearRect(0, 0, d.width, d.height);
        if (msgs == WLPassword.msgs[0]) {
            g.setColor(Color.black);
        }
        else {
            g.setColor(Color.red);
        }
        for (int i = 0; i < msgs.length && i < 5; i++) {
            g.drawString(msgs[i], 20, 20 + (i * 20));
        }
    }
} // DummyCanvas
