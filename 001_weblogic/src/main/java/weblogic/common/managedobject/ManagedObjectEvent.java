package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Any event from a managed object, so far includes property events and
 * contents events.
 *
 * @see ManagedPropertyEvent
 * @see ManagedContentsEvent
 */
public abstract class ManagedObjectEvent implements WLSerializable {
    /**
     * The event type for "add"
     */
    protected static final int ADD = 1;
    /**
     * The event type for "change"
     */
    protected static final int CHANGE = 2;
    /**
     * The event type for "delete"
     */
    protected static final int DELETE = 3;

    private int myType;
    private transient Object mySource;

    /**
     * The constructor can be invoked passing in no arguments.
     * This provides support for subclasses which may want to make
     * a constructor that does not accept arguments.  Note that when
     * this constructor is used, the event is not initialized.
     * In this case, either the <code>configure</code> method must
     * be invoked before the event is used, or it should be serialized
     * using it's <code>writeObject</code> and <code>readObject</code>
     * methods.
     * The type will default to CHANGE.
     * @see #configure
     * @see #writeObject
     * @see #readObject
     */
    public ManagedObjectEvent () {
        this(CHANGE, null);
    }

    /**
     * Create a ManagedObjectEvent with a specific type and a specific managed
     * object as the event source.
     * @param eventType the type of event
     * @param source the source for the event, may be null
     */
    public ManagedObjectEvent (int eventType, Object source) {
        myType = eventType;
        mySource = source;
    }

    /**
     * Configure or re-configure the event instance.
     * Normally you should do any configuring you require in constructor.
     * If you must use the no arguments constructor, then make sure to
     * call configure() before distributing the event.
     * @param eventType the type of event
     * @param source the source for the event, may be null
     */
    protected void configure (int eventType, Object source) {
        myType = eventType;
        mySource = source;
    }

    /**
     * Returns true if this event is described as a "change" event
     */
    public boolean isReportingChange () {
        if (myType != CHANGE)
            return false;
        else
            return true;
    }

    /**
     * Returns true if this event is described as an "add" event
     */
    public boolean isReportingAdd () {
        if (myType != ADD)
            return false;
        else
            return true;
    }

    /**
     * Returns true if this event is described as a "delete" event
     */
    public boolean isReportingDelete () {
        if (myType != DELETE)
            return false;
        else
            return true;
    }


    public String toString () {
        return this.getClass().getName()+", mySource="+mySource+", myType="+myType;
    }

    public void writeObject (WLObjectOutput os) throws IOException {
        os.writeInteger(myType);
    }

    public void readObject (WLObjectInput is) throws IOException, ClassNotFoundException {
        myType = is.readInteger();
    }
}
