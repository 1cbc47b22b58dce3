package COM.dradevo._5;

/**
 * Written from the calls made on it.
 */
public interface _14
{
	public Object getScanProperties();
	public String printStartPosition();
	public String printStopPosition();
}
