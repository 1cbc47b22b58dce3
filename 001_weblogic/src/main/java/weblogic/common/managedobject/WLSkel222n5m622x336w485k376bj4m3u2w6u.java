/*
 * Dispatches remote calls on a server-side object to its implementation. invoke takes a numeric
 * method identifier and an incoming request, reads any arguments from the request, and calls the
 * matching method on the implementation, cast to TreeDef, ManagedObjectDef or RemoteHelpInfoDef.
 * It then writes any return value to the outgoing response. Each Class used to read or write an
 * object is resolved once by loadClass and kept in the static fields at the bottom, which all
 * cases share. Stream failures become MarshalException on the return path and UnmarshalException
 * on the argument path, so the caller can tell which side failed.
 */
package weblogic.common.managedobject;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

/**
 * Holds no instance fields, so every call depends only on the reference, the method index and the
 * request passed to invoke.
 */
public final class WLSkel222n5m622x336w485k376bj4m3u2w6u extends Skeleton {
	private static final boolean verbose_methods = false;
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	/**
	 * Hands back WEBLOGIC_TEMPLATE_VERSION; changing that constant changes only what this method
	 * reports.
	 */
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	/**
	 * The method index is the contract with the calling side, so each case's number, argument
	 * count, argument types and argument order must match what that side writes.
	 * ref.getImplementation() is cast separately in each case, so an implementation lacking the
	 * cast interface fails with ClassCastException rather than an UnmarshalException. Returns the
	 * same out it was given, holding the result, or holding nothing for the void cases 14 to 17.
	 */
	public OutgoingResponse invoke(ServerObjectReference ref, int method, IncomingRequest args, OutgoingResponse out) throws Throwable {
	    switch (method) {
	    case 0:
	        {
	            // A primitive boolean goes through writeBoolean, so unlike the object cases no
	            // Class lookup is needed.
	            boolean ret = ((TreeDef)ref.getImplementation()).getDisplayDescending();
	            try {
	                out.writeBoolean(ret);
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 1:
	        {
	            BaseManagedObjectDef[] ret = ((ManagedObjectDef)ref.getImplementation()).getManagedSubObjects();
	            try {
	                // The array class is looked up by its JVM descriptor name and cached. Example:
	                // the first case-1 call finds baseManagedObjectDefArrayClass null, calls
	                // loadClass and stores the result; a second call takes the non-null branch and
	                // skips Class.forName.
	                out.writeObject(ret, baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 2:
	        {
	            BaseManagedPropertyDef[] ret = ((ManagedObjectDef)ref.getImplementation()).getManagedProperties();
	            try {
	                out.writeObject(ret, baseManagedPropertyDefArrayClass != null ? baseManagedPropertyDefArrayClass : (baseManagedPropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 3:
	        {
	            // Same pattern as cases 1 and 2, with its own cached array class,
	            // interfaceInfoArrayClass.
	            InterfaceInfo[] ret = ((ManagedObjectDef)ref.getImplementation()).getInterfaceInfo();
	            try {
	                out.writeObject(ret, interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 4:
	        {
	            // Reads the child nodes through the TreeDef view, the same view case 0 and case 13
	            // use.
	            TreeDef[] ret = ((TreeDef)ref.getImplementation()).getChildNodes();
	            try {
	                out.writeObject(ret, treeDefArrayClass != null ? treeDefArrayClass : (treeDefArrayClass = loadClass("[Lweblogic.common.managedobject.TreeDef;")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 5:
	        {
	            java.lang.Object ret = ((ManagedObjectDef)ref.getImplementation()).getIconRepresentation();
	            try {
	                // The declared return type is Object, so objectClass is passed; that one field
	                // is shared by cases 5 to 9 and 14.
	                out.writeObject(ret, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 6:
	        {
	            java.lang.Object ret = ((ManagedObjectDef)ref.getImplementation()).getParentRelativeId();
	            try {
	                out.writeObject(ret, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 7:
	        {
	            java.lang.Object objectId;
	            try {
	                // The argument is read before the implementation is called, so a read failure,
	                // whether an I/O error or a class unknown on this side, becomes
	                // UnmarshalException and the implementation is never invoked.
	                objectId = args.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            // Help lookups in cases 7 and 10 cast to RemoteHelpInfoDef, unlike the
	            // ManagedObjectDef and TreeDef cases.
	            String ret = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpId(objectId);
	            try {
	                // A String result goes through writeString instead of writeObject with a
	                // Class.
	                out.writeString(ret);
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 8:
	        {
	            java.lang.Object objectId;
	            try {
	                objectId = args.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            BaseManagedObjectDef ret = ((ManagedObjectDef)ref.getImplementation()).getManagedSubObject(objectId);
	            try {
	                // The single-object lookup uses the element class, baseManagedObjectDefClass,
	                // not the array class cached for case 1.
	                out.writeObject(ret, baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 9:
	        {
	            java.lang.Object propertyId;
	            try {
	                propertyId = args.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            BaseManagedPropertyDef ret = ((ManagedObjectDef)ref.getImplementation()).getManagedProperty(propertyId);
	            try {
	                // Likewise uses baseManagedPropertyDefClass rather than the array class used
	                // by case 2.
	                out.writeObject(ret, baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 10:
	        {
	            HelpSetDef ret = ((RemoteHelpInfoDef)ref.getImplementation()).getHelpSet();
	            try {
	                out.writeObject(ret, helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 11:
	        {
	            I18nStringDef ret = ((ManagedObjectDef)ref.getImplementation()).getClassDisplayName();
	            try {
	                // Cases 11, 12 and 13 share i18nStringDefClass; case 13 obtains its value from
	                // the TreeDef view of the implementation.
	                out.writeObject(ret, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 12:
	        {
	            I18nStringDef ret = ((ManagedObjectDef)ref.getImplementation()).getInstanceDisplayName();
	            try {
	                out.writeObject(ret, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 13:
	        {
	            I18nStringDef ret = ((TreeDef)ref.getImplementation()).getNodeDisplayName();
	            try {
	                out.writeObject(ret, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
	            } catch (java.io.IOException e) {
	                throw new MarshalException("error marshalling return", e);
	            }
	        }
	        break;
	    case 14:
	        {
	            java.lang.Object propertyId;
	            java.lang.Object val;
	            try {
	                // The two reads must follow the order the caller wrote them: propertyId first,
	                // then val. Both use objectClass, so either may be any serializable value.
	                propertyId = args.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	                val = args.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            ((ManagedObjectDef)ref.getImplementation()).setManagedPropertyValue(propertyId, val);
	        }
	        break;
	    case 15:
	        {
	            java.lang.Object[] propertyIds;
	            java.lang.Object[] vals;
	            try {
	                // propertyIds and vals arrive as two separate arrays, read in that order;
	                // pairing their entries is left to setManagedPropertyValues.
	                propertyIds = (java.lang.Object[])args.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
	                vals = (java.lang.Object[])args.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            ((ManagedObjectDef)ref.getImplementation()).setManagedPropertyValues(propertyIds, vals);
	        }
	        break;
	    case 16:
	        {
	            java.lang.Object[] vals;
	            java.lang.Object[] propertyIds;
	            GathererDef gatherer;
	            try {
	                // Unlike case 15, vals is read before propertyIds here, and startGathering
	                // receives them in that same order; a caller that writes them the other way
	                // round would have the two arrays swapped.
	                vals = (java.lang.Object[])args.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
	                propertyIds = (java.lang.Object[])args.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
	                // The GathererDef argument is read last, after both arrays, and shares
	                // gathererDefClass with case 17.
	                gatherer = (GathererDef)args.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            ((ManagedObjectDef)ref.getImplementation()).startGathering(vals, propertyIds, gatherer);
	        }
	        break;
	    case 17:
	        {
	            GathererDef provider;
	            try {
	                // The provider is the only argument; stopGathering gets it exactly as
	                // unmarshalled.
	                provider = (GathererDef)args.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
	            } catch (java.io.IOException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw new UnmarshalException("error unmarshalling arguments", e);
	            }
	            ((ManagedObjectDef)ref.getImplementation()).stopGathering(provider);
	        }
	        break;
	    // Any index outside 0 to 17 ends here, with the text from methodInfo(method) embedded in
	    // the message.
	    default: throw new UnmarshalException("Method identifier [" + methodInfo(method) + "] out of range");
	    }
	    // Reached after every case that does not throw, including the void cases that write
	    // nothing.
	    return out;
	}


	// lazily resolved Class objects for the marshalled types
	static java.lang.Class baseManagedObjectDefArrayClass;
	static java.lang.Class baseManagedPropertyDefArrayClass;
	static java.lang.Class interfaceInfoArrayClass;
	static java.lang.Class treeDefArrayClass;
	/**
	 * Shared by every Object-typed argument and return value, so it is loaded at most once per
	 * successful resolution.
	 */
	static java.lang.Class objectClass;
	static java.lang.Class baseManagedObjectDefClass;
	static java.lang.Class baseManagedPropertyDefClass;
	static java.lang.Class helpSetDefClass;
	static java.lang.Class i18nStringDefClass;
	/**
	 * Used for the Object[] arguments of cases 15 and 16.
	 */
	static java.lang.Class objectArrayClass;
	/**
	 * Used by the GathererDef arguments of cases 16 and 17.
	 */
	static java.lang.Class gathererDefClass;

	/**
	 * Resolves a class by name with Class.forName, using the bracketed descriptor form for array
	 * types. A missing class becomes NoClassDefFoundError, an Error, so invoke's IOException and
	 * ClassNotFoundException handlers do not catch it, and it leaves invoke unwrapped.
	 */
	static java.lang.Class loadClass(String className) {
	    try {
	        return java.lang.Class.forName(className);
	    } catch (java.lang.ClassNotFoundException e) {
	        // Only the message of the ClassNotFoundException is carried over; the exception itself
	        // is not attached as the cause.
	        throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	}
}
