package COM.dradevo._109;

import COM.dradevo._12._1055;

import COM.telvarel.types.Dependable;

/**
 * Written from the calls made on it.
 */
public interface _1131 extends _1055, Dependable
{
}
