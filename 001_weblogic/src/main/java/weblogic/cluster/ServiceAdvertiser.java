package weblogic.cluster;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * What this server offers to the cluster under each name of the naming tree: the objects bound
 * there, and the names of the subcontexts it made. Other members learn them from the offers held
 * here.
 */
public class ServiceAdvertiser
{
    private static Hashtable offers = new Hashtable();

    public void offerService(String name, Object obj)
    {
        offerService(name, obj, null, null);
    }

    /**
     * jarUrl and jarClasses, when given, tell members where to load the object's classes.
     */
    public void offerService(String name, Object obj, String jarUrl, String[] jarClasses)
    {
        synchronized (offers) {
            Vector v = (Vector)offers.get(name);
            if (v == null) offers.put(name, v = new Vector());
            v.addElement(new Object[] { obj, jarUrl, jarClasses });
        }
    }

    public void replaceService(String name, Object obj)
    {
        synchronized (offers) {
            offers.remove(name);
            offerService(name, obj);
        }
    }

    public void retractService(String name)
    {
        offers.remove(name);
    }

    public void retractService(String name, Object obj)
    {
        synchronized (offers) {
            Vector v = (Vector)offers.get(name);
            if (v == null) return;
            for (int i = v.size() - 1; i >= 0; i--) {
                if (((Object[])v.elementAt(i))[0].equals(obj)) v.removeElementAt(i);
            }
            if (v.isEmpty()) offers.remove(name);
        }
    }

    public void createSubcontext(String name)
    {
        offerService(name, null);
    }

    /**
     * The names offered now.
     */
    public static Enumeration offeredNames()
    {
        return ((Hashtable)offers.clone()).keys();
    }
}
