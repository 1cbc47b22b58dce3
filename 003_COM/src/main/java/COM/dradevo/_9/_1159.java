package COM.dradevo._9;

import COM.dradevo._23._326;
import COM.dradevo._23._543;
import COM.dradevo._65._709;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._99._634;
import COM.objectspace.jgl.OrderedSetIterator;
import COM.objectspace.jgl.SList;

/**
 * Named parameters live in this set, ordered and deduplicated by _1183. Unnamed parameters are
 * kept apart in an SList.
 */
public class _1159 extends QueryTreeNode implements _326{

	/** The list of parameters for this query (positional parameters).	 */
	private SList unnamedParameters; 	// a list of _33
	
	/** The last parameter ID assigned. */
	private int nextParameterId;

	private _1153 nodeFactory;
	
	_55[] parameterDescriptors;
	
	public _1159(){
		super(new _1183());
	}
	
	public void addParameter(ParameterNode parm ) throws _634
	{
	
		// add the parameter to the set
		String name = parm.getParameterName();
		
		// A name already present under the set's predicate raises an error and leaves the set
		// unchanged.
		if (this.add(parm)!=null) // returns null if it actually added the parameter )
		{
			throw _634.duplicateParameterName(name);
		}
	}
	
	
	public void addParameterMakeID(ParameterNode parm) throws _634{
		
		addParameter(parm);
		// The counter is advanced only after a successful add, so IDs start at 1 and a duplicate
		// uses up no ID.
		nextParameterId++;
		parm.setParameterID(nextParameterId);
		
	}
	
	public ParameterNode lookupParameterName( String name ){
		Object lookedUp = null;
		OrderedSetIterator it = this.find( new ParameterNode(name, 1));
		
		// Null when no element equals the probe node under the set's predicate.
		return it.atEnd() ? null : (ParameterNode)it.get();
	}
	
	
	
	public String toString()
	{
		return "";
	}
	
	
	/**
	  *	Return the list of unnamed parameters for the statement. 
	  */
	public SList getUnnamedParameterList(){
		return unnamedParameters;
	}

	public void setUnnamedParameterList( SList list, _543[] parmDesc)
	{
		unnamedParameters = list;
		// Throws ClassCastException unless the array's runtime type is _55[].
		parameterDescriptors = (_55[])parmDesc;
	}

	
	public _33 getUnnamedParameter(int idx ) throws _324{
		// Requires setUnnamedParameterList to have been called first.
		return (_33) unnamedParameters.at(idx);
	}

	/**
	 *	Return the TypeServices array of descriptors
	 *	of the unnamed parameters.
	 */
	public _55[] getUnnamedParameterDescriptors() throws _324{
		return parameterDescriptors;
	}

public _1153 getNodeFactory() throws _324
	{
		// Looked up once and then cached. This requires the context manager to be set.
		if ( nodeFactory == null )
			nodeFactory = (_1153) getLanguageConnectionContext().
				getLanguageConnectionFactory().getNodeFactory();
		return nodeFactory;		
	}
	
	private _709 getLanguageConnectionContext() throws _324  {
		return (_709) getContextManager().
				getContext("LanguageConnectionContext");
	}
}
