package weblogic.admin;

import java.util.Enumeration;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.Folder;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.ConfigClient;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * A managed object showing the properties of a console-side configuration,
 * each as a settable property, with sub-objects added as to a Folder.
 */
public class BasePropertiesMO extends Folder
{
  private static final String PROPERTY_IMAGE = "/weblogic/admin/images/property.gif";

  /**
   * Properties that are given only on the server's command line.
   */
  private static final String[] myCommandLineProps = {
    "weblogic.system.home",
    "weblogic.system.name",
    "weblogic.system.propertiesFile"
  };

  private I18nStringDef myName;
  private ConfigClient myConfig;

  public BasePropertiesMO(I18nStringDef name, ConfigClient config)
  {
    super(null, new MetaData(name, PROPERTY_IMAGE, null));
    myName = name;
    myConfig = config;
  }

  public ConfigClient getConfig()
  {
    return myConfig;
  }

  public boolean isCommandLineRestrictedProperty(String name)
  {
    for (int i = 0; i < myCommandLineProps.length; i++)
    {
      if (myCommandLineProps[i].equals(name)) return true;
    }
    return false;
  }

  public I18nStringDef getInstanceDisplayName() throws RemoteException
  {
    return myName;
  }

  public Object getParentRelativeId() throws RemoteException
  {
    return myName.getLocalizedString();
  }

  public Object getIconRepresentation()
  {
    return PROPERTY_IMAGE;
  }

  private BaseManagedPropertyDef makeProperty(PropertyDef pd)
  {
    return new ManagedProperty(pd.getName(), pd.getObjectValue(),
                               NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                               DisplayTypeDictionary.settableString, null,
                               pd.getDescription());
  }

  /**
   * The configuration's properties, followed by reserved empty slots for a
   * subclass to fill.
   */
  protected BaseManagedPropertyDef[] getManagedProperties(int reserved)
  {
    int n = 0;
    for (Enumeration e = myConfig.keys(); e.hasMoreElements(); e.nextElement()) n++;
    BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[n + reserved];
    int i = 0;
    for (Enumeration e = myConfig.keys(); e.hasMoreElements() && i < n; i++)
    {
      props[i] = makeProperty(myConfig.findProperty((String) e.nextElement()));
    }
    return props;
  }

  public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException
  {
    return getManagedProperties(0);
  }

  public BaseManagedPropertyDef getManagedProperty(Object id)
    throws ObjectNotFoundException, RemoteException
  {
    PropertyDef pd = myConfig.findProperty(String.valueOf(id));
    if (pd == null)
    {
      throw new ObjectNotFoundException("PropertyNotFound", "Property {0} not found",
                                        new Object[] { id });
    }
    return makeProperty(pd);
  }

  /**
   * Sets the user value (level 1) of a property from its string form. The value
   * may come wrapped in one-element arrays, as table displays send it.
   */
  public void setManagedPropertyValue(Object id, Object value)
    throws PropertyChangeException, ObjectNotFoundException, RemoteException
  {
    PropertyDef pd = myConfig.findProperty(String.valueOf(id));
    if (pd == null)
    {
      throw new ObjectNotFoundException("PropertyNotFound", "Property {0} not found",
                                        new Object[] { id });
    }
    while (value instanceof Object[] && ((Object[]) value).length > 0)
    {
      value = ((Object[]) value)[0];
      if (value instanceof BaseManagedPropertyDef) value = ((BaseManagedPropertyDef) value).getValue();
    }
    try
    {
      pd.setStringValue(value == null ? null : value.toString(), 1);
    }
    catch (ConfigurationException e)
    {
      throw new InvalidValueException("ConfigurationException", e.getMessage(), null);
    }
    updateManagedProperty(id);
  }
}
