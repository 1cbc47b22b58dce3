/*
 * Wraps one managed object, either local or a remote stub held in MOStub, as a node in the
 * console's object tree. Display names, class names, icons, notify types and children are read
 * from the object lazily and cached here. Child probing and change events are always carried out
 * on the Swing event thread; other threads hand them over through RunnableMethod. Tree edits go
 * through the owning ManagedObjectGraph under the console tree lock and then the graph lock. A
 * node that repeats an object shown elsewhere is a cyclic reference that borrows names and icons
 * from its master, and a client-side gatherer polls the object only while the node is visible.
 */
package weblogic.admin;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

import javax.naming.NamingException;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.IconChangeContentsEvent;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedContentsEvent;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.common.managedobject.ManagedSubObjectEvent;
import weblogic.common.managedobject.NamedManagedObjectDefContentsEvent;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.gui.ConnectInfo;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.ui.UII18nKey;
import weblogic.ui.def.ImageLoadException;
import weblogic.ui.jfc.JfcImage;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectAlreadyPresentException;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.OrderedList;
import weblogic.utils.RunnableMethod;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.enumerations.ArrayEnumerator;
import weblogic.utils.model.I18nStringDef;

/**
 * Tree links (first child, next sibling, parent, next node) come from the OrderedList base.
 * Additions and removals are passed to myRoot with this node as the parent.
 */
