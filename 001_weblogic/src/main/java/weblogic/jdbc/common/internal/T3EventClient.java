/*
 * Sends SQL text as event messages to an event server through a T3Client. Callers set the server
 * URL and topic root, call connect to create and open the client, then call sendEventMessage for
 * each entry, and call disconnect at the end. The eventClient field that connect creates is the
 * state the other two methods depend on, so connect must come first.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3ExecuteException;
import weblogic.event.common.EventGenerationException;
import weblogic.event.t3client.EventMessage;

public class T3EventClient implements EventClient 
{
    private T3Client eventClient;
    private String eventTopicRoot;
    private String eventServerUrl;
    
    public void setUrl(String url) 
    {
	eventServerUrl = url;
    }

    public void setTopicRoot(String topicRoot) 
    {
	eventTopicRoot = topicRoot;
    }

    public void connect()
	        throws SQLException 
	{
	try {
	    // Each call builds a fresh T3Client and replaces any earlier one. Every failure type is
	    // rethrown as a SQLException whose text includes the URL.
	    eventClient = new T3Client(eventServerUrl);
	    eventClient.connect();
	    
	} catch (T3ExecuteException e) {
	    throw new SQLException("Could not connect to event server: " +
				   eventServerUrl + " " + e);
	} catch (T3Exception e) {
	    throw new SQLException("T3Exception to event server: " + 
				   eventServerUrl + " " + e);
	} catch (UnknownHostException e) {
	    throw new SQLException("No such event server: " +
				   eventServerUrl + " " + e);
	} catch (IOException e) {
	    throw new SQLException("IOException to event server: " + 
				   eventServerUrl + " " + e);
	}
    }

    public void disconnect()
	throws SQLException
	{
	try {
	    // Any exception from disconnect is dropped, so this method never throws despite its
	    // signature.
	    eventClient.disconnect();
	} catch (Exception e) {
	    ;
	}
    }

    public void sendEventMessage(int conn, String text)
	throws SQLException 
	{
	ParamSet p = new ParamSet();
	try {
	    p.setParam("entry", text);
	    p.setParam("connection", conn);
	} catch (ParamSetException e) {
	    DriverManager.println("Could not create ParamSet for SQL logging event: " + e);
	}
	
	// The topic is the root plus ".sqltext", so a root of "jdbc" gives "jdbc.sqltext". A failed
	// submit surfaces to the caller as a SQLException carrying the original exception's text.
	EventMessage m = new EventMessage(eventClient, eventTopicRoot +
					  ".sqltext", p);
	try {
	    m.submit();
	} catch (EventGenerationException e) {
	    throw new SQLException(e.toString());
	}
    }
}
