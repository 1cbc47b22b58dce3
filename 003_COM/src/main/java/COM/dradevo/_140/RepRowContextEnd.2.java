package COM.dradevo._140;

import COM.dradevo._106._1169;

/**
 * Marker token to indicate end of a row context.
 *
 */
public interface RepRowContextEnd
	extends RepToken, _1169
{
}
