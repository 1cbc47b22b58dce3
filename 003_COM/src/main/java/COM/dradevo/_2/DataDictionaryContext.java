package COM.dradevo._2;

import COM.dradevo._12._525;
import COM.dradevo._12._534;
import COM.dradevo._56._341;
import COM.dradevo._73._324;

public class DataDictionaryContext extends _341
        implements _525 {
    
    private boolean popOnError = false;
    
    _534 dataDictionary;
    
    /**
     * @return the data dictionary returned by this Context.
     */
    public _534 getDataDictionary() {
        return dataDictionary;
    }
    
    /**
     * If popOnError is set, pops this context on errors of severity 20000
     * or higher and on any error that is not a _324.
     *
     * @param error the error
     */
    public void cleanupOnError(Throwable error) {
        // Without popOnError this context is never popped here.
        if (!popOnError) {
            return;
        }
        if (error instanceof _324) {
            // A _324 below severity 20000 leaves the context in place. Any other Throwable pops it
            // unconditionally.
            if (((_324) error).getSeverity() >=
                    20000) {
                popMe();
            }
        } else {
            popMe();
        }
    }
    
    /**
     * Constructor for a Context
     *
     * @param dataDictionary the data dictionary this context returns.
     * @param popOnError Whether or not we should pop this context on certain
     * errors.
     */
    public DataDictionaryContext(
            _534 dataDictionary,
            boolean popOnError) {
        this.dataDictionary = dataDictionary;
        this.popOnError = popOnError;
    }
    
    /**
     * @param dataDictionary the data dictionary this connection uses.
     */
    public DataDictionaryContext(_534 dataDictionary) {
        this.dataDictionary = dataDictionary;
        // This constructor never pops on error.
        this.popOnError = false;
    }
}
