package weblogic.library.beans;

import java.io.IOException;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.ServletPage;

/**
 * A Servlet for Producing a Page Structure
 *
 * This servlet produces a template for dynamic pages.
 *
 * The page is titled with the header, and its body is
 * filled in by the PageBody bean, if one is set.
 *
 * @see PageBody
 */
public class PageTemplate extends HttpServlet {
    /**
     * Title used until setHeader is called.
     */
    String ph = "Example Header";
    PageBody pb;

    public void setHeader(String s) {
	ph = s;
    }

    public String getHeader() {
	return ph;
    }

    public PageBody getBody() {
	return pb;
    }

    public void setBody(PageBody b) {
	pb = b;
    }

    /**
     * Synchronized, so one request at a time builds its page from the current header and body.
     */
    public synchronized void service(HttpServletRequest request,
				     HttpServletResponse response) {

	try {
	    response.setStatus(HttpServletResponse.SC_OK);
	    response.setContentType("text/html");

	    ServletPage p = new ServletPage(ph);

	    // Without a body bean, the page carries only the header as its title.
	    if(pb != null) {
		pb.service(p);
	    }
	    p.output(response.getOutputStream());
	} catch (IOException ioe) {
	    ioe.printStackTrace();
	}
    }
}
