package COM.dradevo._4;

import COM.dradevo._178.BaseLoggable;
import COM.dradevo._73._324;
import COM.telvarel.types.DatabaseInstant;

/**
 * Written from the calls made on it.
 */
public interface _2165
{
	public void close();
	public int getGroup() throws _324;
	public DatabaseInstant getInstant() throws _324;
	public BaseLoggable getLoggable() throws _324;
	public byte[] getOptionalData() throws _324;
	public Object getTransactionId() throws _324;
	public boolean next() throws _324;
}
