package weblogic.ejb.ui.serverinfo;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side skeleton that dispatches incoming JNDIInfo requests to the bound JNDIInfoImpl by
 * method identifier.
 */
public final class JNDIInfoImpl_WLSkel extends Skeleton {

	private static final boolean verbose_methods = false;
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	static Class array$Ljava$lang$String;
	static Class array$Lweblogic$ejb$ui$serverinfo$JNDIMap;

	protected final int get_weblogic_template_version() {
		return 4;
	}

	/**
	 * methodId 0 is getBoundObjectInfo, the index the client stub passes to getRequest.
	 */
	public OutgoingResponse invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response) throws Throwable {
		switch(methodId) {
		case 0:
			String[] interfaces;
			String[] includeContexts;
			String[] excludeContexts;
			try {
				// Read order must stay interfaces, includes, excludes, as the stub wrote them.
				interfaces = (String[])request.readObject(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
				includeContexts = (String[])request.readObject(array$Ljava$lang$String);
				excludeContexts = (String[])request.readObject(array$Ljava$lang$String);
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			}

			JNDIMap[] found = ((JNDIInfo)reference.getImplementation()).getBoundObjectInfo(interfaces, includeContexts, excludeContexts);

			try {
				response.writeObject(found, array$Lweblogic$ejb$ui$serverinfo$JNDIMap != null ? array$Lweblogic$ejb$ui$serverinfo$JNDIMap : (array$Lweblogic$ejb$ui$serverinfo$JNDIMap = class$("[Lweblogic.ejb.ui.serverinfo.JNDIMap;")));
				break;
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
		default:
			throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(this.methodInfo(methodId)).append("] out of range").toString());
		}

		return response;
	}

	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
