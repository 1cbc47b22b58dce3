/*
 * Keeps a tree of nodes, each keyed by one path component, and each caching a managed object that
 * it resolves only when first asked for it. A node whose parent has an object asks that object for
 * the sub-object named by its own component. A node with no parent object but a ConnectInfo
 * component looks its object up through that connection's JNDI context instead. getValue reads one
 * property from the resolved object. On a remote failure it resets the connection at the nearest
 * ConnectInfo node up the tree and drops the cached objects below it, so the next read resolves
 * them again.
 */
package weblogic.management.snmp.agent;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.rjvm.PeerGoneException;
import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectAlreadyPresentException;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.OrderedList;
import weblogic.utils.model.I18nStringDef;

class ManagedObjectNode extends OrderedList {
   
   private static final boolean debug = false;
   /**
    * Null until getManagedObject resolves it, and null again after clearRemoteObjects; volatile
    * because getManagedObject and getValue read it without holding the lock that guards its
    * writes.
    */
   private volatile BaseManagedObjectDef myMO;
   /**
    * Key that get() matches with equals; when it is a ConnectInfo, this node can resolve its
    * object without a parent object.
    */
   private Object myPathComponent;

   /**
    * Node with neither object nor component, so errors raised from it name it "<unknown>".
    */
   public ManagedObjectNode() {
      this.myMO = null;
      this.myPathComponent = null;
   }

   public ManagedObjectNode(BaseManagedObjectDef mo, ConnectInfo pc) {
      this.myMO = mo;
      this.myPathComponent = pc;
   }

   public ManagedObjectNode(BaseManagedObjectDef mo, Object pc) {
      this.myMO = mo;
      this.myPathComponent = pc;
   }

   /**
    * Returns null whenever this node's component is not a ConnectInfo.
    */
   public ConnectInfo getConnectInfo() {
      ConnectInfo rval = null;
      if(this.myPathComponent instanceof ConnectInfo) {
         rval = (ConnectInfo)this.myPathComponent;
      }

      return rval;
   }

   public Object getPathComponent() {
      return this.myPathComponent;
   }

   /**
    * Double-checked: the unlocked test skips the lock once an object is cached, and the second
    * test under the lock stops two threads from resolving the same node. Resolution first recurses
    * up the tree, so this node's lock is taken before its ancestors' locks. If the parent yields
    * no object and this component is not a ConnectInfo, or the lookup finds neither type, the
    * result stays null and the next call tries again.
    */
   public BaseManagedObjectDef getManagedObject() throws ObjectNotFoundException, RemoteException {
      if(this.myMO == null) {
         synchronized(this) {
            if(this.myMO == null) {
               ManagedObjectDef pmo = null;
               ManagedObjectNode p = (ManagedObjectNode)this.getParent();
               if(p != null) {
                  pmo = (ManagedObjectDef)p.getManagedObject();
               }

               // A parent object takes precedence over this node's own ConnectInfo.
               if(pmo != null) {
                  this.myMO = pmo.getManagedSubObject(this.myPathComponent);
               } else if(this.myPathComponent instanceof ConnectInfo) {
                  ConnectInfo ci = (ConnectInfo)this.myPathComponent;
                  Context ctx = ci.getJNDIContext();

                  try {
                     Object o = ctx.lookup(ci.getTarget());
                     if(o instanceof BaseManagedObjectDef) {
                        this.myMO = (BaseManagedObjectDef)o;
                     } else if(o instanceof JavaRemoteManageable) {
                        try {
                           this.myMO = ((JavaRemoteManageable)o).getManagedObject();
                        } catch (java.rmi.RemoteException remoteEx) {
                           remoteEx.printStackTrace();
                           // The java.rmi exception is printed and replaced by the RemoteException
                           // type this method declares, without the original as cause.
                           throw new RemoteException("java.rmi.RemoteException when loading object");
                        }
                     }
                  } catch (NamingException namingEx) {
                     // A naming failure surfaces as ObjectNotFoundException carrying the lookup
                     // target.
                     Object[] errDetails = new Object[]{ci.getTarget()};
                     throw new ObjectNotFoundException("ObjectNotFound", "Remote lookup failed, target={0}", errDetails);
                  }
               }
            }
         }
      }

      return this.myMO;
   }

   /**
    * Scans direct children only; addNode treats the thrown ObjectNotFoundException as its signal
    * that a child is absent.
    */
   ManagedObjectNode get(Object pathComponent) throws ObjectNotFoundException {
      for(ManagedObjectNode n = (ManagedObjectNode)this.getFirstChild(); n != null; n = (ManagedObjectNode)n.getNextSibling()) {
         if(n.getPathComponent().equals(pathComponent)) {
            return n;
         }
      }

      Object[] errArgs = new Object[2];
      errArgs[0] = pathComponent.toString();
      if(this.myPathComponent != null) {
         errArgs[1] = this.myPathComponent.toString();
      } else {
         errArgs[1] = "<unknown>";
      }

      throw new ObjectNotFoundException("NoSuchChild", "Child {0} of node {1} does not exist", errArgs);
   }

