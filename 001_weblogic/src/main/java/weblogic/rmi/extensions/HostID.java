package weblogic.rmi.extensions;

/** <p>This is an opaque object which can be used to uniquly identify
 *   a host.
 */
public interface HostID {
}
