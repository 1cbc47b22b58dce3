package weblogic.admin;

import java.awt.Component;
import java.lang.reflect.Method;

import weblogic.utils.RunnableMethod;
import weblogic.utils.UnsyncHashtable;

/**
 * Hands node loads to the console's work dispatcher and tells listeners when each starts and
 * finishes. A node stays in myNodesInProcess from submission until finishedLoading removes it.
 */
public class ManagedObjectLoader
{
	/** Class debug flag */
	private static final boolean debug = false;


	/** Method doLoad */
	private static Method myDoLoadMethod = null;


	/** All the nodes that are in the process of loading */
	private UnsyncHashtable myNodesInProcess;


	/** My console */
	private ConsolePanel myConsole;


	/** The listener list */
	private LoadListener[] myListeners;


	/** Current number of listeners */
	private int myListenerCount;


	/** Construct a ManagedObjectLoader */
	public ManagedObjectLoader(ConsolePanel console)
	{
		// The doLoad Method is looked up once and shared by all loaders. If the lookup fails, the
		// trace is printed and the field stays null, so the next constructor tries again.
		if (myDoLoadMethod == null)
		{
			try 
			{
				Class[] params = { (managedObjectNodeClass != null) ? 
					managedObjectNodeClass : 
					 (managedObjectNodeClass = loadClass("weblogic.admin.ManagedObjectNode")) };
				Class clz = ((managedObjectLoaderClass != null) ? 
					managedObjectLoaderClass :
					(managedObjectLoaderClass = loadClass("weblogic.admin.ManagedObjectLoader"))); 
				myDoLoadMethod = clz.getMethod("doLoad", params);
			} 
			catch (NoSuchMethodException nsme)
			{
				nsme.printStackTrace();
			}
			catch (SecurityException se)
			{
				se.printStackTrace();
			}
		}

		myNodesInProcess = new UnsyncHashtable(4);
		myConsole = console;
		myListeners = null;
		myListenerCount = 0;
	}


	/**
	 * Get my console.
	 * @return the ConsolePanel
	 */
	public ConsolePanel getConsole()
	{
		return myConsole;
	}


	/**
	 * Start loading the specified ManagedObjectNode.
	 * @param node ManagedObjectNode to be loaded
	 */
	public void startLoading(ManagedObjectNode node)
	{
		synchronized (myNodesInProcess)
		{
			// Submitting and recording happen under the lock that finishedLoading takes. A worker
			// that finishes early therefore waits until the entry has been put before removing it.
			RunnableMethod rm = myConsole.getWorkDispatcher().submitWork(this, myDoLoadMethod, node);
			myNodesInProcess.put(node, rm);
		}

		if (myListeners != null)
		{
			LoadEvent le = new LoadEvent(this, node);

			for (int i = 0; i < myListenerCount; i++)
			{
				myListeners[i].startedLoading(le);
			}
		}
	}


	/**
	 * Perform the loading.
	 * Do not call this method directly. Call startLoading() instead.
	 */
	public void doLoad(ManagedObjectNode node)
	{
		// This runs through myDoLoadMethod on the work dispatcher. Finished is reported before the
		// box is added, so listeners hear it even when the node has died.
		ManagedObjectContainerDef moDef = myConsole.loadSubObject(node);
		finishedLoading(node);
		// A node that is no longer alive gets no box.
		if (!node.isAlive())
		{
			moDef = null;
		}
		
		if (moDef != null)
		{
			synchronized (((Component) moDef).getTreeLock()) { myConsole.addManagedObjectBox(moDef); }
		}

		if (myConsole.getT3Console().getDialogParent() != null)
		{
			T3Cnsl.setDefaultCursor();
		}
	}


	/**
	 * Stop loading the specified ManagedObjectNode.
	 * @param node ManagedObjectNode to be loaded
	 */
	public void stopLoading(ManagedObjectNode node)
	{
		synchronized (myNodesInProcess)
		{
			RunnableMethod rm = (RunnableMethod) myNodesInProcess.get(node);
		}
	}


	/**
	 * Add the specified load listener to my listener list.
	 * @param listener LoadListener to add
	 */
	public synchronized void addLoadListener(LoadListener listener)
	{
		if (myListeners == null)
		{
			myListeners = new LoadListener[2];
		}

		if (myListenerCount == myListeners.length)
		{
			// Capacity doubles when full: 2, then 4, then 8.
			LoadListener[] newListeners = new LoadListener[myListenerCount << 1];
			System.arraycopy(myListeners, 0, newListeners, 0, myListenerCount);
			myListeners = newListeners;
		}
		myListeners[myListenerCount++] = listener;
	}


	/**
	 * Remove the specified load listener from my listener list.
	 * @param listener LoadListener to remove
	 */
	public synchronized void removeLoadListener(LoadListener listener)
	{
		if (myListeners != null)
		{
			int i = 0;
			while (i < myListenerCount)
			{
				if (myListeners[i] == listener)
				{
					System.arraycopy(myListeners, i + 1, myListeners, i, myListenerCount - i - 1);
					myListeners[--myListenerCount] = null;
					return;
				}
				i++;
			}
		}
	}


	/**
	 * Raise the finished loading event for the specified node.
	 * @param node ManagedObjectNode that finished loading
	 */
	public void finishedLoading(ManagedObjectNode node)
	{
		synchronized (myNodesInProcess)
		{
			// Only nodes still tracked raise the event, so a second call for the same node
			// notifies nobody.
			if (myNodesInProcess.get(node) != null)
			{
				myNodesInProcess.remove(node);

				LoadListener[] listeners = null;
				int count = 0;
				synchronized (this)
				{
					if (myListeners != null)
					{
						listeners = myListeners.clone();
						count = myListenerCount;
					}
				}

				if (listeners != null)
				{
					LoadEvent le = new LoadEvent(this, node);

					for (int i = 0; i < count; i++)
					{
						listeners[i].finishedLoading(le);
					}
				}
			}
		}
	}

	/**
	 * Class vars
	 */
	static Class managedObjectNodeClass = null;
	static Class managedObjectLoaderClass = null;


	/**
	 * A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so the field
	 * initialisers above need no checked handler.
	 */
	static Class loadClass(String name)
	{
		try 
		{ 
			return Class.forName(name); 
		} 
		catch (ClassNotFoundException cnfe) 
		{
			 throw new NoClassDefFoundError(cnfe.getMessage()); 
		}
	}
}
