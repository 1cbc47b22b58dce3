package weblogic.library.beans;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* A Bean that is used only to wrap the PageTemplate object so it can
* be managed in a modeled application
*/
public class BaseServlet
	extends HttpServlet
{
	/**
	* Datamember for the reference to the PageTemplate
	*/
	PageTemplate delegate;

	/**
	* Sets the PageTemplate Bean reference for this Servlet
	*/
	public void setPageTemplate(
		PageTemplate newval)
	{
		delegate = newval;
	}

	/**
	* Returns the PageTemplate Bean reference for this Servlet
	*/
	public PageTemplate getPageTemplate()
	{
		return delegate;
	}

	/**
	 * Overrides the HTTP form of service, so every request method goes straight to the
	 * PageTemplate instead of to doGet or doPost.
	 */
	public void service(
		HttpServletRequest req,
		HttpServletResponse res)
		throws IOException
	{
		// setPageTemplate must have run before the first request, or this throws
		// NullPointerException.
		delegate.service(req, res);
	}
}
