package COM.dradevo._23;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _350
{
	public Object getBeginCompileTimestamp() throws _324;
	public Object getBindTimeInMillis() throws _324;
	public Object getCompileTimeInMillis() throws _324;
	public Object getEndCompileTimestamp() throws _324;
	public Object getGenerateTimeInMillis() throws _324;
	public Object getOptimizeTimeInMillis() throws _324;
	public Object getParseTimeInMillis() throws _324;
	public String getSPSName() throws _324;
	public String getSource();
}
