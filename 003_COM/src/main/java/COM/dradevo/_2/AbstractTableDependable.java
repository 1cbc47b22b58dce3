package COM.dradevo._2;

import COM.dradevo._109._848;
import COM.dradevo._117._1118;
import COM.dradevo._117._1127;
import COM.dradevo._47._159;
import COM.dradevo._73._324;

/**
	An abstract class giving no-op implementations of some
	Dependent methods; instances never report themselves dirty.
*/
public abstract class AbstractTableDependable implements _1118
{
    public void	  changeKeptState( boolean active) {}
    public void	  clean( boolean cascade) {}

	_777 dataDictionary;
	public void initParameter( _1127 factory, Object parm)
	{
		// parm must be a _777, or the cast throws ClassCastException; subclasses reach the
		// dictionary through this field.
		dataDictionary = (_777) parm;
	}

	/**
	 * Never dirty, so changeKeptState and clean have nothing to do.
	 */
	public boolean         isDirty() { return false;}

	/**
	 * Never set in this class; subclasses must assign it.
	 */
	protected _848 tableDescriptor;

	public _848 getTableDescriptor() {return tableDescriptor;}

	/**
	 * The no-argument check always passes; the abstract isConsistent(_159) is separate.
	 */
	public boolean isConsistent() throws _324
	{
		return true;
	}

	/*
	 * Consistency check hook for a table against a key;
	 * this base implementation always reports consistent.
	 *
	 * @return boolean	always true
	 */ 
	protected boolean checkConsistency( _848          td,
								  Object key, 
								  _159 cc) 
				throws _324
	{
		return true;
	}

	public abstract _1118 setIdentity( Object newValue) throws _324;
	public abstract _1118 createIdentity( Object key, Object parm)  throws _324;
	public abstract void	   clearIdentity();
	public abstract Object getIdentity();
	public abstract boolean  isConsistent( _159 cc) throws _324;

	public abstract String toDebugString();
}
