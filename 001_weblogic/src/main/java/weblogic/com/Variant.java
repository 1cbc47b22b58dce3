/*
 * Holds one mutable tagged value whose int type code picks which of several private fields is
 * meaningful, with two high flag bits marking arrays and by-reference values. The put methods set
 * the code and one field, the get methods return a raw field with no check against the code, and
 * the to methods coerce according to the code or throw ClassCastException. createVariant and the
 * Object constructor convert to and from com.ms.com.Variant, recursing through arrays of variants.
 * readObject and writeObject move the type code and then at most one value, so their orders must
 * match. A put leaves every other field as it was.
 */
package weblogic.com;

import java.io.IOException;
import java.io.Serializable;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/*
 * Serializable stand-in for the com.ms.com.Variant class
 */
public final class Variant implements WLSerializable, Serializable {
	/**
	 * The following data specify the type of the variant. Each
	 * access routine uses the type code to support type coercion.
	 */




	public final static short VariantEmpty 		= 0;
	public final static short VariantNull 		= 1;
	public final static short VariantShort 		= 2;
	public final static short VariantInt 			= 3;
	public final static short VariantFloat 		= 4;
	public final static short VariantDouble 	= 5;
	public final static short VariantCurrency 	= 6;
	public final static short VariantDate 		= 7;
	public final static short VariantString 	= 8;
	public final static short VariantDispatch 	= 9;
	public final static short VariantError 		= 10;
	public final static short VariantBoolean 	= 11;
	public final static short VariantVariant 	= 12;
	public final static short VariantObject 	= 13;
	public final static short VariantByte 		= 17;
	/**
	 * The base codes use the low twelve bits (0 to 4095). The flags 8192 and 16384 are separate
	 * bits added on top, so an array of variants is 8192 + 12 = 8204.
	 */
	public final static short VariantTypeMask 	= 4095;
	public final static short VariantArray 		= 8192;
	public final static short VariantByref 		= 16384;


	/**
	 * Each flag is tested as a bit and then subtracted, which clears just that bit before the
	 * switch. The array prefix is written first, so 24587 (both flags plus 11) gives "array of
	 * type reference to boolean". An unknown base such as 99 gives "unknown-99".
	 */
	public static final String typeToString(int type){
		StringBuffer buf = new StringBuffer();
		//
		// Account for modifiers
		//
		if((type & VariantArray) != 0){
			type -= VariantArray;
			buf.append("array of type ");
		}
		if((type & VariantByref) != 0){
			type -= VariantByref;
			buf.append("reference to ");
		}
		//
		// Take care of unmodified types.
		//
		switch(type){
		case VariantEmpty:
			buf.append("empty");
			break;
		case VariantNull:
			buf.append("null");
			break;
		case VariantShort:
			buf.append("short");
			break;
		case VariantInt:
			buf.append("int");
			break;
		case VariantFloat:
			buf.append("float");
			break;
		case VariantDouble:
			buf.append("double");
			break;
		case VariantCurrency:
			buf.append("currency");
			break;
		case VariantDate:
			buf.append("date");
			break;
		case VariantString:
			buf.append("string");
			break;
		case VariantDispatch:
			buf.append("dispatch");
			break;
		case VariantError:
			buf.append("error");
			break;
		case VariantBoolean:
			buf.append("boolean");
			break;
		case VariantVariant:
			buf.append("variant");
			break;
		case VariantObject:
			buf.append("object");
			break;
		case VariantByte:
			buf.append("byte");
			break;
		default:
			buf.append("unknown-"+type);
			break;
		}
		return buf.toString();
	}
	
	private static final boolean verbose = false;

	//
	// Type bits
	//
	private int type;
	
	/**
	 * Shared by the Short and Int codes. putShort and both deserializing paths also fill this
	 * field, so every coercion reads shorts through it.
	 */
	private int intValue;
	
	private double doubleValue;

