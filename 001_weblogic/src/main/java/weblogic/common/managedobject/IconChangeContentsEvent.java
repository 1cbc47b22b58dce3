/*
 * Adds no members; only its type sets it apart from other ManagedContentsEvents.
 */
package weblogic.common.managedobject;

public class IconChangeContentsEvent extends ManagedContentsEvent
{
}
