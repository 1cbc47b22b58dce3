package weblogic.common.managedobject;

/**
 * Container for information describing a property on a Managed Object.
 * @published
 */

public interface ValueTypeInfoDef
{
}
