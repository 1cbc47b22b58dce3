package examples.xml.biztalk;

import examples.xml.biztalk.ejb.BizBeanHome;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;

/**
 * A BizServer reads a BizTalk document from a JMS queue and forwards the document to
 * 1 or more listening BizBeans for processing.<p>
 *
 * Documents typically reach the queue through a servlet which reads HTTP-POSTs and stores
 * them in a JMS message queue (see BizHttpProtocolAdapter).
 * <p>
 *
 * BizServers are configured via XML. See the BizConfig class for more details.
 * <p>
 *
 * A BizServer acts an an intermediate point between the receiver of the BizTalk document
 * and the Business class(es) which implement the bizlogic. This separation allows the bizlogic
 * to interface with any application protocol reader, not just HTTP.
 * <p>
 *
 * <p>
 * This flow shows the following stages:
 * 1. A client sends a document to a servlet as an HTTPPOST
 * 2. The servlet packages the document contents into a JMS Message
 * 3. The servlet forwards the JMS message to the JMS QueueSender
 * 4. The JMS QueueSender places the JMS message on the Queue
 * 5. The BizServer's QueueReceiver retrieves the JMS message
 * 6. BizServer configuration is read to determine the BizBean to invoke
 * 7. The BizBean is located using JNDI and invoked<br>
 *
 * Each BizServer running in a WebLogic server requires that it's BizBeans be deployed in
 * that server also.
 */
public class BizServer {

    /**
     * Name of the initial JNDI context factory, for reference with WebLogic Server
     */
    public static final String JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";

    /**
     * Name of the default JMS queue factory bound to the JNDI filesystem
     * Note that users must setup JMS on their system in the pre-server administration
     * performed in the WebLogic console.
     */
    public static final String JMS_FACTORY = "javax.jms.QueueConnectionFactory";

    /**
     * JMS Queue factory -- used to create input and output queue objects
     */
    private QueueConnectionFactory qconFactory;

    /**
     * For outgoing messages (errors)
     */
    private QueueConnection qconSender;
    private QueueSession qsessionSender;
    private QueueSender qsender;
    private Queue outqueue;
    private TextMessage outmsg;

    /**
     * For incoming messages
     */
    private QueueConnection qconReceiver;
    private QueueSession qsessionReceiver;
    private QueueReceiver qreceiver;
    private Queue inqueue;
    private TextMessage inmsg;

    /**
     * To hold the JNDI Context
     */
    private Context context;

    /**
     * Holds the handle to the BizBean
     */
    private static BizBeanHome ejbHome;

    /**
     * Record of server actions
     */
    private PrintWriter log;

    /**
     * Local BizServer's configuration information
     */
    private BizConfig config;

    /**
     * Spew excessive tracing messages (true to spew)
     */
    private boolean verbose = true;

    /**
     * Time to die (true to die)
     */
    boolean quit = false;

    /**
     *  filename of the log
     */
    private String logname;

    /**
     * Parse command line arguments for the name of the BizServer to
     * instantiate.  Instantiate the BizServer and call waitForMessages()
     * to listen continuously for BizTalk messages that match it's
     * configuration.
     *
     * @param args an array of strings with the BizServer's name as the one and only
     */
    public static void main (String args[]) throws Exception {

	// args: name of biz server.  Searches for same-named XML file in default location
	if (args.length != 1) {
	    System.err.println("Usage: examples.xml.biztalk.BizServer <servername>");
	    System.exit(0);
	}

	// Create a BizServer and start procesing messages
	BizServer biztalkServer = new BizServer(args[0]);
	while  (!biztalkServer.quit == true) {
	    biztalkServer.waitForMessages();
	} //end while
	biztalkServer.log.println("Exiting");
	if (biztalkServer.inqueue != null) biztalkServer.closeInQ();
	if (biztalkServer.outqueue != null) biztalkServer.closeOutQ();
	biztalkServer.log.close();
    } //end main()

    /**
     * Return a reference to the log object
     */
    public PrintWriter getLog() {
	return log;
    }

