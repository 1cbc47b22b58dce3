/*
 * Static drawing helpers for AWT Graphics: plain or shaded frames and lines, filled points, and
 * tab-expanded text styled per character range by an EnhancementManager. Frame and line painting
 * derive a brighter and a darker shade from the Graphics' current color and split the thickness
 * into an outer and an inner half. The drawTopLeftBright table decides, for each half, which edges
 * get the brighter shade. Text flows paintText → drawEnhancedString → renderText, splitting a line
 * first at tabs and then at enhancement boundaries. No instance state exists; only the table and
 * the blink settings are shared.
 */
package weblogic.ui.impl;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import weblogic.ui.FrameStyle;
import weblogic.ui.LineStyle;
import weblogic.ui.Orientation;
import weblogic.ui.PointStyle;
import weblogic.ui.TextEnhancement;
import weblogic.ui.def.ComponentDef;

/**
 * Shared implementation of basic drawing routines.
 */
public class Painter
{
    private static final boolean _debug = false;
    private static final boolean _debugTrace = false;
    
    // Indexed by (style value - 2), then by outer/inner half: whether top and left edges are drawn bright.
    private static boolean[][] drawTopLeftBright = { {false, false}, {true, true}, {false, true}, {true, false} };

    /**
     * Blink settings handed to every ComponentBlinker that blinkOutline creates.
     */
    private static int _blinkCount = 5;
    private static int _blinkInterval = 500;

    /**
     * Frames all four sides, using a brighter shade of the current color for lit edges and a
     * darker shade for shaded ones; no corner bevel is drawn.
     */
    public static void paintFrame(Graphics g, int thickness, FrameStyle style, int x, int y, int width, int height)
    {
        Color bg = g.getColor();
        Color success = bg.brighter();
        Color failure = bg.darker();

        renderFrame(g, thickness, style, x, y, width, height, success, failure,
            true, true, true, true);
    }
    
    /**
     * Null colors fall back to the brighter or darker shade of the current color. That color is
     * also kept as bg so renderFortyFive can repaint the cut corners in it; only corners whose two
     * sides are both enabled get adjusted.
     */
    public static void paintFrame(
        Graphics g,
        int thickness,
        FrameStyle style,
        int x,
        int y,
        int width,
        int height,
        Color success,
        Color failure,
        boolean adjustCorners,
        boolean top, boolean right, boolean bottom, boolean left)
    {
        Color bg = g.getColor();

        if (success == null) {
            success = bg.brighter();
        }
        if (failure == null) {
            failure = bg.darker();
        }
        renderFrame(g, thickness, style, x, y, width, height, success, failure, top, right, bottom, left);

        if (adjustCorners)
            renderFortyFive(g,  thickness, x, y, width, height, bg, success, failure, 
                top, right, bottom, left);
    }

