/*
 * Wraps a BaseManagedObjectDef and caches the results of remote calls for its id, names, icon,
 * interface info and help, so repeated reads by the console reach the remote object once. Other
 * ManagedObjectDef calls are forwarded only when the wrapped object implements ManagedObjectDef;
 * otherwise they do nothing or return null. Properties it hands out are given this stub as their
 * managed object. As a listener, it updates the cached instance name from name-change events and
 * drops the cached icon on icon-change events, so the next read fetches it again.
 */
package weblogic.admin;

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
import weblogic.common.managedobject.NamedManagedObjectDef;
import weblogic.common.managedobject.NamedManagedObjectDefContentsEvent;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class MOStub 
    implements ManagedObjectDef, HelpInfoDef, ManagedObjectListener {
    
    private static final boolean debug = false;

    private BaseManagedObjectDef myBaseMO;
    /**
     * Same object as myBaseMO, seen through the narrower interfaces; each is null when the object
     * does not implement that interface.
     */
    private NamedManagedObjectDef myNamedMO;
    private ManagedObjectDef myMO;

    /**
     * Cached parent-relative id; null means not yet fetched, so a remote null is fetched again on
     * each call.
     */
    private Object myId;

    /**
     * Volatile so that the unsynchronized first check in the double-checked getters sees the value
     * set inside the lock.
     */
    private volatile boolean   myClassNameProbed;
    private I18nStringDef      myClassDisplayName;

    private volatile boolean   myInstanceNameProbed;
    private I18nStringDef      myInstanceDisplayName;

    /**
     * Cleared by contentsChange on an icon change, which makes getIconRepresentation fetch again.
     */
    private boolean            myIconProbed;
    private Object             myIconSource;

    private boolean            myInterfacesProbed;
    private InterfaceInfo[]    myInterfaceInfo;

    private boolean            myHelpSetProbed;
    private HelpSetDef         myHelpSet;

    private boolean            myHelpIdProbed;
    private String	       myHelpId;    

    // ---------------------------------------------------------------------------
    
    public MOStub(BaseManagedObjectDef mo) {
        myBaseMO = mo;
        
        myId = null;
        
        myNamedMO = (myBaseMO instanceof NamedManagedObjectDef? (NamedManagedObjectDef)myBaseMO: null);
        myMO = (myBaseMO instanceof ManagedObjectDef? (ManagedObjectDef)myBaseMO: null);
        
        myInstanceNameProbed = false;
        myClassNameProbed = false;
        myInstanceDisplayName = null;
        myClassDisplayName = null;
        
        myIconProbed = false;
        
        myIconSource = null;
        
        myInterfacesProbed = false;
        myInterfaceInfo = null;
        
        myHelpSetProbed = false;
        myHelpSet = null;
        
        myHelpIdProbed = false;
        myHelpId = null;
    }

    // ---------------------------------------------------------------------------
    
    public BaseManagedObjectDef getManagedObject() {
        return myBaseMO;
    }
    
    public Object getParentRelativeId () throws RemoteException {
        if (myId == null) {
            myId = myBaseMO.getParentRelativeId();
        }

        return myId;
    }

    public I18nStringDef getClassDisplayName () throws RemoteException {
        // The flag is set only after the remote call returns, so a failed call is tried again;
        // the icon, interface and help getters set their flag before the call.
        if (!myClassNameProbed) {
            synchronized (this) {
                if (!myClassNameProbed) {
                    if (myNamedMO != null) {
                        myClassDisplayName = myNamedMO.getClassDisplayName();
                    } else {
                        // Objects without names get a placeholder string instead of a remote call.
                        myClassDisplayName = I18nString.create(ConsoleI18nKey.NAME_UNOBTAINABLE);
                    }

                    myClassNameProbed = true;
                }
            }
        }

        return myClassDisplayName;
    }

    public I18nStringDef getInstanceDisplayName () throws RemoteException {
        if (!myInstanceNameProbed) {
            synchronized (this) {
                if (!myInstanceNameProbed) {
		    if (myNamedMO != null) {
			myInstanceDisplayName = myNamedMO.getInstanceDisplayName();
		    } else {
			myInstanceDisplayName = I18nString.create(ConsoleI18nKey.NAME_UNOBTAINABLE);
		    }

                    myInstanceNameProbed = true;
		}
	    }
	}

        return myInstanceDisplayName;
    }

    public Object getIconRepresentation() throws RemoteException {
        if (!myIconProbed) {
            synchronized (this) {
                if (!myIconProbed) {
                    // The flag is set before the remote call, so if the call throws, later calls
                    // return null without retrying.
                    myIconProbed = true;
                    
                    if (myMO != null) {
                        myIconSource = myMO.getIconRepresentation();
                    }
                }
            }
        }

        return myIconSource;
    }
    
    public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
        if (!myInterfacesProbed) {
            synchronized (this) {
                if (!myInterfacesProbed) {
                    myInterfacesProbed = true;
                    
                    if (myMO != null) {
                        myInterfaceInfo = myMO.getInterfaceInfo();
                    }
                }
            }
        }

        return myInterfaceInfo;
    }

    public void startGathering (Object[] args,
                                Object[] sig,
                                GathererDef gd)
        throws CannotGatherException, RemoteException {

        // Calls on an object that is not a ManagedObjectDef are silently ignored; the getters
        // below return null in that case.
        if (myMO != null)
            myMO.startGathering(args, sig, gd);
    }

    public void stopGathering (GathererDef gd) throws RemoteException {
        if (myMO != null)
            myMO.stopGathering(gd);
    }

    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        BaseManagedObjectDef[] result = null;
        
        if (myMO != null)
            result = myMO.getManagedSubObjects();

        return result;
    }

    public BaseManagedObjectDef getManagedSubObject(Object id) 
        throws RemoteException, ObjectNotFoundException {
        
        BaseManagedObjectDef result = null;
        
        if (myMO != null)
            result = myMO.getManagedSubObject(id);

        return result;
    }
    
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        BaseManagedPropertyDef[] result = null;
        
        if (myMO != null) {
            result = myMO.getManagedProperties();
            
	    // Each non-null property is given this stub as its managed object before being returned;
	    // getManagedProperty does the same for a single property.
	    if (result != null) {
		for (int i = 0; i < result.length; i ++) {
		    if (result[i] != null)
			result[i].setManagedObject(this);
		}
	    }
	}
        
        return result;
    }

    public BaseManagedPropertyDef getManagedProperty(Object id) 
        throws ObjectNotFoundException, RemoteException {
        
        BaseManagedPropertyDef result = null;
        
        if (myMO != null) {
            result = myMO.getManagedProperty(id);
            
	    if (result != null)
		result.setManagedObject(this);
	}

        return result;
    }

    public void setManagedPropertyValue(Object id, Object val) 
        throws ObjectNotFoundException, PropertyChangeException, RemoteException {
        
        if (myMO != null)
            myMO.setManagedPropertyValue(id, val);
    }

    public void setManagedPropertyValues(Object[] ids, Object[] values) 
	throws ObjectNotFoundException, PropertyChangeException, RemoteException {

        if (myMO != null)
            myMO.setManagedPropertyValues(ids, values);
    }

    public void managedObjectChange(ManagedObjectEvent[] evnts) throws RemoteException {
        // Events are handled one at a time, in array order.
        for (int i = 0; i < evnts.length; i ++)
            managedObjectChange(evnts[i]);
    }

    public void managedObjectChange(ManagedObjectEvent evnt) throws RemoteException {
        // Only contents events are acted on; any other event is ignored.
        if (evnt instanceof ManagedContentsEvent)
            contentsChange((ManagedContentsEvent)evnt);
    }

    public void contentsChange(ManagedContentsEvent evnt) {

        if (evnt instanceof NamedManagedObjectDefContentsEvent) {
	    // The name carried by the event replaces the cache and marks it probed, so no remote call
	    // follows; this runs without taking the lock.
	    myInstanceDisplayName = (I18nStringDef) ((NamedManagedObjectDefContentsEvent)evnt).getContents();
	    myInstanceNameProbed = true;
	}

	if (evnt instanceof IconChangeContentsEvent)
	    myIconProbed = false;
    }

    public HelpSetDef getHelpSet() throws RemoteException {
        if (!myHelpSetProbed) {
            // Unlike the getters above, this one takes no lock; the flag is set first, so a failed
            // call is not retried.
            myHelpSetProbed = true;
            
            if (myBaseMO instanceof HelpInfoDef)
                myHelpSet = ((HelpInfoDef)myBaseMO).getHelpSet();
            else
                myHelpSet = null;
        }
        
        return myHelpSet;
    }

    public String getHelpId(Object id) throws RemoteException {
	// A non-null id becomes a help id by toString alone, with no remote call; a null id asks for
	// the object's own help id, fetched once and only when myMO implements HelpInfoDef.
	if (id != null) {
	    return id.toString();
	} else {
	    if (!myHelpIdProbed) {
		myHelpIdProbed = true;
		
		if (myMO != null && (myMO instanceof HelpInfoDef))
		    myHelpId = ((HelpInfoDef)myMO).getHelpId(null);
	    }
	    
	    return myHelpId;
	}
    }
}
