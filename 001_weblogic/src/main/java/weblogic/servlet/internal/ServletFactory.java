package weblogic.servlet.internal;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.Servlet;

import weblogic.utils.reuse.Factory;

/**
 * Makes the instances of a SingleThreadModel servlet for its stub's pool: each one is created
 * and initialized by the stub, and destroyed when the pool drops it.
 */
public class ServletFactory implements Factory {

    private ServletStubImpl stub;

    public ServletFactory(ServletStubImpl stub) {
        this.stub = stub;
    }

    public Object newInstance() throws InvocationTargetException {
        try {
            return stub.createServlet();
        } catch (Exception e) {
            throw new InvocationTargetException(e);
        }
    }

    public void destroyInstance(Object o) {
        ((Servlet) o).destroy();
    }
}
