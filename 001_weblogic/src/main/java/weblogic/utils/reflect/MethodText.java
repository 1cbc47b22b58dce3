package weblogic.utils.reflect;

import java.lang.reflect.Method;

/**
 * The text of a method, made of the parts that its options select (bits that add up):
 * RETURN_TYPE, NAME, PARAMETERS, and QUALIFIED for full class names in place of simple ones.
 * For example NAME | PARAMETERS | QUALIFIED gives "foo(java.lang.String,int[])".
 */
public class MethodText {

    public static final int QUALIFIED = 8;
    public static final int NAME = 256;
    public static final int PARAMETERS = 512;
    public static final int RETURN_TYPE = 2048;

    private int options;
    private Method method;

    public MethodText() {
	this(NAME | PARAMETERS);
    }

    public MethodText(int options) {
	this.options = options;
    }

    public void setOptions(int options) {
	this.options = options;
    }

    public void setMethod(Method method) {
	this.method = method;
    }

    private String typeName(Class c) {
	if (c.isArray()) return typeName(c.getComponentType()) + "[]";
	String n = c.getName();
	return (options & QUALIFIED) != 0 ? n : n.substring(n.lastIndexOf('.') + 1);
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();
	if ((options & RETURN_TYPE) != 0) sb.append(typeName(method.getReturnType())).append(' ');
	if ((options & NAME) != 0) sb.append(method.getName());
	if ((options & PARAMETERS) != 0) {
	    Class[] p = method.getParameterTypes();
	    sb.append('(');
	    for (int i = 0; i < p.length; i++) {
		if (i > 0) sb.append(',');
		sb.append(typeName(p[i]));
	    }
	    sb.append(')');
	}
	return sb.toString();
    }
}
