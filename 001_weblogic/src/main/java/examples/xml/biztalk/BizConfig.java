package examples.xml.biztalk;

import examples.xml.biztalk.ejb.BizBeanHome;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.jndi.Environment;
import weblogic.xml.dom.DOMParser;
import weblogic.xml.dom.DOMParserException;

/**
 * This class represents the configuration of a bizserver.<p>
 *
 * The BizConfig class provides a locally stored, yet persistent
 * configuration for each beanServer. A config file is stored in the
 * local filesystem and a static member of the class stores an in-memory
 * cache made up of the configuration of each bizServer known the the local
 * VM, which can be looked up by the name of the bizServer.<p>
 *
 * The Config class has one constructor, BizConfig(), which takes no
 * arguments. It creates an empty configuration, leaving the configuration
 * variables uninitialized. The loadConfig() method can then be used to
 * load the same-named XML file from the current working directory,
 * storing the configuration in memory and in the static cache.<p>
 *
 * Once loaded, the configuration information can be accessed via the
 * instance methods described below. <p>
 */
public class BizConfig {

    /**
     * Default value for JNDI_FACTORY
     */
    public static final String JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";

    /**
     * Default value for JMS_FACTORY
     */
    public static final String JMS_FACTORY = "javax.jms.QueueConnectionFactory";

    /**
     * Default value for IN_QUEUE1
     */
    public static final String IN_QUEUE1 = "biztalk.jms.";

    /**
     * Default value for IN_QUEUE2
     */
    public static final String IN_QUEUE2 = "Incoming";

    /**
     * Default value for ERROR_QUEUE1
     */
    public static final String ERROR_QUEUE1 = "biztalk.jms.";

    /**
     * Default value for ERROR_QUEUE2
     */
    public static final String ERROR_QUEUE2 = "Error";

    /**
     * Default value for BIZ_ADMIN
     */
    public static final String BIZ_ADMIN = "Bizconfig";

    /**
     * Default value for BIZ_STOP
     */
    public static final String BIZ_STOP = "Bizstop";

    /**
     * Spew excessive tracing messages (true to spew)
     */
    private boolean verbose = true;

    /**
     * Static member to store BizServer configs that have been loaded
     */
    private static Vector bizServers = new Vector(1, 1);

    /**
     * Indicates current config file was loaded without error (true if loaded)
     */
    private boolean loaded = false;

    /**
     * Name of the BizServer
     */
    private String name;

    /**
     * Path to and name of the config file
     */
    private String configFile;

    /**
     * Default queue name to read incoming messages
     */
    private String inQ;

    /**
     * Default queue to send messages that cannot be delivered
     */
    private String errorQ;

    /**
     * URI associated with this Bizserver
     */
    private String URI;

    /**
     * A mapping of document types to BizBeans
     */
    private Hashtable mappings;

    /**
     * A complete list of all BizBeans in this server
     */
    private Vector bizBeans;

    /**
     * Path were the XML config file is found.
     * Defaults to the current working directory.
     */
    private String bizHome;

    /**
     * Platform-specific filename separator, for constructing filenames
     */
    String separator = System.getProperty("file.separator");

    /**
     * Record of server actions
     */
    private PrintWriter log;

    /**
     * Constructor.<p>
     *
     * The constructor prepares the bizServer for loading the
     * config file. No action is taken at this point other than to
     * initialize the bizHome variable and the default log for
     * use in later processing.<p>
     **/
    public BizConfig () {
	// where is the absolute path of the XML files.
        bizHome = System.getProperty("user.dir");
	log = new PrintWriter(System.out, true); // default log is system out
    }

    /**
     * Change the log (must be called BEFORE loadConfig())
     */
    public void setLog (PrintWriter plog) {
	log = plog;
    }

     /**
     * Load a config file by name from the local filesystem.<p>
     *
     * Reads the XML config file for the named server from the
     * bizHome directory. Passes it to an XML DOM
     * parser, and, if the XML is valid, stores the resulting
     * data in memory.<p>
     *
     * Note that, if a config fails to load an error is logged to out
     * BUT NO EXCEPTION IS SENT. The return value indicates success
     * or failure. Any failure of the returned object should be
     * logged to out and execution should be halted.<p>
     *
     * @param newName The name of the bizServer
     * @return true on success, false on failure
     **/
    public boolean loadConfig (String newName) {
	loaded = false;
	if (verbose) log.println("loading config: " + newName);
	setName(newName);
	setConfigFile();
	setInQ();
	setErrorQ();
	mappings = new Hashtable();
	bizBeans = new Vector(); 

	InputStream in = null;
	try {
	    in = new FileInputStream(getConfigFile());
	    InputStreamReader reader = new InputStreamReader(in);
	    DOMParser parser = DOMParser.getDOMParser("com.sun.xml.parser.Parser");
	    Document doc = parser.getDocument(reader);
	    Element configElement = doc.getDocumentElement();
	    if (loadConfigDOM(configElement)) {
		//store this config in memory for use during runtime
		if (!bizServers.contains(this)) bizServers.addElement(this);
		loaded = true;
	    }
	} catch (IOException e) {
	    log.println("Unable to read config file, " + getConfigFile());
	} catch (DOMParserException e) {
	    log.println("Unable to parse config file, " + getConfigFile());
	    log.println(e.getMessage());
	} finally {
	    if (in != null) {
		try { in.close(); } catch (IOException e) { }
	    }
	} //endcatch
	return loaded;
    } //end loadConfig()

