/*
 * Flashes an outline around a component by repainting its frame a set number of times in
 * alternating colours, with later flashes driven by the default Timer. blinkOutline draws the
 * first flash and registers for more, and timerTrigger draws each later flash and returns true
 * while flashes remain. Both decrement the shared remaining count, whose parity picks the colours.
 */
package weblogic.ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import weblogic.ui.FrameStyle;
import weblogic.ui.Timer;
import weblogic.ui.TimerEvent;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.TimerListener;

class ComponentBlinker implements TimerListener {
    private static final boolean _debug = false;

    private ComponentDef _cmp;
    private FrameStyle _style;
    private Color _color1;
    private Color _color2;
    private int _linWid;
    private int _nBlink;
    private int _interval;

    public ComponentBlinker(ComponentDef cmp, 
                            FrameStyle style,
                            Color color1,
                            Color color2,
                            int linWid,
                            int nBlink,
                            int interval) {
        _cmp = cmp;
        _style = style;
        _color1 = color1;
        _color2 = color2;
        _linWid = linWid;
        _nBlink = nBlink;
        _interval = interval;
    }

    public void blinkOutline() {
        blinkOutlineOnce();
        // A count of 1 or less ends after this single flash, with no timer registration.
        _nBlink--;
        if(_nBlink > 0)
            Timer.getDefaultTimer().addTimerListener(this, null, _interval);
    }

    public boolean timerTrigger(TimerEvent e) {
        blinkOutlineOnce();
        _nBlink--;
        if(_nBlink > 0) return true;
        return false;
    }

    public void blinkOutlineOnce() {
        Dimension dim = _cmp.getSize();
        int wid = dim.width;
        int ht = dim.height;
        int x = 0;
        int y = 0;
        ComponentDef cmp = _cmp;
        Graphics g = cmp.getGraphics();
        Color foregnd;
        Color backgnd;

        if(_style!=FrameStyle.Plain) {
            // Even counts draw color1 behind color2 and odd counts swap them, so a count of 3 runs
            // odd, even, odd.
            if(_nBlink%2 == 0) {
                backgnd = _color1;
                foregnd = _color2;
            } else {
                backgnd = _color2;
                foregnd = _color1;
            }
            Painter.paintFrame(g, _linWid, _style, y, x, wid, ht,
                      backgnd, foregnd, 
                      false, true, true, true, true);
        } else if(_nBlink%2 == 0)
            Painter.paintFrame(g, _linWid, _style, y, x, wid, ht,
                      _color1, _color1, 
                      false, true, true, true, true);
        else {
            // Plain style blinks by alternating color1 with the component's own background, which
            // hides the frame.
            Color c = cmp.getBackground();
            Painter.paintFrame(g, _linWid, _style, y, x, wid, ht,
                      c, c, 
                      false, true, true, true, true);
        }
        // At the final flash a repaint is requested over the whole component, so its normal look
        // returns.
        if(_nBlink == 1)        // last one should be solid not reverse
            cmp.repaint(y, x, wid, ht);
        // getGraphics yields a fresh context on each call, so it is released here.
        g.dispose();
    }
}
