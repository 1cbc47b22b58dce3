package COM.dradevo._79;

import COM.dradevo._11._931;
import COM.dradevo._4._129;
import COM.dradevo._4._727;
import COM.dradevo._4._729;
import COM.dradevo._73._324;

/**
 * Locks containers through a lock factory.
 */
public class ContainerLocker extends _492
{
    // /////////////////////////////////////////////
    //
    // STATE
    //
    // /////////////////////////////////////////////

	
	protected final _931 lockManager;


    // /////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    // /////////////////////////////////////////////
	
	protected ContainerLocker(_931 lockManager)
	{
		// Every lock request from this locker goes through this one lock manager, fixed at
		// construction.
		this.lockManager = lockManager;
	}
	/**
	 * Lock the container, exclusively when forUpdate is set and shared otherwise.
	 * A wait timeout of -1 waits indefinitely, 0 does not wait.
	 */
	
	
    public boolean lockContainer( _129 indexController, _729 query, boolean wait, boolean forUpdate )
        throws _324
    {
        // forUpdate alone picks the mode, CX or CS, while wait alone picks the timeout passed
        // below.
        _727 mode = forUpdate ? _727.CX : _727.CS;
        
        return lockManager.lockObject( indexController, indexController, query, mode, wait ? -1 : 0 );
    }

   
    /** Returns the container locking mode. */
	public int getMode()
	{
		return 2;
	}
	
}
