/*
 * Carries an array of property definitions along with the base event's type and managed object.
 * The static factories fix the type as add, change or delete. Serialization writes the superclass
 * fields before the array, so reading must follow the same order.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/** Events carrying the managed properties that were added, changed
 *  or deleted on a managed object.
 */
public class ManagedPropertyEvent extends ManagedObjectEvent
        implements WLSerializable
{
	/**
	 * May be null, as the no-argument constructor leaves it; getProperties hands out this array
	 * itself.
	 */
	private BaseManagedPropertyDef[] myProps;
	
	public ManagedPropertyEvent() {
		// Starts as a change event with no managed object and no properties.
		this(CHANGE, null,null);
	}
	private ManagedPropertyEvent(int type, BaseManagedObjectDef mo, 
								BaseManagedPropertyDef[] props)
	{
		super(type, mo);
		myProps = props;
	}
	
	public static ManagedPropertyEvent createAddEvent(BaseManagedObjectDef mo, BaseManagedPropertyDef[] props)
	{
		return new ManagedPropertyEvent(ADD, mo, props);
	}
	
	public static ManagedPropertyEvent createChangeEvent(BaseManagedObjectDef mo, BaseManagedPropertyDef[] props)
	{
		return new ManagedPropertyEvent(CHANGE, mo, props);
	}
	
	public static ManagedPropertyEvent createDeleteEvent(BaseManagedObjectDef mo, BaseManagedPropertyDef[] props)
	{
		return new ManagedPropertyEvent(DELETE, mo, props);
	}
	
	public BaseManagedPropertyDef[] getProperties() {
		return myProps;
	}
	
	public String toString()
	{
		// Appending the array prints its default identity string, not the properties it holds.
		return new StringBuffer(String.valueOf(super.toString())).append(", myProps=").append(myProps).toString();
	}
	
	public void writeObject(WLObjectOutput out) throws IOException
	{
		super.writeObject(out);
		out.writeObjectWL(myProps);
	}
	
	public void readObject(WLObjectInput in) 
		throws IOException, ClassNotFoundException
	{
		super.readObject(in);
		// Reads the array only after the superclass fields, matching the order writeObject uses.
		myProps = (BaseManagedPropertyDef[]) in.readObjectWL();
	}
}
