package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._39._149;
import COM.dradevo._39._150;
import COM.dradevo._49._189;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._597;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.ResultSet;

/**
 * A RowLocation is a DataType.  It holds
 * a _150 (or null).
 */

public class _232	extends _994 implements _597
{
	protected _150	value;

	public static final int FORMAT_NUMBER = 16466;
	public static final String CLASS_NAME = "COM.dradevo._1._232";
	/**
	 * Computed once from FORMAT_NUMBER, and getFormatId hands out this same array to every caller.
	 */
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

    /*
     * DataType interface.
     *
     * Public interface methods callable from language.
     *
     */

	/**
	 * @see _597#getString
	 */
    public String	getString()
	{
		// Returns null for an empty value, while toString returns the text "NULL".
		if (value != null)
	    	return value.toString();
		else 
			return null;
    }
	
	
	/**
	 * @see _597#getObject
	 */
    public Object	getObject()
	{
	    return value;
	}

	/* 
	 * @see _597#setObject
	 */
	public _989 setObject( Object theValue)
	{
		// Only a _150 or null is accepted. Any other type throws ClassCastException carrying that
		// type's class name.
		if (theValue instanceof _150 || theValue==null)
		{
			setValue((_150) theValue);
		}
		else
		{
			throw new ClassCastException( theValue.getClass().getName());
		}

		return this;
	}


    /**
     * @see _989#getLength
     */
    public int	getLength()
	{
	    // -1 marks the length as not applicable.
	    return -1;	// number of bytes is meaningless in a PointerType.
    }

	/**
	 * Return the type name.
	 */
	public String getTypeName()
	{
		return "RowLocation";
	}

	/**
	 * Return my format identifier.
	 */
	public byte[] getFormatId()
	{
		return formatId;
	}

	/** 
	 * @see _989#isNull
	 */
	public boolean isNull()
	{
		return (value == null);
	}

	/** 
	 * @see java.io.Externalizable#writeExternal
	 *
	 * @exception IOException thrown on error
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{

		// Writes the value as a whole object, null included. readExternal must cast what it reads
		// back to _150 in the same order.
		out.writeObject(value);
	}

	/** 
	 * @see java.io.Externalizable#readExternal
	 *
	 * @exception IOException thrown on error
	 */
	public void readExternal(ObjectInput in) throws IOException,ClassNotFoundException
	{
		value = (_150) in.readObject();
	}

	public void restoreToNull()
	{
		// Leaves the wrapper reusable. isNull is true until a new value is set.
		value = null;
	}

	/*
	 * Orderable interface
	 */

	/** 
	 * @exception _324 Thrown on error
	 */
	public boolean compare(int op,
						   _149 other, 
						   boolean orderedNulls,	
						   boolean unknownRV)
		throws _324
	{
		return value.compare(op,((_232) other).value,orderedNulls,unknownRV);
	}
	/**
	 * @exception _324 Thrown on error
	 */
	public int compare(_149 other)
		throws _324
	{
		return value.compare(((_232) other).value);
	}

	public _189 getClone()
	{
		// A non-null value is copied with cloneObject, so the clone and the original do not share
		// the _150. A null value gives an empty wrapper.
		if (value == null)
			return new _232(value);
		else
			return new _232((_150)value.cloneObject());
	}

	/**
	 * @see _189#getNewNull
	 */
	public _189 getNewNull()
	{
		// A fresh instance whose value is null.
		return new _232();
	}

	/**
	 * Does nothing for this type.
	 *
	 * @see _189#setValueFromResultSet
	 */
	public void setValueFromResultSet(ResultSet resultSet, int colNumber,
									  boolean isNullable)
		throws _324
	{
	}

	/**
	 * @see _189#typePrecedence
	 */
	public int typePrecedence()
	{
		return 20;
	}

	/**
	 * @see _989#equals
	 */
	public _1069 equals(_1181 op1,
								   _1181 op2,
								   boolean orderedNulls,
								   _1069 result) throws _324
	{
		return null;
	}

	/**
	 * @see _989#notEquals
	 */
	public _1069 notEquals(_1181 op1,
									  _1181 op2,
									  boolean orderedNulls,
									  _1069 result) throws _324
	{
		return null;
	}

	/**
	 * @see _989#lessThan
	 */
	public _1069 lessThan(_1181 op1,
								 _1181 op2,
								 boolean orderedNulls,
								 _1069 result) throws _324
	{
		return null;
	}

	/**
	 * @see _989#greaterThan
	 */
	public _1069 greaterThan(_1181 op1,
									_1181 op2,
									boolean orderedNulls,
									_1069 result) throws _324
	{
		return null;
	}

	/**
	 * @see _989#lessOrEquals
	 */
	public _1069 lessOrEquals(_1181 op1,
									 _1181 op2,
									 boolean orderedNulls,
									 _1069 result) throws _324
	{
		return null;
	}

	/**
	 * @see _989#greaterOrEquals
	 */
	public _1069 greaterOrEquals(_1181 op1,
										_1181 op2,
										 boolean orderedNulls,
										_1069 result) throws _324
	{
		return null;
	}

	/**
	 * this in list (options)
	 *
	 * @see _989#in
	 */
	public _1069 in(_1181 leftOperand,
							   _1181[] inList,
							   boolean orderedNulls,
							   boolean unknownRV,
							   _1069 returnValue) throws _324
	{
		return null;
	}

    /*
     * class interface
     */

    public _232()
	{
		value = null;
    }

    public _232(_150 theValue)
	{
		value = theValue;
    }

	public _597 setValue(_150 theValue)
	{
		value = theValue;

		return this;
	}
	
	    /**
     * Normalization method - this method may be called when putting
     * an value to a table, by an operator, by a function, or
     * elsewhere, where there is a known target type.
     * This method expects the source object to already be
     * the correct data wrapper.
     *
	 * @param desiredType    _543 as required by
	 *								the target column in a table, or
	 *								the resultType of an operator
	 *								or the result of a function.
	 * @param sourceValue	the value to normalize.
	 * @param destValue		Destination value
     *
	 *
     * @return	A wrapped representation of source value, appropriate
     *		for putting/materializing into the desired type.
     *
     * @exception _324		Thrown on error
     */
	public static _989 normalize(
				_543	desiredType,
    	        _989			sourceValue,
				_989			destValue)
			throws _324
    {
		// A null source never reaches the copy below. It becomes a fresh empty _232, or an error
		// when the target type is not nullable.
		if (sourceValue.isNull()) {
			if (desiredType.isNullable())
				return new _232();
			throw _634.nullIntoNonNull();
		}

		// Reuses the caller's destination by pointing it at the same _150 as the source. The _150
		// is not cloned.
		if (destValue != null) {
			((_232) destValue).setValue((_150) sourceValue.getObject());
			return destValue;
		}

		return (_232) sourceValue;
	}

	public String toString()
	{
		if (value == null)
			return "NULL";
		else
			return value.toString();
	}
	
}
