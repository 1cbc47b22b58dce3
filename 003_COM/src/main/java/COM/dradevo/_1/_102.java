package COM.dradevo._1;

import COM.dradevo._7._16;
import COM.dradevo._73._324;

import java.math.BigDecimal;

/**
 * Base class for numeric values. The default conversions go
 * through the integer and double forms.
 */
public abstract class _102 extends _994
	implements _16
{

	public _102() { super(); }


	  /** 
	   * Get the value as a _6, by way of the integer form.
	   *
	   * @return the value as a double
	   *
	   * @exception _324 thrown on error
	   */
	  public _6 toDouble()
	       throws _324
	  {
		// Going through the integer form loses any fraction and limits the result to the int
		// range.
		return toInteger().toDouble(); 
	  }
	

	  /** 
	   * Get the value as a _231, by way of the double form.
	   *
	   * @return the value as a real
	   *
	   * @exception _324 thrown on error
	   */
	  public _231 toReal()
	       throws _324
	  {
		return toDouble().toReal();
	  }



	  /** 
	   * Get the value as a _7, by way of the double form.
	   *
	   * @return the value as an int
	   *
	   * @exception _324 thrown on error
	   */
	  public _7 toInteger()
	       throws _324
	  {
		return toDouble().toInteger();
	  }
	

	  /** 
	   * Get the value as a _4, by way of the integer form.
	   *
	   * @return the value as a short
	   *
	   * @exception _324 thrown on error
	   */
	  public _4 toSmallint()
	       throws _324
	  {
		// The integer form sets both the range and the fraction handling; for _10 this is its
		// toInteger, which drops the fraction after a range check.
		return toInteger().toSmallint();
	  }
	

	  /** 
	   * Get the value as a _2, by way of the integer form.
	   *
	   * @return the value as a byte
	   *
	   * @exception _324 thrown on error
	   */
	  public _2 toTinyint()
	       throws _324
	  {
		// Like toSmallint, this goes through toInteger, so values outside the int range fail there
		// first.
		return toInteger().toTinyint();
	  }





	  /** 
	   * Get the value as a _1, by way of the integer form.
	   *
	   * @return the value as a long
	   *
	   * @exception _324 thrown on error
	   */
	  public _1 toLongint()
	       throws _324
	  {
		// Limited to the int range by the path through toInteger; _10 overrides this method to
		// convert through double instead.
		return toInteger().toLongint();
	  }
	

	/**
	 * This method implements the + operator.
	 *
	 * @param addend1	One of the addends
	 * @param addend2	The other addend
	 * @param result	The result of a previous call to this method, null
	 *					if not called yet
	 *
	 * @return	A _16 containing the result of the addition
	 *
	 * @exception _324 Thrown on error
	 */

	abstract public _16 plus(
						_16 addend1,
							_16 addend2,
							boolean returnNullOnNullOperand,
							_16 result) throws _324;


	/**
	 * This method implements the - operator.
	 *
	 * @param addend1	One of the addends
	 * @param addend2	The other addend
	 * @param result	The result of a previous call to this method, null
	 *					if not called yet
	 *
	 * @return	A _16 containing the result of the subtraction
	 *
	 * @exception _324 Thrown on error
	 */

	abstract public _16 minus(
							_16 addend1,
							_16 addend2,
							boolean returnNullOnNullOperand,
							_16 result) throws _324;


	/**
	 * This method implements the * operator.
	 *
	 * @param addend1	One of the addends
	 * @param addend2	The other addend
	 * @param result	The result of a previous call to this method, null
	 *					if not called yet
	 *
	 * @return	A _16 containing the result of the multiplication
	 *
	 * @exception _324 Thrown on error
	 */

	abstract public _16 times(
							_16 addend1,
							_16 addend2,
							boolean returnNullOnNullOperand,
							_16 result) throws _324;


	/**
	 * This method implements the / operator.
	 *
	 * @param dividend	The numerator
	 * @param divisor	The denominator
	 * @param result	The result of a previous call to this method, null
	 *					if not called yet
	 *
	 * @return	_16 containing the result of the division
	 *
	 * @exception _324 Thrown on error
	 */
	abstract public _16 divide(
							_16 dividend,
							_16 divisor,
							boolean returnNullOnNullOperand,
							_16 result) throws _324;




	/**
	 * This method implements unary minus.
	 *
	 * @param operand	The result of a previous call to this method, null
	 *					if not called yet
	 *
	 * @return	_16 containing the result of the -
	 *
	 * @exception _324 Thrown on error
	 */

	abstract public _16 minus(boolean returnNullOnNullOperand, _16 operand) throws _324;

	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(int theValue)			throws _324;
	/**
	 * Each setter that takes a primitive has a twin taking the boxed type; in _10, passing a null
	 * object to the twin sets SQL NULL.
	 */
	abstract public _16 setValue(Integer theValue)		throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(double theValue)		throws _324;
	abstract public _16 setValue(Double theValue)		throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(float theValue)			throws _324;
	abstract public _16 setValue(Float theValue)			throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(short theValue)			throws _324;
	abstract public _16 setValue(Short theValue)			throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(long theValue)			throws _324;
	abstract public _16 setValue(Long theValue)			throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(byte theValue)				throws _324;
	abstract public _16 setValue(Byte theValue)				throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(BigDecimal theValue)	throws _324;
	
	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(boolean theValue)			throws _324;
	abstract public _16 setValue(Boolean theValue)			throws _324;

	/**
	 *
	 * @exception _324 thrown on error
	 */	
	abstract public _16 setValue(String theValue)			throws _324;
}
