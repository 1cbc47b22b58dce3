package COM.dradevo._24;

import COM.dradevo._11._921;

public class LockStateCompatibility implements _921
{
	public LockStateCompatibility(){
	}
	public boolean lockerAlwaysCompatible() { return true; }
	/**
	 * rq is the two-element count array built by lockEvent. Compatible only when nothing is held
	 * in state 1, and either the request is in state 0 or nothing is held in state 0. Example:
	 * counts {3,0} admit a state-0 request but not a state-1 one.
	 */
	public boolean fastRequestCompatible(Object hset, Object rq) {
		// rq holds the count of granted locks per lock state
		int[] counts = (int []) rq;
		_401 ls = (_401) hset;
		if (counts[1] == 0 && 
			((ls.getLockState() == 0) || counts[0] == 0))
			return true;
		else
			return false;
	}

	/*
		Check if a lock state is compatible with another Lockable.
		Two requests are compatible only if both are in lock state 0.

		@param  L1    The Lockable held
		@param  L2    The Lockable requested
	*/
	public boolean requestCompatible(Object L1_obj, Object L2_obj) {

		_401 L1= (_401)L1_obj;
		_401 L2= (_401)L2_obj;

		if ((L1.getLockState() == 0) && ( L2.getLockState() == 0))
			return true;

		else
			return false;
	}

	/*
		Lock an item.

		@param  k		The lockable. (not used)
		@param  qualifier   The type of lock request
		@param  ref 	Count of locks per lock state, created if null

	*/
	public Object lockEvent(Object k, Object qualifier, Object ref) {
		_401 L = (_401) qualifier;

		int []list;

		if ( ref == null)
			list = new int[2];
		else
			list = (int []) ref;

		// getLockState must return 0 or 1. Any other value falls outside the two-element array.
		list[L.getLockState()]++;

		return list;
	}

	/*
		unlock an item.
		@param  k		 The lockable. (not used)
		@param  qualifier   The type of lock request
		@param  ref 	Count of locks per lock state

		@return	Always true.
	*/
	public boolean unlockEvent(Object k, Object qualifier, Object ref)
	{
		_401 L = (_401) qualifier;

		int []list = (int []) ref;

		list[L.getLockState()]--;

		return true;
	}
}