  /**
   * Initialization of the BizServer includes the opening of the JNDI context,
   * the log file, loading the named configuration and connecting to the
   * incoming and error queues.<p>
   *
   * The incoming queue is created and bound in JNDI if it cannot be found.
   * On any failure the quit flag is set.
   *
   * @param configName Name of the BizServer and its XML config file
   */
    public BizServer(String configName) {

	try {
	    Environment env = new Environment();
	    context = env.getInitialContext();
	} catch (NamingException e) {
	    System.err.println("Unable to establish JNDI context.");
	    log = new PrintWriter(System.err, true);
	    quit = true;
	    return;
	}
	config = new BizConfig();
	verbose = config.getVerbose();

	//set the files
	//print to stderr if this fails
	String sep = System.getProperty("file.separator");
	logname = config.getBizHome()+sep+configName+".log";
	try {
	    FileOutputStream fs = new FileOutputStream(logname,true);
	    log = new PrintWriter(fs, true);
	    log.println( "Starting Bizserver: "+configName);
	} catch (java.io.IOException e) {
	    System.err.println("Unable to open log file, " + logname+". Using System.err");
	    log = new PrintWriter(System.err, true); //log is system err
	    logname = "stderr";
	}
	config.setLog(log);

	Date now = new Date();
	if (verbose) log.println(now.toString()+" Starting...");

	if (config.loadConfig(configName) == false) {
	    log.println("Invalid config file, " + config.getConfigFile());
	    quit = true;
	    return;
	}
	try {
	    this.initInQ(config.getInQ());
	    this.initOutQ(config.getErrorQ());
	} catch (NamingException e) {
	    log.println("Unable to establish context.");
	    quit = true;
	    return;
        } catch (JMSException e) {
            log.println("Unable to create JMS connection.");
            quit = true;
	    return;
        }
    } //end constructor


   /**
    * Called to initialize the (error) queue at the destination path [queueName],
    * using the default Naming context for this server
    *
    * @param queueName Name of the JNDI resource that represents the queue for sending
    */
  private void initOutQ(String queueName) throws NamingException, JMSException {
        initSender(context, queueName);
   } //end initOutQ(String)

   /**
    * Called to initialize the incoming queue at the destination path [queueName],
    * using the default Naming context for this server
    *
    * @param queueName Name of the JNDI resource that represents the queue for reading
    */
   private void initInQ(String queueName) throws NamingException, JMSException {
        initReceiver(context, queueName);
    } //end InitInQ(String)

    /**
    * Called to initialize the (error) queue at the destination path [queueName] in
    * the named JNDI naming context ctx
    */
    private void initSender (Context ctx, String queueName)  throws NamingException, JMSException {
        qconFactory = (QueueConnectionFactory) ctx.lookup(JMS_FACTORY);
        qconSender = qconFactory.createQueueConnection();
        qsessionSender = qconSender.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        outqueue = (Queue) ctx.lookup(queueName);
        qsender = qsessionSender.createSender(outqueue);
	outmsg = qsessionSender.createTextMessage();
        qconSender.start();
     } //end initSender(Context, String)

   /**
    * Send a JMS TextMessage to the error queue
    * @param s String message to send
    */
   private void send(String s) throws JMSException {
	outmsg.setText(s);
	qsender.send(outmsg);
   } //end send(String)

   /**
    * Sends a JMS Message (no verification that this Message is an Error message)
    * @param msg JMS Message to send
    */
   private void send(Message msg) throws JMSException {
	if (verbose) log.println("sending");
	qsender.send(msg);
   } //end send(Message)

   private void closeOutQ() throws JMSException {
	try {
	    qsender.close();
	    qsessionSender.close();
	    qconSender.close();
	} catch (javax.jms.JMSException e) {
	}
    }
  private void closeInQ() throws JMSException {
	try {
	    qreceiver.close();
	    qsessionReceiver.close();
	    qconReceiver.close();
	} catch (javax.jms.JMSException e) {
	}
    }

    //////////////////////////////////////////////////////////////////

