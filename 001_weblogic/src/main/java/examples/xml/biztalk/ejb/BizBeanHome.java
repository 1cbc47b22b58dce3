package examples.xml.biztalk.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of a BizBean, the bean a BizServer hands each incoming document to.
 */
public interface BizBeanHome extends EJBHome {
    BizBean create() throws CreateException, RemoteException;
}
