/*
 * An event that pairs its source managed object with an array of sub-objects that were added,
 * changed or deleted. The static factories choose the event type. The WL serialization writes the
 * superclass state first and then the array, and reads them back in the same order.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class ManagedSubObjectEvent
		extends ManagedObjectEvent
		implements WLSerializable {

	private static final boolean debug = false;

	private BaseManagedObjectDef [] mySubObjs;

	/**
	 * Public no-arg form for deserialization: a CHANGE event with no source and no sub-objects,
	 * whose array readObject later replaces.
	 */
	public ManagedSubObjectEvent() {
		this( CHANGE, null, null );
	}

	/**
	 * Private, so outside code gets an event only through a factory that fixes its type.
	 */
	private ManagedSubObjectEvent( int eventType,
				       BaseManagedObjectDef source,
				       BaseManagedObjectDef [] subObjects ) {
		super( eventType, source );
		mySubObjs = subObjects;
	}

	public static ManagedSubObjectEvent createAddEvent(
						BaseManagedObjectDef source,
						BaseManagedObjectDef [] subs
						) {
		return new ManagedSubObjectEvent( ADD, source, subs );
	}

	public static ManagedSubObjectEvent createChangeEvent(
						BaseManagedObjectDef source,
						BaseManagedObjectDef [] subs
						) {
		return new ManagedSubObjectEvent( CHANGE, source, subs );
	}

	public static ManagedSubObjectEvent createDeleteEvent(
						BaseManagedObjectDef source,
						BaseManagedObjectDef [] subs
						) {
		return new ManagedSubObjectEvent( DELETE, source, subs );
	}

	public BaseManagedObjectDef [] getSubObjects() {
		return mySubObjs;
	}

	public String toString() {
		String rc;
		rc = super.toString();
		// The array is appended in its default Object string form, not element by element.
		rc = rc + ", mySubObjs=" + mySubObjs;	
		return rc;
	}

	//
	// Implemented for weblogic.common.WLSerializable interface
	//

	/**
	 * Externalize object
	 * @param stream
	 * @exception java.io.IOException
	 */
	public void writeObject ( WLObjectOutput stream )
		throws IOException {
		super.writeObject ( stream );
		// Must come after the superclass fields, matching the read order in readObject.
		stream.writeObjectWL( (Object)mySubObjs );
	}

	/**
	 * Internalize object
	 * @param stream
	 * @exception java.io.IOException
	 * @exception java.lang.ClassNotFoundException
	 */
	public void readObject ( WLObjectInput stream )
		throws IOException, ClassNotFoundException {
		super.readObject( stream );
		// The cast requires that the stream held a BaseManagedObjectDef array, or null.
		mySubObjs = (BaseManagedObjectDef[])stream.readObjectWL();
	}
}
