package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Map;

/**
 * The MethodInfos of the methods of a bean's home interface, by signature.
 */
public final class HomeInfo
{
	private Map methods = new HashMap();

	public void addMethodInfo(MethodInfo info) {
		methods.put(info.getSignature(), info);
	}

	public MethodInfo getMethodInfo(String signature) {
		return (MethodInfo) methods.get(signature);
	}

	public Collection getAllMethodInfos() {
		return methods.values();
	}
}
