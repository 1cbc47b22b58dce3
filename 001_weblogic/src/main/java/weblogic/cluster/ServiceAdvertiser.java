package weblogic.cluster;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * What this server offers to the cluster under each name of the naming tree: the objects bound
 * there, and the names of the subcontexts it made. Each offer and retract is announced through
 * the local member.
 */
public class ServiceAdvertiser
{
    private static Hashtable offers = new Hashtable();

    public void offerService(String name, Object obj) throws NamingException
    {
        offerService(name, obj, null, null);
    }

    /**
     * jarUrl and jarClasses, when given, tell members where to load the object's classes.
     */
    public void offerService(String name, Object obj, String jarUrl, String[] jarClasses)
        throws NamingException
    {
        ServiceOffer so = new ServiceOffer(name, obj, jarUrl, jarClasses);
        synchronized (offers) {
            ClusterManager.theOne().localMember().announce(null, so);
            Vector v = (Vector)offers.get(name);
            if (v == null) offers.put(name, v = new Vector());
            v.addElement(so);
        }
    }

    public void replaceService(String name, Object obj) throws NamingException
    {
        synchronized (offers) {
            retractService(name);
            offerService(name, obj);
        }
    }

    public void retractService(String name) throws NamingException
    {
        retractService(name, null);
    }

    /**
     * A null obj retracts every offer under the name.
     */
    public void retractService(String name, Object obj) throws NamingException
    {
        synchronized (offers) {
            Vector v = (Vector)offers.get(name);
            if (v == null) return;
            for (int i = v.size() - 1; i >= 0; i--) {
                ServiceOffer so = (ServiceOffer)v.elementAt(i);
                if (obj != null && !obj.equals(so.service())) continue;
                v.removeElementAt(i);
                ClusterManager.theOne().localMember().announce(new ServiceRetract(so), null);
            }
            if (v.isEmpty()) offers.remove(name);
        }
    }

    public void createSubcontext(String name) throws NamingException
    {
        offerService(name, null);
    }
}
