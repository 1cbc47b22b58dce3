package weblogic.common.internal;

import java.awt.Color;

/**
 * Colors of the server's consoles that AWT does not name.
 */
public final class WLColor {
    /** Lemon chiffon, #FFFACD. */
    public static final Color awtlemon = new Color(0xFF, 0xFA, 0xCD);
}
