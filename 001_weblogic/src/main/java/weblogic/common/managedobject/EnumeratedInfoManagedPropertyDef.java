package weblogic.common.managedobject;

/**
 * Represents a property whose value is one of a limited number of
 * possible values.
 */
public interface EnumeratedInfoManagedPropertyDef extends ManagedPropertyDef
{

}
