package weblogic.servlet.internal;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Passes a request to another path or named servlet of the same context. A forward first drops
 * the output not yet sent; an include keeps the servlet path and parameters of the including
 * request.
 */
public class RequestDispatcherImpl implements RequestDispatcher {

    private ServletContextImpl context;
    private String path;
    private String name;

    RequestDispatcherImpl(ServletContextImpl context, String path, String name) {
        this.context = context;
        this.path = path;
        this.name = name;
    }

    private void run(ServletRequestImpl req, ServletResponseImpl res)
        throws ServletException, IOException
    {
        if (name != null) {
            context.getServletStub(name, true).invokeServlet(req, res);
            return;
        }
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            req.addQueryParameters(p.substring(q + 1));
            p = p.substring(0, q);
        }
        context.dispatch(p, req, res, false);
    }

    public void forward(ServletRequest request, ServletResponse response)
        throws ServletException, IOException
    {
        if (response.isCommitted())
            throw new IllegalStateException("Response already committed");
        ((ServletResponseImpl) response).resetBuffer();
        run((ServletRequestImpl) request, (ServletResponseImpl) response);
    }

    public void include(ServletRequest request, ServletResponse response)
        throws ServletException, IOException
    {
        ServletRequestImpl req = (ServletRequestImpl) request;
        String sp = req.getServletPath(), pi = req.getPathInfo();
        Object[] params = path != null && path.indexOf('?') >= 0 ? req.getParameterState() : null;
        try {
            run(req, (ServletResponseImpl) response);
        } finally {
            req.setServletPath(sp, pi);
            if (params != null)
                req.setParameterState(params);
        }
    }
}
