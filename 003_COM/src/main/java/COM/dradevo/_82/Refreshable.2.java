package COM.dradevo._82;

import COM.dradevo._73._324;

/**
 * Implemented by holders of per-file state that is reloaded on request.
 */
public interface Refreshable
{
    String MODULE = "COM.dradevo._142._2048";
    /**
	 * Refreshes whatever is held for the given file name.
	 */
	public void refresh(String fileName) throws _324;
}