public class ManagedObjectNode extends OrderedList implements 
ManagedObjectListener, HelpInfoDef, ActionListener {
	private final static boolean debug = false;
	private final static boolean debugExceptions = false;
	/**
	 * When set, instrumentation errors found while probing children go to System.err as well as to
	 * the console log.
	 */
	private final static boolean verbose = true;
	private final static boolean debugTrace = false;
	private final static boolean logDataReceived = false;

	/**
	 * Marks a name cache as not yet loaded, because null is a legitimate cached value meaning the
	 * object has no name. It is always compared by reference (==), never with equals.
	 */
	private final static String UNSET = "UNSET".intern();

	/**
	 * Shared by all instances and looked up once by reflection, so that managedObjectChange can be
	 * re-invoked on the Swing thread through RunnableMethod.
	 */
	private static Method myManagedObjectChangeMethod = null;
	/**
	 * Filled on the first probe requested off the event thread, for the same hand-off.
	 */
	private static Method myProbeChildrenMethod = null;
	/**
	 * Always a ManagedObjectDef: remote stubs are wrapped by init, and getManagedObject unwraps
	 * them again.
	 */
	private ManagedObjectDef myMO;
	private ManagedObjectGraph myRoot;
    /**
     * Non-null only while this node is a cyclic reference. Name, class name and icon lookups are
     * then forwarded here, and the node's own children are never probed.
     */
    private ManagedObjectNode myMaster;
    /**
     * Number of nodes that registered this node as their master; any non-zero value makes this
     * node a master.
     */
    private int myCyclicRefCnt;
    /**
     * A master must never be tenuous, and addCyclicReference asserts this.
     */
    private boolean myTenuousChild;
	/**
	 * Set before children are fetched, so a remote failure is not retried by later calls until
	 * reconnect or removal of the cyclic link clears it.
	 */
	private boolean myProbed;
	/**
	 * Number of outstanding "becoming visible" calls. The client-side gatherer runs only while
	 * this is above zero.
	 */
	private int myVisCnt;
	private boolean myExpandedInOutline;
	private Icon myIcon;
	/**
	 * Set at the start of getIcon, so a failed image load is not retried until an icon change
	 * event clears it.
	 */
	private boolean myIconProbed;
	private HelpSetDef myMOHelpSet;
	private ConnectInfo myConnectInfo;
	private int mySubObjNotifyType;
	private int myNameNotifyType;
	private int myIconNotifyType;
    /**
     * Exists only between a 0-to-1 visibility change and the drop back to zero, or a stop or
     * reconnect.
     */
    private ManagedObjectGathererClient myClientSideGatherer;
    private String myLocalizedInstanceName;
    private I18nStringDef myClassDisplayName;
    private String myLocalizedClassName;

	protected ManagedObjectNode(BaseManagedObjectDef newMO,
	ConnectInfo connectInfo) {
		// If the lookup fails, the Method stays null and the next constructor tries again.
		if (myManagedObjectChangeMethod == null) {
			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = ManagedObjectEvent.class;
				myManagedObjectChangeMethod = ManagedObjectNode.class.
					getMethod("managedObjectChange", paramTypes);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
		myRoot = null;
		myProbed = false;
        myMaster = null;
        myCyclicRefCnt = 0;
        myTenuousChild = false;
		myVisCnt = 0;
		myExpandedInOutline = false;
        myClientSideGatherer = null;
		// myRoot stays null until setRoot is called. Probing, finding children and logging icon
		// failures all dereference it, so setRoot must come first.
		init(newMO);
		myConnectInfo = connectInfo;
	}

	/**
	 * Also used by reconnect, so every cached value read from the old object is cleared and gets
	 * re-read from the new one.
	 */
	private void init(BaseManagedObjectDef newMO) {
		// Remote stubs are wrapped so the node always holds a ManagedObjectDef.
		if(RemoteObjectHelperFactory.instanceOfStub(newMO)) {
			myMO = new MOStub(newMO);
		} else {
			myMO = (ManagedObjectDef)newMO;
		}
		myLocalizedInstanceName = UNSET;
		myClassDisplayName = null;
		myLocalizedClassName = UNSET;
		myIconProbed = false;
		myIcon = null;
		// -1 means not queried yet. getNotifyType returns NotifyNone for "not listed" or a failed
		// call, and that is cached like any other value.
		mySubObjNotifyType = -1;
		myNameNotifyType = -1;
		myIconNotifyType = -1;
	}

	private int getSubObjNotifyType() {
		// While myMO is null, the -1 marker is returned unchanged and no query is made.
		if (myMO != null && mySubObjNotifyType == -1) {
			mySubObjNotifyType = getNotifyType(
				"weblogic.common.managedobject.BaseManagedObjectDef");
		}
		return mySubObjNotifyType;
	}

	private int getNameNotifyType() {
		if (myMO != null && myNameNotifyType == -1) {
			myNameNotifyType = getNotifyType(
				"weblogic.common.managedobject.NamedManagedObjectDef");
		}
		return myNameNotifyType;
	}

	private int getIconNotifyType() {
		if (myMO != null && myIconNotifyType == -1) {
			myIconNotifyType = getNotifyType(
				"weblogic.common.managedobject.IconDef");
		}
		return myIconNotifyType;
	}

	/**
	 * Returns the object exactly as it was given to init, so callers see the stub rather than the
	 * MOStub wrapper.
	 */
	public BaseManagedObjectDef getManagedObject() {
		if (myMO instanceof MOStub) {
			return ((MOStub) myMO).getManagedObject();
		} else {
			return myMO;
		}
	}

	private I18nStringDef getInstanceDisplayName() {
		if (!isCyclicReference()) {
			try {
				return myMO.getInstanceDisplayName();
			} catch (RemoteException e) {
			}
		} else {
			return myMaster.getInstanceDisplayName();
		}
		return null;
	}

	/**
	 * A null display name is cached as null and not asked for again. A RemoteException returns
	 * null without caching, so the next call asks the object again. With no object at all, the
	 * localized "name unobtainable" text is cached.
	 */
	public String getLocalizedInstanceName() {
		if (isCyclicReference()) {
			return myMaster.getLocalizedInstanceName();
		} else {
			if (myLocalizedInstanceName == UNSET) {
				String retval;
				if (myMO != null) {
					try {
						I18nStringDef idn = myMO.getInstanceDisplayName();
						if (idn != null) {
							myLocalizedInstanceName = idn.getLocalizedString();
							retval = myLocalizedInstanceName;
						} else {
							myLocalizedInstanceName = null;
							retval = null;
						}
					} catch (RemoteException e) {
						retval = null;
					}
				} else {
					myLocalizedInstanceName = I18nString.create(ConsoleI18nKey.NAME_UNOBTAINABLE).getLocalizedString();
					retval = myLocalizedInstanceName;
				}
				return retval;
			} else {
				return myLocalizedInstanceName;
			}
		}
	}

	/**
	 * Loads both caches together, using myLocalizedClassName == UNSET as the "not loaded" test for
	 * both. On a RemoteException nothing is cached and null is returned.
	 */
	public I18nStringDef getClassDisplayName() {
		if (isCyclicReference()) {
			return myMaster.getClassDisplayName();
		} else {
			if (myLocalizedClassName == UNSET) {
				try {
					myClassDisplayName = myMO.getClassDisplayName();
					if (myClassDisplayName != null) {
						myLocalizedClassName = myClassDisplayName.getLocalizedString();
					} else {
						myLocalizedClassName = null;
					}
					return myClassDisplayName;
				} catch (RemoteException e) {
					return null;
				}
			} else {
				return myClassDisplayName;
			}
		}
	}

	public String getLocalizedClassName() {
		if (isCyclicReference()) {
			return myMaster.getLocalizedClassName();
		} else {
			// Fills both class-name caches as a side effect of getClassDisplayName.
			if (myLocalizedClassName == UNSET) {
				getClassDisplayName();
			}
			return myLocalizedClassName;
		}
	}



	/**
	 * The object's icon representation can be an Icon (used as is), a String (a resource path
	 * resolved by Class.getResource relative to this class's package), or a URL. Any other type
	 * leaves the icon null and logs nothing. A String or URL that fails to load is reported
	 * through the root console.
	 */
	public Icon getIcon() {
		if (!myIconProbed) {
			myIconProbed = true;
			Object iconObj = getIconRepresentation();
			if (iconObj != null) {
				boolean imageLoaded = true;
				if (iconObj instanceof Icon) {
					myIcon = (Icon)iconObj;
				} else if (iconObj instanceof String) {
					URL iconURL = ManagedObjectNode.class.
						getResource((String)iconObj);
					if (iconURL != null) {
						try {
							myIcon = JfcImage.createImage(iconURL, null);
						} catch (ImageLoadException e) {
							imageLoaded = false;
						}
					} else {
						imageLoaded = false;
					}
				} else if (iconObj instanceof URL) {
					try {
						myIcon = JfcImage.createImage((URL)iconObj, null);
					} catch (ImageLoadException e) {
						imageLoaded = false;
					}
				}
				if (!imageLoaded) {
					Object[] iargs = new Object[1];
					iargs[0] = iconObj;
					myRoot.getConsole().logToConsole(
						I18nString.create(UII18nKey.CANNOT_LOAD_IMAGE, iargs));
				}
			}
		}
		return myIcon;
	}

	/**
	 * Not cached here. getIcon caches the Icon built from this value instead.
	 */
	public Object getIconRepresentation() {
		if (!isCyclicReference()) {
			if (myMO != null) {
				try {
					return myMO.getIconRepresentation();
				} catch (RemoteException e) {
					return null;
				}
			} else {
				return null;
			}
		} else {
			return myMaster.getIconRepresentation();
		}
	}

	/**
	 * Exact match on the fully qualified interface name. Returns NotifyNone when the interface is
	 * not listed, the info array is null, or the remote call fails.
	 */
	public int getNotifyType(String interfaceName) {
		// Only the first entry whose name matches is used, because the loop breaks there.
		int result = NotifyChangeType.NotifyNone;
		try {
			InterfaceInfo[] iinfo = myMO.getInterfaceInfo();
			if (iinfo != null) {
				for (int i = 0; i < iinfo.length; i++) {
					if (iinfo[i].getInterfaceName().equals(interfaceName)) {
						result = iinfo[i].getNotifyType();
						break;
					}
				}
			}
		} catch (RemoteException e) {
		}
		return result;
	}

	protected void setRoot(ManagedObjectGraph root) {
		myRoot = root;
	}

	public ConnectInfo getConnectInfo() {
		return myConnectInfo;
	}

	void setConnectInfo(ConnectInfo ci) {
		myConnectInfo = ci;
	}

	/**
	 * Probes children first if needed, then counts them by walking the sibling chain, so each call
	 * costs time linear in the number of children.
	 */
	public int getChildCount() {
		if (!myProbed) {
			probeChildren();
		}
		int childCount = 0;
		ManagedObjectNode childNode = (ManagedObjectNode)getFirstChild();
		while (childNode != null) {
			childCount++;
			childNode = (ManagedObjectNode)childNode.getNextSibling();
		}
		return childCount;
	}
	
	public boolean childrenProbed() {
		return myProbed;
	}

	/**
	 * Called off the event thread, this posts itself to the Swing thread and blocks in wait()
	 * until the Swing run reaches notify() at the end. invokeLater is posted while this monitor is
	 * held, and the Swing run must take the same monitor to notify, so the wakeup cannot happen
	 * before wait() releases it.
	 */
	public void probeChildren() {
		if (!SwingUtilities.isEventDispatchThread()) {
			if (myProbeChildrenMethod == null) {
				try {
					myProbeChildrenMethod = ManagedObjectNode.class.
						getMethod("probeChildren", null);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
			RunnableMethod methodRunner;
			synchronized (this) {
				methodRunner = new RunnableMethod(
					this, myProbeChildrenMethod, null);
				SwingUtilities.invokeLater(methodRunner);
				try { wait(); } catch (InterruptedException e) {
                    e.printStackTrace(); }
			}
			return;
		}
		// Takes the console tree lock, then the graph lock, the same order subObjectChange uses.
		synchronized (myRoot.getConsole().getTreeLock()) {
			synchronized (myRoot) {
				if (!myProbed) {
					myProbed = true;
					int notifyType = 0;
					if (myMO != null) {
						int mosoNotifyType = getSubObjNotifyType();
						// With interval notification, sub-objects are not fetched here at all.
						if (mosoNotifyType != NotifyChangeType.NotifyAtInterval) {
							try {
								BaseManagedObjectDef[] subMOs = myMO.
									getManagedSubObjects();
								if (subMOs != null) {
									int nMOs = subMOs.length;
									if (nMOs > 0) {
										int nNewNodes = 0;
										ManagedObjectNode[] newNodes =
											new ManagedObjectNode[nMOs];
										// Only non-null ManagedObjectDef entries that are not
										// already children get nodes. Null or other entries are
										// skipped and reported only when the console is in debug
										// mode.
										for (int i = 0; i < nMOs; i++) {
											BaseManagedObjectDef mo =
												subMOs[i];
											if (mo != null) {
												if (mo instanceof
												ManagedObjectDef) {
													ManagedObjectDef mmo =
														(ManagedObjectDef)mo;
													ManagedObjectNode foundNode =
														findChildNode(mmo);
													if (foundNode == null) {
														newNodes[nNewNodes++] =
															myRoot.getNode(mmo, null);
													}
												} else {
													if (myRoot.getConsole().isDebug()) {
														new Exception("Object returned is not a ManagedObjectDef").
															printStackTrace();
														Object[] iargs = new Object[3];
														iargs[0] = getLocalizedInstanceName();
														iargs[1] = Integer.toString(i);
														BaseManagedObjectDef moDef = myMO;
														if (moDef instanceof MOStub) {
															moDef = ((MOStub)moDef).getManagedObject();
														}
														iargs[2] = RMIHelper.normalizeClassName(
															moDef.getClass().getName());
														ServerInstrumentationException sie =
															new ServerInstrumentationException(
																	"InvalidManagedSubObject",
																	"ManagedObject implementation error:\n" +
																	"Object returned as subobject number {1} " +
																	"(0 relative) for ManagedObject \"{0}\" of " +
																	"class {2} is not a ManagedObjectDef", iargs);
														String errString = sie.getLocalizedMessage();
														myRoot.getConsole().logToConsole(errString);
														if(verbose) {
															System.err.println(errString);
														}
													}
												}
											} else {
												if (myRoot.getConsole().isDebug()) {
													Object[] iargs = new Object[3];
													iargs[0] = getLocalizedInstanceName();
													iargs[1] = Integer.toString(i);
													BaseManagedObjectDef moDef = myMO;
													if (moDef instanceof MOStub) {
														moDef = ((MOStub)moDef).getManagedObject();
													}
													iargs[2] = RMIHelper.normalizeClassName(
														moDef.getClass().getName());
													ServerInstrumentationException sie =
														new ServerInstrumentationException(
																"NullManagedSubObject",
																"ManagedObject implementation error:\n" +
																"Null BaseManagedObjectDef returned as " +
																"subobject number {1} (0 relative) " +
																"for ManagedObject \"{0}\" of " +
																"class {2}", iargs);
													String errString = sie.getLocalizedMessage();
													myRoot.getConsole().logToConsole(errString);
													if(verbose) {
														System.err.println(errString);
													}
												}
											}
										}
										// The array is trimmed to the new nodes only. Example: 5
										// sub-objects, 2 already children and 1 null give
										// nNewNodes = 2, so a 2-element copy is added. When every
										// entry is new, no copy is made.
										if (nNewNodes > 0) {
											if (nNewNodes != nMOs) {
												ManagedObjectNode[] tmpNodes =
													new ManagedObjectNode[nNewNodes];
												System.arraycopy(newNodes, 0,
													tmpNodes, 0, nNewNodes);
												newNodes = tmpNodes;
											}
											try {
												// All new nodes are added in one batch at the end of
												// the list (insertBefore null).
												addNodeSet(newNodes, null);
											} catch (ObjectNotFoundException
											e) {
												e.printStackTrace();
											} catch (ObjectAlreadyPresentException
											e) {
												e.printStackTrace();
											}
										}
									}
								}
							} catch (RemoteException e) {
							}
						}
					}
				}
			}
		}
		synchronized (this) {
			notify();
		}
	}

	public ManagedObjectNode findChildNode(BaseManagedObjectDef mo) {
		// If the graph's node for this MO hangs under another parent, fall
		// back to matching the children by parent-relative id.
		ManagedObjectNode mon = myRoot.findNode(mo);
		// A match is returned directly only when the graph's node already hangs under this node.
		// Otherwise the result is the child whose parent-relative id equals the object's id, or
		// null.
		if (mon != null && mon.getParent() != this) {
			try {
				Object rid = mo.getParentRelativeId();
				mon = null;
				ManagedObjectNode childNode = (ManagedObjectNode)getFirstChild();
				while (childNode != null) {
					Object childRID = childNode.getManagedObject().
						getParentRelativeId();
					if (childRID.equals(rid)) {
						mon = childNode;
						break;
					}
					childNode = (ManagedObjectNode)childNode.getNextSibling();
				}
				return mon;
			} catch (RemoteException e) {
			}
		}
		return mon;
	}

	public void addNode(ManagedObjectNode node, ManagedObjectNode after)
	throws ObjectNotFoundException, ObjectAlreadyPresentException {
		// Delegates to the graph, passing this node as the parent.
		myRoot.addNode(this, node, after);
	}


	public void addNodeSet(ManagedObjectNode[] newNodes
	, ManagedObjectNode insertBefore)
	throws ObjectNotFoundException,
	ObjectAlreadyPresentException {
		myRoot.addNodeSet(this, newNodes, insertBefore);
	}

	public void removeNode(ManagedObjectNode node,
	boolean removeTopLevelNode)
	throws ObjectNotFoundException {
		try {
			myRoot.removeNode(this, node, removeTopLevelNode);
		} catch (ObjectNotFoundException e) {
			throw e;
		}
	}


	public void removeNodeSet(ManagedObjectNode[] removeNodes,
	boolean removeTopLevelNode)
	throws ObjectNotFoundException {
		try {
			myRoot.removeNodeSet(this, removeNodes, removeTopLevelNode);
		} catch (ObjectNotFoundException e) {
			throw e;
		}
	}

	/**
	 * Registering with a master also marks this node as probed, so it never fetches its own
	 * children. Clearing the master allows probing again on the next request.
	 */
	protected final void setCyclicReference(ManagedObjectNode master) {
		myMaster = master;
		if (myMaster != null) {
            myMaster.addCyclicReference(this);
            myProbed = true;
		} else {
            myProbed = false;
}
	}

	protected final boolean isCyclicReference() {
        if (myMaster == null) {
			return false;
		}
		return true;
    }

    protected final boolean isCyclicReferenceMaster() {
        if (myCyclicRefCnt != 0) {
            return true;
        }
        return false;
    }

	protected final void addCyclicReference(ManagedObjectNode ref) {
		// The count is raised before the tenuous check, so it stays incremented even when the
		// assertion is thrown.
		myCyclicRefCnt++;
		if (myTenuousChild) {
			throw new weblogic.utils.AssertionError(
				"ManagedObjectNode.addCyclicReference, " +
				"master marked as tenuous child");
		}
	}



	/**
	 * Detaches ref, which then becomes an ordinary node whose children are probed when next
	 * needed.
	 */
	protected final void removeCyclicReference(ManagedObjectNode ref) {
		myCyclicRefCnt--;
		ref.setCyclicReference(null);
	}

	protected final int getCyclicRefCount() {
		return myCyclicRefCnt;
	}

	/**
	 * The gatherer is started only on the 0-to-1 transition, only when some notify type is not
	 * NotifyNone, and never for a cyclic reference. Example: two views show the node, giving a
	 * count of 2; hiding one leaves 1 and the gatherer keeps running. The graph is told of the
	 * change on every hide, not on show.
	 */
	public synchronized void visibilityChange(boolean becomingVisible) {
		if (becomingVisible) {
			if (myVisCnt == 0 && (getSubObjNotifyType() != NotifyChangeType.NotifyNone ||
			getNameNotifyType() != NotifyChangeType.NotifyNone ||
			getIconNotifyType() != NotifyChangeType.NotifyNone)) {
				if (!isCyclicReference()) {
					myClientSideGatherer =
						new ManagedObjectGathererClient(
								this, this,
								myRoot.getConsole().
								getSubObjectUpdateInterval());
					myClientSideGatherer.startMOGathering(getNameNotifyType(),
							getIconNotifyType(),
							getSubObjNotifyType());
				}
			}
			myVisCnt++;
		} else {
			myVisCnt--;
			if (myVisCnt == 0) {
				if (myClientSideGatherer != null) {
					myClientSideGatherer.stopMOGathering();
					myClientSideGatherer = null;
				}
			}
			if (myRoot != null) {
				myRoot.nodeStateChanged(this);
			}
		}
	}



	/**
	 * Locks this node and then the graph, and each child's visibilityChange then locks that child.
	 */
	public synchronized void childrenVisibilityChange(boolean becomingVisible) {
		if(myRoot != null) {
			synchronized(myRoot) {
				ManagedObjectNode childNode =
					(ManagedObjectNode)getFirstChild();
				while (childNode != null) {
					childNode.visibilityChange(becomingVisible);
					childNode = (ManagedObjectNode)childNode.getNextSibling();
				}
			}
		}
	}



	public final boolean isTenuousChild() {
		return myTenuousChild;
	}



	public final void setTenuousChild(boolean tenuousChild) {
		myTenuousChild = tenuousChild;
	}

	protected final void setExpandedInOutline(boolean newState) {
		myExpandedInOutline = newState;
	}

	public final boolean isExpandedInOutline() {
		return myExpandedInOutline;
	}

	/**
	 * Passes the unwrapped object to the given gatherer and does not touch this node's own
	 * client-side gatherer.
	 */
	public void startGathering(Object[] requiredFields,
	Object[] optionalFields, GathererDef notifyObject)
	throws CannotGatherException {
		notifyObject.startGathering(getManagedObject(), requiredFields,
			optionalFields);
	}

	/**
	 * Stops only the client-side gatherer created by visibilityChange or reconnect.
	 */
	public void stopGathering() {
		if (myClientSideGatherer != null) {
			myClientSideGatherer.stopMOGathering();
			myClientSideGatherer = null;
		}
	}

	/**
	 * A node that is not a cyclic reference is its own master.
	 */
	protected final ManagedObjectNode getMasterReference() {
		if (myMaster == null) {
			return this;
		}
		return myMaster;
	}

    /**
     * Walks every node in the graph, starting from the root's first child and following
     * getNextNode, so the cost grows with the size of the whole graph. Returns null rather than an
     * empty iterator for a node that is not a master.
     */
    final Iterator getCyclicRefs() {
        if (isCyclicReferenceMaster()) {
            ArrayList refs = new ArrayList(8);
            ManagedObjectNode mon = (ManagedObjectNode)myRoot.getFirstChild();
            while (mon != null) {
                if (mon.isCyclicReference() &&
                mon.getMasterReference() == this) {
                    refs.add(mon);
                }
                mon = (ManagedObjectNode)mon.getNextNode();
            }
            return refs.iterator();
        }
        return null;
    }

	public BaseManagedPropertyDef[] getManagedProperties()
	throws RemoteException {
		BaseManagedPropertyDef[] result = myMO.getManagedProperties();
		return result;
	}

	public void managedObjectChange(ManagedObjectEvent[] events)
	throws RemoteException {
		// Each event is handled, or posted to the Swing thread, one at a time in array order.
		for (int i = 0; i < events.length; i++) {
			managedObjectChange(events[i]);
		}
	}

	/**
	 * Unlike probeChildren, this does not wait when called off the event thread; it posts the
	 * event and returns. Only sub-object and contents events have an effect.
	 */
	public void managedObjectChange(ManagedObjectEvent event)
	throws RemoteException {
		if (SwingUtilities.isEventDispatchThread()) {
			if (event instanceof ManagedSubObjectEvent) {
				subObjectChange((ManagedSubObjectEvent)event);
			} else if (event instanceof ManagedContentsEvent) {
				contentsChange((ManagedContentsEvent)event);
			}
		} else {
			RunnableMethod methodRunner = new RunnableMethod(
				this, myManagedObjectChangeMethod, event);
			SwingUtilities.invokeLater(methodRunner);
		}
	}

	/**
	 * An event can report a delete, an add and a change together; deletes are applied before adds.
	 * Both the delete and add steps are skipped when myRoot is null.
	 */
	public void subObjectChange(ManagedSubObjectEvent event) {
		BaseManagedObjectDef[] subObjs = event.getSubObjects();
		int count = subObjs.length;
		if (event.isReportingDelete() && myRoot != null) {
			synchronized (myRoot.getConsole().getTreeLock()) {
				synchronized (myRoot) {
					ManagedObjectNode[] nodes =
						new ManagedObjectNode[count];
					int n = 0;
					for (int i = 0; i < count; i++) {
						BaseManagedObjectDef mo = subObjs[i];
						if (mo instanceof ManagedObjectDef) {
							ManagedObjectNode childNode = findChildNode(
								(ManagedObjectDef)mo);
							// Only sub-objects currently present as children are removed. Example:
							// 3 deleted objects with 1 matching child give a 1-element removal
							// set.
							if (childNode != null) {
								nodes[n++] = childNode;
							}
						}
					}
					if (n < count) {
						ManagedObjectNode[] tmpNodes = new
						ManagedObjectNode[n];
						System.arraycopy(nodes, 0, tmpNodes, 0, n);
						nodes = tmpNodes;
					}
					try {
						// false is passed for removeTopLevelNode.
						removeNodeSet(nodes, false);
					} catch (ObjectNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}

		if (event.isReportingAdd() && myRoot != null) {
			synchronized (myRoot.getConsole().getTreeLock()) {
				synchronized (myRoot) {
					ManagedObjectNode[] nodes = new
					ManagedObjectNode[count];
					int n = 0;
					for (int i = 0; i < count; i++) {
						BaseManagedObjectDef mo = subObjs[i];
						if (mo instanceof ManagedObjectDef) {
							ManagedObjectDef smo =
								(ManagedObjectDef)mo;
							// Objects that already have a child node are skipped, so a repeated
							// add event creates no duplicates.
							if (findChildNode(smo) == null) {
								nodes[n] = myRoot.getNode(smo,
									null);
								n++;
							}
						}
					}
					if (n < count) {
						ManagedObjectNode[] tmpNodes = new
						ManagedObjectNode[n];
						System.arraycopy(nodes, 0, tmpNodes, 0, n);
						nodes = tmpNodes;
					}
					try {
						addNodeSet(nodes, null);
					} catch (ObjectNotFoundException e) {
						e.printStackTrace();
					} catch (ObjectAlreadyPresentException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (event.isReportingChange()) {
			for (int i = 0; i < count; i++) {
			}
		}
	}



	/**
	 * A name event clears the cached instance name, and an icon event makes the next getIcon
	 * reload. Either event is also forwarded to the wrapped object when it is a listener, and the
	 * graph is then told the node changed. The class-name cache is not cleared by either event.
	 */
	public void contentsChange(ManagedContentsEvent event) {
		if (event instanceof NamedManagedObjectDefContentsEvent) {
			myLocalizedInstanceName = UNSET;
			if (myMO instanceof ManagedObjectListener) {
				try {
                    ((ManagedObjectListener)myMO).managedObjectChange(event);
				} catch (RemoteException e) {}
			}
			myRoot.nodeStateChanged(this);
		} else if (event instanceof IconChangeContentsEvent) {
			myIconProbed = false;
			if (myMO instanceof ManagedObjectListener) {
				try {
					((ManagedObjectListener)myMO).managedObjectChange(event);
				} catch (RemoteException e) {}
			}
			myRoot.nodeStateChanged(this);
		}
	}

	public ManagedObjectPath getFullPath() {
		WLArrayList alID = new WLArrayList(10);
		ManagedObjectNode node = this;
		while (node != myRoot) {
			Object nodeMOPri = node.getParentRelativeId();
			ConnectInfo nodeCI = node.getConnectInfo();
			if (nodeCI != null) {
				String connectPrefix = nodeCI.getProtocol() + "://"
				+ nodeCI.getHost() + ":" + nodeCI.getPort() + "/";
				alID.add(connectPrefix + nodeMOPri);
			} else {
				alID.add(nodeMOPri);
			}
			node = (ManagedObjectNode)node.getParent();
		}
		ManagedObjectPath newPath = null;
		if (alID != null) {
			newPath = new ManagedObjectPath(alID);
		}
		return newPath;
	}


	/**
	 * null means the remote call failed.
	 */
	public Object getParentRelativeId() {
		Object result;
		try {
			result = myMO.getParentRelativeId();
		} catch (RemoteException e) {
			result = null;
		}
		return result;
	}

	/**
	 * A failed call or a null array yields an empty enumeration, never null.
	 */
	public Enumeration getInterfaces() {
		InterfaceInfo[] interfaces = null;
		try {
			interfaces = myMO.getInterfaceInfo();
		} catch (RemoteException e) {}

		if (interfaces == null) {
			interfaces = new InterfaceInfo[0];
		}

		return new ArrayEnumerator(interfaces);
	}

	/**
	 * Looks up the connect target through JNDI and re-initializes this node with the result. It
	 * then drops the gatherer, probes children again and restarts gathering if the node is
	 * visible. Returns null when there is no connect info or the lookup throws; a NamingException
	 * is dropped silently and any other exception is printed.
	 */
	public BaseManagedObjectDef reconnect() {
		BaseManagedObjectDef newMO = null;

		if (myConnectInfo != null) {
			try {
				myRoot.getConsole().logToConsole(
						"Attempting to reconnect via lookup on " +
						myConnectInfo.getProtocol() + "://" +
						myConnectInfo.getHost() + ':' +
						myConnectInfo.getPort() + ", name=" +
						myConnectInfo.getTarget());
				newMO = (BaseManagedObjectDef)
					myConnectInfo.getJndiContext().lookup(myConnectInfo.getTarget());
				myRoot.getConsole().logToConsole("  newMO=" + newMO);
				synchronized(myRoot) {
					init(newMO);
					stopGathering();
					myProbed = false;
					// Re-probing only adds children that findChildNode does not already find;
					// existing child nodes are not removed first.
					probeChildren();
					if (myVisCnt > 0) {
						if (getSubObjNotifyType() != NotifyChangeType.NotifyNone ||
								getNameNotifyType() != NotifyChangeType.NotifyNone ||
						getIconNotifyType() != NotifyChangeType.NotifyNone) {
							if(!isCyclicReference()) {
								myClientSideGatherer = new ManagedObjectGathererClient(
										this, this,
										myRoot.getConsole().getSubObjectUpdateInterval());
								myClientSideGatherer.startMOGathering(getNameNotifyType(),
										getIconNotifyType(), getSubObjNotifyType());
							} else {
								Exception e =
									new Exception("Cyclic ref in reconnected node");
								e.printStackTrace();
							}
						}
					}
				}
			} catch (NamingException n) {
			} catch (Exception e) {
				System.err.println("********** Wrong Exception **********");
				e.printStackTrace();
			}
		}

		return newMO;
	}

	/**
	 * Local objects always count as alive. Only a remote stub whose VM reports dead gives false.
	 */
	public boolean isAlive() {
		boolean result = true;

		BaseManagedObjectDef mo = myMO;
		if (myMO instanceof MOStub) {
			mo = ((MOStub)myMO).getManagedObject();
		}
		if (RemoteObjectHelperFactory.instanceOfStub(mo)) {
			if (RemoteObjectHelperFactory.getRemoteObjectHelper(mo).
				getRemoteVM().isDead()) {
				result = false;
			}
		}

		return result;
	}

	/**
	 * null when the wrapped object does not provide help info.
	 */
	public HelpSetDef getHelpSet()
	throws RemoteException {
		HelpSetDef hsd;

		if (myMO instanceof HelpInfoDef) {
			hsd = ((HelpInfoDef)myMO).getHelpSet();
		} else {
			hsd = null;
		}

		return hsd;
	}

	/**
	 * A non-null anchor is turned into the id by its toString, without asking the object. A null
	 * anchor asks the object if it provides help info, and otherwise yields null.
	 */
	public String getHelpId(Object anchor)
	throws RemoteException {
		String helpId = null;

		if (anchor == null) {
			if (myMO instanceof HelpInfoDef) {
				return ((HelpInfoDef)myMO).getHelpId(null);
			}
		} else {
			helpId = anchor.toString();
		}

		return helpId;
	}

	/**
	 * Reads the cached name field directly and makes no remote call, so before the name is loaded
	 * it shows the UNSET marker text.
	 */
	public String toString() {
		String retstr = "idHash=" +
			Integer.toHexString(System.identityHashCode(this));
		if(myLocalizedInstanceName != null) {
			retstr += ", localizedName=" + myLocalizedInstanceName;
		}
		return retstr;
	}

	public String dumpString() {
		BaseManagedObjectDef mo = getManagedObject();
		String retstr = "idHash=" +
			Integer.toHexString(System.identityHashCode(this)) + ", mo.idHash=" +
			Integer.toHexString(System.identityHashCode(mo)) + ", mo=" +
			(mo != null ? mo.toString() : "<null>");
		if (mo != null) {
			retstr = retstr + ", moClass=" + mo.getClass().getName();
			retstr = retstr + ", mo.hashCode=" + mo.hashCode();
		}
		retstr += ", myCyclicRefCnt=" + Integer.toString(myCyclicRefCnt);
		retstr += ", myMaster=" + myMaster;
		return retstr;
	}

	/**
	 * Only the "Delete" command is handled; it asks the console to remove this node as a top-level
	 * node.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equals("Delete")) {
			myRoot.getConsole().removeTopLevelNode(this);
		}
	}

	/**
	 * Holding the System.err monitor keeps the trace from interleaving with other writers that
	 * lock System.err too.
	 */
	private static void syncStackTrace(Exception e) {
		synchronized(System.err) {
			e.printStackTrace();
		}
	}
}
