/*
 * Runs an SNMP agent for this MIB. Setup applies port, version and debug level from
 * AgentParamOptions, restarts the underlying agent, and attaches one PduRequestHandler to both the
 * agent and the trap service. It then builds five table request handlers that register with that
 * same handler. Setup runs on the caller's thread, or on a new thread when built from command-line
 * args, and signals completion through the lock-guarded initialized flag. The send methods build
 * trap events stamped with the uptime from the registered PropertyRegistrationListener.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.PduRequestHandler;
import com.adventnet.snmp.snmp2.agent.PropertyRegistrationListener;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;
import com.adventnet.utils.agent.AgentParamOptions;
import com.adventnet.utils.agent.utils_2;

import java.util.TooManyListenersException;
import java.util.Vector;

public class BEA_WEBLOGIC_MIB extends SnmpAgent implements Runnable {

	/**
	 * Assigned by every constructor before setup reads port, version and debug level from it.
	 */
	private AgentParamOptions agentOptions;

	private static final boolean debug = false;

	/**
	 * Set true only at the end of initBEA_WEBLOGIC_MIB, under this object's lock, with notify()
	 * waking any thread waiting on the agent; read through the synchronized isInitialized.
	 */
	private boolean initialized = false;

	
	/**
	 * Supplies uptime for each trap's time ticks and the Windows subagent flag. Every send method
	 * dereferences it, so setPropertyRegistrationListener must run before any trap is sent.
	 */
	PropertyRegistrationListener agentListener;
	 		
	public void initBEA_WEBLOGIC_MIB() {
		super.setPort(agentOptions.getPort());
		super.setSnmpVersion (agentOptions.getVersion());
		super.setDebugLevel (agentOptions.getDebugLevel());
		try {
			// A failure here is only logged and setup carries on, so listeners and tables are
			// still registered even when the session was already open.
			super.restartSnmpAgent();
		} 
		catch (Exception e) {
		utils_2.debugPrintMedium("AgentRuntimeExcepion caught :"+ "Session Already opened");
		}

		try {
			// hdlr and trapListener come from field initializers, which run before any constructor
			// body, so both exist when setup is reached from a constructor.
			super.addSnmpPduRequestListener(hdlr);
		} 
		catch (TooManyListenersException e) {
			utils_2.debugPrintMedium("TooManyListenerException caught");
		}
		try {
			trapListener.addRegistrationListener(hdlr);
		} 
		catch (Exception e) {
			utils_2.debugPrintMedium("Exception caught");
		}
		// Tables are built after the PDU handler is attached, so each table registers with the
		// same handler the agent was given above.
		initSnmpExtensionNodes();
		synchronized (this) {
			initialized = true;
			notify();
		}
	}


	/* True if this is initialised as a subagent on win32 platforms;
	   taken from the registered PropertyRegistrationListener. */ 
	boolean windowsSubAgent = false;
	private boolean subAgent = false;
	private ClusterTableRequestHandler clusterTableListener;
	private ServerTableRequestHandler serverTableListener;
	private ListenTableRequestHandler listenTableListener;
	private ClasspathTableRequestHandler classpathTableListener;
	private JdbcPoolTableRequestHandler jdbcPoolTableListener;

	public void setSubAgent(boolean subAgent) {
		this.subAgent = subAgent;
	}

	public BEA_WEBLOGIC_MIB() {
		this(new AgentParamOptions());
	}

	public BEA_WEBLOGIC_MIB(String[] args) {
		agentOptions = new AgentParamOptions(args);
		// Setup runs on this new thread, so the constructor returns before the agent is ready;
		// poll isInitialized or wait on this object for completion.
		Thread agentThread = new Thread(this);
		agentThread.start();
	}

	public void run()
	{
		initBEA_WEBLOGIC_MIB();
	}

	public BEA_WEBLOGIC_MIB(AgentParamOptions agentOptions) {
		this.agentOptions = agentOptions;

		// Runs setup synchronously on the caller's thread, unlike the String[] constructor.
		initBEA_WEBLOGIC_MIB();
	}

	public ClusterTableRequestHandler getClusterTable() {
		return clusterTableListener;
	}
	public ServerTableRequestHandler getServerTable() {
		return serverTableListener;
	}
	public ListenTableRequestHandler getListenTable() {
		return listenTableListener;
	}
	public ClasspathTableRequestHandler getClasspathTable() {
		return classpathTableListener;
	}
	public JdbcPoolTableRequestHandler getJdbcPoolTable() {
		return jdbcPoolTableListener;
	}

	/**
	 * Creates the request handlers for the tables and registers them with the PDU request handler.
	 */
	public void initSnmpExtensionNodes()
	{

		// Each call replaces the previous handlers, so a second call, as in initSubAgent, builds
		// fresh tables registered with whatever hdlr holds at that moment.
		clusterTableListener = new ClusterTableRequestHandler(this);
        (clusterTableListener).addRegistrationListener(hdlr);

		serverTableListener = new ServerTableRequestHandler(this);
        (serverTableListener).addRegistrationListener(hdlr);

		listenTableListener = new ListenTableRequestHandler(this);
        (listenTableListener).addRegistrationListener(hdlr);

		classpathTableListener = new ClasspathTableRequestHandler(this);
        (classpathTableListener).addRegistrationListener(hdlr);

		jdbcPoolTableListener = new JdbcPoolTableRequestHandler(this);
        (jdbcPoolTableListener).addRegistrationListener(hdlr);

	}


	PduRequestHandler hdlr = new PduRequestHandler();

	SnmpTrapService trapListener = new SnmpTrapService();

    public void sendwlsServerDown(SnmpVarBind bindsToSend){

	Vector trapVarBinds = new Vector();
	trapVarBinds.addElement(bindsToSend);

	// Only the last argument differs among the four send methods (10, 5, 3 and 11); the other
	// arguments are the same in each.
	TrapRequestEvent trapEvent = new TrapRequestEvent(this, trapVarBinds, 1, ".1.3.6.1.4.1.140.600", 10);

	trapEvent.setTimeTicks(agentListener.getUpTime());

	/* true if started as a subagent under WIN32 platforms */
	trapEvent.setSubAgent(windowsSubAgent);
	

		if(trapListener!=null)
			trapListener.sendTrap(trapEvent);
	}

       	public void sendwlsServerUp(SnmpVarBind bindsToSend){

	Vector trapVarBinds = new Vector();
	trapVarBinds.addElement(bindsToSend);

	TrapRequestEvent trapEvent = new TrapRequestEvent(this, trapVarBinds, 1, ".1.3.6.1.4.1.140.600", 5);

	trapEvent.setTimeTicks(agentListener.getUpTime());

	/* true if started as a subagent under WIN32 platforms */
	trapEvent.setSubAgent(windowsSubAgent);

		if(trapListener!=null)
			trapListener.sendTrap(trapEvent);
	}

    	public void sendwlsServerColdStart(SnmpVarBind bindsToSend){

	Vector trapVarBinds = new Vector();
	trapVarBinds.addElement(bindsToSend);

	TrapRequestEvent trapEvent = new TrapRequestEvent(this, trapVarBinds, 1, ".1.3.6.1.4.1.140.600", 3);

	trapEvent.setTimeTicks(agentListener.getUpTime());

	/* true if started as a subagent under WIN32 platforms */
	trapEvent.setSubAgent(windowsSubAgent);

		if(trapListener!=null)
			trapListener.sendTrap(trapEvent);
	}


    	public void sendwlsServerShutDown(SnmpVarBind bindsToSend){

	Vector trapVarBinds = new Vector();
	trapVarBinds.addElement(bindsToSend);

	TrapRequestEvent trapEvent = new TrapRequestEvent(this, trapVarBinds, 1, ".1.3.6.1.4.1.140.600", 11);

	trapEvent.setTimeTicks(agentListener.getUpTime());

	/* true if started as a subagent under WIN32 platforms */
	trapEvent.setSubAgent(windowsSubAgent);
	

		if(trapListener!=null)
			trapListener.sendTrap(trapEvent);
	}


	public void setPropertyRegistrationListener(PropertyRegistrationListener agentListener)
	{
		this.agentListener = agentListener;
		
		// The flag is read once here, so later changes on the listener do not reach the traps.
		this.windowsSubAgent = agentListener.getWindowsSubAgent();
	}

	public static void main(String[] args) {
		new BEA_WEBLOGIC_MIB(args);
	}

	/**
	* Used when this object is created as a subagent in a WIN32 environment:
	* creates fresh PDU request and trap handlers, registers them and
	* initialises the table request handlers.
	*/

	public void initSubAgent() {

		// Fresh handlers replace the field-initialized ones; the tables built by
		// initSnmpExtensionNodes below register with these new instances.
		hdlr = new PduRequestHandler();
		trapListener = new SnmpTrapService();
		try
		{
			super.addSnmpPduRequestListener(hdlr);
		}
		catch(TooManyListenersException e)
		{
			utils_2.debugPrintMedium("TooManyListenerException caught");

		}
		try
		{
			trapListener.addRegistrationListener(hdlr);
			
		}
		catch(Exception e)
		{
			utils_2.debugPrintMedium("Exception caught");
		}
		initSnmpExtensionNodes();

	}
	protected SnmpTrapService getTrapService() {
		return trapListener;
	}
	/**
	 * Synchronized to pair with the locked write in initBEA_WEBLOGIC_MIB, so a thread polling it
	 * sees the update made on the agent thread.
	 */
	protected synchronized boolean isInitialized() {
		return initialized;
	}
}
