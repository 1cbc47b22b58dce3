/*
 * Records a managed object's full path and a placement mode so that its display can be restored
 * later. The constructor picks the mode from where the node sits in the console. restore, called
 * off the event thread, loads the node by path, queues displayNode on the event thread and blocks
 * until displayNode notifies it. A path that failed to load is reported back through setFailedPath
 * and read with getFailedRestorePath.
 */
package weblogic.admin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.RunnableMethod;

public class MODisplaySpec 
    implements ManagedObjectPathListener, Serializable {

    private static final boolean debug = false;

    // explicitly serialized fields
    private ManagedObjectPath myMOPath;

    // special form for efficient serialization
    transient private PlaceMode myPlaceMode;
    
    // serialized form of myPlaceMode
    private String myPlaceModeStr;

    // this serves as a flag during restore operation
    transient private ManagedObjectPath myFailedPath;
    
    /**
     * Reflective handle to displayNode, shared by all instances and looked up on the first restore
     * that loads a node.
     */
    private static Method myDisplayNodeMethod =null;
    
    public MODisplaySpec() {
      myMOPath		= null;
      myPlaceMode	= null;
      myPlaceModeStr	= null;
      myFailedPath	= null;
    }
    
    public MODisplaySpec(ConsolePanel console, ManagedObjectNode node) {
	myFailedPath    = null;
	myMOPath        = node.getFullPath();

	ManagedObjectContainerDef subobj = console.getManagedObjectContainer(node);

	ManagedObjectCollectionDef top = console.getTopCollection(subobj);
	ManagedObjectCollectionDef parent = null;

	// Default mode; only the first managed object of its parent collection opens a new tab or
	// frame, chosen by the kind of top collection.
	myPlaceMode = PlaceMode.addToCurrent;

	try {
	    parent = (ManagedObjectCollectionDef) subobj.getAncestorDerivedFrom (ManagedObjectCollectionDef.class);

	    if (parent.getManagedObjects().nextElement() == node) {
		if (top instanceof ManagedObjectTabFolder) {
		    myPlaceMode = PlaceMode.newTab;
		} else if (top instanceof ManagedObjectFrame) {
		    myPlaceMode = PlaceMode.newFrame;
		}
	    }
	} catch (ObjectNotFoundException e) {
	    e.printStackTrace();
	}

	myPlaceModeStr = myPlaceMode.toString();
    }

    public ManagedObjectNode restore (ConsolePanel console) {

	// Running here would deadlock, because the thread would wait for a task queued to the event
	// thread that it is itself blocking.
	if (SwingUtilities.isEventDispatchThread()) {
	    throw new weblogic.utils.AssertionError(
		"MODisplaySpec.restore called in AWT event dispatch thread");
	}

	// Cleared so that a failure left over from an earlier restore is not reported.
	myFailedPath = null; 

	// myPlaceMode is transient, so after deserialization it is rebuilt from its string form.
	if (myPlaceMode == null)
	    myPlaceMode = PlaceMode.parse (myPlaceModeStr);
	
	ManagedObjectNode node = console.loadNode (myMOPath, this);

	if (node != null) {
	    if (myDisplayNodeMethod == null) {
		try {
                    Class[] fntParams = {ConsolePanel.class, ManagedObjectNode.class};
		    myDisplayNodeMethod =
			MODisplaySpec.class.getMethod("displayNode", fntParams);
		} catch (NoSuchMethodException e) {
		    e.printStackTrace();
		} catch (SecurityException e) {
		    e.printStackTrace();
		}
	    }

	    // The task is queued while this monitor is held, and displayNode must take the same
	    // monitor to notify, so the notify cannot come before wait releases the lock.
	    synchronized (this) {
                Object[] params = {console, node};
		SwingUtilities.invokeLater (
		    new RunnableMethod (this, myDisplayNodeMethod, params));

		try {
		    wait();
		} catch (InterruptedException e) {
		    e.printStackTrace();
		}
	    }
	}

	return node;
    }

    public void displayNode (ConsolePanel console, ManagedObjectNode node) {
	console.setPlaceMode (myPlaceMode);
	console.expandSubObject (node);
	
	synchronized (this) {
	    notify();
	}
    }

    public ManagedObjectPath getFailedRestorePath () {
	return myFailedPath;
    }

    public boolean dependsOn (ManagedObjectPath path) {
	return myMOPath.dependsOn (path);
    }

    public String toString () {
      String result = "myPlaceMode=" + myPlaceMode;
      result += ", myPlaceModeStr=" + myPlaceModeStr;
      result += ", myMOPath=" + myMOPath;
      return result;
    }

    public void setFailedPath(ManagedObjectPath path) 
    {
      myFailedPath = path;
    }
    
    public void writeObject(ObjectOutputStream out)
                            throws IOException 
    {
      out.writeUTF(myPlaceMode.toString());
      out.writeObject(myMOPath);
    }

    public void readObject(ObjectInputStream in) 
                           throws IOException {
      myPlaceMode = PlaceMode.parse(in.readUTF());
      try {
        myMOPath = (ManagedObjectPath)in.readObject();
      } catch (ClassNotFoundException cnfe) {
        cnfe.printStackTrace();
      }
    }
}
