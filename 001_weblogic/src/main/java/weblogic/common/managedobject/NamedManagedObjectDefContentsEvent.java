/*
 * Adds no members; only a distinct ManagedContentsEvent subtype.
 */
package weblogic.common.managedobject;

public class NamedManagedObjectDefContentsEvent extends ManagedContentsEvent {
}
