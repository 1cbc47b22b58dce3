/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

import java.util.Hashtable;

/** Service definitions by type and name; repositories that share a cache see the same ones. */
public class JoltRepository {
    private Hashtable cache = new Hashtable();

    public JoltDefinition getDefinition(String type, String name) {
        return (JoltDefinition) cache.get(type + "/" + name);
    }

    public void shareCache(JoltRepository rep) {
        cache = rep.cache;
    }
}
