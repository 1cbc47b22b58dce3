/*
 * Server side of the CoordinatorFactory remote call: invoke reads the arguments for the numbered
 * method from the request, calls the implementation behind the reference, and writes the returned
 * Coordinator into the response. The ids 0, 1 and 2 and the order in which arguments are read must
 * match what CoordinatorFactoryImpl_WLStub passes to getRequest and writes.
 */
package weblogic.jts.internal;

import java.io.IOException;

import weblogic.jts.common.Coordinator;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side skeleton that dispatches incoming CoordinatorFactory
 * requests to the implementation by method identifier.
 */
public final class CoordinatorFactoryImpl_WLSkel extends Skeleton {

	private static final boolean verbose_methods = false;
	/**
	 * Must equal the value returned by get_weblogic_template_version and the stub's constant of
	 * the same name.
	 */
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	static Class class$weblogic$jts$common$Coordinator;

	protected final int get_weblogic_template_version() {
		return 4;
	}

	public OutgoingResponse invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response) throws Throwable {
		switch(methodId) {
		// Id 0 is createCoordinator(long); the single long is the only argument the stub writes
		// for it.
		case 0:
			long timeoutSecs;
			try {
				timeoutSecs = request.readLong();
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			}

			Coordinator created = ((CoordinatorFactory)reference.getImplementation()).createCoordinator(timeoutSecs);

			try {
				response.writeObject(created, class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
				break;
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
		case 1:
			// Id 1 takes no arguments, so nothing is read from the request before the call.
			Coordinator createdDefault = ((CoordinatorFactory)reference.getImplementation()).createCoordinator();

			try {
				response.writeObject(createdDefault, class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
				break;
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
		case 2:
			long txTimeoutSecs;
			String xid;
			Coordinator parent;
			try {
				// Read in the stub's write order of long, then String, then the parent
				// Coordinator; reading out of order would misparse the stream.
				txTimeoutSecs = request.readLong();
				xid = request.readString();
				parent = (Coordinator)request.readObject(class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			}

			// CoordinatorFactoryImpl returns null here when no coordinator is registered for xid
			// and parent is null, and that null is written back as the result.
			Coordinator found = ((CoordinatorFactory)reference.getImplementation()).getCoordinator(txTimeoutSecs, xid, parent);

			try {
				response.writeObject(found, class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
				break;
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
		default:
			// Any other id is rejected as an unmarshalling error rather than dispatched.
			throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(this.methodInfo(methodId)).append("] out of range").toString());
		}

		// Reached only through a break after a successful write; every failure path throws
		// instead.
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
