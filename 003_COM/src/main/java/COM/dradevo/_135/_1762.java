package COM.dradevo._135;

import COM.dradevo._60._219;
import COM.objectspace.jgl.Array;

import java.util.Enumeration;

/**
 * Ordered ranges of log instants for one transaction. Only the last range can grow.
 */
class _1762 {
    Array ranges;

    /**
     * A new stack always starts with one range holding only beginInstant.
     */
    _1762(_219 beginInstant) {
        InstantRange range = new InstantRange(beginInstant);
        Object[] initialArray = new Object[1];
        initialArray[0] = range;
        ranges = new Array(initialArray);
    }

    void reset(_219 beginInstant) {
        ranges.clear();
        InstantRange range = new InstantRange(beginInstant);
        ranges.pushBack(range);
    }

    /**
     * Returns null when the stack is empty.
     */
    _219 getLastInstant() {
        if (ranges.isEmpty())
            return null;
        else
            return ((InstantRange) ranges.back()).getEndInstant();
    }

    boolean endInRange() {
        if (ranges.isEmpty())
            return false;
        else
            return ((InstantRange) ranges.back()).endInRange();
    }

    /**
     * If the last range was trimmed, its end is excluded, so a new range starts at instant rather
     * than extending the old one. That leaves the rolled-back stretch outside every range.
     */
    void extendToInstant(_219 instant) {
        if (ranges.isEmpty()) {
            InstantRange range = new InstantRange(instant);
            ranges.pushBack(range);
            return;
        }

        InstantRange range = (InstantRange) ranges.back();
        if (range.endInRange() == false) {
            range = new InstantRange(instant);
            ranges.pushBack(range);
            return;
        }
        range.extendRange(instant);
    }

    /**
     * Ranges starting after instant are popped, and the one containing it is trimmed to end just
     * before it. For example, [10..20] and [30..40] trimmed to 15 leave [10..15).
     */
    void trimToInstant(_219 instant) {
        while (true) {
            if (ranges.isEmpty())
                return;
            InstantRange range = (InstantRange) ranges.back();
            int inRange = range.instantInRange(instant);
            switch (inRange) {
                case InstantRange.BEFORE_RANGE:
                    ranges.popBack();
                    break;
                case InstantRange.IN_RANGE:
                    range.trimRange(instant);
                    return;
                case InstantRange.AFTER_RANGE:
                    return;
            }
        }
    }

    Enumeration elements() {
        return ranges.elements();
    }

    public String toString() {
        return new StringBuffer().append("_1762: ").append(ranges).toString();
    }


}
