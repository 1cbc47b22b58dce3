/*
 * Exposes a ConfigClient as a managed object. The constructor sets the property file name, loads
 * serialized PropertyDef objects from a class resource, passes each through
 * ServerPropertyRedirect, adds them to the config, and then configures it. One extra command
 * property, "Save", is appended to the listed properties. Setting it writes every property whose
 * kind 1 value differs from its kind 2 value to the file as key=value lines.
 */
package weblogic.admin;

import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.ConfigClient;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.Property;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements a ManagedObjectDef for configuring the server's PropertiesMO Class.
 */
public class PropertiesMO
    extends BasePropertiesMO
    implements ManagedObjectDef
{
private static final boolean debug = false;
private static final boolean debugExceptions = true;

/**
 * Its id "Save" is matched by getManagedProperty and setManagedPropertyValue.
 */
private static final ManagedPropertyInfoDef[] myKnownProps = 
{
    new ManagedPropertyInfo("Save",  "Save Properties",
	"Save changed properties",
	NotifyChangeType.NotifyOnChange, 
	ModifyType.ModifyChange,
	DisplayTypeDictionary.command,
	null)
};

private String myFileName;

    public
    PropertiesMO(
	I18nStringDef name, 
	String propertyDefsFile,
	String propertyFileName)
    {
	super(name, new ConfigClient());
	myFileName = propertyFileName;
	// The file name and the loaded definitions are both in place before configure() runs.
	getConfig().setPropertyFileName(myFileName);
	configureDomain(propertyDefsFile);
	getConfig().configure();
    }

    private void
    configureDomain(String propertyDefsFile)
    {
	try
	{
	    // Class.getResourceAsStream resolves a relative name against this class's package.
	    InputStream is = getClass().getResourceAsStream(propertyDefsFile);
	    if (is == null)
	    {
		System.err.println("***  Cannot open definitions as input stream.");
		return; // no propertyDefsFile
	    }
	    ObjectInputStream ois = new ObjectInputStream(is);
	    while (true)
	    {
		try
		{
		    while (true)
		    {
			PropertyDef pd = (PropertyDef)ois.readObject();
			if (isCommandLineRestrictedProperty(pd.getName()))
			{
			    continue;
			}
			try
			{
			    pd = ServerPropertyRedirect.createStandin((Property)pd);
			    try
			    {	    
				getConfig().addProperty(pd);
			    }
			    catch (ConfigurationException e)
			    {
				e.printStackTrace();
			    }
			}
			catch (ConfigurationException e)
			{
			    e.printStackTrace();
			}
		    }
		}
		catch (java.lang.ClassNotFoundException e)
		{
		    // skip the unreadable definition and keep reading
		    e.printStackTrace();
		    // Re-enters the inner loop, which keeps reading from the same stream.
		    continue;
		}
		catch (EOFException e)
		{
		    ois.close();
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		    ois.close();
		}
		// Reached only after EOF or an IOException, and ends the outer loop.
		return;
	    }
	}
	catch (IOException pdse)
	{
	    pdse.printStackTrace();
	}
    }

    protected void
    writeProperties()
    {
	File f = new File(myFileName);
	if (f.canRead())
	    f.delete();
	FileWriter fw = null;
	try
	{
	    fw = new FileWriter(f);
	    for (Enumeration e = getConfig().keys();
	    e.hasMoreElements();)
	    {
		String key = (String)e.nextElement();
		PropertyDef pd = getConfig().findProperty(key);
		String pv = pd.getStringValue(1);
		String dv = pd.getStringValue(2);
		boolean writeIt = false;
		// dv == pv compares references; equal but distinct strings fall through to the equals test
		// below.
		if (pv == null || dv == pv)
		    writeIt = false;
		else
		if (dv == null)
		    writeIt = true;
		else
		    writeIt = !pv.equals(dv);
		if (writeIt)
		{
		    String line = key + '=' + pv + '\n';
		    fw.write(line);
		}
	    }
	    fw.close();
	}
	catch (IOException e)
	{
	    e.printStackTrace();
	}
	finally
	{
	    // Closing the writer again after the close in the try block has no effect; this close
	    // covers the path where an exception skipped it.
	    if (fw != null)
	    {
		try
		{
		    fw.close();
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		}
	    }
	}
    }


    public BaseManagedPropertyDef[]
    getManagedProperties()
    throws RemoteException
    {
	// The superclass receives myKnownProps.length, and the last that many slots of the returned
	// array are overwritten with the Save entries.
	BaseManagedPropertyDef[] withoutMine = getManagedProperties(myKnownProps.length);
	BaseManagedPropertyDef[] mine = new BaseManagedPropertyDef[myKnownProps.length];
	int mx = myKnownProps.length;
	for (int i = 0; i < mx; i++)
	{
	    mine[i] = new InfoManagedProperty(myKnownProps[i], null);
	}
	System.arraycopy(mine, 0, withoutMine, withoutMine.length - myKnownProps.length, myKnownProps.length);
	return withoutMine;
    }

    public BaseManagedPropertyDef[] 
    getProperties()
    {
	// Passes 0, so the result has no extra slots and no Save entry.
	return getManagedProperties(0);
    }

    public BaseManagedPropertyDef
    getManagedProperty(Object id)
    throws ObjectNotFoundException, RemoteException
    {
	BaseManagedPropertyDef bmd = null;
	// This class's own ids are checked first; other ids go to the superclass, which may throw
	// ObjectNotFoundException.
	for (int i = 0; i < myKnownProps.length; i++)
	{
	    if (id.equals(myKnownProps[i].getId()))
	    {
		bmd = new InfoManagedProperty(myKnownProps[i], null);
		break;
	    }
	}
	if (bmd == null)
	    bmd = super.getManagedProperty(id);
	return bmd;
    }

    public void
    setManagedPropertyValue(Object id, Object value)
    throws PropertyChangeException, ObjectNotFoundException, RemoteException
    {
	// For "Save" the value is ignored: the file is written, then updateManagedProperty(id) is
	// called.
	if (id.equals("Save"))
	{
	    writeProperties();
	    updateManagedProperty(id);
	}
	else
	    super.setManagedPropertyValue(id, value);
    }

}
