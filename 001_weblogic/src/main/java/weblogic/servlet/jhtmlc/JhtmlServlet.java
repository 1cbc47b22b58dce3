/*
 * Base servlet class with a verbose flag and a char array for subclasses; debugInputElement builds
 * a checked Debug checkbox when verbose is set.
 */
package weblogic.servlet.jhtmlc;

import javax.servlet.http.HttpServlet;

/**
 * This is the superclass used for all jhtmlc servlets.
 *
 */
public class JhtmlServlet extends HttpServlet {
    protected static final String VERBOSE = "debug";
    protected boolean verbose = false;

    protected char chs[];

    /**
     * Gives an empty string when verbose is false, so callers can always append the result.
     */
    protected String debugInputElement() {
        String input = "";
        if (verbose)
            input = "<INPUT type=\"checkbox\" checked name=\"" +
                JhtmlServlet.VERBOSE +
                "\">Debug</INPUT>";
        return input;
    }
}