    //this provides ability to reload a config that had previous errors
    //without rebooting the whole server.
    /**
     * Reload the XML configuration from file.
     */
    public boolean reloadConfig () {
	loaded = false;
	if (verbose) log.println("reloading config: " + name);
	//no need to set stuff that should not change
	mappings = new Hashtable();
	bizBeans = new Vector(); 

	InputStream in = null;
	try {
	    in = new FileInputStream(getConfigFile());
	    InputStreamReader reader = new InputStreamReader(in);
	    DOMParser parser = DOMParser.getDOMParser("com.sun.xml.parser.Parser");
	    Document doc = parser.getDocument(reader);
	    Element configElement = doc.getDocumentElement();
	    if (loadConfigDOM(configElement)) {
		//store this config in memory for use during runtime
		if (!bizServers.contains(this)) bizServers.addElement(this);
		loaded = true;
	    }
	} catch (IOException e) {
	    log.println("Unable to read config file, " + getConfigFile());
	} catch (DOMParserException e) {
	    log.println("Unable to parse config file, " + getConfigFile());
	    log.println(e.getMessage());
	} finally {
	    if (in != null) {
		try { in.close(); } catch (IOException e) { }
	    }
	} //endcatch
	return loaded;
    } //end reloadConfig()

    ////////////////////////////////////
    private boolean loadConfigDOM (Node node) {
	Node currentNode;

	//verify that this is our config node
	if (node.getNodeName().equals(BIZ_ADMIN)) {

	    log.println("Node: "+node.getNodeName());

	    //populate bizserver attributes
	    NamedNodeMap nm = node.getAttributes();
	    if (nm != null) {
		for (int i=0; i< nm.getLength(); i++) {
		    String name = nm.item(i).getNodeName();
		    String value= nm.item(i).getNodeValue();
		    log.println("Attr: "+name+"="+value);
		    //no need the read this name attr
		    if (name.equals("name")) {
		    }
		    //set the verbosity flag
		    if (name.equals("verbose")) {
			if (value.equals("true"))  verbose = true;
	if (value.equals("false")) verbose = false;
		    }
		    if (name.equals("uri")) this.setURI(value);
		}
	    } else {
		return false;
	    }

	    //read all the child nodes
	    NodeList nl = node.getChildNodes();
	    for (int i=0; i< nl.getLength(); i++) {
		currentNode = nl.item(i);
		
		log.println("Node: "+currentNode.getNodeName());

		//bean usage indicator
		if (currentNode.getNodeName().equals("Bean")) {
		    Node n =  currentNode.getFirstChild();
		    if (n == null) return false;
		    log.println("Bean name: " + n.getNodeValue());
		    addBizBean(n.getNodeValue());
		}

		//mapping indicator
		if (currentNode.getNodeName().equals("Mapping")) {
		    nm = currentNode.getAttributes();
		    if (nm != null) {
			String doc = "";
			String bean = "";
			boolean docset = false;
			boolean beanset = false;
			for (int j=0; j< nm.getLength(); j++) {
			    String name = nm.item(j).getNodeName();
			    String value= nm.item(j).getNodeValue();
			    log.println("Attr: "+name+"="+value);
			    if (name.equals("doc")) {
				doc = value;
				docset = true;
			    }
			    if (name.equals("bean")) {
				bean = value;
				beanset = true;
			    }
			    //add the mapping
			    if (docset && beanset) {
				addMapping(doc,bean);
				docset = false;
				beanset = false;
			    }
			}//endfor -- Mapping attrs
			//mapping node screwed up, don't continue
			if (docset ^ beanset) return false;
		    } //endif reading mappings
		} //endif mapping node
	    } //end for child nodes
	} else { // not our node
	    return false;
	} //end if node name is Config
	return true;
    } //end loadConfigDOM()

    ///////////////////////////////////////

    /**
     * Returns the value of the bizHome variable (where LOCAL XML
     * config files are found)
     * @return a string value contained in bizHome
     */
    public String getBizHome() {
	return bizHome;
    }

    /**
     * Returns the value of the array containing all the loaded BizServers
     * @return a vector containing each BizServer config object
     */
    public Vector getBizServers() {
	return bizServers;
    }

