package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;

public class _2212 extends _2283
{
	long timeStamp;
	long frequency;

	public _2212(DatabaseInstant sci,
					   long timeStamp,
					   long frequency)
	{
		super(sci);
		this.timeStamp = timeStamp;
		this.frequency = frequency;
	}

	public long getTimeStamp()
	{
		return timeStamp;
	}

	public long getFrequency()
	{
		return frequency;
	}

	public boolean safeRange(_2283 top,
							 boolean strictComparison,
							 _2261 scan,
							 DatabaseInstant eos)
	{
		// With no top pellet or no end-of-scan instant, the result depends only on
		// strictComparison: it is true when the comparison is not strict.
		if (top == null || eos == null)
			return !strictComparison;

		// The same holds when eos precedes top's instant. Otherwise top is cast to _2212,
		// recorded on the scan, and the range counts as safe.
		if (eos.lessThan(top.getInstant()))
			return !strictComparison;

		// record the pellet on the scan
		scan.setSeenPellet((_2212)top);
		return true;
	}

	// returns the seen pellet unless it is null or matches this one
	public _2283 postTruncClear(_2283 seenPellet)
	{
		_2212 tup = (_2212)seenPellet;
	
		if (tup == null || matches(tup))
			return null;

		return tup;
	}

	protected boolean matches(_2283 pellet)
	{
		// Equal timestamps are needed on top of the superclass match.
		return super.matches(pellet) &&
			timeStamp == ((_2212)pellet).timeStamp;
	}
}
