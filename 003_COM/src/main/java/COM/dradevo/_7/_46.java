package COM.dradevo._7;

import COM.dradevo._23._499;
import COM.dradevo._73._324;
import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.ErrorInfo;
import java.sql.Timestamp;

/**
 * Written from the calls made on it.
 */
public interface _46
{
	public _1099 getCharDataValue(String a) throws _324;
	public _499 getDataValue(DatabaseInstant a, String b) throws _324;
	public _499 getDataValue(Long a) throws _324;
	public _989 getDataValue(boolean a) throws _324;
	public _499 getV1DataValue(Timestamp a) throws _324;
	public _499 getV1UserDataValue(ErrorInfo a, String b) throws _324;
}
