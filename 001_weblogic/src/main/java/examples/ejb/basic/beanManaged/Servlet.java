package examples.ejb.basic.beanManaged;

import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.BreakElement;
import weblogic.html.HeadingElement;
import weblogic.html.ServletPage;
import weblogic.html.StringElement;

// use a Servlet to illustrate calling an EJB Application

public class Servlet extends HttpServlet {

  /**
   * The same account ID is used on every request, so each run finds the account that earlier runs
   * created.
   */
  static String accountId="10020"; // fixed Id for demo

  // implementation of HttpServlet.service method
  // this method uses the HTML object model library
  // to generate an HTML page displaying an invocation
  // result
  public void service(HttpServletRequest req, HttpServletResponse res)
    throws IOException
  {
    res.setContentType("text/html");
    OutputStream ostr = res.getOutputStream();
    double openingBalance=3000,
        initialDeposit=100;
    Vector newAccounts=new Vector(); // vector of new accounts created
    String title = "EJBean Bean-managed Persistence Servlet";
    ServletPage page = new ServletPage(title);
    page.getBody().addElement(new HeadingElement(title,1));
    printElement("",page);

    // get the user and password from the request's parameters
    String user = req.getParameter("user");
    String password = req.getParameter("password");
    if (user==null || password==null) {
        printElement("No user and password credentials",page);
        printElement("",page);
    }
    else {
        // The parameters come from the request, so markup characters are escaped before they go
        // into the page.
        printElement("Using user <b>"+escapeHtml(user)+"</b> and password <b> "+escapeHtml(password)+"</b>",page);
        printElement("",page);
    }
    try {
       // This name must match the JNDI name that the home is bound under.
       AccountHome beanHome = (AccountHome)getInitialContext().lookup("beanManaged.AccountHome");
       Account b = null;
       try {
         printElement("Looking up account "+accountId+"...",page);
         // Any finder failure leaves b null, so the account is created below.
         b = beanHome.findByPrimaryKey(accountId);
       }
       catch (Exception ex1) {
         printElement("Did not find "+accountId,page);
       }
       if (b==null) {
           printElement("Account "+accountId+" being created; opening balance is $"+openingBalance,page);
           b = beanHome.create(accountId, openingBalance);
       }
       else {
           printElement("Account "+accountId+" found; balance is $"+b.balance(),page);
       }

       // do simple transactions with this bean
       printElement("",page);
       printElement("Part A: Depositing $"+initialDeposit,page);
       double balance = b.deposit(initialDeposit);
       printElement("Current balance is $"+balance,page);

       // try to withdraw more money than available
         printElement("",page);
         // This is always 10 more than the current balance. For example, a balance of 3100 leads
         // to a withdrawal of 3110, which should be refused.
         double withdrawal = balance + 10;
         try {
             printElement("Withdrawing amount greater than current balance. Expecting an exception...",page);
             b.withdraw( withdrawal );
             printElement("Error: expected an exception.",page);
         }
         catch ( ProcessingErrorException perr ) {
             printElement("Received expected Processing Error:<br>"+perr,page);
         }

         // create some accounts and put them into the vector
         printElement("",page);
         int nNewAccounts = 5; // number of new accounts to open
         long now = System.currentTimeMillis();
         printElement("Part B: Creating "+nNewAccounts+" new accounts...",page);
         for ( int n = 0; n < nNewAccounts; n++ ) {
             // The ID is the start time followed by the loop index. For example, start time 1234
             // and n=3 give "12343". The removal loop rebuilds these same IDs.
             String newAccountId = now + "" + n;
             // Opening balances run 0, 100, 200, 300 and 400, so only some exceed the minBalance
             // queried below.
             double initialBalance = n*100;

             newAccounts.addElement( beanHome.create( newAccountId, initialBalance ) );
             printElement("Created account: "+newAccountId+"; balance is $"+initialBalance,page);
         }
         printElement("",page);

         if ( newAccounts.size() == nNewAccounts )
         printElement(""+nNewAccounts+" accounts successfully created",page);
         else
         printElement("Error: Only "+newAccounts.size()+" accounts were created successfully",page);

         printElement("",page);
         double minBalance = 200;
         printElement("Querying for accounts with a balance greater than "+minBalance+"...",page);
         Enumeration largeAccounts = beanHome.findBigAccounts( minBalance );

         // find and print all accounts that match balance criteria
         if (largeAccounts != null) {
            while (largeAccounts.hasMoreElements()) {
               b = (Account) largeAccounts.nextElement();
               printAccount(b, page);
               // The page is only sent after the whole run, so this pause lengthens the response
               // and is not seen between rows.
               Thread.sleep(1000); // give time to read
            }
         }
         printElement("",page);

         // remove all accounts created
         printElement("Removing accounts just created...",page);
         for ( int n = 0; n < nNewAccounts; n++ ) {
             String newAccountId = now + "" + n;
             // This relies on newAccounts holding the accounts in creation order. If an earlier
             // step throws, the outer catch skips removal and the accounts stay.
             b = (Account) newAccounts.elementAt(n);
             b.remove();
             printElement("Removed account: "+newAccountId,page);
         }
         printElement("",page);

     } catch (ProcessingErrorException perr) {
       printElement("Unexpected Processing Error: "+perr,page);
     } catch (Exception e) {
       printElement(":::::::::::::: Unexpected Error :::::::::::::::::",page);
       // The stack trace goes to the server output, while the page shows only the banner.
       e.printStackTrace();
     } finally {
       printElement("End beanManaged.Servlet...",page);
     }

     // flush the result page
     page.output(ostr);
     ostr.flush();
  }

  // implementation of HttpServlet.getServletInfo method
  public String getServletInfo(){
    return "EJBean Servlet";
  }

  private static void printAccount( Account b, ServletPage page ) throws RemoteException, IOException {
      printElement( "Account " + ((EJBObject)b).getPrimaryKey() + "; " + "balance is $" + b.balance(), page);
  }

  /**
   * s must not be null. Callers only pass values already checked at the parameter test. Example:
   * "a<b" becomes "a&lt;b".
   */
  private static String escapeHtml(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Each call adds a break before the text, so an empty string renders as a blank line.
   */
  private static void printElement(String str, ServletPage page) throws IOException {
    page.getBody()
        .addElement(new BreakElement())
        .addElement(new StringElement(str));
  }

   /**
    * Each call builds a new context with the WebLogic factory.
    */
   public static Context getInitialContext() throws Exception {
      // This approach uses a hashtable containing properties to override
      // WebLogic's defaults, and then calls one of the InitialContext
      // constructors passing this hashtable as a parameter.
      var env = new Properties();
      env.put(Context.INITIAL_CONTEXT_FACTORY,
               "weblogic.jndi.WLInitialContextFactory");
      // You could define more properties here based upon other jndi.properties
      // you find in the weblogic.jndi package.
      return new InitialContext(env);
   }

}
