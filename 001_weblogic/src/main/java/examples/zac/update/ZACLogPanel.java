/*
 * Lays out one ZAC update log as a form: a heading with the ZAC name, a row with host and port, a
 * row with the local directory, and a status section chosen by the log's update status. A failure
 * shows the failure text in an ExceptionPanel. A success shows a line with file and byte counts
 * and, when files were updated, adds an ObjectListPanel of those files. The whole panel is built
 * in the constructor from the log it is given.
 */
package examples.zac.update;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

import weblogic.gui.ExceptionPanel;
import weblogic.zac.ZACLog;

public class ZACLogPanel extends Panel {
    /**
     * Set once in the constructor and never null afterwards.
     */
    ZACLog zacLog;

    /**
     * Shared fonts for the heading, the captions, the values and the failure text.
     */
    static final Font BIG = new Font("SansSerif", Font.BOLD, 16);
    static final Font SMALL = new Font("SansSerif", Font.PLAIN, 12);
    static final Font SMALLBOLD = new Font("SansSerif", Font.BOLD, 12);
    static final Font SMALLITALIC = new Font("SansSerif", Font.ITALIC, 12);
    static final Font TINYITALIC = new Font("SansSerif", Font.ITALIC, 10);

    public ZACLogPanel(ZACLog zl) {
	// A null log fails here with its own message, before any component is added.
	if (zl == null)
	    throw new NullPointerException("Null ZACLog object!");

	this.zacLog = zl;

	setLayout(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints(); 
	gbc.gridy = 0;
	gbc.gridx = 0;
	gbc.insets = new Insets(4,1,4,1);
	// Row 0 spans every column; the rows below use four columns of caption and value pairs.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.HORIZONTAL;

	Label l = new Label("Update status for " + zl.getZACName());
	l.setFont(BIG);
	add(l, gbc);

	gbc.weighty = 0.0;
	gbc.weightx = 0.0;
	gbc.gridx = 0;
	gbc.gridy++;
	gbc.gridwidth = 1;
	gbc.gridheight = 1;	
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.EAST;
	l = new Label("ZAC Host:");
	l.setFont(SMALLBOLD);
	add(l, gbc);

	gbc.gridx++;
	gbc.anchor = GridBagConstraints.WEST;
	l = new Label(zl.getZACHost());
	l.setFont(SMALLITALIC);
	add(l, gbc);

	gbc.gridx++;
	gbc.anchor = GridBagConstraints.EAST;
	l = new Label("ZAC Port:");
	l.setFont(SMALLBOLD);
	add(l, gbc);

	gbc.gridx++;
	gbc.anchor = GridBagConstraints.WEST;
	l = new Label(String.valueOf(zl.getZACPort()));
	l.setFont(SMALLITALIC);
	add(l, gbc);

	gbc.gridx = 0;
	gbc.gridy++;
	gbc.anchor = GridBagConstraints.EAST;
	l = new Label("Local Directory:");
	l.setFont(SMALLBOLD);
	add(l, gbc);
	// The directory value spans columns 1 to 3, taking the space the port pair uses in the row
	// above.
	gbc.gridwidth = 3;
	gbc.anchor = GridBagConstraints.WEST;
	gbc.fill = GridBagConstraints.BOTH;
	gbc.gridx++;	
	l = new Label(zl.getLocalDirectory().getAbsolutePath());
	l.setFont(SMALLITALIC);
	add(l, gbc);

	gbc.fill = GridBagConstraints.NONE;
	gbc.gridx = 0;
	gbc.gridy++;
	// Status rows start at column 0 and span all four columns.
	gbc.gridwidth = 4;
	ExceptionPanel ep;

	// Every status other than UPDATE_NONE and UPDATE_FAILURE falls to default and is reported as
	// a success.
	switch (zl.getUpdateStatus()) {
	    case ZACLog.UPDATE_NONE:
		// no update was performed
		l = new Label("No Automatic Update Performed");
		l.setFont(SMALLBOLD);
		add(l, gbc);
		break;
		
	    case ZACLog.UPDATE_FAILURE:
		// the update failed
		gbc.anchor = GridBagConstraints.CENTER;
		l = new Label("Update Failed:");
		l.setFont(SMALLBOLD);
		l.setForeground(Color.red);
		add(l, gbc);
		// The failure text goes one row below the red caption and stretches in both directions.
		gbc.gridy++;
		ep = new ExceptionPanel(zl.getUpdateFailureString(), TINYITALIC);
		ep.setSeen(true);
		gbc.fill = GridBagConstraints.BOTH;
		add(ep, gbc);
		break;
		
	    default:
		// report the number of files and bytes transferred
		gbc.anchor = GridBagConstraints.CENTER;

		gbc.fill = GridBagConstraints.HORIZONTAL;
		int fileCount = zl.getUpdateFileCount();
		long byteCount = zl.getUpdateByteCount();
		String msg;
		// With no files, the success line reports zeros whatever byteCount holds.
		if (fileCount == 0)
		    msg = "Update Success, 0 files updated, 0 bytes transferred.";
		else {
		    // The singular "file" is used only when the count is exactly 1.
		    if (fileCount == 1)
			msg = "Update Success, 1 file updated, ";
		    else {
			msg = "Update Success, " + fileCount + " files updated, ";
		    }
		    // Above 1000 bytes the count is shown in whole thousands by integer division, e.g.
		    // 2500 bytes gives "2 KBytes"; exactly 1000 stays "1000 bytes transferred."
		    if (byteCount > 1000L)
			msg = msg + (byteCount / 1000L) + " KBytes transferred.";
		    else {
			msg = msg + byteCount + " bytes transferred.";
		    }
		}
		l = new Label(msg);
		l.setFont(SMALLBOLD);
		add(l, gbc);

		// Now look to add the file list to it
		if (fileCount == 0)
		    break;

		// Reached only when at least one file was updated; the list goes one row below the summary
		// and fills both directions.
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.fill = GridBagConstraints.BOTH;
		ObjectListPanel op =
		    new ObjectListPanel(zl.getUpdateFileList(), SMALLITALIC);
		add(op, gbc);
		break;
	}
    }
}
