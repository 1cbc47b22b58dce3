package COM.dradevo._49;

import COM.dradevo._23._205;

/**
 * Written from the calls made on it.
 */
public interface _964 extends _205
{
}
