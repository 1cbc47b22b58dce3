package weblogic.jndi.toolkit;

import java.io.IOException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.RemoteHelpInfoDef;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

/**
 * Server-side skeleton for ContextMO.
 *
 * invoke() switches on the operation number that ContextMO_WLStub sends,
 * reads the arguments in the order the stub writes them, calls the method
 * on the implementation and writes the result into the outgoing response.
 */

public final class ContextMO_WLSkel extends Skeleton {
    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    static Class objectClass;
    static Class objectArrayClass;
    static Class gathererDefClass;
    static Class baseManagedObjectDefClass;
    static Class baseManagedObjectDefArrayClass;
    static Class basePropertyDefClass;
    static Class basePropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public OutgoingResponse invoke(ServerObjectReference ref,
                                   int methodId, IncomingRequest request, OutgoingResponse
                                   response) throws Throwable {

        switch (methodId) {
            case 0:
            {
                BaseManagedObjectDef[] subObjects = ((ManagedObjectDef) ref.getImplementation()).getManagedSubObjects();
                try {
                    response.writeObject(subObjects, baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 1:
            {
                BaseManagedPropertyDef[] properties = ((ManagedObjectDef) ref.getImplementation()).getManagedProperties();
                try {
                    response.writeObject(properties, basePropertyDefArrayClass != null ? basePropertyDefArrayClass : (basePropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 2:
            {
                InterfaceInfo[] infos = ((ManagedObjectDef) ref.getImplementation()).getInterfaceInfo();
                try {
                    response.writeObject(infos, interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 3:
            {
                Object icon = ((ManagedObjectDef) ref.getImplementation()).getIconRepresentation();
                try {
                    response.writeObject(icon, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 4:
            {
                Object id = ((ManagedObjectDef) ref.getImplementation()).getParentRelativeId();
                try {
                    response.writeObject(id, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 5:
            {
                Object key;
                try {
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                String helpId = ((RemoteHelpInfoDef) ref.getImplementation()).getHelpId(key);
                try {
                    response.writeString(helpId);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 6:
            {
                Object key;
                try {
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                BaseManagedObjectDef subObject = ((ManagedObjectDef) ref.getImplementation()).getManagedSubObject(key);
                try {
                    response.writeObject(subObject, baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 7:
            {
                Object key;
                try {
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                BaseManagedPropertyDef property = ((ManagedObjectDef) ref.getImplementation()).getManagedProperty(key);
                try {
                    response.writeObject(property, basePropertyDefClass != null ? basePropertyDefClass : (basePropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 8:
            {
                HelpSetDef helpSet = ((RemoteHelpInfoDef) ref.getImplementation()).getHelpSet();
                try {
                    response.writeObject(helpSet, helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 9:
            {
                I18nStringDef displayName = ((ManagedObjectDef) ref.getImplementation()).getClassDisplayName();
                try {
                    response.writeObject(displayName, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 10:
            {
                I18nStringDef displayName = ((ManagedObjectDef) ref.getImplementation()).getInstanceDisplayName();
                try {
                    response.writeObject(displayName, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 11:
            {
                Object key;
                Object value;
                try {
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                    value = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((ManagedObjectDef) ref.getImplementation()).setManagedPropertyValue(key, value);
                break;
            }
            case 12:
            {
                Object[] keys;
                Object[] values;
                try {
                    keys = (Object[])request.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    values = (Object[])request.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((ManagedObjectDef) ref.getImplementation()).setManagedPropertyValues(keys, values);
                break;
            }
            case 13:
            {
                Object[] properties;
                Object[] combiners;
                GathererDef gatherer;
                try {
                    properties = (Object[])request.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    combiners = (Object[])request.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    gatherer = (GathererDef)request.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((ManagedObjectDef) ref.getImplementation()).startGathering(properties, combiners, gatherer);
                break;
            }
            case 14:
            {
                GathererDef gatherer;
                try {
                    gatherer = (GathererDef)request.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((ManagedObjectDef) ref.getImplementation()).stopGathering(gatherer);
                break;
            }
            default:
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodId)).append("] out of range").toString());
        }

        return response;
    }
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
