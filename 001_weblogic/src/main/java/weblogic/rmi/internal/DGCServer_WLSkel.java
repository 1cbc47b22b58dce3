/*
 * Server-side dispatcher for the three distributed-garbage-collection calls. invoke picks the call
 * by methodIndex, using the same numbering the stub passes to getRequest: 0 for enroll, 1 for
 * renewLease and 2 for unenroll. Each case reads one int array from the request and hands it to
 * the implementation object behind the reference. It then returns the response untouched, since
 * none of the calls produce a result. The int array Class object is looked up on first use and
 * kept in a static field.
 */
package weblogic.rmi.internal;

/**
 * DGCServer - skeleton implementation
 *
 * verbose_methods: false
 *
 */

public final class DGCServer_WLSkel extends weblogic.rmi.extensions.Skeleton
{

	private static final boolean verbose_methods = false;

	/**
	 * Reports the same template version, 4, that the stub reports.
	 */
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	protected final int get_weblogic_template_version() {
	    return WEBLOGIC_TEMPLATE_VERSION;
	}


	public weblogic.rmi.extensions.OutgoingResponse invoke(weblogic.rmi.extensions.ServerObjectReference objectRef, int methodIndex, weblogic.rmi.extensions.IncomingRequest request, weblogic.rmi.extensions.OutgoingResponse response) throws java.lang.Throwable
	{
		switch (methodIndex) {
		case 0: {
			int[] arg_0;
			try {
				// An IOException or a missing class while reading the argument becomes an
				// UnmarshalException, so the implementation is never called without its argument.
				arg_0 = (int[])request.readObject(intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I")));
			} catch (java.io.IOException e) {
				throw
					new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw
					new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
			}
			DGCServer weblogicRemoteObject = (DGCServer)objectRef.getImplementation();
			weblogicRemoteObject.enroll(arg_0);
			break;

		/* end case 0 */
		}
		case 1: {
			int[] arg_0;
			try {
				arg_0 = (int[])request.readObject(intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I")));
			} catch (java.io.IOException e) {
				throw
					new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw
					new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
			}
			DGCServer weblogicRemoteObject = (DGCServer)objectRef.getImplementation();
			weblogicRemoteObject.renewLease(arg_0);
			break;

		/* end case 1 */
		}
		case 2: {
			int[] arg_0;
			try {
				arg_0 = (int[])request.readObject(intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I")));
			} catch (java.io.IOException e) {
				throw
					new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw
					new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
			}
			DGCServer weblogicRemoteObject = (DGCServer)objectRef.getImplementation();
			weblogicRemoteObject.unenroll(arg_0);
			break;

		/* end case 2 */
		}
	    default: {
		// Any index other than 0, 1 or 2 fails here before anything is read from the request.
		throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
	    }
		}
		return response;
	}
	static Class intArrayClass;

	/**
	 * Converts a failed lookup into NoClassDefFoundError, an unchecked error that passes through
	 * the unmarshalling catch blocks above untouched.
	 */
	static Class classForName(String n) {
	    try {
			return Class.forName(n);
	    } catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }

	}
}
