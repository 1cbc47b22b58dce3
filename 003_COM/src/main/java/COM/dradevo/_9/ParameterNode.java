package COM.dradevo._9;

import COM.dradevo._23._543;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 * A ParameterNode in a tree is a representation of ?.
 *
 */

public class ParameterNode extends _509
{
	/* Name of the parameter */
	protected String		parameterName;
	/* parameterID:  the id of the parameter */
	protected int		    parameterID;

	/* unnamedParameterNumber:  the position of an unnamed parameter,
	 * -1 if none has been set */
	protected int		    unnamedParameterNumber = -1;

	/* A value for the parameter, if it has been set. */
	protected Object		userDefinedValue;

	/* Initial size of the buffer used to describe a null parameter value. */
	private static final int INITIAL_BUFFER_SIZE = 50;

	

	/**
	 * Constructor for a ParameterNode
	 */

	public ParameterNode() {
		super();
	}

	/**
	 * Initializer for a ParameterNode
	 *
	 * @param pName	the parameter name
	 * @param pID	the parameter id
	 */

	public ParameterNode(String pName, int pID)  {
		super();
		this.parameterName = pName;
		this.parameterID = pID;
	}

	/**
	 * Create a parameter from the given type services object with an initialized value.
	 */
	public ParameterNode(String pName, _55 ts, _989 value) {
		// This constructor leaves parameterID at 0 and unnamedParameterNumber at -1.
		this.setParameterName(pName);
		this.setParameterType(ts);
		this.setParameterValue(value);
	}

	/**
	 * This is useful for debugging.
	 *
	 * @return	This object as a String
	 *
	 */
	public String toString() {
		return "";
	}

	public String getString() throws _324 {
		Object value = getParameterValue();
		_543 ts = getParameterType();

		if (value == null)
		{
			// An unbound parameter yields this message instead of null.
			return " Parameter has not been bound yet.";
		}
		else
		{
			if (value instanceof _989)
			{
				_989 sv = (_989) value;		
				if (sv.isNull())
				{
					// A SQL null is written as a typed cast so its type survives in the text, e.g.
					// " cast ( null as INTEGER ) ". This relies on the parameter type having been
					// set.
					StringBuffer sb = new StringBuffer(INITIAL_BUFFER_SIZE);

					sb.append(" cast ( null as ");
					sb.append(ts.getTypeId().getSQLTypeName());
					sb.append(" ) ");
					return sb.toString();
				}
				else
				{
					return sv.getString();
				}
			}
			else
			{
				return value.toString();
			}
		}
	}

	/** Get the name of the parameter */
	public String getParameterName(){
		return parameterName;
	}
	public void setParameterName(String name){
		this.parameterName = name;
	}
	/** Get the id of this parameter */
	public int getParameterID(){
		return parameterID;
	}

	public void setParameterID(int id){
		parameterID = id;
	}

	public int getUnnamedParameterNumber()
	{
		return unnamedParameterNumber;
	}

	public void setUnnamedParameterNumber(int n)
	{
		unnamedParameterNumber = n;
	}
	/**
	 * Getting the underlying type and length information for this
	 * parameter.
	 * @return the type services of this parameter
	 */
	public _55 getParameterType(){
		return getTypeServices();
	}
	public void setParameterType(_55 ts){
		setType(ts);
	}

	/* Get the parameter value */
	public Object getParameterValue(){
		// Built-in types keep their value in the superclass. Other types read the raw object kept
		// in userDefinedValue. The type must be set before this is called.
		if(getTypeServices().getTypeId().builtIn())

			return getValue();
		return userDefinedValue;
	}

	/* Set the parameter value */
	public void setParameterValue(Object value)  {
		// A value that is not a _989 clears the superclass value, but the raw object is still kept
		// in userDefinedValue.
		_989 sqlValue = null;
		if (value instanceof _989)
			sqlValue = (_989) value;
		setValue(sqlValue);
		userDefinedValue = value;
	}
}
