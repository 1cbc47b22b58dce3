package weblogic.utils;

import java.io.PrintWriter;

/**
 * Lets an exception add its own details through a writer supplied by whoever logs it.
 */
public interface ErrorConditionOutput 
{
    /**
     * Allows an exception to write additional information into an HTML
     * log file. If, for example, this exception is writing information
     * to an HTML file, before throwing this exception it may close
     * the tags it used; the writeErrorCondition method can then open
     * new tags and write particular information into the log file.
     *
     */
    public void writeErrorCondition(PrintWriter pw);
}