   /**
    * Walks up through parents to the first node whose component is a ConnectInfo, resets that
    * connection, then clears that node and all its descendants.
    */
   void resetConnection() {
      if(this.myPathComponent instanceof ConnectInfo) {
         ((ConnectInfo)this.myPathComponent).resetConnection();
         this.clearRemoteObjects();
      } else {
         ((ManagedObjectNode)this.getParent()).resetConnection();
      }

   }

   private void clearRemoteObjects() {
      // Writing under the node's lock keeps the clear from interleaving with a resolution running
      // in getManagedObject.
      synchronized(this) {
         this.myMO = null;
      }

      ManagedObjectNode n = (ManagedObjectNode)this.getFirstChild();

      while(n != null) {
         n.clearRemoteObjects();
         n = (ManagedObjectNode)n.getNextSibling();
      }

   }

   public Object getValue(String attribute) throws ObjectNotFoundException, RemoteException {
      // Reads the volatile field once, so the null check and the later use see the same object.
      BaseManagedObjectDef mo = this.myMO;
      if(mo == null) {
         try {
            mo = this.getManagedObject();
         } catch (ObjectNotFoundException notFound) {
            // This rethrow sits outside the try below, so a failed resolution does not reset the
            // connection.
            throw new RemoteException("Cannot obtain MO " + this.myPathComponent, notFound);
         }
      }

      Object value = null;

      try {
         // A null attribute asks for the instance display name; "*SubObjs" returns the
         // sub-objects.
         if(attribute == null) {
            value = ((ManagedObjectDef)mo).getInstanceDisplayName().getLocalizedString();
         } else if(attribute.equals("*SubObjs")) {
            value = ((ManagedObjectDef)mo).getManagedSubObjects();
         } else {
            try {
               value = ((ManagedObjectDef)mo).getManagedProperty(attribute);
               if(value instanceof ManagedPropertyDef) {
                  value = ((ManagedPropertyDef)value).getValue();
               }

               if(value instanceof I18nStringDef) {
                  value = ((I18nStringDef)value).getLocalizedString();
               } else if(value instanceof Boolean) {
                  // Booleans become 1 for true and 2 for false; for example, Boolean.TRUE gives
                  // Integer 1.
                  value = ((Boolean)value).booleanValue()?new Integer(1):new Integer(2);
               }
            } catch (ObjectNotFoundException notFound) {
               // A missing property is printed and rethrown without resetting the connection.
               notFound.printStackTrace();
               throw notFound;
            }
         }

         return value;
      } catch (PeerGoneException peerGone) {
         // Resetting before the rethrow clears cached objects, so later calls look them up again.
         this.resetConnection();
         throw peerGone;
      } catch (RemoteException remoteEx) {
         this.resetConnection();
         throw remoteEx;
      }
   }

   /**
    * Reuses each existing child along the path and creates the missing ones with no object, to be
    * resolved later. Example: with a under this node and path [a, b], a is reused and b is created
    * under a and returned. An empty path returns null.
    */
   public ManagedObjectNode addNode(ManagedObjectPath path) throws ObjectAlreadyPresentException {
      ManagedObjectNode node = null;
      ManagedObjectNode currNode = this;
      int length = path.length();

      for(int i = 0; i < length; ++i) {
         Object pathComponent = path.getComponent(i);

         try {
            node = currNode.get(pathComponent);
            // Only a found last component counts as a duplicate; for path [a, b] with both
            // present, the message names "a/b".
            if(i == length - 1) {
               Object[] errArgs = new Object[2];
               String path2 = "";

               for(int j = 0; j < length; ++j) {
                  if(j > 0) {
                     path2 = path2 + '/';
                  }

                  path2 = path2 + path.getComponent(j).toString();
               }

               errArgs[0] = path2;
               if(this.myPathComponent != null) {
                  errArgs[1] = this.myPathComponent.toString();
               } else {
                  errArgs[1] = "<unknown>";
               }
               throw new ObjectAlreadyPresentException("NodeAlreadyExists", "ManagedObjectNode.addNode: Descendant node {0} of {1} already exists", errArgs);
            }
         } catch (ObjectNotFoundException notFound) {
            node = new ManagedObjectNode((BaseManagedObjectDef)null, pathComponent);

            try {
               currNode.addChild(node, null);
            } catch (ObjectNotFoundException addFailed) {
               addFailed.printStackTrace();
            }
         }

         currNode = node;
      }

      return node;
   }
}
