package COM.dradevo._169;

import COM.dradevo._142._1938;
import COM.dradevo._145._2016;
import COM.dradevo._23._186;
import COM.dradevo._34._113;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._5._1066;
import COM.dradevo._73._2280;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.util.Enumeration;

/**
 * Base for replicated actions. The _2016 parameter, warning and current-row methods do nothing,
 * and getParameterValueSet and getWarnings return null. Subclasses read readContainer,
 * constantAction and changedColumnIDs in execute, so these must be set first.
 */
public abstract class _2224 extends _1066
                            implements _2016
{
	public static final String CLASS_NAME = "COM.dradevo._169._2224";
	public _113                        checkConstraint;
	protected _1938               readContainer;
	protected _402            constantAction;
	protected int[]                                     changedColumnIDs;

	public _2224() {}
	
	public _2224(_701 cm) { super(cm); }

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#getParameterValueSet
	 */
	public _186 getParameterValueSet() {return null;}

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#setParameters
	 */
	public void setParameters( _186 ignorePVS) {}

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#setCurrentRow
	 */
	public void setCurrentRow(_183 templateRow, int resultSetNumber) {}

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#clearCurrentRow
	 */
	public void clearCurrentRow( int resultSetNumber) { }

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#addWarning
	 */
	public void addWarning( _2280 w) {}

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#getWarnings
	 */
	public Enumeration getWarnings() {return null;}

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#clearWarnings
	 */
	public void clearWarnings() {}	

	/**
	 * Not needed by replicated actions.
	 *
	 * @see _2016#nullToPrimitiveTest
	 */
  public void nullToPrimitiveTest( Object o, String s) throws _324   {}
	
	public void setReadContainer( _1938 rc) {readContainer = rc;}

	public void setConstantAction( _402 c) {constantAction = c;}

	/**
	 * The array is stored by reference, so later changes by the caller show here.
	 */
	public void setChangedColumnIDs( int[] ids) {changedColumnIDs = ids;}
	
} // end of _2224
