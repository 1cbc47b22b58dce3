package weblogic.drp.common;

import java.util.Hashtable;

import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressListener;

/**
 * <p>
 * A task that reports progress and can hand errors on for fixing.
 * Implementers should make sure that they properly complete all the
 * methods in this interface.
 * </p>
 */
public interface ProgressTask extends ProgressListener, ErrorHandler {
    public void prepare() throws Exception;
    
    public void execute();
    
    public boolean finish();

    public void setProgressListener( ProgressListener pl );
    
    public void setAttributes( Hashtable ht );
    
    public boolean fixError( Object tag, int opt, Throwable error );
}
