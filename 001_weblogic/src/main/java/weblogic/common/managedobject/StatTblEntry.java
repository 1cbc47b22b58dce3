package weblogic.common.managedobject;

/**
 * Represents information for attributes specified in all or part for 
 * gathering.  
 */

class StatTblEntry {

    /**
     * Zero marks a dont-gather entry, which forceGet scans skip.
     */
    private int myInterval; // interval refresh (ms) 
    /**
     * Null until the first scan. After that it is a property snapshot or, for "*" keys, a snapshot
     * table.
     */
    private Object myValue; // object containing values for this managedObject

    /**
     * @return The refresh interval in ms. 
     */
    int getInterval() {
        return (myInterval);

    }


    Object getValue() {
        return (myValue);
    }

    void setValue(Object value) {
        myValue = value;
    }


    StatTblEntry(int interval, Object value) {
        myInterval = interval; 
        myValue = value;
    }
}
