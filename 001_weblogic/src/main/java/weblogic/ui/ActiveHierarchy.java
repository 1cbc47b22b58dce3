package weblogic.ui;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;

import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.OrderedList;
import weblogic.utils.model.OrderedListDef;
import weblogic.utils.model.OrderedListNodeDef;

/**
 * Tree of windows: each node holds one window, and its children are the windows opened from it.
 * Closing a window removes and hides it together with every window beneath it.
 */
public class ActiveHierarchy extends OrderedList implements WindowListener {
   private static final boolean  debug = false;

   // constructor
   public ActiveHierarchy() {
   }
   /**
    * A null superior makes subordinate a top-level node. An unknown superior is first added as
    * top-level by getDescendant. The window is then watched, so closing it calls removeComponent.
    */
   public synchronized void addSubordinate(Window superior, Window subordinate) {
      Object node= null;

      // create a node to hold the subordinate
      ActiveHierarchyNode  subordinateNode= new ActiveHierarchyNode(subordinate);

      // find the parent
      // if superior window is unknown (null) then subordinate becomes a top-level node
      OrderedListDef      parentNode= (superior != null) ? (OrderedListDef)getDescendant(superior) : this;

      // insert new node into the hierarchy
      if (parentNode != null) {

         try {
            parentNode.addChild((OrderedListNodeDef)subordinateNode, null);
         } catch (ObjectNotFoundException se) {
            se.printStackTrace();
         }

         // watch window for termination
         subordinate.addWindowListener(this);
      }
   }

   /**
    * Removes cmp's node and every node below it, hiding each window. Nested calls on the same
    * thread share myNodesInProcess through the reentrant lock. Only the outermost call, back at
    * depth 0, discards it.
    */
   public synchronized void removeComponent(Window cmp) {

      cmp.removeWindowListener(this);

      try {
         ActiveHierarchyNode node = findDescendant(cmp);
         if (myNodesInProcess==null) {
            myNodesInProcess = new Hashtable();
            if (myRemoveDepth != 0) {
               throw new weblogic.utils.AssertionError("myNodesInProcess==null and myRemoveDepth!=0");
            }
         }

         myRemoveDepth++;

         // A window already in the set is being removed by an outer call, so it is skipped here.
         if (myNodesInProcess.get(cmp)==null) {
            myNodesInProcess.put(cmp, cmp);

            // Remove & hide all the subordinate components
            removeSubordinates(node);

            OrderedListDef parent = node.getParent();
            if (parent == null) {
               parent = this;
            }

            // Subordinates are hidden first, then cmp itself, before its node leaves the tree.
            if (cmp.isShowing()) cmp.setVisible(false);

            parent.removeChild(node, false);
         }

         myRemoveDepth--;
      }
      catch(ObjectNotFoundException onfe) {
         // A lookup miss is reported only for windows not already being removed. For those, a miss
         // is expected.
         if (myNodesInProcess!=null && myNodesInProcess.get(cmp)==null) {
            onfe.printStackTrace();
         }
      }

      // Also reached when findDescendant throws before the depth was raised. The depth is then
      // unchanged, so the set is cleared only if no outer call is running.
      if (myRemoveDepth == 0) {
         myNodesInProcess = null;
      }
   }

   // windows currently being removed by removeComponent()
   private Hashtable myNodesInProcess = null;

   // nesting depth of removeComponent() calls, so that only the outermost
   // call clears myNodesInProcess
   private int myRemoveDepth = 0;

   // this method removes and hides subordinate windows
   private void removeSubordinates(Window superior) {
      try {
         ActiveHierarchyNode parentNode = findDescendant(superior);
         removeSubordinates(parentNode);
      }
      catch(ObjectNotFoundException onfe) {
      }
   }


   /**
    * Depth-first: each child's own subordinates are removed and hidden before the child itself.
    * myNodesInProcess must be non-null, as it is during removeComponent.
    */
   private void removeSubordinates(OrderedListDef parent) {
      OrderedListDef child= (OrderedListDef)parent.getFirstChild();
      while (child != null) {
         // get the window that the node is managing
         Window       subordinate= ((ActiveHierarchyNode)child).getComponent();

         // terminate this node's window listener
         subordinate.removeWindowListener(this);

         // remove the subordinate's subordinates
         removeSubordinates(child);

         if (subordinate.isShowing()) subordinate.setVisible(false);

         try {
            // skip windows already being removed by removeComponent()
            if (!(myNodesInProcess.get(subordinate)!=null)) {
               parent.removeChild((OrderedListNodeDef)child, false);
            }
         }
         catch(ObjectNotFoundException onfe) {
            onfe.printStackTrace();
         }
         child= (OrderedListDef)child.getNextSibling();
      }
   }

   // get the element from the hierarchy associated with the passed component
   // if the component isn't in the hierarchy, it is added as a toplevel.
   private synchronized ActiveHierarchyNode getDescendant(Window cmp) {
      // An unknown cmp is added as a top-level window and looked up again. Null is returned only
      // if that second lookup fails.
      ActiveHierarchyNode  result= null;

      try {
         result= findDescendant(cmp);
      }
      catch (ObjectNotFoundException onfe) {
         addSubordinate(null, cmp);
         try {
            result= findDescendant(cmp);
         }
         catch (ObjectNotFoundException efe) {
            // this case is not allowed
            efe.printStackTrace();
         }
      }

      return result;
   }

   /**
    * Matches by identity, not equals. The walk visits nodes in getNextNode order, starting from
    * the first top-level node.
    */
   private synchronized ActiveHierarchyNode findDescendant(Window cmp) throws ObjectNotFoundException {
      ActiveHierarchyNode  result= null;
      OrderedListDef       root= (OrderedListDef)this.getFirstChild();     // start with depth==1
      while (root != null) {
         if (((ActiveHierarchyNode)root).getComponent() == cmp) {
            result= (ActiveHierarchyNode)root;
            break;
         }
         root= (OrderedListDef)root.getNextNode();
      }

      if (result == null) {
         throw new ObjectNotFoundException("NotInHierarchy", "Component not in active hierarchy", null);
      }
      return result;
   }

   // methods to interface with ActiveHierarchyNode
   public void suspend(Window cmp) {
      // An unknown window is added to the hierarchy as a side effect.
      ActiveHierarchyNode node = getDescendant(cmp);
      if (node != null) {
         node.suspend();
      }
   }

   public void resume(Window cmp) {
      ActiveHierarchyNode node = getDescendant(cmp);
      if (node != null) {
         node.resume();
      }
   }

   public void windowActivated(WindowEvent event) {
      Object source = event.getSource();
   }
   public void windowClosed(WindowEvent event) {
      Object source = event.getSource();
   }
   public void windowClosing(WindowEvent event) {
      // Only closing triggers removal. The other window events are ignored.
      Window source = (Window)event.getSource();

      removeComponent(source);
   }
   public void windowDeactivated(WindowEvent event) {
      Object source = event.getSource();
   }
   public void windowDeiconified(WindowEvent event) {
      Object source = event.getSource();
   }
   public void windowIconified(WindowEvent event) {
      Object source = event.getSource();
   }
   public void windowOpened(WindowEvent event) {
      Object source = event.getSource();
   }
}
