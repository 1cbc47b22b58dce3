package examples.xml.biztalk.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import examples.xml.biztalk.BizException;
import examples.xml.biztalk.IncomingMessage;

/**
 * A bean that processes the BizTalk documents mapped to it.
 */
public interface BizBean extends EJBObject {
    void service(IncomingMessage msg) throws BizException, RemoteException;
}
