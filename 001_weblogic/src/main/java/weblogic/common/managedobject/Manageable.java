package weblogic.common.managedobject;

public interface Manageable {
    /**
     * Returns a new Managed Object which will represent this item
     * and its properties,  and which will keep the properties up
     * to date.  The "reference" parameter provides optional information
     * about how the item is being referenced in a visual context.
     */
    BaseManagedObjectDef getManagedObject (String reference);
}
