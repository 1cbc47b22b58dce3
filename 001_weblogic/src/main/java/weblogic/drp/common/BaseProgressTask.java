/*
 * Adapts a Runnable into a progress task. execute runs the Runnable given to setRunnable, and
 * finish drops it and reports whether the last progressDone event carried no error. Progress
 * events from lower-level work are forwarded to the main listener, which must be set before any
 * event arrives. Error fixing goes to that listener only when it is also an ErrorHandler;
 * otherwise the error is left unfixed.
 */
package weblogic.drp.common;

import java.util.Hashtable;

import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;

public class BaseProgressTask 
implements ProgressTask
{
    private Runnable        runnable;
    private ProgressListener    mainPL;
    private Hashtable       attributes;
    /**
     * Starts true, so a task that never receives progressDone counts as successful.
     */
    private boolean         success = true;

    public void prepare() throws Exception {}
    
    public void execute() {
        // Throws NullPointerException if no Runnable was set, or if finish has already cleared it.
        runnable.run();
    }
    
    public boolean finish() {
        // Dropping the Runnable means a later execute fails until setRunnable is called again.
        setRunnable( null );
        return success;
    }
    
    public boolean isTaskSuccessful() {
        return success;
    }
    
    public void setRunnable(Runnable r) {
        runnable = r;
    }
    
    public void setProgressListener(ProgressListener pl ) {
        mainPL = pl;
    }
    
    public ProgressListener getProgressListener() {
        return mainPL;
    }
    
    public void setAttributes( Hashtable ht ) {
        attributes = ht;
    }

    protected void setAttribute( Object key, Object value ) {
        if( attributes == null ) {
            attributes = new Hashtable();
        }
        attributes.put( key, value );
    }
    
    protected Object getAttribute( Object key ) {
        // Throws NullPointerException when neither setAttributes nor setAttribute has run.
        return attributes.get( key );
    }

    /* implementation of progress listener interface for handling lower level
     * progress notification
     */
    public void progressStarting(ProgressEvent ev ) {
        mainPL.progressStarting( ev );
    }
    
    public void progressChanged(ProgressEvent ev ) {
        mainPL.progressChanged( ev );
    }
    
    public void progressDone(ProgressEvent ev ) {
        mainPL.progressDone( ev );
        // Only the most recent done event decides the result, so a later error-free event
        // overwrites an earlier failure.
        success = (ev.getError() == null);
    }

    public boolean fixError( Object task, int action, Throwable error ) {
        // Returning false tells the caller that the error was not fixed.
        if( mainPL != null && mainPL instanceof ErrorHandler ) {
            return ((ErrorHandler)mainPL).fixError( task, action, error );
        } else {
            return false;
        }
    }

}
