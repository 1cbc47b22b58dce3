package weblogic.admin;

import com.sun.java.util.collections.ArrayList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.utils.collections.WLArrayList;

/**
 * Path components run from the root at index 0 down to the managed object. Components are compared
 * with equals.
 */
public class ManagedObjectPath
implements Serializable
{
	/** Class debug flag */
	private static final boolean debug = false;


	/** The path to the managed object */
	private Object[] myPathComponents;


	/** Construct a (empty) ManagedObjectPath */
	public ManagedObjectPath()
	{
		// No array is allocated, so length() throws NullPointerException and toString returns null
		// until readObject sets one.
		myPathComponents = null;
	}


	/** Construct a ManagedObjectPath with the specified path */
	public ManagedObjectPath(Object[] path)
	{
		// Element references are copied into a new array, so later changes to the caller's array
		// do not alter this path.
		myPathComponents = new Object[path.length];

		for (int i = 0; i < myPathComponents.length; i++)
		{
			myPathComponents[i] = path[i];
		}
	}


	/** Construct a ManagedObjectPath with the specified ArrayList */
	public ManagedObjectPath(WLArrayList locPath)
	{
		int size = ((ArrayList)locPath).size();
		myPathComponents = new Object[size];

		for (int i = 0; i < size; i++)
		{
			// Need to reverse because the ArrayList is constructed by working backwards
			// from the ancestor that is the root. While the processing of the array
			// assumes that the top ancestor component is at the head of the array.
			myPathComponents[i] = ((ArrayList)locPath).get(size-i-1);
		}
	}

	/** Get the length of the path to the managed object */
	public int length()
	{
		return myPathComponents.length;
	}


	/** 
	 * Get a path component.
	 * @param ndx Index of the path component to return
	 * @return Object the path component
	 */
	public Object getComponent(int ndx)
	{
		return myPathComponents[ndx];
	}


	/** 
	 * Get the ManagedObjectPath from the root through directly specified ancestor.
	 * @param endNdx Index of the ancestor directly specified in the path
	 */
	public ManagedObjectPath getAncestorPath(int endNdx)
	{
		// Example: endNdx 1 on [a, b, c] gives [a, b]. endNdx must be below length().
		Object[] ancestorPathComponents = new Object[endNdx+1];

		for (int i = endNdx; i >= 0; i--)
		{
			ancestorPathComponents[i] = myPathComponents[i];
		}

		return new ManagedObjectPath(ancestorPathComponents);
	}


	/** 
	 * Check to see if the managed object identified by the specified node matches
	 * the path specified by this instance.
	 * @param node ManagedObjectNode to check
	 * @return boolean true - the paths match, false - the paths do not match
	 */
	public boolean matches(ManagedObjectNode node)
	{
		return matches(node.getFullPath());
	}


	/** 
	 * Check to see if the managed object identified by the specified path matches
	 * the path specified by this instance.
	 * @param path ManagedObjectPath to check
	 * @return boolean true - the paths match, false - the paths do not match
	 */
	public boolean matches(ManagedObjectPath path)
	{
		boolean sameValue = false;

		if (path.length() == myPathComponents.length) 
		{
			sameValue = true;
			for (int i = 0; i < myPathComponents.length; i++)
			{
				// A null component on either side means no match, even when both are null.
				if (path.getComponent(i) == null || myPathComponents[i] == null) {
					sameValue = false;
					break;
				} else if (!path.getComponent(i).equals(myPathComponents[i])) {
					sameValue = false;
					break;
				}
			}
		}

		return sameValue;
	}

	/** 
	 * Check to see if the specified path matches this path or is one of
	 * its ancestor paths.
	 * @param path ManagedObjectPath to check
	 * @return boolean true - this path depends on the specified path, false - it does not
	 */
	public boolean dependsOn(ManagedObjectPath path)
	{
		boolean sameValue = false;

		// An equal path counts as a dependency. Otherwise the given path must be a strictly
		// shorter prefix: [a, b, c] depends on [a] and [a, b], but not on [a, c]. A zero-length
		// path is a prefix of every longer one.
		if (matches(path)) { 
				sameValue =  true;
		} else {
			int len = path.length();
			if (len < myPathComponents.length) {
				sameValue = true;
				for (int i = 0; i < len; i++)
				{
					if (path.getComponent(i) == null || myPathComponents[i] == null) {
						sameValue = false;
						break;
					} else if (!path.getComponent(i).equals(myPathComponents[i])) {
						sameValue = false;
						break;
					}
				}
			}
		}

		return sameValue;
	}

	/**
	 * Handle serialization work for <object>
	 *
	 * @param out ObjectOutputStream - stream to write to
	 * @exception IOException if something goes wrong
	 */
	public void writeObject(ObjectOutputStream out)
		throws IOException
	{
		// The whole array is the only object written, and readObject expects exactly that.
		out.writeObject(myPathComponents);
	}


	/**
	 * Handle deserialization work for <object>
	 *
	 * @param in ObjectInputStream - stream to read from
	 * @exception IOException if something goes wrong
	 * @exception ClassNotFoundException if something goes wrong
	 */
	public void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		myPathComponents = (Object[])in.readObject();
	}


	/**
	 * Handle serialization work for <object>
	 *
	 * @param out WLObjectOutput - stream to write to
	 * @exception IOException if something goes wrong
	 */
	public void writeObject(WLObjectOutput out)
		throws IOException
	{
		out.writeObjectWL(myPathComponents);
	}


	/**
	 * Handle deserialization work for <object>
	 *
	 * @param in WLObjectInput - stream to read from
	 * @exception IOException if something goes wrong
	 * @exception ClassNotFoundException if something goes wrong
	 */
	public void readObject(WLObjectInput in)
		throws IOException, ClassNotFoundException
	{
		myPathComponents = (Object[])in.readObjectWL();
	}


	/**
	 * Get the String representation of this instance.
	 * @return the String representation of this instance
	 */
	public String toString()
	{
		// Return all the nodes
		String locPathString = null;

		// Components are joined by single spaces and a null shows as "<null>", so [a, null] gives
		// "a <null>".
		if (myPathComponents != null)
		{
			locPathString = "";
			for (int i = 0; i < myPathComponents.length; i++)
			{
				if (i != 0) {
					locPathString += ' ';
				}
				if (myPathComponents[i] != null) {
					locPathString += myPathComponents[i].toString();
				} else {
					locPathString += "<null>";
				}
			}
		}

		return locPathString;
	}

}
