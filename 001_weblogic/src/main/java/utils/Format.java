/*
 * Zero-pads a number to size digits by peeling off one digit per power of ten, so 42 with size 3
 * gives 042.
 */
package utils;

public class Format
{
	public static String padNumber(int size, long number)
	{
		String outstr = "";

		for (int i = size-1; i >= 0; i--)
		{
			long power = (long) Math.pow(10, i);
			long digit = number / power;
			outstr += digit;
			number = number - digit * power;
		}
		return outstr;
	}
}