    /**
     * Draws rings from the outside in, each one pixel inside the last with width and height shrunk
     * by 2; the Graphics color is left at whichever shade drew last.
     */
    private static void renderFrame(Graphics g, int thickness, FrameStyle style, int x, int y, int width,
                                    int height, Color success, Color failure, boolean top, boolean right, boolean bottom, boolean left)
    {
        if ((thickness <= 0) || (style == FrameStyle.None)) {
            return;
        }

        // Thickness 2 on a 10x6 box at (0,0) gives rects (0,0,9,5) and (1,1,7,3); drawRect is used
        // only when all four sides are on, otherwise each enabled side is drawn as a line.
        if (style == FrameStyle.Plain) {
            // Plain frames use only the dark color.

            boolean all = top && right && bottom && left;

            g.setColor(failure);
            int xx = x;
            int yy = y;
            int w = width - 1;
            int h = height - 1;

            for (int i = 0; i < thickness; i++) {
                if (all) {
                    g.drawRect(xx, yy, w, h);
                } else {
                    if (top) {
                        g.drawLine(xx, yy, xx + w, yy);
                    }
                    if (right) {
                        g.drawLine(xx + w, yy, xx + w, yy + h);
                    }                    
                    if (bottom) {
                        g.drawLine(xx, yy + h, xx + w, yy + h);
                    }
                    if (left) {
                        g.drawLine(xx, yy, xx, yy + h);
                    }
                }
                xx++;
                yy++;
                w -= 2;
                h -= 2;
            }
            return;
        }

        int l1,
          l2;

        // The outer half takes the extra ring of an odd thickness: thickness 3 gives l1 = 2 outer
        // rings and l2 = 1 inner ring, and thickness 1 gives 1 and 0.
        l1 = (thickness + 1) / 2;
        l2 = thickness - l1;

        // Both passes restart at x,y over the same rings. The success pass draws the edges the
        // table marks bright, and the failure pass inverts the flag and draws the opposite edges,
        // so each edge of each ring gets exactly one shade.
        for (int s = 0; s < 2; s++) {
            g.setColor((s == 0 ? success : failure));
            int xx = x;
            int yy = y;
            int w = width - 1;
            int h = height - 1;

            for (int i = 0; i < 2; i++) {
                int l = ((i == 0 ? l1 : l2));
                // Any style reaching here needs a value from 2 to 5, the four table rows, or the
                // lookup throws.
                boolean topLeftBright = drawTopLeftBright[style.value() - 2][i];

                if (s != 0) {
                    topLeftBright = !topLeftBright;
                }                

                for (int j = 0; j < l; j++) {
                    if (topLeftBright) {
                        if (w > 0 && top) {
                            // The top edge stops one pixel short when the ring is taller than 2 so
                            // the right edge owns that corner; the left edge starts at yy + 1,
                            // leaving the top-left pixel to the top edge.
                            g.drawLine(xx, yy, xx + w - (h > 1 ? 1 : 0), yy);
                        }
                        if (h > 0 && left) {
                            g.drawLine(xx, yy + 1, xx, yy + h);
                        }
                    } else {
                        if (w > 0 && bottom) {
                            g.drawLine(xx, yy + h, xx + w - (h > 1 ? 1 : 0), yy + h);
                        }
                        if (h > 0 && right) {
                            g.drawLine(xx + w, yy, xx + w, yy + h);
                        }
                    }
                    xx++;
                    yy++;
                    w -= 2;
                    h -= 2;
                }
            }
        }
    }

    private static void renderFortyFive(Graphics g, int thickness, int x, int y,
                                        int width, int height, Color bg, Color success, Color failure, 
                                        boolean top, boolean right, boolean bottom, boolean left)
    {

        // With xl = 2 * thickness + 1, lTop is thickness + 1 and lBottom is thickness; for
        // thickness 2, xl = 5, lTop = 3, lBottom = 2.
        int xl = thickness * 2 + 1;
        int lTop,
          lBottom;

        lTop = (xl + 1) / 2;
        lBottom = xl - lTop;

        // Square corners of lBottom pixels are first painted in the background color, erasing the
        // frame's square corner before the diagonals go in.
        g.setColor(bg);
        // clear the corners to be cut by 45 degrees
        if (left && top) {
            g.fillRect(x, y, lBottom, lBottom);
        }
        if (top && right) {
            g.fillRect(x + width - lBottom, y, lBottom, lBottom);
        }
        if (bottom && left) {
            g.fillRect(x, y + height - lBottom, lBottom, lBottom);
        }
        if (right && bottom) {
            g.fillRect(x + width - lBottom, y + height - lBottom, lBottom, lBottom);
        }

        // render 45-degree lines
        if (left && top) {
            // Each corner gets lTop diagonal lines at 45 degrees, each one pixel further out,
            // filling the cut. Left corners use success and right corners use failure, following
            // which sides are lit.
            g.setColor(success);
            for (int i = 0; i < lTop; i++)
                g.drawLine(x, y + lBottom + i, x + lBottom + i, y);
        }
        if (bottom && left) {
            g.setColor(success);
            for (int i = 0; i < lTop; i++)
                g.drawLine(x, y + height - lBottom - i, x + lBottom + i, y + height);
        }

        if (top && right) {
            g.setColor(failure);
            for (int i = 0; i < lTop; i++)
                g.drawLine(x + width - lBottom - i, y, x + width, y + lBottom + i);
        }
        if (right && bottom) {
            g.setColor(failure);
            for (int i = 0; i < lTop; i++)
                g.drawLine(x + width - lBottom - i, y + height, x + width, y + height - lBottom - i);
        }
    }

