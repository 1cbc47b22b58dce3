package weblogic.cluster;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.jndi.WLContext;
import weblogic.jndi.internal.WLNamingManager;

/**
 * The offers of the cluster's members by name, bound into this server's naming tree and unbound
 * when retracted. A local offer (local true) was bound or unbound by the context that advertised
 * it, so it is only recorded.
 */
final class TreeManager {
	private Hashtable offers = new Hashtable();

	synchronized void install(ServiceOffer so, boolean local) throws NamingException {
		if (!local) {
			Context ctx = context();
			if (so.service() != null) {
				ctx.bind(so.name(), so.service());
			} else {
				try { ctx.createSubcontext(so.name()); } catch (NameAlreadyBoundException e) {}
			}
		}
		Vector v = (Vector) offers.get(so.name());
		if (v == null) offers.put(so.name(), v = new Vector());
		v.addElement(so);
	}

	synchronized void retract(ServiceOffer so, boolean local) throws NamingException {
		Vector v = (Vector) offers.get(so.name());
		if (v == null || !v.removeElement(so)) return;
		if (v.isEmpty()) offers.remove(so.name());
		if (!local && so.service() != null) context().unbind(so.name(), so.service());
	}

	private static WLContext context() throws NamingException {
		Environment env = new Environment();
		env.setCreateIntermediateContexts(true);
		env.setReplicateBindings(false);
		return (WLContext) WLNamingManager.getInitialContext(env.getProperties());
	}
}