	private boolean booleanValue;
	private long currencyValue;
	private java.lang.Object dispatchValue;
	private String stringValue;
	private byte byteValue;
	private int errorValue;
	private java.lang.Object objectValue;
	
	private float floatValue;
	
	private short shortValue;
	
	/**
	 * The declared type is Object[], but getVariantArray casts it to Variant[]. Any array stored
	 * here must therefore be a Variant[] at runtime, which is why readObject copies into that
	 * type.
	 */
	private java.lang.Object[] arrayValue;
	
	private byte[] byteArrayValue;
	
	private double dateValue;
	
	//
	// Nested variant value
	//
	private Variant variantValue;

	/**
	 * Currency is a long scaled by 10000, and integer division truncates toward zero, so 123456
	 * gives 12 and -15000 gives -1. Floats and doubles are cast, which also truncates.
	 */
	public int toInt(){
		switch(type){
		case VariantEmpty:
		case VariantNull:
			return 0;
		case VariantShort:
		case VariantInt:
			return intValue;
		case VariantFloat:
			return (int)floatValue;
		case VariantDouble:
			return (int)doubleValue;
		case VariantCurrency:
			return (int)(currencyValue/10000);
		case VariantDate:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to int");
		case VariantString:
			// Integer.parseInt throws NumberFormatException for text that is not a plain decimal
			// int, and for a null string.
			return java.lang.Integer.parseInt(stringValue);
		case VariantDispatch:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to int");
		case VariantError:
			return errorValue;
		case VariantBoolean:
			if(booleanValue) return 1; else return 0;
		case VariantVariant:
			// variantValue is set only by readObject, so on any other path this recursion meets a
			// null and throws NullPointerException.
			return variantValue.toInt();
		case VariantObject:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to int");
		case VariantByte:
			return byteValue;
		default:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to int");
		}
	}
	