    /**
     * Treats the line as a box, length long and thickness wide (swapped when vertical), with its
     * corner at x,y.
     */
    public static void paintLine(Graphics g, int thickness, LineStyle style, Orientation orientation, int x, int y,
                                 int length)
    {

        if ((thickness <= 0) || (style == LineStyle.None)) {
            return;
        }

        int w;
        int h;

        if (orientation == Orientation.Horizontal) {
            w = length;
            h = thickness;
        } else {
            w = thickness;
            h = length;
        }

        // Plain draws thickness one-pixel parallel lines in the current color, stepping down for
        // horizontal and right for vertical, and leaves the color unchanged.
        if (style == LineStyle.Plain) {
            int xx = x;
            int yy = y;
            int ww = w - 1;
            int hh = h - 1;
                        
            for (int i = 0; i < thickness; i++) {
                if (orientation == Orientation.Horizontal) {
                    g.drawLine(xx, yy, xx + ww, yy);
                    yy++;
                } else {
                    g.drawLine(xx, yy, xx, yy+hh);
                    xx++;
                }
            }
            return;     
        }

        Color saveColor = g.getColor();


        // Chisel styles take the bevel styles' table rows here.
        if (style == LineStyle.ChiselIn) {
            style = LineStyle.BevelIn;
        } else if (style == LineStyle.ChiselOut) {
            style = LineStyle.BevelOut;
        }
        
        int l = 0;
        // Same two-shade scheme as renderFrame but with only table column 0. The brighter pass
        // draws (thickness + 1) / 2 rings and the darker pass the rest, both from x,y; thickness 3
        // gives 2 bright and 1 dark. l keeps the bright count so the second pass can subtract it.
        for (int iColor = 0; iColor < 2; iColor++) {

            Color color = null;
            
            if (iColor == 0) {
                color = saveColor.brighter();
            } else {
                color = saveColor.darker();
            }
            
            g.setColor(color);

            int xx = x;
            int yy = y;
            l = (iColor == 0) ? ((thickness + 1) / 2) : (thickness - l);
            int ww = w - 1;
            int hh = h - 1;
            
            boolean topLeftBright = drawTopLeftBright[style.value() - 2][0];
            if(iColor != 0)
            	topLeftBright = !topLeftBright;
            
            for (int i = 0; i < l; i++) {
                if (topLeftBright) {
                    if (ww > 0) {
                        g.drawLine(xx, yy, xx + ww - (hh > 1 ? 1 : 0), yy);                                
                    }
                    if (hh > 0) {
                        g.drawLine(xx, yy + 1, xx, yy + hh);
                    }
                } else {
                    if (ww > 0) {
                        g.drawLine(xx, yy + hh, xx + ww - (hh > 1 ? 1 : 0), yy + hh);
                    }
                    if (hh > 0) {
                        g.drawLine(xx + ww, yy, xx + ww, yy + hh);
                    }
                }
                xx++;
                yy++;
                ww -= 2;
                hh -= 2;
            }
        }
        // Restores the caller's color, which the shaded passes replaced.
        g.setColor(saveColor);
    }

    public static void paintPoint(Graphics g, int thickness, PointStyle style, int x, int y)
    {
        if ((thickness <= 0) || (style == PointStyle.None)) {
            return;
        }

        // Filled circle of diameter thickness centred on x,y in the current color; thickness 5
        // puts its box corner at x-2, y-2.
        g.fillArc(x - (thickness / 2), y - (thickness / 2), thickness, thickness, 0, 360);


    }
    
