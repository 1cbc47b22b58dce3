package weblogic.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A Runnable that calls one method on one object. The parameter is the method's one argument,
 * or, as an Object[] that matches the method's parameter count, its argument list (for a single
 * Object parameter too: {x} passes x); a method with no parameters gets none.
 */
public class RunnableMethod implements Runnable {

    private Object target;
    private Method method;
    private Object param;

    public RunnableMethod(Object target, Method method, Object param) {
	this.target = target;
	this.method = method;
	this.param = param;
    }

    public void run() {
	Class[] types = method.getParameterTypes();
	Object[] args;
	if (types.length == 0) {
	    args = null;
	} else if (param instanceof Object[] && ((Object[]) param).length == types.length &&
		   !(types.length == 1 && types[0].isArray() && types[0].isInstance(param))) {
	    args = (Object[]) param;
	} else {
	    args = new Object[] { param };
	}
	try {
	    method.invoke(target, args);
	} catch (InvocationTargetException e) {
	    throw new NestedRuntimeException("Exception in " + this, e.getTargetException());
	} catch (IllegalAccessException e) {
	    throw new NestedRuntimeException("Cannot call " + this, e);
	}
    }

    public String toString() {
	return method.getName() + " on " + target;
    }
}
