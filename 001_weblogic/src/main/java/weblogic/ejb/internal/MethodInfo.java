/*
 * Records one bean method's identity (name plus parameter type names) together with its
 * transaction attribute and the role descriptors allowed for it. The identity comes from a
 * signature string parsed by MethodDescriptor, from an explicit name and parameter array, or from
 * a reflected Method. Roles and the transaction attribute are filled in afterwards through
 * setters.
 */
package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.lang.reflect.Method;

import weblogic.ejb.deployment.dd.IncomprehensibleMethodSignatureException;
import weblogic.ejb.deployment.dd.MethodDescriptor;
import weblogic.ejb.deployment.dd.RoleDescriptor;

/**
 * Caches the roleDescriptors for a method signature
 */
public class MethodInfo
{
	private static final boolean debug = false;
	private static final boolean verbose = false;

	// method name that stands for all methods
	public static final String DEFAULT_MD_METHOD_NAME = "*";
	
	private String methodName;

	/**
	 * Keyed by role name, so adding a descriptor whose name is already present replaces the
	 * earlier one.
	 */
	private HashMap roleDescriptors = new HashMap();

	private String[] methodParams;
	/**
	 * Stays 2 unless setTransactionAttribute is called.
	 */
	private short transAttribute = 2;
	
	public MethodInfo(String methodSignature)
	{
		try {
			// A parse failure is swallowed, leaving methodName and methodParams null.
			setMethodSignature(methodSignature);
		} catch (IncomprehensibleMethodSignatureException e) { }
	}

	public MethodInfo(String methodName, String[] methodParams) {
		this.methodName = methodName;
		this.methodParams = methodParams;
	}
	
	public MethodInfo(Method method)
	{
		this.methodName = method.getName();
		Class[] params = method.getParameterTypes();
		this.methodParams = new String[params.length];
		for(int i = 0; i < params.length; i++) {
			// Class.getName yields binary names, e.g. "[I" for int[] and "Outer$Inner" for nested
			// classes.
			methodParams[i] = params[i].getName();
		}
	}

	public void setMethodSignature(String methodName, String[] methodParams)
	{
		this.methodName = methodName;
		this.methodParams = methodParams;
	}
	
	public void setMethodSignature(String methodSignature)
		throws IncomprehensibleMethodSignatureException
	{	
		// The wildcard sets only the name; methodParams keeps its prior value, which is null on a
		// fresh instance.
		if (methodSignature.equals(DEFAULT_MD_METHOD_NAME)) {
			methodName = DEFAULT_MD_METHOD_NAME;
			return;
		}
		methodName = MethodDescriptor.getMethodName(methodSignature);
		
		methodParams = MethodDescriptor.getMethodParams(methodSignature);
	}

	public String getSignature() {
		// Rebuilt on each call from the current fields, so it reflects later setMethodSignature
		// calls.
		return MethodDescriptor.getMethodSignature(methodName, methodParams);
	}

	public String getMethodName() {
		return methodName;
	}

	public String[] getMethodParams() {
		return methodParams;
	}
	
	public void addRoleDescriptor(RoleDescriptor rd)
	{
		roleDescriptors.put(rd.getName(), rd);
	}

	public void addRoleDescriptors(Collection rds)
	{
		for (Iterator i=rds.iterator(); i.hasNext();)
			addRoleDescriptor((RoleDescriptor) i.next());
	}

	public RoleDescriptor getRoleDescriptor(String roleName)
	{
		return (RoleDescriptor) roleDescriptors.get(roleName);
	}

	public Collection getAllRoleDescriptors()
	{
		// A view over the map's values, so descriptors added later show through.
		return roleDescriptors.values();
	}

	public void setTransactionAttribute(short txAttr) {
		transAttribute = txAttr;
	}
	
	public short getTransactionAttribute() {
		return transAttribute;
	}
	
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("MethodInfo[" + hashCode() + "]");
		buf.append("\n\tsignature = " + getSignature());
		buf.append("\n\ttxAttribute = " + transAttribute);
		buf.append("\n\troles = ");
		// Only role names are printed, in hash order.
		for (Iterator i = roleDescriptors.keySet().iterator(); i.hasNext();)
		{
			String roleName = (String) i.next();
			buf.append(roleName + " ");
		}
		buf.append("\n");
		return buf.toString();
	}

}
