package weblogic.servlet.internal;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

import weblogic.common.managedobject.internal.MOBeanInfo;

/**
 * Exposes className, name, invocationCount and initParams of ServletStubImpl as bean properties.
 */
public class ServletStubImplBeanInfo extends MOBeanInfo {
    static Class servletStubImplClass;

    public PropertyDescriptor[] getPropertyDescriptors() {
        // The class is looked up once and kept in a static field. Two threads calling this first
        // at the same time may both look it up.
        Class clazz = servletStubImplClass != null ? servletStubImplClass : (servletStubImplClass= classForName("weblogic.servlet.internal.ServletStubImpl"));
        try {
            return new PropertyDescriptor[] {
                propDesc(clazz, "className", "Servlet classname", "Name of the class of which this servlet is an instance"),
                propDesc(clazz, "name", "Servlet name", "Name under which this servlet is registered"),
                propDesc(clazz, "invocationCount", "Invocation count", "Number of times this servlet has been invoked"),
                propDesc(clazz, "initParams"),
            };
        } catch (IntrospectionException e) {
            // If introspection fails, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get a class object for the named class.
     *
     * <p>This method wraps Class.forName so that a missing class is reported
     * as an unchecked NoClassDefFoundError.</p>
     *
     * @param className Classname to load
     * @return Class loaded
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