    /**
    * Called to initialize the incoming queue at the destination path [queueName] in
    * the named JNDI naming context ctx
    */
    private void
    initReceiver (Context ctx, String queueName)
      throws NamingException, JMSException {
        qconFactory = (QueueConnectionFactory) ctx.lookup(JMS_FACTORY);
        qconReceiver = qconFactory.createQueueConnection();
        qsessionReceiver = qconReceiver.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
	try {
            inqueue = (Queue) ctx.lookup(queueName);
	} catch (NamingException e) {
	    inqueue = qsessionReceiver.createQueue(queueName);
	    ctx.bind(queueName, inqueue);
	}
	if (verbose) log.println("Connected to "+inqueue.toString());
	qreceiver = qsessionReceiver.createReceiver(inqueue);
	qconReceiver.start();
    } //end initReceiver(Context, String)

   /**
    * Blocks until a message has been read from the JMS input queue,
    * then parses it. Admin documents reload the config or stop the
    * server; other documents addressed to this server's URI are
    * passed to each bean mapped to the document type. Messages that
    * cannot be delivered, or whose processing throws a BizException,
    * are forwarded to the error queue.
    */
    public void waitForMessages() {

	Message msg;

	//get message, exiting if any error occurs
    	try {
            msg = qreceiver.receive();
	} catch (javax.jms.JMSException e) {
	    log.println(e.getMessage());
	    quit = true;
	    return;
	}

	if (verbose) log.println("Message received.");

	String input = null;

	try {
	    if (msg instanceof TextMessage) {
		input = ((TextMessage)msg).getText();
	    } else {
		input = msg.toString();
	    }
	} catch (JMSException e) {
	    log.println("Unable to retrieve text from message.");
            routeIt(msg);
	    return;
	}

	if (verbose) log.println("JMS message text: "+input);

	boolean route = false;
	
	finish: try {
	    if (verbose) log.println("Parsing message...");
	    IncomingMessage inMsg = new DOMIncomingMessage(input);

	    //our URI and the message's "to" address
	    String ourname = config.getURI();
	    String to = inMsg.getToAddress();

	    String docType = inMsg.getType();
	    if (verbose) log.println("Document type: "+docType);

	    // admin commands use reserved doc types; other documents go to the mapped beans

	    if (docType.equals(BizConfig.BIZ_ADMIN)) {
		if (verbose) log.println("Config message received from admin.");
    		reconfig();
		break finish;
	    }
	    if (docType.equals(BizConfig.BIZ_STOP)) {
		if (verbose) log.println("Shutdown message received from admin.");
    		shutdown();
		break finish;
	    }
	
	    Vector mappings = null;
	    BizBeanHome ejbHome = null;

	    //for document destined to this server
	    if (ourname != null) {
		if (to.equals(ourname)) {
		    mappings = config.getBizBeansForDoc(docType);
		    // a type that no bean serves cannot be delivered: it goes to the error queue
		    if (mappings == null) {
			log.println("No bean mapped to " + docType);
			mappings = new Vector();
			route = true;
		    }

	   	    //invoke each mapped bean
		    for (int i = 0; i<mappings.size(); i++) {
			ejbHome = (BizBeanHome)mappings.elementAt(i);
			//OK attempt to invoke this bean
			try {
		        if (verbose) log.println("Invoking bean: "+ejbHome.getClass().getName());
			    ejbHome.create().service(inMsg);
			} catch (CreateException e) {
			    log.println("Unable to invoke bean: "+ejbHome.getClass().getName());
			    route = true;
			} //endcatch
		    } //end for
		} else {

		    log.println("to address (" +to+ ") does not match this server's URI (" +ourname+")");
		    route = true;
		}
	    } //endif uri is set

    	} catch (BizException e) {
	    log.println("BizException: "+e.getMessage());
	    //forward to recovery queue
    	    route = true;
	} catch (Exception e) {
	    e.printStackTrace(log);
	    route = true;
	} finally {
	    if (verbose) log.println("finally");
	    if (route) routeIt(msg);
	}
    } //end waitForMessages()

    //forward to recovery queue
     private void routeIt(Message msg) {
	if (verbose) log.println("routing");
	try {
	    send(msg);
	} catch (JMSException e) {
	    log.println("Unable to queue to error queue, "+config.getErrorQ());
	    e.printStackTrace(log);
	}
    }

    private void reconfig() {
	try {
	    config.reloadConfig();
        } catch (Exception e) {
	    e.printStackTrace(log);
	}
    }
    private void shutdown() {
	log.println("Shutting down.");
	quit = true;
    }
} //end class BizServer
