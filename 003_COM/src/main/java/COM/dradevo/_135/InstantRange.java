/*
 * Holds a range of log instants from begin to end, with a flag for whether the end itself is
 * included, and classifies an instant as before, in or after the range.
 */
package COM.dradevo._135;

import COM.dradevo._60._219;

class InstantRange {
    _219 begin;
    _219 end;
    boolean endInRange = true; // a new range starts with its end included

    static final int BEFORE_RANGE = -1;
    static final int IN_RANGE = 0;
    static final int AFTER_RANGE = 1;

    protected InstantRange(_219 instant) {
        begin = instant;
        end = instant;
    }

    protected int instantInRange(_219 instant) {
        if (instant.lessThan(begin))
            return BEFORE_RANGE;

        // Example: for range 10..20 with the end excluded, 20 and 25 give AFTER_RANGE, 15 gives
        // IN_RANGE and 5 gives BEFORE_RANGE; with the end included, 20 is IN_RANGE.
        if (end.lessThan(instant))
            return AFTER_RANGE;
        // now the only thing left is to test for boundary cases
        if (endInRange || !end.equals(instant))
            return IN_RANGE;
        else
            return AFTER_RANGE;
    }

    /**
     * Moves the end without changing endInRange.
     */
    protected void extendRange(_219 endInstant) {
        end = endInstant;
    }

    protected void trimRange(_219 endInstant) {
        // Once a range is trimmed, its end stays excluded, because no method here sets endInRange
        // back to true.
        endInRange = false;
        end = endInstant;
    }

    protected boolean endInRange() {
        return endInRange;
    }

    protected _219 getBeginInstant() {
        return begin;
    }

    protected _219 getEndInstant() {
        return end;
    }

    public String toString() {
        return new StringBuffer().append("InstantRange: ").append("begin: ").append(begin).append(" end: ").append(end).append(" endInRange: ").append(endInRange).toString();
    }


}
