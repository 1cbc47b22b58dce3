/*
 * Event action that checks a named JDBC connection pool by running a configured query and resets
 * the pool when that query throws SQLException. registerInit supplies the pool ID, password, T3
 * URL and query. action finds the pool among the registered allocators, connects a T3 client as
 * the server's system user, compares two allocator info values, borrows a connection and runs the
 * query. Failures are logged rather than thrown, and the finally block tries to close the
 * connection and disconnect the client.
 */
package weblogic.event.actions;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3User;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ResourceAllocator;
import weblogic.event.common.EventMessageDef;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.DriverPackageInfo;
import weblogic.t3.srvr.T3Srvr;

public class ActionRefreshPool implements ActionDef, DriverPackageInfo {
	String poolID="";
	String t3password="";
	String t3url="";
	String safesql="";
	

	T3ServicesDef services;
	public void setServices(T3ServicesDef theServices) 
	{
		services = theServices;
	}
	public 
	ActionRefreshPool() {
	}

 
	public
	void 
	registerInit(ParamSet params) {
    	poolID = params.getValue("poolID").toString();
    	t3password = params.getValue("t3password").toString();
    	t3url = params.getValue("t3url").toString();
    	safesql = params.getValue("sql").toString();
    }	
	
	static LogOutputStream log = new LogOutputStream("REFRESH");
    public void action(EventMessageDef msg) {
    	T3Client t3client=null;
      	ResultSet	rset = null;
      	Statement statement=null;
      	Connection conn = null;
		try {
			// A linear search of all registered pools by resource name; after a match, ra is left
			// pointing at that pool and is used below.
			Enumeration e = ConnectionPool.getCPs();
			ResourceAllocator ra=null;
			boolean found=false;
			while(e.hasMoreElements()) {
				ra = (ResourceAllocator)e.nextElement();
				if(ra.getResourceName().equals(poolID)) {
					found=true;
					break;
				}
			}
			int numFreeConn;
			int currFreeConn;
			if(!found) {
				log.error("Unable find connection pool '" + poolID + "'.");
				return;
			} else {
				log.info("Checking connection pool '" + poolID + "'.");
			}
				
      		// The client logs in with the server's system user name and the configured password.
      		t3client = new T3Client(t3url,new T3User(T3Srvr.getT3Srvr().getSystemUser(),t3password));
      		
      		Properties info = new Properties();
      		Properties props = new Properties();

      		t3client.connect();

      		// These properties tell the T3 JDBC driver which connected client and which pool to
      		// use. Class.forName loads that driver so DriverManager can resolve the
      		// jdbc:weblogic:t3 URL.
      		info.put("weblogic.t3", t3client);
      		info.put("weblogic.t3.connectionPoolID", poolID);
      		Class.forName("weblogic.jdbc.t3.Driver");
      		numFreeConn = ra.getInfo(0);
      		currFreeConn = ra.getInfo(6);
      		// The action stops unless info value 6 is below info value 0. For example, 5 and 5
      		// stops here, and 4 and 5 goes on.
      		if (currFreeConn >= numFreeConn) {
      			log.error("Unable to find a free connection in pool " + poolID + ".");
      			return;
      		}
			
      		try {
        		conn = DriverManager.getConnection("jdbc:weblogic:t3",info);
      		} catch (SQLException s) {
      			log.error("Unable to get a connection in pool " + poolID + ".",s);
      			Thread.currentThread().sleep(1);
      			return;
      		}
      		try {
        		statement = conn.createStatement();
     			// The rows are stepped through and discarded; only whether the query, or the
     			// closes after it, throw matters.
     			rset = statement.executeQuery(safesql);
      			if(rset != null) {
        			while (rset.next()) {
      			}
    			}
    			rset.close();
      			statement.close();
        		conn.close();
        		// A query that completes is taken to mean the pool works, so no reset is done.
        		log.info("Connection pool " + poolID + " not refreshed.");
        		return;
      		}
      		catch (SQLException s) {
        		// An SQLException from creating the statement, running the query or closing marks
        		// the pool as bad, and it is reset through the client's JDBC service.
        		log.info("Connection pool " + poolID + " refreshed. - " + s.toString());
        		t3client.services.jdbc().resetPool(poolID);
        		return;
      		}
		} catch (Exception ee) {
			// Any other exception, including a failure to connect the client, is logged, and the
			// method returns normally.
			log.error("Failed to refresh pool " + poolID + ".",ee);
			try {
				Thread.currentThread().sleep(1);
			} catch (Exception z) {
				;	
			}
		} finally {
      		// Each cleanup step has its own catch, so a failed close still lets the disconnect
      		// run.
      		try {
        		conn.close();
      		} catch (Exception r) {
      			try {
					Thread.currentThread().sleep(1);
  				} catch (Exception z) {
  					;
  				}
      		}
      		try {
        		t3client.disconnect();
      		} catch (Exception r) {
      		}
    	}
    }
}
