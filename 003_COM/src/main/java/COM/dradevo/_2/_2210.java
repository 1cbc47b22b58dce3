package COM.dradevo._2;

import COM.objectspace.jgl.DList;

/**
 * A list of constraint descriptors.
 */
public class _2210 extends DList
{
}
