package COM.dradevo._1;

import COM.telvarel.types.TypeDescriptor;
import COM.dradevo._10._903;
import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._33._1009;
import COM.dradevo._34._451;
import COM.dradevo._53._907;
import COM.dradevo._65._709;
import COM.dradevo._7._1069;
import COM.dradevo._7._1099;
import COM.dradevo._7._1185;
import COM.dradevo._7._16;
import COM.dradevo._7._55;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * _55 describes a runtime SQL type. It pairs a type id with a
 * _1009 that holds:
 * <UL>
 * <LI> precision of the type </LI>
 * <LI> scale of the type </LI>
 * <LI> maximum width of the type </LI>
 * <LI> isNullable flag </LI>
 * </UL>
 *
 */
public    class    _1093
    implements _55, _903
{
    ////////////////////////////////////////////////////////////////
    //
    //    CONSTANTS
    //
    ////////////////////////////////////////////////////////////////

    public	static	final	int     FORMAT_NUMBER = 16643;

    public  static  final   String  CLASS_NAME = "COM.dradevo._1._1093";
    /**
     * Must agree with the number registered for this class in registerFormatClasses, 16643.
     */
    private static  final   byte[]  FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
    
    //////////////////////////////////////////////
    //
    //    STATE
    //
    //////////////////////////////////////////////

    private _1009            typeDescriptor;
    /**
     * After construction typeId is the caller's object and serializedTypeId is a separate object
     * made by _5234. After readExternal both refer to the same object.
     */
    private _1199               typeId;

    // This is what gets shipped for serialized objects.
    private _1199   serializedTypeId;

    //////////////////////////////////////////////
    //
    //    CONSTRUCTORS
    //
    //////////////////////////////////////////////

	// Only for Formatable
    public  _1093() {}
    
    /**
     * Constructs a type with declared attributes.
     *
     *
     * @param typeId typeId of this type
     * @param precision digits for numeric type
     * @param scale scale for numeric type
     * @param isNullable true if the actual value can be null, false if not
     * @param maxLength max length for a character type, or length of a decimal column
     */
    public  _1093( _523 typeId, int precision, int scale, boolean isNullable, int maxLength  )
	{
        // The type id must be a _1199, or this fails with a ClassCastException. It must also be
        // non-null, because setTypeId calls _5234 on it.
        setTypeId( (_1199) typeId );
        // The descriptor is built from the base type id of typeId, not from typeId itself.
        typeDescriptor = new _1009
            (
			 typeId.getBaseTypeId(),
			 precision,
			 scale,
			 isNullable,
			 maxLength
			 );
	}
		
    /**
     * Constructs a type with declared attributes.
     *
     * @param typeId typeId of this type
     * @param isNullable true if the actual value can be null, false if not
     * @param maxLength max length for a character type, or length of a decimal column
     */
    public  _1093( _523 typeId, boolean isNullable, int maxLength  )
	{
        setTypeId( (_1199) typeId );
        typeDescriptor = new _1009
            (
			 typeId.getBaseTypeId(),
			 isNullable,
			 maxLength
			 );
	}

	/**
     * Constructs a type descriptor as a copy of dts, but with new nullability and maximum length.
     *
     * @param dts _1093 to use as the base to clone
     * @param isNullable true if the actual value can be null, false if not
     * @param maxLength max length for a character type
     */
    public  _1093(
            _1093 dts,
			boolean isNullable,
			int maxLength
	)
	{
            // The type id object is shared with dts. Only the descriptor and the serialized type
            // id are new objects.
            setTypeId( dts.typeId );
			typeDescriptor = new _1009
				 (
				  dts.typeDescriptor,
				  isNullable,
				  maxLength
				  );
	}
	
    /**
     * Constructs a type descriptor as a copy of dts, but with the given precision,
     * scale, nullability and maximum length.
     *
     * @param dts _1093 to use as the base to clone
     * @param precision digits for numeric type
     * @param scale scale for numeric type
     * @param isNullable true if the actual value can be null, false if not
     * @param maxLength max length for a character type
     */
    public  _1093(
            _1093 dts,
			int precision,
			int scale,
			boolean isNullable,
			int maxLength
	)
	{
        // As above, dts.typeId is shared. Precision, scale, nullability and width come from the
        // arguments, not from dts.
        setTypeId( dts.typeId );
        typeDescriptor = new _1009
            (
			 dts.typeDescriptor,
			 precision,
			 scale,
			 isNullable,
			 maxLength
			 );
	}
	
    /**
     * Constructs a type from an existing _1009 and type id.
     */
    public  _1093( _1009 dts,
                                    _1199 typeId )
	{
        // The given _1009 is stored by reference, so a later setNullability on this object also
        // changes dts.
        this.typeDescriptor = dts;
        setTypeId( typeId );
	}

    /**
     * Set the type id. Also set the serialized type id to a new instance
     * made from it.
     */
    private void    setTypeId( _1199 typeId )
    {
        this.typeId = typeId;
        // Written streams carry this separate instance, not the caller's type id object.
        serializedTypeId = typeId._5234();
    }

    //////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    //////////////////////////////////////////////

    /**
     * Normalize a value to the desired type through the serialized type id.
     *
     * @param cf                            factory to use in creating the _989
     * @param source                the value to normalize
     * @param cachedDest            a value that may be reused for the result
     * @param normalizationObject   object that carries out the type normalization
     *
     * @return    a value of the desired SQL type and length
     *
     */
    public _989 normalize( _543 cf, _989 source, _989 cachedDest, Object normalizationObject )
        throws _324
    {
        // This goes through the serialized type id, not typeId. After construction the two are
        // distinct objects.
        return  serializedTypeId.normalize( cf, source, cachedDest, normalizationObject );
    }


    /**
     * Get the dominant type of this expression and the argument expression.
     * The dominant type of two is selected based on precedence rules. The
     * output type is just a type. The instance that it is called on is not
     * affected
     *
     * @param other the descriptor of the "other" type to compare to this one
     * @param cf        used to reach the class inspector for non built-in types
     *
     * @return the dominant type of "this" and "other"
     *
     */
    public _55 getDominantType( _55 other, _709 cf )
        throws _324
    {
        // Neither this nor other is modified. The result is always a new _1093.
        boolean nullable = false;
        int             maximumWidth = 0;
        TypeDescriptor             retval = null;
        int             thisPrecision;
        int             thisScale;
        _523               thisType;
        _523               otherType;

        thisPrecision = this.getPrecision();
        thisScale = this.getScale();

        thisType = this.getTypeId();
        otherType = other.getTypeId();

        // The result is nullable if either side is nullable.
        nullable = ( this.isNullable() || other.isNullable() );

        // A long varchar or _774 side of lower precedence takes the width of
        // the other side; otherwise the larger of the two widths is used.
        if ( ((thisType instanceof _1112) || (thisType instanceof _774))
                 && thisType.typePrecedence() < otherType.typePrecedence() )
            maximumWidth = other.getMaximumWidth();
        else if ( ((otherType instanceof _1112) || (otherType instanceof _774))
                      && otherType.typePrecedence() < thisType.typePrecedence() )
            maximumWidth = this.getMaximumWidth();
        else
        {
            // Example: widths 10 and 20 give 20.
            maximumWidth = this.getMaximumWidth() > other.getMaximumWidth() ? this.getMaximumWidth() : other.getMaximumWidth();
        }

        /*
          If we have two system Built-in Types, we can rely on
          their precedence to make the decision of what the
          final result should be.
          */

        if (thisType.systemBuiltIn() && otherType.systemBuiltIn())
        {
            // On equal precedence this side wins. For a _262 the precision and scale are
            // recomputed from both sides, and a null function name is passed.
            if (thisType.typePrecedence() == otherType.typePrecedence())
            {
				retval = this;
				if ( thisType instanceof _262)
				{
					_262    builtInString = (_262) thisType;
					thisPrecision = builtInString.getPrecision(null,this,other);
					thisScale = builtInString.getScale(null,this,other);
	                // Example: precision 10 and scale 2 give width 13. With scale 0 the width is
	                // the precision plus one.
	                maximumWidth = thisScale > 0 ? 
						thisPrecision + 3 : // Length for types with a scale
						thisPrecision + 1; // Length for all other types
				}
            }
            else    // the two types are not the same, so set length if dominant type needs it.
            {
				int                             tempMaxWidth;
				_55  higherDTS;
				_55  lowerDTS;
				_523               lowerT;
				_523               higherT;

				// Equal precedence was handled above, so here one side is strictly higher. When
				// this is not higher, other is taken as the higher side.
				if ( thisType.typePrecedence() > otherType.typePrecedence() )
				{
					higherDTS = this;
					lowerDTS = other;
					lowerT = otherType;
					higherT = thisType;
				}
				else
				{
					higherDTS = other;
					lowerDTS = this;
					lowerT = thisType;
					higherT = otherType;
				}

				// Precision and scale come from the higher side. The width computed earlier is
				// kept unless one of the rules below applies.
				retval = higherDTS;
				thisPrecision = higherDTS.getPrecision();
				thisScale = higherDTS.getScale();

				// Character widths are scaled by 16 when the dominant type is
				// _299 or _1152, capped to avoid overflow.
				if (
					((lowerT instanceof _293) ||
					 (lowerT instanceof _1144) ||
					 (lowerT instanceof _1112)) &&
					((higherT instanceof _299) ||
					 (higherT instanceof _1152))
					)
				{
					// A lower _1112 scales the width already chosen above. Example: 1000 becomes
					// 16000. Any width above Integer.MAX_VALUE / 16, that is 134217727, becomes
					// Integer.MAX_VALUE instead of overflowing.
					if (lowerT instanceof _1112)
					{
						if (maximumWidth > Integer.MAX_VALUE / 16)
							maximumWidth = Integer.MAX_VALUE;
						else
							maximumWidth = maximumWidth * 16;
					}
					else
					{
						// Only the lower side's own width is scaled, with the same cap. The larger
						// of the scaled width and the width chosen above wins. Example: lower
						// width 50 gives 800, so a current width of 1000 stays 1000.
						tempMaxWidth = lowerDTS.getMaximumWidth();
						if (tempMaxWidth > Integer.MAX_VALUE / 16)
							tempMaxWidth = Integer.MAX_VALUE;
						else
							tempMaxWidth = tempMaxWidth * 16;
						
						maximumWidth = maximumWidth < tempMaxWidth ? tempMaxWidth : maximumWidth;
					}
				}

				// A _293 or _1144 under a _262 widens precision to twice the
				// lower width and scale to the lower width.
				if ( ((lowerT instanceof _293) ||
					 (lowerT instanceof _1144))
                                                 && (higherT instanceof _262)
                                                 && !(lowerT instanceof _1112))
				{
					// Doubling is capped at 1073741820, whose double, 2147483640, still fits in an
					// int. Example: lower width 20 gives a precision of at least 40 and a scale of
					// at least 20.
					tempMaxWidth = lowerDTS.getMaximumWidth();
                                        // Guard against overflow
                                        tempMaxWidth = (tempMaxWidth > 1073741820)  ?  1073741820 : (2 * tempMaxWidth);
					// Precision and scale are only ever raised here, never lowered below the
					// higher side's values.
					if (thisPrecision < tempMaxWidth)
						thisPrecision = tempMaxWidth;

					if (thisScale < lowerDTS.getMaximumWidth())
						thisScale = lowerDTS.getMaximumWidth();
					
					// Example: precision 40 gives width 43.
					maximumWidth = thisPrecision + 3;
				}
            }
        }
        else
        {
            // The non-built-in path needs cf to reach a class inspector. Built-in pairs never use
            // cf.
            _451    classInspector = cf.getLanguageConnectionFactory().getClassFactory().getClassInspector();

            //
            // If this type's Java class is assignable to the other's,
            // the other descriptor is dominant; otherwise this one is.
            //
            _523 thisJdbc = (_907) thisType;
            // Both type ids must be _907 here, or this fails with a ClassCastException.
            _523 otherJdbc = (_907) otherType;
            // If the classes are assignable both ways, other is chosen. The width is still the one
            // computed by the width rule above.
            if ( classInspector.assignableTo( thisJdbc.getCorrespondingJavaTypeName(), otherJdbc.getCorrespondingJavaTypeName() ) )
            {
				retval = other;
				thisPrecision = other.getPrecision();
				thisScale = other.getScale();
            }
            else
            {
				retval = this;
				thisPrecision = this.getPrecision();
				thisScale = this.getScale();
            }
        }

        // retval is either this or other, so other must be a _1093 whenever it is chosen, or this
        // cast fails.
        return  new _1093( (_1093) retval, thisPrecision, thisScale, nullable, maximumWidth);
    }

    /**
     * Return true if two DataType Descriptors have the same type and both have exactly the same length, scale, precision
     * that is, there is an exact match between DTD's.
     *
     * @param otherDTS The _1093 to compare this one to.
     *
     * @return Return true or false based on whether there is an exact type match.
     *
     */
    public    boolean isExactTypeAndLengthMatch(_55 otherDTS)
    {
		// if these two aren't the same length, they aren't the same.
		if (this.getMaximumWidth() != otherDTS.getMaximumWidth())
			return false;
		// if these two aren't the same scale, they aren't the same.
		if (this.getScale() != otherDTS.getScale())
			return false;
		// if these two aren't the same precision, they aren't the same.
		if (this.getPrecision() != otherDTS.getPrecision())
			return false;
		// If these two aren't the same type they aren't the same.
		if (!(this.getTypeId().equals(otherDTS.getTypeId())))
			return false;
		return true;
    }

    /**
     * Return the maximum width for the type.
     *
     * @return the maximum width of the given type
     */
	public int
		getMaximumWidth() {
			return typeDescriptor.getMaximumWidth();
	}

	public _523 getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeId.getSQLTypeName();
	}
	
	public int getStorageType() {
		// 1 for system built-in types, 2 for all others.
		if (typeId.systemBuiltIn())
			return 1;
		else
			return 2;
	}
	
	/**
     * Get the precision of the datatype.
     *
     * @return the precision of the datatype
     */
	public int
		getPrecision() {
			return typeDescriptor.getPrecision();
	}
	
	public int
		getScale() {
            return typeDescriptor.getScale();
	}
	
    /**
     * Gets nullability of the datatype represented by this DTD.
     *
     * @return true if the type is nullable
     */
	public boolean
		isNullable() {
            return typeDescriptor.isNullable();
	}
	
	public void
		setNullability(boolean nullable) {
            // This changes the _1009 in place. Any other descriptor built on the same _1009 sees
            // the change.
            typeDescriptor.setNullability(nullable);
	}


    /**
     * Estimate the memory used by a value of this type, as computed by the type id.
     *
     * @return estimated memory usage
     */
    public    double        estimatedMemoryUsage()
    {
        // typeId must be a _907, or this fails with a ClassCastException.
        return    ((_907) typeId).estimatedMemoryUsage( this );
	}

    /**
     * @see _55#getSQLstring
     */
	public String getSQLstring()
	{
        String  trueVal = typeId.toParsableString( this );

        // User types are wrapped in serialize ( ... ).
        if ( typeId.userType() ) { return "serialize ( " + trueVal + " )"; }
        else { return trueVal; }
	}

    /**
     * The internal descriptor itself is returned, so changes made through it show in this object.
     */
    public    _1009    getTypeDescriptorImpl()
    {
        return    typeDescriptor;
    }

    public  Object    getNormalizationObject( _543 cf ) throws _324
    {
		return    typeId.getNormalizationObject( cf );
    }

    /**
     * This and the value factories below forward to typeId, not serializedTypeId as normalize
     * does.
     */
    public  _989      getNull( _523 otherType )  throws _324
    { return    typeId.getNull( otherType ); }
    public  _16  getDataValue( int value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( int value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDataValue( short value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( short value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDataValue( byte value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( byte value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDataValue( long value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( long value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDataValue( float value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( float value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDataValue( double value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( double value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDataValue( BigDecimal value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _16  getDataValue( BigDecimal value, _16 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _16  getDecimalDataValue( String value )  throws _324
    { return    typeId.getDecimalDataValue(value); }
    public  _16  getDecimalDataValue( String value, _16 cachedDest )  throws _324
    { return    typeId.getDecimalDataValue( value, cachedDest); }
    public  _1069   getDataValue( boolean value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _1069   getDataValue( boolean value, _1069 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _596  getBitDataValue( _101 value )  throws _324
    { return    typeId.getBitDataValue(value); }
    public  _596  getBitDataValue( _101 value, _596 cachedDest )  throws _324
    { return    typeId.getBitDataValue( value, cachedDest); }
    public  _596  getBitDataValue( byte[] value )  throws _324
    { return    typeId.getBitDataValue(value); }
    public  _596  getBitDataValue( byte[] value, _596 cachedDest )  throws _324
    { return    typeId.getBitDataValue( value, cachedDest); }
    public  _596  getBitDataValue( String value, int parseType )  throws _324
    { return    typeId.getBitDataValue(value,parseType); }
    public  _596  getBitDataValue( String value, int parseType, _596 cachedDest )  throws _324
    { return    typeId.getBitDataValue( value, parseType, cachedDest); }
    public  _596  getVarbitDataValue( _101 value )  throws _324
    { return    typeId.getVarbitDataValue(value); }
    public  _596  getVarbitDataValue( _101 value, _596 cachedDest )  throws _324
    { return    typeId.getVarbitDataValue( value, cachedDest); }
    public  _596  getVarbitDataValue( byte[] value )  throws _324
    { return    typeId.getVarbitDataValue(value); }
    public  _596  getVarbitDataValue( byte[] value, _596 cachedDest )  throws _324
    { return    typeId.getVarbitDataValue( value, cachedDest); }
    public  _596  getVarbitDataValue( String value, int parseType )  throws _324
    { return    typeId.getVarbitDataValue(value,parseType); }
    public  _596  getVarbitDataValue( String value, int parseType, _596 cachedDest )  throws _324
    { return    typeId.getVarbitDataValue( value, parseType, cachedDest); }
    public  _1099     getCharDataValue( String value )  throws _324
    { return    typeId.getCharDataValue(value); }
    public  _1099     getCharDataValue( String value, _1099 cachedDest )  throws _324
    { return    typeId.getCharDataValue( value, cachedDest); }
    public  _1185     getDataValue( Date value )  throws _324
       { return    typeId.getDataValue(value); }
    public  _1185     getDataValue( Date value, _1185 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _1185     getDataValue( Time value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _1185     getDataValue( Time value, _1185 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }
    public  _1185     getDataValue( Timestamp value )  throws _324
    { return    typeId.getDataValue(value); }
    public  _1185     getDataValue( Timestamp value, _1185 cachedDest )  throws _324
    { return    typeId.getDataValue( value, cachedDest); }



    public  String  toString() { return typeDescriptor.toString(); }

	public _989 getNullValue(_523 typeId) throws _324
	{
		// "this." is required because the parameter shadows the field. The field's getNull is
		// called with the parameter.
		return this.typeId.getNull(typeId);
	}
	
    ////////////////////////////////////////////////////////////////
    //
    //    FORMATABLE BEHAVIOR
    //
    ////////////////////////////////////////////////////////////////

    /** Read this object from a stream of stored objects. */
    public  void    readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException
    {
        try {
            // The read order must match writeExternal: the type id first, then the descriptor.
            // After reading, typeId and serializedTypeId are the same object.
            serializedTypeId = (_1199) in.readObject();
            typeId = serializedTypeId;
            typeDescriptor = (_1009) in.readObject();
        } catch (ClassCastException cce) {
            // A wrong object class in the stream surfaces as an IOException, the type this method
            // declares.
            throw new StreamCorruptedException(cce.getMessage());
        }
    }

    /** Write this object to a stream of stored objects. */
    public void writeExternal( ObjectOutput out )
        throws IOException
    {
        // The order here is the order readExternal expects.
        out.writeObject( serializedTypeId );
        out.writeObject( typeDescriptor );
    }

    /** Return this object's format identifier, needed in case it has to write itself out */
    public  byte[]  getFormatId() { return FORMAT_ID; }

    /** Register the class names and format numbers of the type and value classes */
    public  static  void    registerFormatClasses()
    {
	    // Each number must equal the FORMAT_NUMBER of the class it names, for example 16651 for
	    // _1028, 16614 for _1112, 16397 for _1144 and 16618 for _11.
	    _904.register( "COM.dradevo._1._1093", 16643 );
	    _904.register( "COM.dradevo._33._1009", 16398 );
	    _904.register( "COM.dradevo._1._299", 16411 );
	    _904.register( "COM.dradevo._33._213", 16412 );
	    _904.register( "COM.dradevo._1._287", 16388 );
	    _904.register( "COM.dradevo._33._107", 16400 );
	    _904.register( "COM.dradevo._1._293", 16389 );
	    _904.register( "COM.dradevo._33._991", 16401 );
	    _904.register( "COM.dradevo._1._262", 16581 );
	    _904.register( "COM.dradevo._33._825", 16582 );
	    _904.register( "COM.dradevo._1._265", 16390 );
	    _904.register( "COM.dradevo._33._261", 16402 );
	    _904.register( "COM.dradevo._1._190", 16391 );
	    _904.register( "COM.dradevo._33._212", 16403 );
	    _904.register( "COM.dradevo._1._62", 16392 );
	    _904.register( "COM.dradevo._33._737", 16404 );
	    _904.register( "COM.dradevo._1._40", 16393 );
	    _904.register( "COM.dradevo._33._211", 16405 );
	    _904.register( "COM.dradevo._1._18", 16394 );
	    _904.register( "COM.dradevo._33._236", 16406 );
	    _904.register( "COM.dradevo._1._1195", 16579 );
	    _904.register( "COM.dradevo._33._936", 16580 );
	    _904.register( "COM.dradevo._1._127", 16395 );
	    _904.register( "COM.dradevo._33._300", 16407 );
	    _904.register( "COM.dradevo._1._1152", 16413 );
	    _904.register( "COM.dradevo._33._1140", 16414 );
	    _904.register( "COM.dradevo._1._774", 16616 );
	    _904.register( "COM.dradevo._33._584", 16617 );
	    _904.register( "COM.dradevo._1._1027", 16396 );
	    _904.register( "COM.dradevo._1._1028", 16651 );
	    _904.register( "COM.dradevo._33._385", 16408 );
	    _904.register( "COM.dradevo._33._333", 16648 );
	    _904.register( "COM.dradevo._1._1144", 16397 );
	    _904.register( "COM.dradevo._33._585", 16409 );
	    _904.register( "COM.dradevo._1._1112", 16614 );
	    _904.register( "COM.dradevo._33._541", 16615 );
	    _904.register( "COM.dradevo._1._229", 16471 );
	    _904.register( "COM.dradevo._1._9", 16461 );
	    _904.register( "COM.dradevo._1._230", 16462 );
	    _904.register( "COM.dradevo._1._10", 16584 );
	    _904.register( "COM.dradevo._1._6", 16463 );
	    _904.register( "COM.dradevo._1._7", 16464 );
	    _904.register( "COM.dradevo._1._1", 16468 );
	    _904.register( "COM.dradevo._1._231", 16465 );
	    _904.register( "COM.dradevo._1._232", 16466 );
	    _904.register( "COM.dradevo._1._4", 16467 );
	    _904.register( "COM.dradevo._1._2", 16583 );
	    _904.register( "COM.dradevo._1._13", 16469 );
	    _904.register( "COM.dradevo._1._12", 16619 );
	    _904.register( "COM.dradevo._1._1215", 16472 );
	    _904.register( "COM.dradevo._1._11", 16618 );
	    _904.register( "COM.dradevo._1._1202", 16470 );
	    _904.register( "COM.dradevo._1._1192", 16650 );
	    _904.register( "COM.dradevo._24._606", 16653 );
	    _904.register( "COM.dradevo._1._2660", 16691 );
    }

}
