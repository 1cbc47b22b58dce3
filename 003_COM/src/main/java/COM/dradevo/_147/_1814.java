package COM.dradevo._147;

import COM.dradevo._38._130;
import COM.dradevo._4._129;
import COM.dradevo._4._222;
import COM.dradevo._73._324;

public interface _1814
    extends _130 {

    /**
    	Module name used to look up this module.
    */
    public static final String MODULE = "COM.dradevo._147._1814";

    /**
    * Put the side log into RRR (roll-replay-roll) mode.
    */
    public void enterRRR()
        throws _324;

    /**
    * Pull the side log out of RRR (roll-replay-roll) mode.
    */
    public void exitRRR()
        throws _324;

    /**
    * determine whether the side log is in RRR mode
    *
    * @return whether we are in RRR mode.
    */
    public boolean inRRR();

    /**
    * Enable the side log if it is not recording pages changes.
    */
    public void enableSideLog();

    /**
    * Disable the side log if it is recording pages changes.
    */
    public void disableSideLog();

    /**
    * 
    * Get the generation number of the current side log.
    *
    * @return generation number of current side log.
    *
    **/
    public int getCurrentGeneration();

    /**
    	
    	Tell the side log that the page is about to be changed.
    
    	@param		skPage	The page that is about to change.
    	@param		skPageKey	The pageKey of the page that is about to change.
    */
    public void preChangePage(_129 skPage, _222 skPageKey)
        throws _324;
}
