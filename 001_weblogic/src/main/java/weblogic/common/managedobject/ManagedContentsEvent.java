package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * This event represents a change to the list of sub objects of a particular
 * ManagedObject.  It represents an add, change or delete to one or more
 * sub objects.  It can be sent to a RemoteManagedObjectListener, or
 * to a local ManagedObjectListener.
 * <p>
 * To receive these events, the recipient must have a
 * <CODE>ManagedPropertyListener</CODE> registered with the object with the
 * <CODE>PropertyEventSource.MANAGED_CONTENTS_ONLY</CODE> flag set, or use
 * the ManagedPropertyEvent constant to indicate the listener wants both
 * property and non-property events.
 *
 * @see RemoteManagedObjectListener
 * @see ManagedObjectListener
 * @see ManagedPropertyEvent
 */
public class ManagedContentsEvent extends ManagedObjectEvent implements WLSerializable {
    private Object myContents;

    /**
     * The constructor can be invoked passing in no arguments.
     * This provides support for subclasses which may want to make
     * a constructor that does not accept arguments.  Note that when
     * this constructor is used, the event is not initialized.
     * In this case, either the <code>configure</code> method must
     * be invoked before the event is used, or it should be serialized
     * using it's <code>writeObject</code> and <code>readObject</code>
     * methods.
     * @see #configure
     * @see #writeObject
     * @see #readObject
     */
    public ManagedContentsEvent () {
        this(CHANGE, null, null);
    }

    /**
     * constructor is protected, static methods with names like
     * createAddEvent etc create and configure instances.
     */
    protected ManagedContentsEvent (int type,
                                  BaseManagedObjectDef source,
                                  Object contents) {
        super(type, source);
        myContents = contents;
    }

    /**
     * Returns a ManagedContentsEvent configured with an event source and
     * an event which represents something being added to the object's contents.
     * The 'contents' parameter should be the object which is added.
     */
    public static ManagedContentsEvent createAddEvent(BaseManagedObjectDef source,
                                    Object contents) {
        return new ManagedContentsEvent(ADD, source, contents);
    }

    /**
     * Returns a ManagedContentsEvent configured with an event source and
     * an event which represents something being changed in the object's contents.
     * The 'contents' parameter can be any object which represents a new value
     * for the object's contents.   For example, it might be a List or a Map
     * containing a number of sub objects.  Or, it might be a List or Map
     * containing one sub object, along with the object's id.  It is up to the
     * application to choose the type being passed as 'contents', as it must be
     * prepared to deal correctly which whatever it is.
     */
    public static ManagedContentsEvent createChangeEvent(BaseManagedObjectDef source,
                                       Object contents) {
        return new ManagedContentsEvent(CHANGE, source, contents);
    }

    /**
     * Returns a ManagedContentsEvent configured with an event source and
     * an event which represents something being removed from the object's contents.
     * The 'contents' parameter should be the object which was removed.
     */
    public static ManagedContentsEvent createDeleteEvent(BaseManagedObjectDef source,
                                       Object contents) {
        return new ManagedContentsEvent(DELETE, source, contents);
    }

    /**
     * Configures the event as change event.  This
     * variant on the change event constructor should be used on
     * the server side, so that only fully serializable information
     * is sent.  This variant on the change event constructor
     * allows the use to do their own serialization to bundle up the
     * managed object and the contents in a single object.
     */
    public  void configureChangeEvent(BaseManagedObjectDef source,
                                      Object contents) {

        configure(CHANGE, source);
        myContents = contents;
    }

    /**
     * Return the contents associated with the event.
     */
    public Object getContents() {
        return myContents;
    }

    public String toString() {
        return super.toString() + ", myContents =" + myContents ;
    }

    // ensure the contents are written using the object serialization
    public void writeObject(WLObjectOutput oos) throws IOException {
        super.writeObject(oos);
        oos.writeObjectWL(myContents);
    }

    // ensure the contents are read back using object serialization
    public void readObject(WLObjectInput ois) throws IOException, ClassNotFoundException {
        super.readObject(ois);
        myContents = ois.readObjectWL();
    }

}
