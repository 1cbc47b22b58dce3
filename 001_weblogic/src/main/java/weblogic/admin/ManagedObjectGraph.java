/*
 * Keeps a tree of managed-object nodes whose root is the graph itself, and serves that tree to a
 * Swing tree view as its TreeModel. A hash maps each managed-object definition to its master node.
 * When the same object is added again elsewhere, the new node becomes a cyclic reference to that
 * master and is shown as a leaf. Inserts and removals run on the AWT event dispatch thread, and
 * calls made from other threads are replayed there by reflection. Each edit holds the console tree
 * lock and then this graph's monitor, changes the children, keeps the hash in step and fires
 * TreeModelListener events. load resolves a ManagedObjectPath one ancestor at a time from a worker
 * thread, and may open a login dialog to connect a new top-level node.
 */
package weblogic.admin;

import com.sun.java.util.collections.ArrayList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.RemoteEquivalent;
import weblogic.gui.ConnectInfo;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.utils.ObjectAlreadyPresentException;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.OrderedList;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.collections.WLArrayList;

/**
 * The graph is its own root node and the model handed to the tree view, so every path it reports
 * starts at this object.
 */
public class ManagedObjectGraph extends ManagedObjectNode implements TreeModel {
	//==========================================================================
	// Private constants
	//==========================================================================

	private static final boolean debug = false;
	private static final boolean debugTrace = false;

	private static final boolean validateStructure = true;

	private static final boolean myRmiEqualsHack = false;

	//==========================================================================
	// Private members
	//==========================================================================
	private static Method myAddNodeSetMethod = null;
	/**
	 * Reflective handles used to re-run addNodeSet and removeNodeSet on the event thread; they are
	 * looked up lazily the first time a non-event-thread caller arrives, and are static so all
	 * graphs share them.
	 */
	private static Method myRemoveNodeSetMethod = null;

	/**
	 * Maps each managed-object definition to its master node; cyclic reference nodes are not
	 * stored, so a lookup always lands on the master.
	 */
	private UnsyncHashtable myMOHash;
	private Vector myTreeListeners;
	/**
	 * Supplies the tree lock, the validation switch, the console's own managed object and the
	 * login dialog used by load.
	 */
	private ConsolePanel myConsole;

	//==========================================================================
	// Constructors
	//==========================================================================
	public ManagedObjectGraph(ConsolePanel console, int hashTableSize) {
		// The root node carries no managed object and no connection info.
		super(null, null);
		myConsole = console;
		myTreeListeners = new Vector(2);
		setRoot(this);
		myMOHash = new UnsyncHashtable(hashTableSize);
	}

