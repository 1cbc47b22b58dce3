package weblogic.common.managedobject;

/**
 * Contents event for a TreeDef.
 */
public class TreeDefContentsEvent extends ManagedContentsEvent {
}
