package weblogic.admin;

import java.awt.Color;

/**
 * Background colors of the console's property tables, taken in turn for
 * neighbouring columns. The first is the default background.
 */
public class AdminColors {
    public static final Color[] adminColors = {
	new Color(255, 255, 204),
	new Color(221, 238, 255),
	new Color(221, 255, 221),
	new Color(255, 228, 204)
    };
}