    /**
     * Paints one line whose top is at y and returns the line height used. lineIndex is the offset
     * of the next character, tabs included, and is passed to the enhancement lookups.
     */
    public static int paintText(Graphics g, EnhancementManager manager, String text, int x, int y, 
                                int lineStartChar, int paintStartChar)
    {
        FontMetrics fm = g.getFontMetrics();        
        
        // Tab stops are multiples of getTabWidth widths of "X" in the current font, measured from
        // x. The stop computation divides by this, so it must be positive when the text holds a
        // tab.
        int tabWidthPixels = manager.getTabWidth() * fm.stringWidth("X");
        
        int height = manager.getMaxFontHeight(g, lineStartChar);
        int ascent = manager.getMaxFontAscent(g, lineStartChar);

        int currentX = x;
        // Text is drawn on a baseline below y by the line's largest ascent, so runs in different
        // fonts share one baseline.
        int currentY = y + ascent;
        
        int lineIndex = paintStartChar;

        int start = 0;
        int tab = text.indexOf('\t');

        if(tab >= 0 ) {
            do {
                String substring = text.substring(start, tab);

                if(substring.length() > 0) {
                    currentX += drawEnhancedString(g, fm, manager, substring, currentX, currentY, 
                                                   lineStartChar, lineIndex, height, ascent);
                    lineIndex += substring.length();
                }

                int tabxstart = currentX;
                // The next stop lies strictly past currentX. With a 32-pixel tab and offset 40,
                // (40 + 32) / 32 = 2 puts currentX at x + 64; from exactly 64 it moves to x + 96.
                int relative = (currentX - x + tabWidthPixels) / tabWidthPixels;
                currentX = x + relative * tabWidthPixels;
    
                TextEnhancement tabEnhancement = manager.getTabEnhancement(lineStartChar, lineIndex);
    
                // The tab cell is filled only when its enhancement sets a background that is not
                // the manager's own background object.
                if(tabEnhancement != null && tabEnhancement.isBackgroundSet() &&
                   tabEnhancement.getBackground() != manager.getBackground()) {
                    g.setColor(tabEnhancement.getBackground());
                    g.fillRect(tabxstart, currentY - ascent, currentX - tabxstart, height);
                }
                // The tab counts as one character slot.
                lineIndex++;
    
                start = tab + 1;
                // After the first tab, start is at least 1, so a found index is always positive
                // and the tab > 0 test ends the loop only on -1.
                tab = text.indexOf('\t', start);
            } while(tab > 0);
        }

        // now account for remaining stuff after the last tab
        if(start < text.length()) {
            // Text after the last tab, or the whole line when it has no tab.
            String s = text.substring(start, text.length());
            
            drawEnhancedString(g, fm, manager, s, currentX, currentY,
                               lineStartChar, lineIndex, height, ascent);
        }

        return height;
    }        
    
    /**
     * Draws one run in a single enhancement and returns its width in that run's font. It leaves
     * the font and color changed, and the caller restores them.
     */
    private static int renderText(
        TextEnhancement enhancement,
        Graphics g,
        FontMetrics fm,
        EnhancementManager manager, 
        String text, 
        int x, 
        int y,
        int height,
        int ascent)
    {
        if (enhancement.isFontSet()) {
            g.setFont(enhancement.getFont());
            fm = enhancement.getMetrics();
        }                                                                       
                                    
        int stringWidth = fm.stringWidth(text);
        int heightAboveBaseline = fm.getAscent();                
        
        Color fill = null;
        
        
        // Reverse video swaps roles: the fill uses the foreground and the text uses the
        // background, each falling back to the manager's color when the enhancement does not set
        // it.
        if(enhancement.isReverseVideo()) {
            if(enhancement.isForegroundSet()) {
                fill = enhancement.getForeground();
            } else {
                fill = manager.getForeground();
            }   
        } else {
            if(enhancement.isBackgroundSet()) {
                fill = enhancement.getBackground();
            } else {
                fill = manager.getBackground();
            }             
        }
        
        // The fill is skipped when it is the manager's background object. It spans the full line,
        // from y - ascent over height, not only this font's extent.
        if(fill != manager.getBackground()) {
            g.setColor(fill);
            g.fillRect(x, y - ascent, stringWidth, height);
        }
        
        Color draw = null; 
        
        
        if(enhancement.isReverseVideo()) {
            if(enhancement.isBackgroundSet()) {
                draw = enhancement.getBackground();
            } else {
                draw = manager.getBackground();
            }
        } else {
            if(enhancement.isForegroundSet()) {
                draw = enhancement.getForeground();
            } else {
                draw = manager.getForeground();
            }            
        }
            
        g.setColor(draw);          
        g.drawString(text, x, y);
        
        // Underline sits 1 pixel below the baseline, strike-through at half the run font's ascent,
        // and overline 1 pixel below the top of that ascent.
        if(enhancement.isLined()) {
            if(enhancement.isUnderline()) {
                g.drawLine(x, y + 1, x + stringWidth, y + 1);
            }
            
            if(enhancement.isStrikeThrough()) {
                g.drawLine(x, y - heightAboveBaseline / 2, 
                           x + stringWidth, y - heightAboveBaseline / 2);
            }          
            
            if(enhancement.isOverline()) {
                g.drawLine(x, y - heightAboveBaseline + 1, 
                           x + stringWidth, y - heightAboveBaseline + 1);
            }  
        }                                 
                                    
        return stringWidth;
    }
    
