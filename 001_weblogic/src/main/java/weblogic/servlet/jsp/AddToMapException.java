package weblogic.servlet.jsp;

import javax.servlet.ServletException;

import weblogic.servlet.internal.ServletStubImpl;

/**
 * Thrown from a servlet's service to have the engine register the given stub under the given
 * URL pattern and pass the request on to it.
 */
public class AddToMapException extends ServletException {

    public String pattern;
    public ServletStubImpl sstub;

    public AddToMapException(String pattern, ServletStubImpl sstub) {
        super("add to map: " + pattern);
        this.pattern = pattern;
        this.sstub = sstub;
    }
}
