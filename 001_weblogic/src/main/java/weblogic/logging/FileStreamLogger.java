/*
 * Appends log text to a file and rotates the file by size. Before each message it compares the
 * file's length with the configured limit. When the limit is exceeded it renames the file to the
 * first unused numbered name and reopens the original name.
 */
package weblogic.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import utils.Format;

/**
 * The FileStreamLogger allows messages to be logged to a file
 */
public class FileStreamLogger
    extends TextStreamLogger 
{
    private String	filename;
    private File	logfile;
    private boolean     renameFailed;

    public FileStreamLogger(File file)
    {
	logfile = file;
    }

    
    public void open() throws IOException 
    {
	// The canonical path is kept so that rotation renames and reopens exactly the file that was
	// opened.
	filename = logfile.getCanonicalPath();
	// The true flag opens in append mode, so restarting keeps earlier entries.
	stream = new PrintStream(new FileOutputStream(filename, true));
    }

    public void log(int level, String channel, long timeStamp, String msg)
	throws IOException 
    { 
	// The setting is in kilobytes. For example, 100 gives 102400 bytes, and the file rotates once
	// it is longer than that. A value of 0 disables rotation.
	long maxlogsize = LogManager.maxLogfileSize.getValue() * 1024L;
	if ((maxlogsize > 0) && (maxlogsize < logfile.length()))
	    rotateLog();
	super.log(level,channel,timeStamp,msg);
    }
      
    public void rotateLog() throws IOException
    {
	// After one failed rename, rotation is never tried again and the file simply keeps growing.
	if (renameFailed)
	    return;

	close();

	int lastlog = 0;
	File f_lastlog;
	// Counts up from 1 until the suffixed name is free, so older rotated files are never
	// overwritten.
	while(true) {
	    lastlog++;
	    f_lastlog = new File(filename + Format.padNumber(4,lastlog));
	    if (!f_lastlog.exists())
		break;
	}
	// On failure the original file is reopened before throwing, so logging can continue to it.
	if (!new File(filename).renameTo(f_lastlog)) {
	    renameFailed = true;
	    open();
	    throw new java.io.IOException(
		"Failed to rename log file on attempt to rotate logs");
	}

	open();  /* reopen a new log file */
    }

}
