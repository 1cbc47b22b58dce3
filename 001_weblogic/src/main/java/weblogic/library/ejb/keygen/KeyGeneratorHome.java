package weblogic.library.ejb.keygen;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * The home interface of the key generator bean. Home is a factory used to create, remove, or locate the remote interface of the EJB.
 * Note: create methods have to be defined here.
 *
 */
public interface KeyGeneratorHome extends EJBHome {
    /** 
     * Create method for <code>KeyGenerator</code> entity bean.<br>
     */
    public KeyGenerator create(String tableName, int key) 
	throws CreateException, RemoteException; 

    /** 
     * Locate method for <code>KeyGenerator</code> entity bean, with PK passed.<br>
     */
    public KeyGenerator findByPrimaryKey(KeyGeneratorKey key) 
            throws FinderException, RemoteException;

    /**
     * Finder for the key generators of big tables.
     * @param key key value
     */
    public Enumeration findBigTables(int key) 
	   throws javax.ejb.FinderException, java.rmi.RemoteException;

}
