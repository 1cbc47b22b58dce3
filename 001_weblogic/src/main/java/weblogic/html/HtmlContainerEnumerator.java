package weblogic.html;

import java.util.Enumeration;

/**
 * This class provides an enumeration on the specified container.  The user
 * should not have to intialize this class directly.
 */
final class HtmlContainerEnumerator implements Enumeration {
    /**
     * Walks the container by position, not over a snapshot.
     */
    HtmlContainer   hcval;
    int             count;
    
    HtmlContainerEnumerator(HtmlContainer hc) {
        hcval = hc; count = 0;
    }
    
    public boolean hasMoreElements() {
        if (count >= hcval.size()) return(false);
        return(true);
    }
    
    /**
     * Past the end, this returns null instead of throwing NoSuchElementException.
     */
    public synchronized Object nextElement() {
        try {
            if (count < hcval.size())
                return(hcval.getElementAt(hcval.getKeyAt(count++)));
        } catch (Exception e) {}
        return(null);
    }
}
