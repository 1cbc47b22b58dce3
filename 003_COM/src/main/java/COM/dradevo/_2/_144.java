package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1084;
import COM.dradevo._12._260;
import COM.objectspace.jgl.DListIterator;

/**
 * After construction and after each advance, the position is either at the end or on an element
 * that matches uuid.
 */
public class _144 implements _1084 {
     /**
     * Position in the underlying list
     */
    private DListIterator iterator;
    /**
     * Referencing UUID the elements must have, or null for all elements.
     */
    private UUID uuid;

    /**
     * Create the iterator
     */
    public _144(_2293 partyIdentifiers, UUID uuid) {
        this.uuid = uuid;
        this.iterator = partyIdentifiers.begin();
        if (!matches()) {
            // advances to the right element
            advance();
        }
    }

    /**
     * Create the iterator showing all elements
     */
    public _144(_2293 partyIdentifiers) {
        // uuid stays null here, so every element passes matches.
        this.iterator = partyIdentifiers.begin();
        if (!matches()) {
            // advances to the right element
            advance();
        }
    }

    public boolean atEnd() {
        return iterator.atEnd();
    }

    /**
     * Advances to the next item that passes the test
     */
    public void advance() {
        // The do-while always steps at least once, so the current element is skipped even if it
        // matches.
        do {
            // try next item
            iterator.advance();
            // then test it again
        } while (!matches()); // still doesn't meet criteria
    }

    public _260 get() {
        return (_260) iterator.get();
    }

    /**
     * Checks to see if the object is as desired
     */
    private boolean matches() {
        // Counting the end as a match lets the loop in advance stop at the end of the list instead
        // of stepping past it.
        if (iterator.atEnd() == true) {
            return true;
        }
        if (uuid == null) {
            return true;
        }
        if (get().getReferencingUUID().equals(uuid)) {
            return true;
        } else {
            return false;
        }
    }

}
