package COM.dradevo._1;

import COM.dradevo._7._16;
import COM.dradevo._73._324;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Class to produce time/date fields from Date and Timestamp input values
 *
 */
public class _258 
{
    /*
      Conversion methods from Date and Timestamp to various fields of the date.
     */

	//Constructor
	private _258(){};	


	/**
	 * Get _16 with Year part from the Date object
	 *
	 * @param theDate       The date value
	 * @param timestamp    Whether or not timestamp data type has been used
	 * @param result      The result.  If null, it means create a new _16.
	 *		              If non-null, just fill it in. Return it.
	 * @return _16 with year part
	*
	 * @exception _324 Thrown on error
 	 */
	public static _16 getYear( Date theDate, 
															boolean timestamp,
															_16 result)
		throws _324
	{	
		    		//With Date object, Year is represented as difference between
            //the date and the value of 1900 A. D.
			int year = ((theDate == null) ? 0 : ( theDate.getYear() + 1900));		

		//Check to see if we need to create a new _16
		_16 dateyear;
		// A caller-supplied result is overwritten in place and returned, so the caller sees the
		// change. Only a null result allocates a new object.
		if(result != null)
				dateyear = result;  //result is allocated by the caller.
		else
				dateyear = new _7();

		//Get the result filled in
		return fillField( theDate, timestamp, year, dateyear);
	}


	/**
	 * Get a _16 with Month part from the Date object
	 *  @param theDate	  The date value
	 * @param timestamp	 Whether or not timestamp data type has been used
	 * @param result	  The result.  If null, it means create a new _16.
	 *		 			  If non-null, just fill it in. Return it.
	 * @return _16 with month part
	 *
	 * @exception _324 Thrown on error
	 */
	public static _16 getMonth( Date theDate, 
															boolean timestamp,
															_16 result)
		throws _324
	{	
		  //With Date object, month has a range of 0 to 11
         int month = ((theDate == null) ? 0 : ( theDate.getMonth() + 1));	

		_16 datemonth;

		//Check to see if we need to create a new _16
		if(result != null)
				datemonth = result;  //result is allocated by the caller.
		else
				datemonth = new _7();

		return fillField( theDate, timestamp, month, datemonth);
	}


	/**
	 * Get a _16 with Day of the month part from the Date object
	 *  @param theDate	  The date value
	 * @param timestamp	 Whether or not timestamp data type has been used
	 * @param result	  The result.  If null, it means create a new _16.
	 *		 			  If non-null, just fill it in. Return it.
	 * @return _16 with Day of the month part
	*
	 * @exception _324 Thrown on error
	 */
	public static _16 getDate( Date theDate, 
															boolean timestamp,
															_16 result)
		throws _324

	{	
		//With Date object, day of the month has a range between 1 and 31
		int day = ((theDate == null) ? 0 : ( theDate.getDate()));		

		_16 dateday;

		//Check to see if we need to create a new _16
		if(result != null)
				dateday = result;  //result is allocated by the caller.
		else
				dateday = new _7();


		return fillField( theDate, timestamp, day, dateday);
	}


	/**
	 * Get a _16 with the Hours part from the Date object
	 * @param theDate	  The date value
	 * @param timestamp	 Whether or not timestamp data type has been used
	 * @param result	  The result.  If null, it means create a new _16.
	 *		 			  If non-null, just fill it in. Return it.
	 * @return _16 with Hours part
	 *
	 * @exception _324 Thrown on error
	 */
	public static _16 getHours( Date theDate, 
															boolean timestamp,
															_16 result)
							throws _324

	{	
		//With Date object, hours can range from 0 to 23
		int hours = ((theDate == null) ? 0 : ( theDate.getHours()));		


		_16 datehours;

		//Check to see if we need to create a new _16
		if(result != null)
				datehours = result;  //result is allocated by the caller.
		else
				datehours = new _7();

		
		return fillField( theDate, timestamp, hours, datehours);
	}

	/**
	 * Get a _16 with the minutes part from the Date object
	* @param theDate	  The date value
	 * @param timestamp	 Whether or not timestamp data type has been used
	 * @param result	  The result.  If null, it means create a new _16.
	 *		 			  If non-null, just fill it in. Return it.
	 * @return _16 with minutes part
	*
	 * @exception _324 Thrown on error
	 */
	public static _16 getMinutes( Date theDate, 
															  boolean timestamp,
															  _16 result)
			throws _324

{	
		//With Date object, minutes can range from 0 to 59
		int minutes = ((theDate == null) ? 0 : ( theDate.getMinutes()));		

		_16 dateminutes;

		//Check to see if we need to create a new _16
		if(result != null)
				dateminutes = result;  //result is allocated by the caller.
		else
				dateminutes = new _7();

		return fillField(theDate, timestamp, minutes, dateminutes);
	}



	/**
	 * Get a _16 with seconds part from the Date object
 	* @param theDate	  The date value
	 * @param timestamp	 Whether or not timestamp data type has been used
	 * @param result	  The result.  If null, it means create a new _16.
	 *		 			  If non-null, just fill it in. Return it.
	 * @return _16 with seconds part
	*
	 * @exception _324 Thrown on error
	 */
	public static _16 getSeconds( Date theDate, 
																boolean timestamp,
																_16 result)
											throws _324
	{	
		//With Date object, seconds can range from 0 to 59
		int seconds = ((theDate == null) ? 0 : ( theDate.getSeconds()));		

		_16 dateseconds;

		//Check to see if we need to create a new _16
		if(result != null)
				dateseconds = result;  //result is allocated by the caller.
		else
				dateseconds = new _7();

		return fillField(theDate, timestamp, seconds, dateseconds);
	}

	/**
	 * 
	 * Get a _16 with seconds and fractional part of a second from the Timestamp object
 	* @param theTimestamp	  The timestamp value
	 * @param timestamp	 Dummy
	 * @param result	  The result.  If null, it means create a new _16.
	 *		 			  If non-null, just fill it in. Return it.
	 * @return _16 with seconds and fractional part of a second
	*
	 * @exception _324 Thrown on error
	*/
	public static _16 getSeconds( Timestamp theTimestamp, 
																boolean timestamp,
																_16 result)
											throws _324
	{	

		_16 dateseconds;

		//Check to see if we need to create a new _16
		if(result != null)
				dateseconds = result;  //result is allocated by the caller.
		else
				dateseconds = new _6();


		// A null timestamp leaves the result null instead of holding 0.
		if(theTimestamp != null)
		{	
			 // Seconds field of the minute plus nanos as a fraction. For example, 5 seconds and
			 // 250000000 nanos give 5 + 0.25 = 5.25.
			 double edouble = new Double(theTimestamp.getSeconds() + ((double)theTimestamp.getNanos())/(1000000000L)).doubleValue();
			 dateseconds.setValue(edouble);
		}
		else
			dateseconds.setToNull();

		return dateseconds;


	}


	/**
	 * Fill a field given the date and required timestamp information.
	 	*
 	 * @param theDate	  The date value
	 * @param timestamp	 Dummy
	 * @param intReturned The value of field determined from the calling method
	 * @param result	  The result to be filled with the specified field
	 *		 			  already allocated.
	 * @return _16 with the input field
	 *
	 * @exception _324 Thrown on error
	 *
	 */
	private static _16 fillField( Date theDate, 
															boolean timestamp,
															int intReturned,
															_16 result)
											throws _324
	{	

		//Let us create the integer value either null or with a value for that particular part
		if(theDate!=null)		//We have a value and _16 is not null
		 result.setValue(intReturned);
		else
		result.setToNull();

		return result;
	}




}
