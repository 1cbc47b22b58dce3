package weblogic.servlet.internal;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the images that the server's own pages use (/servletimages/NAME) from the class path,
 * under weblogic/servlet/internal/images.
 */
public class InternalImageServlet extends HttpServlet {

    public void service(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {
        String name = req.getPathInfo();
        InputStream in = name == null || name.indexOf("..") >= 0 ? null
            : getClass().getResourceAsStream("images" + name);
        if (in == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        try {
            String type = getServletContext().getMimeType(name);
            res.setContentType(type == null ? "application/octet-stream" : type);
            ServletOutputStream out = res.getOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0)
                out.write(b, 0, n);
        } finally {
            in.close();
        }
    }
}
