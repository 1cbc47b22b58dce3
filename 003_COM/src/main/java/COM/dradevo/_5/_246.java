package COM.dradevo._5;

/**
 * Written from the calls made on it.
 */
public interface _246
{
	public Object getScanProperties();
	public Object printQualifiers();
	public String printStartPosition();
	public String printStopPosition();
}
