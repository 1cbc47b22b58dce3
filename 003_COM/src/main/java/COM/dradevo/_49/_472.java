package COM.dradevo._49;

import COM.dradevo._23._495;

/**
 * Written from the calls made on it.
 */
public interface _472 extends _495
{
}
