package COM.dradevo._140;

import COM.dradevo._106._1169;

/**
 * Closes a statement context and adds no members beyond its supertypes.
 */
public interface _1820 extends _1867, _1169
{
}
