package COM.dradevo._28;

import COM.dradevo._59._216;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _91
{
	public _90 getConnection(String drdaID) throws _324;

	public _216 getRefreshAuthenticationService();

	public void pushDbContext(_701 csf);
}
