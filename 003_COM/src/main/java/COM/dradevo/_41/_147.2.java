package COM.dradevo._41;

import COM.dradevo._39._136;
import COM.dradevo._39._352;

/**
 * One type that serves both as a _352 and as a _136. _866.openSortRowSource returns it.
 */
public interface _147 extends _352, _136
{		
}
