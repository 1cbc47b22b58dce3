/*
 * Serves SNMP GET, GETNEXT and SET requests for a table of classpath rows held in the inherited
 * table model, each keyed by instance sub-ids under a fixed table OID. processServer fills the
 * model for one server by reading its regular, server and servlet classpaths and turning each
 * element into a row tagged with type 1, 2 or 3 and a 1-based position. On any read failure, or
 * when the server is down, it re-adds the existing rows for that server instead. GET and GETNEXT
 * share the column reader, and GETNEXT uses its NoSuchInstance failures to skip rows. A SET can
 * only delete a row, since every column rejects writes, and the listener is asked to write the
 * table out after a change.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;
import com.adventnet.utils.btree.TreeCell;

import java.util.Vector;

import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

/**
 * Handles all the requests that are issued on ClasspathTable.
 */

public class ClasspathTableRequestHandler extends BaseTableRequestHandler
{
  /**
   * Column sub-ids: GET reads the column from the OID position right after the table prefix, while
   * SET and GETNEXT take it from the node's sub-id.
   */
  static final int CPSERVERNAME = 5;
  static final int CPTYPE	= 10;
  static final int CPELEMENT = 15;
  static final int CPINDEX   =16;

  /**
   * Table prefix of ten sub-ids; a request OID is this prefix, then a column sub-id, then the
   * row's instance sub-ids.
   */
  private static final int[] classpathTableOidRep = {1,3,6,1,4,1,140,600,40,1};

  /**
   * Sentinel: a GET on a missing row sets this value before failing, and a SET of this integer on
   * an existing row deletes it.
   */
  private static final int REMOVE_ENTRY = -1;

  private static final boolean debug = false;

  /**
   * Managed object path that is read with the "ServletClasspath" attribute in processServer.
   */
  private static final String SERVLET_CLASSPATH_MO_PATH =
    "Server/Http/ServletContextFolder/General";


  /**
   * Returns OID representation of ClasspathTable.
   */
  public static int[] getClasspathTableOidRep () {
    // Hands out the static array itself, so a caller that writes into it changes the prefix seen
    // by every request.
    return classpathTableOidRep;
  }
  /**
   * Returns OID representation of ClasspathTable.
   */
  public int[] getOidRep () {
    return classpathTableOidRep;
  }

