package weblogic.admin.managedobject_ui.def;

import weblogic.admin.ManagedObjectSubContainerDef;
import weblogic.common.managedobject.TreeDef;

/**
 * Tree sub-container; hookNode receives a parent and a child tree object to link.
 */
public interface TreeMUIDef extends ManagedObjectSubContainerDef
{

  /**
   *
   * @param parentManagedObject Managed Object that manages the retrieval of JFC Tree
   * @param childManagedObject Child Managed Object
   */
   public void hookNode(TreeDef parentManagedObject, TreeDef childManagedObject);
}
