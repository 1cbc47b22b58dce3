package COM.dradevo._136;

import COM.dradevo._139._2071;
import COM.dradevo._167._2068;
import COM.dradevo._73._324;
import COM.dradevo._84._640;

/**
	_1745 represents a transaction while the high level RRR recovery
	process is running.   There is a single _1745 created for each
	incomplete user transaction being recovered.  A _1745 provides
	methods to perform sidelog operations
	@see _1952
*/

public interface _1745 extends _2071  {

	/**
		Do an operation "for real" but instead of logging the operation in the
		regular log stream, log it in the sidelog stream.

		@param operation the operation
		@exception _324 error logging or performing operation
	*/
	void logAndDoFromSideLog( _2068 operation) throws _324;

	_640 getId() throws _324;
}
