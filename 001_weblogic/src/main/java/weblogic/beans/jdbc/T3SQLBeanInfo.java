/*
 * Adds a descriptor for bind(String) to the SQL bean's method descriptors.
 */
package weblogic.beans.jdbc;

import java.beans.MethodDescriptor;

public class T3SQLBeanInfo extends SQLBeanInfo {
    static Class t3SQLClass;

    public MethodDescriptor[] getMethodDescriptors(){
	// Superclass descriptors fill the first slots and bind goes at index 4; on a reflection
	// failure the method returns null.
	MethodDescriptor md[] = new MethodDescriptor[5];
	MethodDescriptor mdlocal[] = super.getMethodDescriptors();

	System.arraycopy(mdlocal, 0, md, 0, mdlocal.length);

	try {
	        md[4] = new MethodDescriptor((t3SQLClass!=null?t3SQLClass:(t3SQLClass = T3SQL.class)).getMethod("bind",new Class[] { String.class }));
	    return md;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

}
