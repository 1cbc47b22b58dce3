/*
 * Builds a Swing panel that explains that some CLASSPATH entries are invalid. It prints the
 * publish root path and then each entry in a monospaced font, black when valid and red when not.
 * All rows are stacked in one GridBagLayout column by incrementing gridy, and the top and bottom
 * insets are adjusted to group the paragraphs. classpath and classpathValid are parallel arrays
 * read with the same index.
 */
package weblogic.drp.admin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

import weblogic.gui.Fonts;

class BadClasspathPanel extends JPanel implements Fonts
{
    public BadClasspathPanel(File rootDir, File[] classpath, boolean[] classpathValid)
    {
        setLayout ( new GridBagLayout() );

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.insets     = new Insets ( 0,3,5,3 ); // top,left,bottom,right
        gbc.gridx      = 0;
        gbc.gridy      = 0;
        // REMAINDER with gridx fixed at 0 keeps every label in one full-width column; only gridy
        // changes from row to row.
        gbc.gridwidth  = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor     = GridBagConstraints.WEST;

        JLabel lab;

        gbc.insets.bottom = 0;

        lab  = new JLabel ( "Some of the CLASSPATH entries are invalid.  All", JLabel.LEFT );
        add(lab, gbc);
        gbc.gridy++;

        lab  = new JLabel ( "entries are relative to the top of the publish", JLabel.LEFT );
        add(lab, gbc);
        gbc.gridy++;

        lab  = new JLabel ( "directory, and must be either zip/jar files or directories.", JLabel.LEFT );
        add(lab, gbc);
        gbc.gridy++;

        lab  = new JLabel ( "Each CLASSPATH element is shown relative to the top of", JLabel.LEFT );
        add(lab, gbc);
        gbc.gridy++;

        lab  = new JLabel ( "the publish directory.  Valid entries are in black, and", JLabel.LEFT );
        add(lab, gbc);
        gbc.gridy++;

        gbc.insets.bottom = 5;

        lab  = new JLabel ( "invalid entries are shown in red:", JLabel.LEFT );
        add(lab, gbc);

        // Add classpath entries

        Font font = new Font ( "Monospaced", Font.PLAIN, 10 );
        String path = rootDir.getAbsolutePath();
        // A trailing separator is appended so that plen covers it and each entry suffix below
        // starts without a leading separator.
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        int plen = path.length();

        StringBuffer buf = new StringBuffer();
        // A run of spaces as wide as the root path, so that in the monospaced font each relative
        // entry lines up under the end of the printed root.
        for ( int i=0; i<plen; i++ ) {
            buf.append ( ' ' );
        }
        String indent2 = buf.toString();

        gbc.gridy++;
        lab = new JLabel ( path, JLabel.LEFT );
        lab.setFont(font);

        add(lab, gbc);
        gbc.insets.bottom = 0;

        // The loop runs over classpathValid, so classpath needs at least as many elements. Entries
        // whose absolute path is no longer than plen are skipped. Others lose their first plen
        // characters without a check that they match the root. Example: root /pub/ has plen 5, so
        // /pub/lib/a.jar shows as five spaces followed by lib/a.jar.
        for ( int i=0; i<classpathValid.length; i++ ) {
            String tmpS  = classpath[i].getAbsolutePath();
            if ( tmpS.length() > plen ) {
                tmpS = tmpS.substring(plen);
                lab  = new JLabel ( indent2 + tmpS);
                lab.setFont(font);
                Color fg = (classpathValid[i]) ? Color.black : Color.red;
                gbc.gridy++;
                lab.setForeground(fg);
                add(lab, gbc);
            }
        }

        gbc.gridy++;
        // The top inset separates the closing instructions from the list and is reset to 0 right
        // after.
        gbc.insets.top = 5;
        lab  = new JLabel ( "CLASSPATH entries are delimited by a colon or semicolon.", JLabel.LEFT );
        add(lab, gbc);
        gbc.insets.top = 0;

        gbc.gridy++;
        lab = new JLabel ( "Analyze the directory in question and change the", JLabel.LEFT );
        add(lab, gbc);

        gbc.gridy++;
        lab = new JLabel ( "specified CLASSPATH to valid values.", JLabel.LEFT );
        add(lab, gbc);

        gbc.gridy++;
        gbc.insets.top = 5;
        lab = new JLabel ( "Do you want to correct the CLASSPATH now?", JLabel.LEFT );
        add(lab, gbc);
    }
}
