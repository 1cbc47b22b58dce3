package COM.dradevo._41;

import COM.dradevo._39._136;
import COM.dradevo._39._352;

/**
 * All interaction that the system generally has with a row at the access
 * manager is via this interface.  <p> <p>The interface includes all methods
 * needed to support other users of this interface, such as implementers of
 * ConglomerateController.  For instance when returning the location of a row
 * the interface has the getLocation call.
 *
 * @see Conglomerate
 * @see ConglomerateController
 * @see ScanController
 */

public interface _147 extends _352, _136
{
}