	//==========================================================================
	// Public methods
	//==========================================================================
	public ManagedObjectNode getNode(BaseManagedObjectDef mo, ConnectInfo info) 
	{
		// A hashed node flagged as a tenuous child is reused: the flag is cleared and it is
		// detached from its current parent so the caller can place it again. Otherwise, whether
		// the object is absent or already firmly placed, a fresh node is built, and addNodeSet
		// later turns it into a cyclic reference if the object is already hashed.
		ManagedObjectNode result = (ManagedObjectNode)myMOHash.get(mo);
		if ((result != null) && (result.isTenuousChild())) {
			result.setTenuousChild(false);
			try {
				result.getParent().removeChild(result, false);
			} catch (ObjectNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			result = new ManagedObjectNode(mo, info);
		}
		return result;
	}

	public ConsolePanel getConsole() {
		return myConsole;
	}

	//==========================================================================
	// Private methods
	//==========================================================================
	final void addNode(ManagedObjectNode parent, 
	                   ManagedObjectNode node, 
					   ManagedObjectNode sibling)
		throws ObjectNotFoundException, ObjectAlreadyPresentException
	{
		// Wraps the single node in a one-element array so the thread handoff, locking and listener
		// event all follow the batch path.
		ManagedObjectNode[] children = new ManagedObjectNode[1];
		children[0] = node;
		addNodeSet(parent, children, sibling);
	}

	/**
	 * Class objects resolved on first use through loadClass and then reused by the reflective
	 * lookups and by toArray.
	 */
	static Class managedObjectNodeClass;
	static Class managedObjectNodeArrayClass;
	static Class managedObjectGraphClass;

	public final void addNodeSet(ManagedObjectNode parent, 
	                          ManagedObjectNode children[], 
					          ManagedObjectNode sibling)
		throws ObjectNotFoundException, ObjectAlreadyPresentException
	{

		// Off the event thread, the same call is queued onto it by reflection. The caller then
		// blocks on the parent's monitor until the finally block at the end, running on the event
		// thread, notifies it.
		if (!SwingUtilities.isEventDispatchThread()) {

			if (myAddNodeSetMethod == null) {
				try {
					Class[] parameterTypes = new Class[3];
					parameterTypes[0] = managedObjectNodeClass != null ? managedObjectNodeClass : (managedObjectNodeClass = loadClass("weblogic.admin.ManagedObjectNode"));
					// JVM descriptor name for the ManagedObjectNode[] class, matching the middle
					// parameter of addNodeSet.
					parameterTypes[1] = managedObjectNodeArrayClass != null ? managedObjectNodeArrayClass : (managedObjectNodeArrayClass = loadClass("[Lweblogic.admin.ManagedObjectNode;"));
					parameterTypes[2] = managedObjectNodeClass != null ? managedObjectNodeClass : (managedObjectNodeClass = loadClass("weblogic.admin.ManagedObjectNode"));
					myAddNodeSetMethod = (managedObjectGraphClass != null ? managedObjectGraphClass : (managedObjectGraphClass = loadClass("weblogic.admin.ManagedObjectGraph"))).getMethod("addNodeSet", parameterTypes);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (SecurityException se) {
					se.printStackTrace();
				}
			}

			Object[] args = new Object[3];
			args[0] = parent;
			args[1] = children;
			args[2] = sibling;
			// The parent's monitor is taken before queueing, so the event thread's notify, which
			// needs the same monitor, cannot run until this thread is already inside wait().
			synchronized (parent) {
				SwingUtilities.invokeLater(new weblogic.utils.RunnableMethod(this, myAddNodeSetMethod, args));
				try {
					parent.wait();
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			return;
		}

		try {
		// Lock order is console tree lock, then this graph; removeNodeSet takes them in the same
		// order.
		synchronized(myConsole.getTreeLock()) {
			synchronized(this) {
				// A cyclic reference is displayed as a leaf, so giving it children is rejected
				// before any child is touched.
				if (parent.isCyclicReference()) {
					Object[] parms = new Object[1];
					parms[0] = parent.toString();
					throw new ObjectAlreadyPresentException(
							"CyclicLeafParent",
							"Attempt to add sub-node to cyclic leaf node {0} in managed object graph",
							parms);
				}

				// Indices and nodes are gathered for the whole batch so listeners get a single
				// treeNodesInserted event.
				int nodeCount = children.length;
				int[] ids = new int[nodeCount];
				Object[] nodes = new Object[nodeCount];
				for (int i=0; i < children.length; i++) {
					ManagedObjectNode child = children[i];

					BaseManagedObjectDef mo = child.getManagedObject();

					// Whether the object is already hashed decides if the child becomes its master
					// or a cyclic reference to the existing master.
					ManagedObjectNode existingNode =
							(ManagedObjectNode) myMOHash.get(mo);

					if (existingNode == null) {

						// Debuggery to make sure stub equivalence is not being
						// fouled up
						if (	myConsole.isValidateMOROR() 
							&& RemoteObjectHelperFactory.instanceOfStub(child.getManagedObject())) 
						{
							Object parentRelativeId = child.getParentRelativeId();
							BaseManagedObjectDef childIdentity = child.getManagedObject();
							for (ManagedObjectNode peer = (ManagedObjectNode)parent.getFirstChild(); 
								peer != null;
								peer = (ManagedObjectNode)peer.getNextSibling()) 
							{
								if (	peer.getParentRelativeId().equals(parentRelativeId) 
									&& RemoteObjectHelperFactory.instanceOfStub(peer.getManagedObject())) 
								{
									BaseManagedObjectDef peerIdentity = peer.getManagedObject();
									Object[] args = new Object[2];
									args[0] = new StringBuffer().append("[hashCode=").
											append(childIdentity.hashCode()).
											append(", ror=").append(childIdentity.toString()).
											append("]").toString();
									args[1] = new StringBuffer().append("[hashCode=").
											append(peerIdentity.hashCode()).
											append(", ror=").append(peerIdentity.toString()).
											append("]").toString();
									ObjectAlreadyPresentException e = 
											new ObjectAlreadyPresentException("BadMOHashOrId",
													"Node {0} not found in myMOHash, but parent's child {1} exists",
													args);
									e.printStackTrace();
								} 
							}
						}

						// A first occurrence becomes the master: it is inserted, rooted here and
						// registered in the hash.
						parent.addChild(child, sibling);
						child.setRoot(this);
						myMOHash.put(mo, child);
					} else {
						// Re-adding the master node itself leaves it unchanged; any other node for
						// the same object is linked to the master as a cyclic reference and is not
						// hashed, so the hash keeps pointing at the master.
						if (existingNode != child) {
							child.setCyclicReference(existingNode);
						}
						parent.addChild(child, sibling);
						child.setRoot(this);
					}

					// The index is read after insertion, so it is the child's actual position next
					// to the given sibling, as the insert event requires.
					ids[i] = parent.getIndex(child);

					nodes[i] = child;
				}

				if (myTreeListeners != null) {				
					// Path from the root down to the parent, shared by the event sent to every
					// listener.
					ManagedObjectNode[] path = generatePath(parent);

					for (int i=0; i < myTreeListeners.size(); ++i) {
						(
							(javax.swing.event.TreeModelListener)
							myTreeListeners.elementAt(i)
						).treeNodesInserted(
							new javax.swing.event.TreeModelEvent(
								this,
								path,
								ids,
								nodes
							)
						);
					}
				}
			}
		}
		} finally {
		// Runs even when the insert throws, so a blocked non-event-thread caller always wakes;
		// when called directly on the event thread nobody is waiting and the notify has no effect.
		synchronized (parent) {
			parent.notify();
		}
		}
	}

	final void removeNode(ManagedObjectNode parent, 
                          ManagedObjectNode node, 
				          boolean propagateRemove) 
		throws ObjectNotFoundException 
	{
		// removeNodeSet hands off to the event thread and takes the locks itself.
		removeNodeSet(parent, new ManagedObjectNode[] { node }, propagateRemove);
	}

	final void removeNodeSet(ManagedObjectNode parent, 
                             ManagedObjectNode[] nodes, 
				             boolean propagateRemove) 
		throws ObjectNotFoundException 
	{
		// Off the event thread, a diagnostic trace is printed and the call is then run
		// synchronously with invokeAndWait instead of a manual wait/notify.
		if (!SwingUtilities.isEventDispatchThread()) {
			(new weblogic.utils.AssertionError("Removing node in thread other than AWT event dispatch thread")).printStackTrace();

			if (myRemoveNodeSetMethod == null) {
				try {
					Class[] parameterTypes = new Class[3];
					parameterTypes[0] = managedObjectNodeClass != null ? managedObjectNodeClass : (managedObjectNodeClass = loadClass("weblogic.admin.ManagedObjectNode"));
					parameterTypes[1] = managedObjectNodeArrayClass != null ? managedObjectNodeArrayClass : (managedObjectNodeArrayClass = loadClass("[Lweblogic.admin.ManagedObjectNode;"));
					parameterTypes[2] = Boolean.TYPE;
					// getDeclaredMethod plus setAccessible is needed because this method is
					// package-private, and getMethod only finds public ones.
					myRemoveNodeSetMethod = (managedObjectGraphClass != null ? managedObjectGraphClass : (managedObjectGraphClass = loadClass("weblogic.admin.ManagedObjectGraph"))).getDeclaredMethod("removeNodeSet", parameterTypes);
					myRemoveNodeSetMethod.setAccessible(true);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (SecurityException se) {
					se.printStackTrace();
				}
			}

			Object[] args = new Object[3];
			args[0] = parent;
			args[1] = nodes;
			// Boxed for reflection, which unwraps it to the primitive boolean parameter declared
			// as Boolean.TYPE.
			args[2] = new Boolean(propagateRemove);
			try {
				SwingUtilities.invokeAndWait(new weblogic.utils.RunnableMethod(this, myRemoveNodeSetMethod, args));
			} catch (InvocationTargetException ite) {
				ite.printStackTrace();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			return;
		}

    	synchronized(myConsole.getTreeLock()) {
      		synchronized(this) {
				// Indices are taken before anything is removed, because each removal shifts later
				// siblings. Removing children at 1 and 3 must report 1 and 3, not 1 and 2.
				int nodeCount = nodes.length;
				int[] ids = new int[nodeCount];
				for (int k=0; k < nodeCount; ++k) {
					ids[k] = parent.getIndex(nodes[k]);
				}

				int actualRemoveCount = 0;
				ObjectNotFoundException nfe = null;
				for (int i=0; i < nodeCount; ++i) {
					ManagedObjectNode node = nodes[i];
					// Cyclic masters and references inside the doomed subtree are gathered first,
					// while it is still intact, so the master handover can skip candidates that
					// are about to vanish.
					UnsyncHashtable cycDescendants =
								findCyclicDescendants(node);
					// Unlinks the node's cyclic relations and may promote a reference outside the
					// subtree to be the new master.
					ManagedObjectNode surrogateCyclicRef = removeCyclicRefInfo(node, cycDescendants);
					try {
						if (!propagateRemove) {
							// Default path: the whole subtree is dropped from the hash and
							// detached node by node, with events fired per level.
							recursivelyRemoveFromMOHash(node, cycDescendants);
						} else {
							/*
							 * Subsume child node into parent node.
							 */

							new Exception("promoteChildren == true").printStackTrace();

							// Promoting path: only this node is removed from its parent, and its
							// hash entry is dropped only if it is a master.
							parent.removeChild(node, true);
		
							if (!node.isCyclicReference()) {
								myMOHash.remove(node.getManagedObject());
							}
						}
						node.setRoot(null);
						++actualRemoveCount;
					} catch (ObjectNotFoundException e) {
						// A failure marks the slot with -1 and the loop goes on with the remaining
						// nodes; only the last failure is rethrown afterwards.
						nfe = e;
						ids[i] = -1;  // Flag for no remove
					}

					if (surrogateCyclicRef != null) {
						// The promoted node's subtree is registered again so the hash points at
						// surviving nodes.
						recursivelyAddToMOHash(surrogateCyclicRef);
					}
				}
			
				if (nfe != null) {
					// Listeners are not notified when any removal failed.
					throw nfe;
				}

				if (myTreeListeners != null) {
					ManagedObjectNode[] realNodes = nodes;
					if (actualRemoveCount != nodeCount) {
						realNodes = new ManagedObjectNode[actualRemoveCount];
						int[] realIds = new int[actualRemoveCount];
						actualRemoveCount = 0;
						for (int i=0; i<nodeCount; ++i) {
							if (ids[i] >= 0) {
								realNodes[actualRemoveCount] = nodes[i];
								realIds[actualRemoveCount] = ids[i];
								actualRemoveCount++;
							}
						}
						ids = realIds;
					}

					// Sort ids into ascending order, and re-order realNodes
					// to be consistent with this sorting.
					if (actualRemoveCount > 1) {
						// Each index is paired with its node so sorting keeps them aligned, since
						// TreeModelEvent expects ascending child indices: ids {4,1} with nodes
						// {a,b} become {1,4} with {b,a}.
						SortableIndex[] tmp = new SortableIndex[actualRemoveCount];
						for (int i=0; i<actualRemoveCount; ++i) {
							tmp[i] = new SortableIndex(ids[i], realNodes[i]);
						}
						QuickSort.sort(tmp);
						for (int i=0; i<actualRemoveCount; ++i) {
							ids[i] = tmp[i].getIndex();
							realNodes[i] = tmp[i].getNode();
						}
					}

					ManagedObjectNode[] path = generatePath(parent);

					for (int i=0; i < myTreeListeners.size(); ++i) {
						(
							(javax.swing.event.TreeModelListener)
							myTreeListeners.elementAt(i)
						).treeNodesRemoved(
							new javax.swing.event.TreeModelEvent(
								this,
								path,
								ids,
								realNodes
							)
						);
					}
				}
			}
		}
	}

	/**
	 * Walks the whole tree in preorder from the root and collects every other node whose master is
	 * the given node. The stored reference count must match: a count of 3 with only 2 found leaves
	 * 1 over and raises an AssertionError.
	 */
	private Enumeration enumerateCyclicReferences(ManagedObjectNode node) {
		ManagedObjectNodeEnumeration e = new ManagedObjectNodeEnumeration();

		int numCyclicRefsLeft = node.getCyclicRefCount();
		ManagedObjectNode curNode = this;
		while (curNode != null) {
			if ((curNode != node) && (curNode.getMasterReference() == node)) {
				e.append(curNode);
				--numCyclicRefsLeft;
			}
			curNode = (ManagedObjectNode) curNode.getNextNode();
		}

		if (numCyclicRefsLeft != 0) {
			throw new weblogic.utils.AssertionError("Cyclic ref count corrupted for node=" + node);
		}

		return e;
	}

	/**
	 * Finds where the starter's subtree ends in preorder: the next sibling of the starter or of
	 * its nearest ancestor that has one, or null when the subtree runs to the end. It then
	 * collects every master and cyclic reference in that range, keyed by node. The result is null
	 * when there are none. When the starter is itself a master it is collected, so
	 * removeCyclicRefInfo never reads a null table for nodes in this subtree.
	 */
	private UnsyncHashtable findCyclicDescendants(
									ManagedObjectNode starter) {
		UnsyncHashtable result = null;
		ManagedObjectNode curNode = starter;
		ManagedObjectNode end = null;
		for (ManagedObjectNode n = starter; (n != null) && (end == null); n = (ManagedObjectNode) n.getParent()) {
			end = (ManagedObjectNode) n.getNextSibling();
		}

		while ((curNode != null) && (curNode != end)) {
			if (		(curNode.isCyclicReferenceMaster())
					||	(curNode.isCyclicReference())
			) {
				if (result == null) {
					result = new UnsyncHashtable();
				}
				result.put(curNode, curNode);
			}
			ManagedObjectNode nextNode = (ManagedObjectNode)curNode.getNextNode();
			curNode = nextNode;
		}
		return result;
	}

	/**
	 * Dismantles a subtree bottom-up. Each child is handled recursively, then one treeNodesRemoved
	 * event covers all of the parent's children. Finally the parent leaves the hash if it is a
	 * master, loses its cyclic links and is detached from its own parent.
	 */
	private void recursivelyRemoveFromMOHash(
									ManagedObjectNode parent,
									UnsyncHashtable cycDescendants) {
		if (parent.getFirstChild() != null) {
			WLArrayList removedNodes = new WLArrayList();
			ArrayList indices = new WLArrayList();
			ManagedObjectNode prevNode = null;
			ManagedObjectNode curNode = (ManagedObjectNode)
											parent.getFirstChild();
			while (curNode != null) {
				prevNode = curNode;
				// The next sibling is read before the recursive call detaches prevNode from this
				// parent.
				curNode = (ManagedObjectNode) curNode.getNextSibling();
				try { 
					// Each recursive call has already removed the earlier siblings, so adding
					// their count restores the original index. For children a, b, c, each is found
					// at 0 when its turn comes, giving 0, 1 and 2.
					int idx = parent.getIndex(prevNode) + removedNodes.size();
					indices.add(new Integer(idx));
				} catch (ObjectNotFoundException e) {}
				recursivelyRemoveFromMOHash(prevNode, cycDescendants);
				removedNodes.add(prevNode);
			}

			// Notify our tree change listeners...
			ManagedObjectNode[] path = generatePath(parent);
			ManagedObjectNode[] nodes = (ManagedObjectNode[])
				removedNodes.toArray(managedObjectNodeClass != null ? managedObjectNodeClass : (managedObjectNodeClass = loadClass("weblogic.admin.ManagedObjectNode")));

			int[] nodeIds = new int[indices.size()];
			for (int i=0; i < nodeIds.length; ++i) {
				nodeIds[i] = ((Integer)indices.get(i)).intValue();
			}

			for (int i=0; i < myTreeListeners.size(); ++i) {
				(
					(javax.swing.event.TreeModelListener)
					myTreeListeners.elementAt(i)
				).treeNodesRemoved(
					new javax.swing.event.TreeModelEvent(
						this,
						path,
						nodeIds,
						nodes
					)
				);
			}
		}

		if (!parent.isCyclicReference()) {
			myMOHash.remove(parent.getManagedObject());
		}

		// The returned new master is not used on this path.
		removeCyclicRefInfo(parent, cycDescendants);

		try { 
			parent.getParent().removeChild(parent, false);
		} catch (ObjectNotFoundException e) {e.printStackTrace();}
	}

	/**
	 * Remove the cyclic reference information held by 'curNode',
	 * handing its cyclic references over to a new master if one is found.
	 *
	 * @return New master reference, if there is one.
	 */
	private ManagedObjectNode removeCyclicRefInfo(
									ManagedObjectNode curNode,
									UnsyncHashtable cycDescendants) {
		// A node that is itself a reference is first unregistered from its master.
		if (curNode.isCyclicReference()) {
			ManagedObjectNode masterReference = curNode.getMasterReference();
			masterReference.removeCyclicReference(curNode);
		}

		ManagedObjectNode newMasterReference = null;
		// A departing master hands over to the first of its references found outside the removed
		// subtree. References visited before that one, inside the subtree, are simply unlinked.
		// With references r1 inside and r2, r3 outside, r1 is unlinked, r2 becomes master and r3
		// is re-pointed to r2.
		if (curNode.isCyclicReferenceMaster()) {
			Enumeration e = enumerateCyclicReferences(curNode);
			while ((newMasterReference == null) && e.hasMoreElements()) {
				ManagedObjectNode cyclicRef = (ManagedObjectNode) e.nextElement();

				curNode.removeCyclicReference(cyclicRef);

				// If there are no cyclic references to us beyond
				// this node, then it is a good candidate for a new
				// master.
				if (cycDescendants.get(cyclicRef) == null) {
					newMasterReference = cyclicRef;
				}
			}

			// For all cyclic references that are still left,
			// make them cyclic references to the new master.

			if (e.hasMoreElements()) {
				while (e.hasMoreElements()) {
					ManagedObjectNode cyclicRef = (ManagedObjectNode)
												e.nextElement();
					cyclicRef.setCyclicReference(newMasterReference);
				}

				return newMasterReference;
			}
		}
		return newMasterReference;
	}

	/**
	 * Registers the subtree in preorder, skipping cyclic references; put replaces any entry
	 * already held for the same object.
	 */
	private void recursivelyAddToMOHash(ManagedObjectNode subgraph) {
		if (!subgraph.isCyclicReference()) {
			myMOHash.put(subgraph.getManagedObject(), subgraph);
		}

		ManagedObjectNode curNode = (ManagedObjectNode)
										subgraph.getFirstChild();
		while (curNode != null) {
			recursivelyAddToMOHash(curNode);
			curNode = (ManagedObjectNode) curNode.getNextSibling();
		}
	}

	/**
	 * Climbs parent links to the top and reverses them, so the array is root-first as
	 * TreeModelEvent expects: c under b under the root gives [root, b, c].
	 */
	public ManagedObjectNode[] generatePath(ManagedObjectNode forPath) {
		ArrayList path = new WLArrayList();
		ManagedObjectNode curNode = forPath;
		while (curNode != null) {
			path.add(curNode);
			curNode = (ManagedObjectNode) curNode.getParent();
		}

		int length = path.size();
		ManagedObjectNode[] result = new ManagedObjectNode[length];

		for (int i=0; i < length; ++i) {
			result[i] = (ManagedObjectNode) path.get(length-i-1);
		}
		return result;
	}

	public ManagedObjectNode load(ManagedObjectPath path) {
		// Must run off the event thread; it rejects event-thread callers outright.
		if (SwingUtilities.isEventDispatchThread()) {
			throw new weblogic.utils.AssertionError("ManagedObjectGraph.load called in AWT event dispatch thread");
		}

		ManagedObjectNode parent = null;

		if (path.length() > 1) {
			// Resolves the ancestor path first, recursively, so each level's parent exists and has
			// probed its children before its own component is matched.
			parent = load(path.getAncestorPath(path.length()-2));
		}

		ManagedObjectNode node = null;

		// Reached for a one-component path or when the ancestor could not be resolved; the first
		// component is then matched against top-level nodes.
		if (parent == null) {
			OrderedList container = this;
			if (path.getComponent(0).equals("Console")) {
				for (ManagedObjectNode curNode = (ManagedObjectNode)container.getFirstChild();
						((curNode != null) && (node == null));
						curNode = (ManagedObjectNode)curNode.getNextSibling()) {
					if (path.matches(curNode)) {
						node = curNode;
					}
				}
				// No matching node exists, so one is created for the console's own managed object
				// and inserted next to the current first top-level child.
				if (node == null) {
					node = new ManagedObjectNode(
							myConsole.getManagedObject(),
							null);

					try {
						addNode(this, 
							    node, 
								(ManagedObjectNode)getFirstChild());
					} catch (ObjectAlreadyPresentException e) {
						e.printStackTrace();
					} catch (ObjectNotFoundException e) {
					}
				}
			} else {
				for (ManagedObjectNode curNode = (ManagedObjectNode)container.getFirstChild();
						((curNode != null) && (node == null));
						curNode = (ManagedObjectNode)curNode.getNextSibling()) {
					if (path.matches(curNode)) {
						node = curNode;
					}
				}
				if (node == null) {
					try {
						// The first component is split at its last slash: text before it becomes
						// the URL and text after it becomes the server name, so "a/b/c" yields
						// "a/b" and "c".
						String fqn = (String) path.getComponent(0);
						int slashIdx = fqn.lastIndexOf('/');
						String url   = fqn.substring(0, slashIdx);
						String name  = fqn.substring(slashIdx+1);

						String[] args = new String[4];
						args[0] = "-t3url";
						args[1] = url;
						args[2] = "-t3name";
						args[3] = name;
						// Reuses the command-line parser by building the equivalent option array;
						// a parse failure is swallowed and leaves node null.
						InputArgs input = InputArgs.parse(args, new String[0]);
						node = myConsole.connectToMOViaLoginDialog(input);

						if (node != null) {
							try {
								addNode(this, node, null);
							} catch (ObjectAlreadyPresentException e) {
								e.printStackTrace();
							} catch (ObjectNotFoundException e) {
							}
						}
					} catch (InvalidCommandLineArgumentException e) {}
				}
			}
		} else {
			// The parent is asked to probe its children before they are scanned.
			parent.probeChildren();
			for (ManagedObjectNode curNode = (ManagedObjectNode)parent.getFirstChild();
					((curNode != null) && (node == null));
					curNode = (ManagedObjectNode)curNode.getNextSibling()) {
				if (path.matches(curNode)) {
					node = curNode;
				}
			}
		}

		return node;
	}


	
	public ManagedObjectNode findNode(BaseManagedObjectDef mo) {
		// A hash hit is returned directly; the equivalence fallback below checks only top-level
		// nodes, not deeper ones.
		ManagedObjectNode node = (ManagedObjectNode)myMOHash.get(mo);

		// Not hashed: look for an equivalent remote object among the top-level nodes
		if (node == null && mo instanceof RemoteEquivalent) {
			ManagedObjectNode n = null;
			RemoteEquivalent find = (RemoteEquivalent)mo;
			for ( n = (ManagedObjectNode)getFirstChild();
					(n != null);
					n = (ManagedObjectNode)n.getNextSibling() ) {

				BaseManagedObjectDef mobd = n.getManagedObject();
				if (mobd instanceof RemoteEquivalent) {
					try {
						if (find.isEquivalent((RemoteEquivalent)mobd)) {
							node = n;
							break;
						}
					} catch (RemoteException re) {
						// A remote failure on one candidate is printed and the scan moves on to
						// the next.
						re.printStackTrace();
					}
				}
			}
		}

		return node;
	}

	public void nodeStateChanged(weblogic.admin.ManagedObjectNode node) {
		if (myTreeListeners != null) {
			// Two-argument event: only the path to the changed node is reported, with no child
			// indices.
			ManagedObjectNode[] path = generatePath(node);
			for (int i = 0; i < myTreeListeners.size(); ++i) {
				((javax.swing.event.TreeModelListener)
					myTreeListeners.elementAt(i)
				).treeNodesChanged(
					new javax.swing.event.TreeModelEvent(
						this,
						path
					)
				);
			}
		}
	}

	public synchronized void addTreeModelListener(
    	javax.swing.event.TreeModelListener l) {
		myTreeListeners.addElement(l);
	}

	public synchronized void removeTreeModelListener(
		javax.swing.event.TreeModelListener l) {
		myTreeListeners.removeElement(l);
	}

	/**
	 * Returns null after printing the trace when the index has no child.
	 */
	public synchronized Object getChild(Object parent, int index) {
		try {
			return ((ManagedObjectNode) parent).getChild(index);
		} catch (ObjectNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int getIndexOfChild(Object parent, Object child) {
		return -1;
	}

	public int getChildCount(Object parent) {
		// Objects that are not nodes are reported as childless.
		if (parent instanceof ManagedObjectNode) {
			return ((ManagedObjectNode) parent).getChildCount();
	    } else {
			return 0;
		}
	}

	public synchronized Object getRoot() {
		return this;
	}

	public boolean isLeaf(Object node) {
		boolean result = false;

		// Cyclic references are always leaves. A ManagedObjectDef node is a leaf only while it has
		// no children; other nodes stay expandable even when empty.
		if (((ManagedObjectNode) node).isCyclicReference()) {
			result = true;
		} else if (
					(((ManagedObjectNode) node).getManagedObject() instanceof ManagedObjectDef)
				&&	(getChildCount(node) == 0)) {
			result = true;
		}

		return result;
	}

	public void reload() {
		reload(this);
	}

	public void reload(Object node) {
		// Tells every listener that the structure below this node changed, with a path from the
		// root built by generatePath.
		javax.swing.event.TreeModelEvent e = new javax.swing.event.TreeModelEvent(this, generatePath((ManagedObjectNode)node));
		for (int i = 0; i < myTreeListeners.size(); ++i) {
			(
				(javax.swing.event.TreeModelListener)
				myTreeListeners.elementAt(i)
			).treeStructureChanged(e);
		}
	}

	public void valueForPathChanged(TreePath path, Object value) {
		(new Exception("Unimplemented")).printStackTrace();
	}

	public void dumpNodeTree() {
        System.err.println("ManagedObjectGraph.dumpNodeTree");
		// Preorder walk from the root; the identity hash tells apart distinct objects whose
		// toString output matches.
		ManagedObjectNode curNode = this;
		while (curNode != null) {
			BaseManagedObjectDef mo = curNode.getManagedObject();
			System.err.println("  node=" + curNode);
			System.err.println("  mo=" + mo);
			System.err.println("  mo.idHash=" +
				Integer.toHexString(System.identityHashCode(mo)));
			curNode = (ManagedObjectNode) curNode.getNextNode();
		}
	}

	public void dumpMOHash() {
		System.err.println("ManagedObjectGraph.dumpMOHash");
		Enumeration e = myMOHash.keys();

		while (e.hasMoreElements()) {
			Object key = e.nextElement();

			try {
				System.err.println("  mo=" + key);
				System.err.println("  mo.idHash=" +
					Integer.toHexString(System.identityHashCode(key)));
			} catch (Exception ex) {
				System.err.println("    " + ex.getClass().getName());
			}
		}
	}
	static Class loadClass(String className) {
		try {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so
			// callers can use it inline in field initialisers.
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
