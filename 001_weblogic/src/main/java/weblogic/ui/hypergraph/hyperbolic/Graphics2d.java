package weblogic.ui.hypergraph.hyperbolic;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws in disk coordinates on a Graphics whose origin is the disk's center;
 * the unit circle has the given radius on screen.
 */
public class Graphics2d {
    private Graphics g;
    private double scale;

    public Graphics2d(Graphics g, double outerRadius) {
        this.g = g;
        this.scale = outerRadius;
    }

    public Graphics getGraphics() {
        return g;
    }

    public int x2screen(double x) {
        return (int) Math.round(x * scale);
    }

    public void setColor(Color c) {
        g.setColor(c);
    }

    public void drawLine(double x1, double y1, double x2, double y2) {
        g.drawLine(x2screen(x1), x2screen(y1), x2screen(x2), x2screen(y2));
    }

    public void drawCyrcle(double x, double y, double r) {
        g.drawOval(x2screen(x - r), x2screen(y - r), x2screen(2 * r), x2screen(2 * r));
    }

    public void fillCyrcle(double x, double y, double r) {
        g.fillOval(x2screen(x - r), x2screen(y - r), x2screen(2 * r), x2screen(2 * r));
    }
}
