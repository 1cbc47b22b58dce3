package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/**
 * Starting point of the proxy. It exports the two manager objects and then serves CORBA requests.
 */
public class T3VisiProxy {
    String clientName;
    String connName;
    public static void main(String[] args) {
    // These strings go to the skeleton constructors as the managers' object names.
    T3VisiProxy proxy =  new T3VisiProxy("T3Client Manager", "T3Connection Manager");
    proxy.start();
    }

    public T3VisiProxy(String cName, String coName) {
        clientName = cName;
        connName = coName;
    }

    /* create a T3ClientManager object and make it available.  This
       class creates all other objects for the Emissary */

    public void start(){
    try {
        // The objects must be passed to obj_is_ready before impl_is_ready. impl_is_ready blocks
        // this thread and runs the ORB event loop.
        BOA boa = BOA.init(ORB.init());

        // Create some T3ClientManager and T3ConnectionManager objects
        T3ClientManager mgr = new T3ClientManager(clientName);
        T3ConnectionManager cMgr = new T3ConnectionManager(connName);

        // Make some objects known to the ORB
        boa.obj_is_ready(mgr);
        boa.obj_is_ready(cMgr);

        System.out.println(mgr + " is ready.");
        System.out.println(cMgr + " is ready.");
        // Enter the event loop
        boa.impl_is_ready();
    } catch (SystemException sysex) {
        // An ORB failure is only printed, and start then returns without serving anything.
        System.err.println(sysex);
    }
    }
}
