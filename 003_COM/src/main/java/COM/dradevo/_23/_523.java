package COM.dradevo._23;

import COM.dradevo._24._101;
import COM.dradevo._33._1057;
import COM.dradevo._7._1069;
import COM.dradevo._7._1099;
import COM.dradevo._7._1185;
import COM.dradevo._7._16;
import COM.dradevo._7._55;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 * The id of an SQL type: its names and JDBC type id, and the factories for
 * values of the type. Each value factory fills the previous value it is given
 * when that is not null, else makes a new one.
 */
public interface _523
{
	public int getJDBCTypeId();
	public String getSQLTypeName();
	public Object getNormalizationObject(_543 desiredType);
	public _1057 getBaseTypeId();
	public boolean systemBuiltIn();
	public boolean userType();
	public int typePrecedence();
	public String toParsableString(_55 dvd);
	public _989 getNull(_523 cachedNull) throws _324;
	public _16 getDataValue(int theValue) throws _324;
	public _16 getDataValue(int theValue, _16 dataValue) throws _324;
	public _16 getDataValue(byte theValue) throws _324;
	public _16 getDataValue(byte theValue, _16 dataValue) throws _324;
	public _16 getDataValue(short theValue) throws _324;
	public _16 getDataValue(short theValue, _16 dataValue) throws _324;
	public _16 getDataValue(long theValue) throws _324;
	public _16 getDataValue(long theValue, _16 dataValue) throws _324;
	public _16 getDataValue(float theValue) throws _324;
	public _16 getDataValue(float theValue, _16 dataValue) throws _324;
	public _16 getDataValue(double theValue) throws _324;
	public _16 getDataValue(double theValue, _16 dataValue) throws _324;
	public _16 getDataValue(java.math.BigDecimal theValue) throws _324;
	public _16 getDataValue(java.math.BigDecimal theValue, _16 dataValue) throws _324;
	public _16 getDecimalDataValue(String theValue) throws _324;
	public _16 getDecimalDataValue(String theValue, _16 dataValue) throws _324;
	public _1069 getDataValue(boolean theValue) throws _324;
	public _1069 getDataValue(boolean theValue, _1069 previousBoolean) throws _324;
	public _596 getBitDataValue(_101 theValue) throws _324;
	public _596 getBitDataValue(_101 theValue, _596 previousVarbit) throws _324;
	public _596 getBitDataValue(byte[] theValue) throws _324;
	public _596 getBitDataValue(byte[] theValue, _596 dataValue) throws _324;
	public _596 getBitDataValue(String theValue, int mode) throws _324;
	public _596 getBitDataValue(String theValue, int mode, _596 previousVarbit) throws _324;
	public _596 getVarbitDataValue(_101 theValue) throws _324;
	public _596 getVarbitDataValue(_101 theValue, _596 previousVarbit) throws _324;
	public _596 getVarbitDataValue(byte[] theValue) throws _324;
	public _596 getVarbitDataValue(byte[] theValue, _596 dataValue) throws _324;
	public _596 getVarbitDataValue(String theValue, int mode) throws _324;
	public _596 getVarbitDataValue(String theValue, int mode, _596 previousVarbit) throws _324;
	public _1099 getCharDataValue(String theValue) throws _324;
	public _1099 getCharDataValue(String theValue, _1099 previous) throws _324;
	public _1185 getDataValue(java.sql.Date dDate) throws _324;
	public _1185 getDataValue(java.sql.Date dDate, _1185 previous) throws _324;
	public _1185 getDataValue(java.sql.Time value) throws _324;
	public _1185 getDataValue(java.sql.Time value, _1185 previous) throws _324;
	public _1185 getDataValue(java.sql.Timestamp value) throws _324;
	public _1185 getDataValue(java.sql.Timestamp value, _1185 previous) throws _324;

	public String getCorrespondingJavaTypeName();
}
