/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

/** The definition of a service, as the repository holds it. */
public class JoltDefinition {
    public String type, name;

    public JoltDefinition(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
