package COM.dradevo._82;

import COM.dradevo._73._324;

/**
 * Implementers refresh their own state for the named action and report any failure by throwing
 * _324.
 */
public  interface   Refreshable
{
    ///////////////////////////////////////////////////////////
    //
    //    CONSTANTS
    //
    ///////////////////////////////////////////////////////////

    public  static  final   String  MODULE = "COM.dradevo._142._2048";
    
    ///////////////////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    ///////////////////////////////////////////////////////////

    /**
     * Signal the current object to refresh itself for the given action.
     */
    public  void    refresh( String action ) throws _324;
    
}