    /**
     * Alternates plain and enhanced runs over offsets paintStartChar up to endIndex and returns
     * the total width. Substring indices are those offsets minus paintStartChar.
     */
    private static int drawEnhancedString(
        Graphics g, 
        FontMetrics fm, 
        EnhancementManager manager,
        String text,
        int x, int y, 
        int lineStartChar,
        int paintStartChar,
        int height, int ascent)
    {    
        TextEnhancement enhancement = null;
                    
        int localIndex = paintStartChar;
        int startX = x;
        int endIndex = paintStartChar + text.length();
        Font oldFont = g.getFont();
        Color oldColor = manager.getForeground();

        g.setColor(oldColor);

        while (localIndex < endIndex) {
            // The previous enhancement is passed to the lookup. A null result means no enhancement
            // remains, so the rest is drawn plain.
            enhancement = manager.getClosestEnhancement(enhancement, lineStartChar, localIndex);
                                                          
            if (enhancement != null) {
                // Draw till the start of the enhancement range
               
                int start = enhancement.getStartChar();
                int end = start + enhancement.getLength();

                // With paintStartChar 10, text length 8 (endIndex 18) and an enhancement at 12 of
                // length 3, plain text[0..2] is drawn, then enhanced text[2..5], leaving
                // localIndex at 15 for the next lookup.
                if(start > localIndex) {
                    int drawEnd = start;
                    if(drawEnd > endIndex) {
                        drawEnd = endIndex;
                    }

                    String str = text.substring(localIndex - paintStartChar, drawEnd - paintStartChar);
                    g.setFont(oldFont);
                    g.setColor(oldColor);
                    g.drawString(str, x, y);
                    // Plain widths use the base metrics, not any enhancement font.
                    x += fm.stringWidth(str);
                    localIndex = drawEnd;
                }

                if (localIndex < endIndex && localIndex < end) {                
                    int drawEnd = end;
                     if(drawEnd > endIndex) {
                        drawEnd = endIndex;
                    }
                    x += renderText(enhancement, g, fm, manager, text.substring(localIndex - paintStartChar, 
                                                                drawEnd - paintStartChar),
                                    x, y, height, ascent);
                    
                    // Resets the font and color, since renderText may have switched both.
                    g.setFont(oldFont);
                    g.setColor(oldColor);
                    localIndex = drawEnd;
                }
            } else {
                String str = text.substring(localIndex - paintStartChar, endIndex - paintStartChar);
                g.setFont(oldFont);
                g.setColor(oldColor);                
                g.drawString(str, x, y);
                x += fm.stringWidth(str);
                localIndex = endIndex;
            }
        }

        g.setFont(oldFont);
        g.setColor(oldColor);                        

        return x - startX;    
    }

    /**
     * Runs a ComponentBlinker using the class-wide blink count and interval.
     */
    public static void blinkOutline(ComponentDef component, FrameStyle style, int thickness, Color normalColor,
                                    Color highlightColor)
    {
        ComponentBlinker cb = new ComponentBlinker(component, style, normalColor, highlightColor, thickness, _blinkCount, _blinkInterval);
        cb.blinkOutline();
    }

    /**
     * A one-pixel Plain frame, drawn in the darker shade of the current color because Plain frames
     * use only the failure color.
     */
    public static void paintFocusFrame(Graphics g, int xs, int ys, int width, int height)
    {
        paintFrame(g, 1, FrameStyle.Plain, xs, ys, width, height);
    }
    

}