    /**
     * Returns the named config from the local cache (static method)
     */
    public static BizConfig getConfig (String name) {
	BizConfig b = null;
	for (int i =0; i<bizServers.size(); i++) {
	    b = (BizConfig)bizServers.elementAt(i);
	    if (name.equals(b.getName())) {
		return b;
	    }
	} //endfor
	return null;
    }

    /**
     * Print the contents of the config
     */
    public void printConfig() {
	log.println("Name: "+getName());
	log.println("Home: "+bizHome);
	log.println("XML: "+getConfigFile());
	log.println("In Queue: "+getInQ());
	log.println("Error Queue: "+getErrorQ());
	
	if (loaded == false) return;

	log.println("URI:"+getURI());
	log.println("Beans:");
	Vector v = getBizBeans();
	for (int i=0; i<v.size(); i++) {
	    log.println("   " +v.elementAt(i));
	}
	log.println("Doc Type Mappings:");
	Enumeration e = mappings.keys();
	while (e.hasMoreElements()) {
	    String doc = (String)e.nextElement();
	    v = getBizBeansForDoc(doc);
	    log.println("   Doc Type: "+doc);
	    for (int i=0; i<v.size(); i++) {
		log.println("      Bean: "+v.elementAt(i).toString());
	    }
	}
    } //end printConfig()

    //--------------PRIVATES---------------//
    /**
     * Set local name of BizServer
     */
    private void setName (String str) {
	name = new String(str);
    }

    /**
     * Set local filename
     */
    private void setConfigFile() {
	configFile = new String(bizHome+separator+name+".xml");
    }

    /**
     * Construct the default in queue name using a fixed prefix & suffix,
     * as well as the name of this BizServer..
     */
    private void setInQ() {
	inQ = new String(IN_QUEUE1+getName()+IN_QUEUE2);
    }

    /**
     * Construct the default error queue name using a fixed prefix & suffix,
     * as well as the name of this BizServer..
     */
    private void setErrorQ() {
	errorQ = new String(ERROR_QUEUE1+getName()+ERROR_QUEUE2);
    }

    /**
     * Set this BizServer's URI...this is the mechanism for uniquely identifying
     * separate instances of the same BizServer
     */
    private void setURI(String str) {
	URI = str;
    }

    /**
     * Add mapping for document type to Beans
     */
    private void addMapping (String doc, String bean) {
	try {
	    Environment env = new Environment();
	    Context ejbContext = env.getInitialContext();
	    BizBeanHome home = (BizBeanHome)ejbContext.lookup(bean);
	    Vector v = (Vector)mappings.get(doc);
	    if (v == null) {
		v = new Vector(1,1);
	    }
	    v.addElement(home);
	    mappings.put(doc, v);
	} catch (NamingException e) {
	    log.println(bean + " not registered. Will not be mapped to " + doc + " documents.");
	}
    }

    /**
     * Add a BizBean to the list of beans for this server
     */
    private void addBizBean (String name) {
	bizBeans.addElement(name);
    }

    //------------GETTERS---------------//
    /**
     * Retrieve the list of BizBeans for this bizserver
     */
    public Vector getBizBeans() {
	if (loaded) {
	    return bizBeans;
	} else {
	    return null;
	}
    }

    /**
     * Retrieve the name of this bizserver
     */
    public String getName() {
	return name;
    }

    /**
     * Retrieve the verbosity flag
     */
    public boolean getVerbose() {
	return verbose;
    }

    /**
     * Retrieve the filename of the local config
     */
    public String getConfigFile() {
	return configFile;
    }

 
    /**
     * Retrieve the name of the default incoming JMS queue
     * @return the name of the incoming queue
     */
    public String getInQ() {
	if (loaded) {
	    return inQ;
	} else {
	    return null;
	}
    }
 
    /**
     * Retrieve the name of the default error JMS queue
     * @return the name of the default queue
     */
    public String getErrorQ() {
	if (loaded) {
	    return errorQ;
	} else {
	    return null;
	}
    }

    /**
     * Get the URI of the Bizserver
     */
    public String getURI() {
	if (loaded) {
	    return URI;
	} else {
	    return null;
	}
    }

    /**
     * return the object registered to be the generic routing
     * object service for the named document type messages.
     * @return a hashtable of beans, indexed on doc type
     */
    public Hashtable getMappings() {
	if (loaded) {
	    return mappings;
	} else {
	    return null;
	}
    }

    /**
     * return a vector of the objects registered  to be the generic
     * routing object service for the named document type messages.
     * @return a vector of bean object references
     */
    public Vector getBizBeansForDoc(String docType) {
	if (loaded) {
	    return (Vector)mappings.get(docType);
	} else {
	    return null;
	}
    }
}
