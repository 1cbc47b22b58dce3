package weblogic.admin;

/**
 * Callback applied to each node in traverseManagedObjects.
 */
public interface ManagedObjectVisitor
{

    /**
     *  Visit the ManagedObjectNode <code>node</code>
     *  @param node is what we are visiting
     *  @param arg do whatever you want with it
     */
    void
    visitManagedObject(ManagedObjectNode node, Object arg);

}
