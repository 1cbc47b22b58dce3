/*
 * Joins Remote and java.sql.DatabaseMetaData into one interface, adding no members.
 */
package weblogic.jdbc20.rmi.internal;

import weblogic.rmi.Remote;

public  interface DatabaseMetaData 
	extends Remote, java.sql.DatabaseMetaData {
}
