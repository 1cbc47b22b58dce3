package COM.dradevo._24;

/**
 * Arithmetic helpers for the numeric types.
 */
public class _154
{
	private _154()
	{
	}

	/**
	 * The base 10 logarithm of d.
	 */
	public static double log10(double d)
	{
		return Math.log10(d);
	}
}
