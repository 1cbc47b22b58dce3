package examples.xml.biztalk;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Date;

import javax.servlet.GenericServlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The HTTP Protocol Adapter is a simple servlet that accepts
 * POSTS over HTTP. The posted document is read as a String and
 * dropped into the input queue of the BizTalk Server.
 */
public class BizHttpProtocolAdapter extends HttpServlet {
  private String qName;

  /**
   * Initialize the servlet, getting the name of the BizTalk
   * Incoming queue from the servlet init parameters.
   *
   * @param config - servlet configuration
   */
   public synchronized void init(ServletConfig config) throws ServletException{
     super.init(config);
     qName = getInitParameter("bizQueue");
     System.out.println("BizTalk Server initialized to "+qName+"JMS queue.");
   } //end init()

 /**
  * Handles client calls. Get the client's message body and send it
  * to the BizTalk Server's queue through a BizAdapter.
  *
  * @param req - HTTP request object from the client
  * @param res - HTTP response object to send back to the client
  */
  public final void doPost(HttpServletRequest req, HttpServletResponse res)
         throws ServletException, IOException {
        BufferedReader reader = req.getReader();
        String input = null;
	String temp = reader.readLine();
	if (temp != null) {
	  input = temp;
	  temp = reader.readLine();
	}
	while (temp != null) {
	  input += temp;
	  temp = reader.readLine();
	}

        System.out.println("\nReceived BizTalk Document at " + (new Date()) +": ");
        System.out.println(input);
        BizAdapter sender = new BizAdapter();
        try {
        sender.initOutQ(qName);
        System.out.println("\nSending document to BizTalk incoming queue.\n");
        sender.send(input);
        } 
	catch (Exception e) {
		e.printStackTrace();
		throw new ServletException("Could not send document to BizTalk queue " + qName, e);
	}
   } //end doPost(HttpServletRequest, HttpServletResponse)
} //end class BizHttpProtocolAdapter