  /**
   * Returns the sub oids of the columns in the table.
   * The sub oids are returned in an array.
   */
  protected int[] getSubidList () {
    final int[] subidList = {CPSERVERNAME,CPTYPE,CPELEMENT,CPINDEX
    };
    return subidList;
  }
  /**
   * Constructor to initialise ClasspathTableRequestHandler's variables.
   * @param agentName Mib Name.
   */
  public ClasspathTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
    // The model starts empty; rows arrive later through processServer and addNewRow.
    super.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }
  protected void processGetRequest(SnmpVarBind                varBind,
				   AgentNode                  node,
				   VarBindRequestEvent	      requestEvent)
    throws AgentSnmpException
  {

    this.agentName.setPropertyRegistrationListener(requestEvent.
						   getPropertyRegistrationListener());
    ClasspathEntry entry;
    int version = requestEvent.getVersion();

    int[] oid = (int[])varBind.getObjectID().toValue();
    utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetRequest ");
    // -96 is the GET request PDU type
    fireChangeEvent(createChangeEvent((byte) -96,(((TreeCell)node).getSubId()),varBind,oid));
    utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetRequest : " +
			  "oid = " +utils_2.intArrayToString(oid));
    // The OID needs at least one column sub-id and one instance sub-id past the ten-element
    // prefix, so anything shorter than 12 elements is NoSuchInstance.
    if (oid.length < (classpathTableOidRep.length+2)) {
      AgentUtil.throwNoSuchInstance(version);
    }
    // Everything after the column sub-id is taken as the row key, e.g. prefix,15,x,y gives the key
    // x,y.
    int[] instanceSubOidList =
             AgentUtil.getInstance(oid,(classpathTableOidRep.length+1));
    entry = (ClasspathEntry)tModelComplete.get(instanceSubOidList);

    // Column sub-id, the element directly after the prefix.
    int req = oid[classpathTableOidRep.length];
    if (entry == null ) {
      // The variable is set to -1 before the exception, so the varbind already carries that value
      // when NoSuchInstance is raised.
      varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
      utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetRequest : " +
                "Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(version);
    }
    // The column reader sets the OID from the entry's stored instance; it is then rebuilt here
    // from the requested instance.
    processGetRequest(varBind,req,requestEvent,entry);
    varBind.setObjectID(AgentUtil.getColumnarOid(classpathTableOidRep,req,instanceSubOidList));
  }


  /**
   * Fills the varbind from one column of the given row and throws NoSuchInstance when that column
   * is null or the column sub-id is unknown; GETNEXT relies on these throws to move on to the next
   * row.
   */
  protected void processGetRequest(SnmpVarBind varBind , int req,
				   VarBindRequestEvent requestEvent,
				   ClasspathEntry entry)
    throws AgentSnmpException
  {
    int version = requestEvent.getVersion();

    utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetRequest : "+
			  "req = " + req);

    switch(req)
    {

    case CPSERVERNAME: {

      String cpServerName = entry.getCpServerName();
      if (cpServerName == null) {
	AgentUtil.throwNoSuchInstance(version);
      }
      varBind.setVariable(new SnmpString(cpServerName));
      break;
    }
    case CPTYPE: {

      Integer cpType = entry.getCpType();
      if (cpType == null) {
	AgentUtil.throwNoSuchInstance(version);
      }
      varBind.setVariable(new SnmpInt(cpType));
      break;
    }
    case CPELEMENT: {

      String cpElement = entry.getCpElement();
      if (cpElement == null) {
	AgentUtil.throwNoSuchInstance(version);
      }
      varBind.setVariable(new SnmpString(cpElement));
      break;
    }
    case CPINDEX: {

      Integer cpIndex = entry.getCpIndex();
      if (cpIndex == null) {
	AgentUtil.throwNoSuchInstance(version);
      }
      varBind.setVariable(new SnmpInt(cpIndex));
      break;
    }
    default:
      utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetRequest : "+
			    "Throwing NoSuchInstance -> default ");
      AgentUtil.throwNoSuchInstance(version);
      break;
    }
    // Using the entry's own instance OID matters for GETNEXT, where the answered row differs from
    // the requested one.
    varBind.setObjectID(AgentUtil.getColumnarOid(classpathTableOidRep,req,entry.getInstanceOID()));

  }

  protected void processSetRequest(SnmpVarBind                varBind,
				   AgentNode                  node,
				   VarBindRequestEvent        requestEvent)
    throws AgentSnmpException
  {
    this.agentName.setPropertyRegistrationListener(requestEvent.
						   getPropertyRegistrationListener());
    ClasspathEntry entry;
    int version = requestEvent.getVersion();

    int[] oid = (int[])varBind.getObjectID().toValue();
    utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest ");
    // -93 is the SET request PDU type
    fireChangeEvent(createChangeEvent((byte) -93,(((TreeCell)node).getSubId()),varBind,oid));
    utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : " +
			  "oid = " +utils_2.intArrayToString(oid));
    if (oid.length < (classpathTableOidRep.length+2)) {
      AgentUtil.throwNoSuchInstance(version);
    }
    int[] instanceSubOidList =
             AgentUtil.getInstance(oid,(classpathTableOidRep.length+1));
    entry =(ClasspathEntry) tModelComplete.get(instanceSubOidList);

    // An integer -1 on a missing row does not delete anything and falls through to the normal
    // column checks.
    SnmpVar var = varBind.getVariable();
    // An integer value of -1 (REMOVE_ENTRY) on an existing row deletes that row from the model,
    // and the SET ends there.
    if (var instanceof SnmpInt) {
      if ((((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY) &&
	  (entry != null)) {
	remove(entry);
	if (listener != null) {
	  listener.writeIntoFile();
	}
	return;
      }
    }

    SnmpVar[] rowSyntax = new SnmpVar[3];

    // The instance must resolve as an octet string followed by two integers, matching a server
    // name, a type and an index; otherwise BadValue is raised.
    if (AgentUtil.resolveIndex(instanceSubOidList,new byte[] {4,2,2}) == null) {
      utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : " +
			    "Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }

    // The column comes from the node's sub-id, not from the OID as in GET.
    int req = ((TreeCell)node).getSubId();

    utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : "+
			  "req = " + req);

    // All four columns are read-only and answer NoAccess; any other column answers NoSuchInstance.
    switch(req)
      {
      case CPSERVERNAME: {
	utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : "+
			      "Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(version);
	break;
      }
      case CPTYPE: {
	utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : "+
			      "Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(version);
	break;
      }
      case CPELEMENT: {
	utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : "+
			      "Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(version);
	break;
      }
      case CPINDEX: {
	utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : "+
			      "Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(version);
	break;
      }
      default:
      utils_2.debugPrintLow("ClasspathTableRequestHandler : processSetRequest : "+
			      "Throwing NoSuchInstance -> default");
      AgentUtil.throwNoSuchInstance(version);
      break;
    }
    // A SET on an unknown instance adds a new row under that instance OID only once the column
    // is accepted.
    if (entry == null) {
      entry = new ClasspathEntry();
      entry.setAgentRef(this.agentName);
      entry.setInstanceOID(instanceSubOidList);
      tModelComplete.addRow(entry);
    }
    // Persists the table after the change when a listener is registered.
    if (listener != null) {
      listener.writeIntoFile();
    }



  }

  protected void processGetNextRequest(SnmpVarBind                varBind,
				       AgentNode                  node,
				       VarBindRequestEvent        requestEvent)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(requestEvent.
						   getPropertyRegistrationListener());
    ClasspathEntry entry;
    int version = requestEvent.getVersion();

    int[] oid = (int[])varBind.getObjectID().toValue();
    // -95 is the GETNEXT request PDU type
    fireChangeEvent(createChangeEvent((byte) -95,(((TreeCell)node).getSubId()),varBind,oid));
    utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetNextRequest : oid = "+
			  utils_2.intArrayToString(oid));
    //Check for runt requests
    if ( oid.length < (classpathTableOidRep.length+2)) {
      // A request holding no instance starts the walk at the first row.
      entry = (ClasspathEntry)tModelComplete.getFirstEntry();

    }
    else {
      //Get the instance Oid
      int[] instanceSubOidList =
	AgentUtil.getInstance(oid,(classpathTableOidRep.length+1));

      // Row that follows the requested instance in the model's order.
      entry = (ClasspathEntry)tModelComplete.getNext(instanceSubOidList);
    }
    // Rows whose requested column is null throw in the reader and are skipped; once the model runs
    // out, NoNextObject is raised.
    while (entry != null) {
      utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetNextRequest : " +
			    "entry is not null");

      try {
	processGetRequest(varBind,((TreeCell)node).getSubId(),requestEvent,
			    entry);
	return;
      }
      catch (AgentSnmpException e) {
	entry =
	  (ClasspathEntry)tModelComplete.getNextEntry(entry);
      }
    }
    if (entry == null) {
      utils_2.debugPrintLow("ClasspathTableRequestHandler : processGetNextRequest : " +
			    "Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }


  }
  /**
   * Failures in deleteRow are swallowed, so the deleting SET still persists and returns normally.
   */
  private void remove(ClasspathEntry entry) {
    try {
      tModelComplete.deleteRow(entry);
    }
    catch (Exception e) {}
  }

  /**
   * Rows are gathered in a local vector and added only if all three reads succeed, so a failure
   * partway adds nothing from this pass. For example, a ClassPath of {"a","b"} yields
   * (server,1,"a",1) and (server,1,"b",2).
   */
  protected void processServer(ServerInfo info ,String objectString,
                               String serverName)
  {
    boolean error = false;
    WebLogicAgent wla = (WebLogicAgent) agentName;

    if(wla.isServerUp(serverName))
    {
      Vector cpEntries = new Vector();

      // Add regular classpath
      try
      {
        String[] classpath =
          (String[])info.getValue("Server","ClassPath");

        for (int i = 0; i < classpath.length; i++)
          cpEntries.addElement(
            new ClasspathEntry(serverName,1,classpath[i],i+1));
      }
      catch (ObjectNotFoundException ex)
      {
        error = true;
      }
      catch (RemoteException ex)
      {
        error = true;
      }

      // Add server classpath
      if (!error)
      {
        try
        {
          String[] classpath =
            (String[])info.getValue("Server","ServerClassPath");

          for (int i = 0; i < classpath.length; i++)
            cpEntries.addElement(
              new ClasspathEntry(serverName,2,classpath[i],i+1));
        }
        catch (ObjectNotFoundException ex)
        {
          error = true;
        }
        catch (RemoteException ex)
        {
          error = true;
        }
      }

      // Add servlet classpath
      if (!error)
      {
        try
        {
          Object servletCpObject =
            info.getValue(SERVLET_CLASSPATH_MO_PATH, "ServletClasspath");


	  // The servlet classpath can arrive as an array or as one string; a single string becomes one
	  // type 3 row with index 1.
	  if (servletCpObject  instanceof java.lang.String[])
	    {

	      String[] classpath = (String[]) servletCpObject;
	      for (int i = 0; i < classpath.length; i++)
		cpEntries.addElement(new ClasspathEntry(serverName, 3, classpath[i],i +1));
	    }
	  else {

	    String classpath = (String) servletCpObject;
	    cpEntries.addElement(new ClasspathEntry(serverName, 3, classpath,1));
	  }

	}
        catch (ObjectNotFoundException ex)
        {
          error = true;
        }
        catch (RemoteException ex)
        {
          error = true;
        }
      }

      // If we have been successful up to this point then add all of
      // the entries
      if (!error)
      {
        for (int i = 0; i < cpEntries.size(); i++)
          addNewRow((ClasspathEntry) cpEntries.elementAt(i));
      }
    }
    else
    {
      error = true;
    }

    // Reached when the server is down or any of the reads failed.
    if (error)
    {
      copyRows(serverName);
    }
  }

  /**
   * Passes every row returned by getTableVector whose server name matches back to addNewRow; a
   * failure on one row is printed and the loop goes on with the rest.
   */
  private void copyRows(String serverName)
  {
    Vector tableVector = getTableVector();

    for (int i = 0; i < tableVector.size(); i++)
    {
      ClasspathEntry entry = (ClasspathEntry)tableVector.elementAt(i);

      try
      {
        if (entry.getCpServerName().equals(serverName))
          addNewRow(entry);
      }
      catch (AgentSnmpException ex)
      {
        ex.printStackTrace();
      }
    }
  }
}