	/**
	 * A date is a double, returned as stored. Numeric codes are refused here even though they hold
	 * doubles too.
	 */
	public double toDate(){
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return 0;
			case VariantShort:
			case VariantInt:
			case VariantFloat:
			case VariantDouble:
			case VariantCurrency:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to date");
			case VariantDate:
				return dateValue;
			case VariantString:
				// Text such as "45000.5" parses to 45000.5. Bad text throws NumberFormatException.
				return (new java.lang.Double(stringValue)).doubleValue();
			case VariantDispatch:
			case VariantError:
			case VariantBoolean:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to date");
			case VariantVariant:
				return variantValue.toDate();
			default:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to date");
		}
	}

	/**
	 * Numbers are true when they are non-zero, so NaN counts as true. Objects are true when the
	 * reference is non-null.
	 */
	public boolean toBoolean(){
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return false;
			case VariantShort:
			case VariantInt:
				if(intValue == 0) return false; else return true;
			case VariantFloat:
				if(floatValue == 0) return false; else return true;
			case VariantDouble:
				if(doubleValue == 0) return false; else return true;
			case VariantCurrency:
			case VariantDate:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to boolean");
			case VariantString:
				// Boolean(String) is true only for "true" in any letter case. Any other text, or
				// null, gives false.
				return (new java.lang.Boolean(stringValue)).booleanValue();
			case VariantDispatch:
			case VariantError:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to boolean");
			case VariantBoolean:
				return booleanValue;
			case VariantVariant:
				return variantValue.toBoolean();
			case VariantObject:
				if(objectValue == null) return false; else return true;
			case VariantByte:
				if(byteValue == 0) return false; else return true;
			default:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to boolean");
		}
	}

	/**
	 * Currency is refused here even though toInt converts it.
	 */
	public double toDouble(){
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return 0;
			case VariantShort:
			case VariantInt:
				return intValue;
			case VariantFloat:
				return floatValue;
			case VariantDouble:
				return doubleValue;
			case VariantCurrency:
			case VariantDate:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to double");
			case VariantString:
				return java.lang.Double.parseDouble(stringValue);
			case VariantDispatch:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to double");
			case VariantError:
				return errorValue;
			case VariantBoolean:
				if(booleanValue) return 1; else return 0;
			case VariantVariant:
				return variantValue.toDouble();
			case VariantObject:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to double");
			case VariantByte:
				return byteValue;
			default:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to double");
		}
	}

	/**
	 * Throws for every code, currency included. getCurrency is the only way to read the stored
	 * long.
	 */
	public long toCurrency(){
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to currency");
	}

	public char[] toCharArray(){
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to char array");
	}

	/**
	 * Wraps the stored object in a new Dispatch on each call, so two calls never return the same
	 * wrapper.
	 */
	public Dispatch toDispatch(){
		switch(type){
		case VariantDispatch:
			return new Dispatch(dispatchValue);
		default:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to dispatch");
		}
	}

	/**
	 * Empty and null both print as "null".
	 */
	public String toString(){
		switch(type){
		case VariantEmpty:
		case VariantNull:
			return "null";
		case VariantShort:
		case VariantInt:
			return java.lang.String.valueOf(intValue);
		case VariantFloat:
			return java.lang.String.valueOf(floatValue);
		case VariantDouble:
			return java.lang.String.valueOf(doubleValue);
		case VariantCurrency:
			// The sign, the whole part and the remainder padded to four digits are printed
			// separately. For example, 123456 gives "12.3456" and -5 gives "-0.0005".
			return (currencyValue<0?"-":"")+java.lang.String.valueOf(Math.abs(currencyValue/10000))+"."+java.lang.String.valueOf(10000+Math.abs(currencyValue%10000)).substring(1);
		case VariantDate:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to string");
		case VariantString:
			return stringValue;
		case VariantDispatch:
		case VariantError:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to string");
		case VariantBoolean:
			if(booleanValue) return "true"; else return "false";
		case VariantVariant:
			return variantValue.toString();
		case VariantObject:
			// A VariantObject holding null throws NullPointerException here.
			return objectValue.toString();
		case VariantByte:
			return java.lang.String.valueOf(byteValue);
		default:
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to string");
		}
	}

	public byte toByte(){
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to byte");
	}

	public int toError(){
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to error");
	}

	public java.lang.Object toObject(){
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return null;
			case VariantShort:
			case VariantInt:
				// Shorts are boxed as Integer, not Short, because only intValue is consulted.
				return new java.lang.Integer(intValue);
			case VariantFloat:
				return new java.lang.Float(floatValue);
			case VariantDouble:
				return new java.lang.Double(doubleValue);
			case VariantCurrency:
			case VariantDate:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to object");
			case VariantString:
				return stringValue;
			case VariantDispatch:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to object");
			case VariantError:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to object");
			case VariantBoolean:
				return new java.lang.Boolean(booleanValue);
			case VariantVariant:
				return variantValue.toObject();
			case VariantObject:
				return objectValue;
			case VariantByte:
				return new java.lang.Byte(byteValue);
			default:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to object");
		}
	}

	/**
	 * Doubles are narrowed to float, so large or very precise values lose digits.
	 */
	public float toFloat(){
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return 0;
			case VariantShort:
			case VariantInt:
				return intValue;
			case VariantFloat:
				return floatValue;
			case VariantDouble:
				return (float)doubleValue;
			case VariantCurrency:
			case VariantDate:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to float");
			case VariantString:
				return (new java.lang.Float(stringValue)).floatValue();
			case VariantDispatch:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to float");
			case VariantError:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to float");
			case VariantBoolean:
				if(booleanValue) return 1; else return 0;
			case VariantVariant:
				return variantValue.toFloat();
			case VariantObject:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to float");
			case VariantByte:
				return byteValue;
			default:
				throw new ClassCastException("Cannot convert "+typeToString(type)+" to float");
		}
	}

	/**
	 * Compares for equality with the bare array flag. The 8192 set by putVariantArrayRef passes,
	 * but the 8204 set by putVariantArray is refused.
	 */
	public java.lang.Object[] toSafeArray(){
	    if(type==VariantArray){
		return arrayValue;
	    }
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to safe array");
	}

	public short toShort(){
			throw new ClassCastException("Cannot convert "+typeToString(type)+" to short");
	}

	/**
	 * Accepts any code with the array bit. Each element is passed to the Object constructor, and
	 * an element of this class is not com.ms.com.Variant, so each result is a VariantObject
	 * wrapping the original element. A null element throws NullPointerException.
	 */
	public Variant[] toVariantArray(){
		if((type&VariantArray)!=0){
		    Variant[] returnArray = new Variant[arrayValue.length];
		    for(int i = 0;i < returnArray.length;i++){
			returnArray[i] = new Variant(arrayValue[i]);
		    }
		    return returnArray;
		}
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to variant array");
	}

	public java.lang.Object toByteArray(){
		throw new ClassCastException("Cannot convert "+typeToString(type)+" to byte array");
	}

	public void  putVariantArray(Variant[] params){
		// Gives 8204, the code getVariantArray and createVariant look for. The caller's array is
		// stored, not copied.
		type = VariantArray | VariantVariant;
	    arrayValue = params;
	}

	/**
	 * Returns null unless the code is exactly array plus variant. After putVariantArrayRef the
	 * code is 8192, 8192 - 8192 = 0 is not 12, and the result is null.
	 */
	public Variant[] getVariantArray(){
		if(!((type&VariantArray)!=0))
		    return null;

		if(!((type-VariantArray)==VariantVariant))
		    return null;

		// Throws ClassCastException if arrayValue is not a Variant[] at runtime.
		return (Variant[])arrayValue;
		
		
	}

	public void  putByteArray(java.lang.Object value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putShortRef(short value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putIntRef(int value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
 	}

	public void  putDoubleRef(double value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putDateRef(double value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putStringRef(String value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public short getShortRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public int getIntRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putShort(short value){
		type = VariantShort;
		shortValue = value;
		// Copying into intValue lets the Short and Int cases of every coercion share one field.
		intValue = value;
	}

	public short getShort(){
		return shortValue;
	}

	public double getDoubleRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public double getDateRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public String getStringRef(){
		// Unlike the other Ref getters, this returns the plain string field.
		return stringValue;
	}

	public void  VariantClear(){
		// Only the code is reset. The old field values stay and are still returned by the raw
		// getters.
		type = VariantEmpty;
	}

	/**
	 * Returns the raw field whatever the current code is. After putShort it equals the short
	 * value.
	 */
	public int getInt(){
		return intValue;
	}

	public double getDate(){
		return dateValue;
	}

	public void  putInt(int value){
		type = VariantInt;
		intValue = value;
	}

	public void  putDate(double value){
		type = VariantDate;
		dateValue = value;
	}

	public java.lang.Object getDispatch(){
		return dispatchValue;
	}

	public void  putDispatch(java.lang.Object value){
		type = VariantDispatch;
		dispatchValue = value;
	}

	public boolean getBoolean(){
		return booleanValue;
	}

	public byte getByte(){
		return byteValue;
	}

	public void  putBoolean(boolean value){
		type = VariantBoolean;
		booleanValue = value;
	}

	public void  putByte(byte value){
		type = VariantByte;
		byteValue = value;
	}

	/**
	 * Does nothing and changes no state.
	 */
	public void getEmpty(){

	}

	public void  putEmpty(){
		type = VariantEmpty;
	}

	public int getError(){
		return errorValue;
	}

	public void  putError(int value){
		type = VariantError;
		errorValue = value;
	}

	public double getDouble(){
		return doubleValue;
	}

	public java.lang.Object getObject(){
		return objectValue;
	}

	public void  putCurrency(long value){
		type = VariantCurrency;
		currencyValue = value;
	}

	public void  putObject(java.lang.Object value){
		type = VariantObject;
		objectValue = value;
	}

	public void  putDouble(double value){
		type = VariantDouble;
		doubleValue = value;
	}

	public long getCurrency(){
		return currencyValue;
	}

	public void  putFloatRef(float value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putCurrencyRef(long value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putErrorRef(int value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putBooleanRef(boolean value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putObjectRef(java.lang.Object value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putByteRef(byte value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public String getString(){
		return stringValue;
	}

	public void  putString(String value){
		type = VariantString;
		stringValue = value;
	}

	public float getFloatRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public long getCurrencyRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public int getErrorRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public boolean getBooleanRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public java.lang.Object getObjectRef(){
		// Returns this variant itself, not objectValue.
		return this;
	}

	public byte getByteRef(){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putSafeArrayRef(java.lang.Object[] value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void  putCharArray(java.lang.Object value){
 		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public float getFloat(){
		return floatValue;
	}

	public void  putFloat(float value){
		type = VariantFloat;
		floatValue = value;
	}

	public void  putDispatchRef(java.lang.Object value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public java.lang.Object getDispatchRef(){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	/**
	 * Sets only the array bit, so the base type is 0. toSafeArray and toVariantArray accept it,
	 * getVariantArray returns null, and typeToString gives "array of type empty".
	 */
	public void  putVariantArrayRef(Variant[] params){
		type = VariantArray;
		arrayValue = params;
	}

	public Variant[] getVariantArrayRef(){
		return getVariantArray(); // by-reference arrays are not tracked separately
	}

	public void  putSafeArrayRefHelper(int value){
		// parameter is ignored
	}

	public void  putSafeArray(java.lang.Object[] value){
		throw new java.lang.IllegalArgumentException("Type not supported");
	}

	public void  noParam(){
	}

	public void  changeType(short vt){
		changeType((int)vt);
	}

	/**
	 * Changes nothing. The short overload forwards here.
	 */
	public void  changeType(int vt){
	}

	/**
	 * The largest code the flags and mask allow is 16384 + 8192 + 4095 = 28671, which still fits
	 * in a short.
	 */
	public short getvt(){
		return (short)type;
	}

	/**
	 * clone() returns an instance of this class, not com.ms.com.Variant, so the constructor stores
	 * it through putObject. The result is therefore a VariantObject that wraps the copy.
	 */
	public Variant cloneIndirect()
		throws java.lang.CloneNotSupportedException {
			return new Variant(clone());
		}

	public java.lang.Object clone()
		throws java.lang.CloneNotSupportedException {
		// Object.clone copies the fields shallowly, so arrays and objects are shared with the
		// copy.
		return super.clone();
	}

	/**
	 * Creates a com.ms.com.Variant representing the given variant.
	 */
	public static java.lang.Object createVariant(Variant varIn){
		// Always returns a new target. Codes with no case below, such as empty, null, variant,
		// by-reference codes or arrays of other types, leave it as the no-argument constructor
		// built it.
		com.ms.com.Variant v = new com.ms.com.Variant();

		short vt = varIn.getvt();

		if ((vt & VariantArray) != 0) {
			short vt2 = (short)(vt - VariantArray);

			if (vt2 == VariantVariant) { // safe array of VT_VARIANT's. 
				// convert each element into a new array
				Variant[] elements = varIn.getVariantArray();
				// getVariantArray gives null only when the code is not exactly 8204, and this
				// branch is reached only at 8204. A null element still throws NullPointerException
				// when the recursion calls getvt.
				com.ms.com.Variant[] elements2 = new com.ms.com.Variant[elements.length];

				for (int i = 0; i < elements.length; i += 1){
					// Recursion converts nested arrays of variants depth-first.
					elements2[i] = (com.ms.com.Variant)createVariant(elements[i]);
				}

				v.putVariantArray(elements2);		
				return v;
			}
		}

		// vt still carries any flag bits here, so any flagged code matches no case.
		switch (vt) {
		case VariantBoolean:
			v.putBoolean(varIn.getBoolean());
			break;
		case VariantByte:
			v.putByte(varIn.getByte());
			break;
		case VariantShort:
			v.putShort(varIn.getShort());
			break;
		case VariantInt :
			v.putInt(varIn.getInt());
			break;
		case VariantDouble :
			v.putDouble(varIn.getDouble());
			break;
		case VariantFloat :
			v.putFloat(varIn.getFloat());
			break;
		case VariantDate :
			v.putDate(varIn.getDate());
			break;
		case VariantDispatch :
			// dispatch values are not converted
			break;
		case VariantError :
			v.putError(varIn.getError());
			break;
		case VariantCurrency :
			v.putCurrency(varIn.getCurrency());
			break;
		case VariantString :
			v.putString(varIn.getString());
			break;
		case VariantObject :
			v.putObject(varIn.getObject());
			break;
		}

		return v;
	}

	public Variant() {
		// A new variant starts empty with all value fields at their Java defaults.
		putEmpty();
	}

	public Variant(int value){
		putInt(value);
	}

	public Variant(double value){
		putDouble(value);
	}

	public Variant(boolean value){
		putBoolean(value);
	}

	public Variant(String value){
		putString(value);
	}

	public Variant(java.lang.Object[] values, boolean flag){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public Variant(java.lang.Object value){
		// The class is matched by exact name, so a subclass of com.ms.com.Variant takes the
		// putObject path. A null argument throws NullPointerException.
		if(value.getClass().getName().equals("com.ms.com.Variant")){
			// treat separately
			com.ms.com.Variant source = (com.ms.com.Variant)value;
			// The stored type keeps the array flag; the by-reference flag is cleared below.
			type = source.getvt();

			// The source is read through its Ref getters when its code carries the by-reference
			// bit. For example, 16387 sets tempType to 3 and reads getIntRef.
			boolean isByref = false;
			short tempType = (short)type;
			if((type&VariantByref)!=0){
				tempType = (short)(type-VariantByref);
				isByref = true;
				type = tempType;
			}

			// Only arrays of variants are accepted. Any other array type throws before a value is
			// read.
			if((type&VariantArray)!=0){
				if((short)(tempType-VariantArray)==VariantVariant){
					com.ms.com.Variant[] tempArray = null;
					if(isByref){
						tempArray = source.getVariantArrayRef();
					}else{
						tempArray = source.getVariantArray();
					}
					// A Variant[] is allocated so that the cast in getVariantArray succeeds. Each
					// element is converted recursively.
					arrayValue = new Variant[tempArray.length];
					for(int i=0;i<tempArray.length;i++){
						arrayValue[i] = new Variant(tempArray[i]);
					}
				}else{
					throw new java.lang.IllegalArgumentException("Type unsupported");
				}
			}
			// the stored type drops the by-reference bit; the value is read by base type
			switch(tempType){
			case VariantEmpty:
			case VariantNull:
				break;
			case VariantShort:
				shortValue = isByref ? source.getShortRef() : source.getShort();
				// Keeps the shared int field in step with the short, as putShort does.
				intValue = shortValue;
				break;
			case VariantInt:
				intValue = isByref ? source.getIntRef() : source.getInt();
				break;
			case VariantFloat:
				floatValue = isByref ? source.getFloatRef() : source.getFloat();
				break;
			case VariantDouble:
				doubleValue = isByref ? source.getDoubleRef() : source.getDouble();
				break;
			case VariantCurrency:
				currencyValue = isByref ? source.getCurrencyRef() : source.getCurrency();
				break;
			case VariantDate:
				dateValue = isByref ? source.getDateRef() : source.getDate();
				break;
			case VariantString:
				stringValue = isByref ? source.getStringRef() : source.getString();
				break;
			case VariantDispatch:
				// The source's toDispatch result is stored as given, even for a by-reference code.
				dispatchValue = source.toDispatch();
				break;
			case VariantError:
				errorValue = isByref ? source.getErrorRef() : source.getError();
				break;
			case VariantBoolean:
				booleanValue = isByref ? source.getBooleanRef() : source.getBoolean();
				break;
			case VariantVariant:
				// Nothing is read, so variantValue stays null.
				break;
			case VariantObject:
				objectValue = isByref ? source.getObjectRef() : source.getObject();
				break;
			case VariantByte:
				byteValue = isByref ? source.getByteRef() : source.getByte();
				break;
			}
		}
		else
			putObject(value);
	}

	public Variant(int vt, int value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public Variant(int vt, boolean value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public Variant(int vt, double value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public Variant(int vt, java.lang.Object value){
		throw new java.lang.IllegalArgumentException("Type unsupported");
	}

	public void readObject(WLObjectInput input) throws ClassNotFoundException, IOException {
		// The read order must mirror writeObject exactly: an int type code, then at most one value
		// chosen by that code. Array codes read the array of elements; other codes carrying the
		// by-reference bit match no case, so only the type code travels and no value is read.
		// Fields other than those for the read type keep whatever they held before.
		type = input.readInt();
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return;
			case VariantShort:
			case VariantInt:
				intValue = input.readInt();
				// Only intValue travels for shorts, so shortValue is rebuilt from it. A written -5
				// reads back as -5.
				if(type == VariantShort) shortValue = (short)intValue;
				return;
			case VariantFloat:
				floatValue = input.readFloat();
				return;
			case VariantDouble:
				doubleValue = input.readDouble();
				return;
			case VariantCurrency:
				currencyValue = input.readLong();
				return;
			case VariantDate:
				dateValue = input.readDouble();
				return;
			case VariantString:
				stringValue = input.readString();
				return;
			case VariantDispatch:
				return;
			case VariantError:
				errorValue = input.readInt();
				return;
			case VariantBoolean:
				booleanValue = input.readBoolean();
				return;
			case VariantVariant:
				// The nested object must deserialize as this class, or the cast throws
				// ClassCastException.
				variantValue = (Variant)input.readObjectWL();
				return;
			case VariantObject:
				objectValue = input.readObjectWL();
				return;
			case VariantByte:
				byteValue = input.readByte();
				return;
			default:
				if((type&VariantArray)!=0){
					java.lang.Object[] a = input.readArrayOfObjects();
					// Arrays.copyOf into Variant[] keeps getVariantArray's cast valid, and throws
					// ArrayStoreException if an element is not a Variant. A null array stays null.
					arrayValue = a == null ? null : java.util.Arrays.copyOf(a, a.length, Variant[].class);
				}
				break;
		}
	}

	/**
	 * Writes an int type code, then the one field that code selects, in the order readObject
	 * expects.
	 */
	public void writeObject(WLObjectOutput output) throws IOException {
		output.writeInt(type);
		switch(type){
			case VariantEmpty:
			case VariantNull:
				return;
			case VariantShort:
			case VariantInt:
				output.writeInt(intValue);
				return;
			case VariantFloat:
				output.writeFloat(floatValue);
				return;
			case VariantDouble:
				output.writeDouble(doubleValue);
				return;
			case VariantCurrency:
				output.writeLong(currencyValue);
				return;
			case VariantDate:
				output.writeDouble(dateValue);
				return;
			case VariantString:
				output.writeString(stringValue);
				return;
			case VariantDispatch:
				// Only the type code is written, so a reader gets the dispatch code with
				// dispatchValue unchanged.
				return;
			case VariantError:
				output.writeInt(errorValue);
				return;
			case VariantBoolean:
				output.writeBoolean(booleanValue);
				return;
			case VariantVariant:
				output.writeObjectWL(variantValue);
				return;
			case VariantObject:
				output.writeObjectWL(objectValue);
				return;
			case VariantByte:
				output.writeByte(byteValue);
				return;
			default:
				// By-reference codes without the array bit end here, and nothing follows the type
				// code.
				if((type&VariantArray)!=0) output.writeArrayOfObjects(arrayValue);
				break;
		}
	}
}
