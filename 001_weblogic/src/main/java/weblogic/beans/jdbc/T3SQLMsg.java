/*
 * Message passed between T3SQL instances: a header of source, name and topic, then a body whose
 * fields depend on the topic. readObject and writeObject use the same layout for each topic, so
 * both switches must change together, and the topic values come from T3SQL.
 */
package weblogic.beans.jdbc;

import static weblogic.beans.jdbc.T3SQL.*;

public class T3SQLMsg extends weblogic.beans.common.T3BeanMsg 
				    implements weblogic.common.WLSerializable, java.io.Serializable {
    /**
     * Only index 0 is used, holding the SQL text of an executeSQL call.
     */
    public java.lang.Object           params[]  = new Object[14];
    public java.lang.String           URL;
    public java.lang.String           driver;
    public java.lang.String           password;
    public int                        cacheRows;
    public java.lang.String           user;
    public weblogic.beans.jdbc.SQLEvent      sqlEvent;
    public T3SQLMsg() {}
    /**
     * Sets the topic that decides which body fields are sent.
     */
    public T3SQLMsg(int topic) { this.topic=topic; }
    public void initialize() {}
    public void readObject(weblogic.common.WLObjectInput oi) 
	throws java.io.IOException, java.lang.ClassNotFoundException {
	source = oi.readAbbrevString();
	name   = oi.readAbbrevString();
	topic  = oi.readInteger();
	// Topics that are not listed, such as the migration topics, carry only the header.
	switch(topic) {
	    case j_setURL: URL = oi.readString(); break;
	    case j_setDriver: driver = oi.readString(); break;
	    case j_setPassword: password = oi.readString(); break;
	    case j_setCacheRows: cacheRows = oi.readInteger(); break;
	    case j_setUser: user = oi.readString(); break;
	    // An invoke message carries its invokeID so the reply can be matched to the waiting call.
	    case j_executeSQL: invokeID = oi.readInteger(); params[0] = oi.readString(); break;
	    // A result message carries the invokeID, the invoker's address, the return value and any
	    // exception, which is null on success.
	    case k_executeSQL: invokeID = oi.readInteger();
						invoker = oi.readString();
						result  = oi.readObject();
				  exception = (Exception) oi.readObject();
				  break;
	    case j_connect: invokeID = oi.readInteger(); break;
	    case k_connect: invokeID = oi.readInteger();
						invoker = oi.readString();
				  exception = (Exception) oi.readObject();
				  break;
	    case j_disconnect: invokeID = oi.readInteger(); break;
	    case k_disconnect: invokeID = oi.readInteger();
						invoker = oi.readString();
				  exception = (Exception) oi.readObject();
				  break;
	    case j_debug: invokeID = oi.readInteger(); break;
	    case k_debug: invokeID = oi.readInteger();
						invoker = oi.readString();
				  exception = (Exception) oi.readObject();
				  break;
	    // The row event travels as a whole object.
	    case j_rowsReturned: sqlEvent = (weblogic.beans.jdbc.SQLEvent) oi.readObject(); break;
	}
    }
    public void writeObject(weblogic.common.WLObjectOutput oo) 
	throws java.io.IOException {
	oo.writeAbbrevString(source);
	oo.writeAbbrevString(name);
	oo.writeInteger(topic);
	switch(topic) {
	    case j_setURL: oo.writeString(URL); break;
	    case j_setDriver: oo.writeString(driver); break;
	    case j_setPassword: oo.writeString(password); break;
	    case j_setCacheRows: oo.writeInteger(cacheRows); break;
	    case j_setUser: oo.writeString(user); break;
	    case j_executeSQL: oo.writeInteger(invokeID); oo.writeString((String) params[0]); break;
	    case k_executeSQL: oo.writeInteger(invokeID); 
						oo.writeString(invoker);
						// The cast matches executeSQL, which returns an Integer.
						oo.writeObject((Integer) result);
				  oo.writeObject(exception);
				  break;
	    case j_connect: oo.writeInteger(invokeID); break;
	    case k_connect: oo.writeInteger(invokeID); 
						oo.writeString(invoker);
				  oo.writeObject(exception);
				  break;
	    case j_disconnect: oo.writeInteger(invokeID); break;
	    case k_disconnect: oo.writeInteger(invokeID); 
						oo.writeString(invoker);
				  oo.writeObject(exception);
				  break;
	    case j_debug: oo.writeInteger(invokeID); break;
	    case k_debug: oo.writeInteger(invokeID); 
						oo.writeString(invoker);
				  oo.writeObject(exception);
				  break;
	    case j_rowsReturned: oo.writeObject(sqlEvent); break;
	}
    }
    public void destroy() {}
}
