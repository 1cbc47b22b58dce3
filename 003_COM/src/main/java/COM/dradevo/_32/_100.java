package COM.dradevo._32;

/**
 * Written from the calls made on it.
 */
public interface _100
{
	public void addAttribute(String a, _1031 b);

	public String getName();
}
