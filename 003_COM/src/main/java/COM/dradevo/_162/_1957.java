package COM.dradevo._162;

/**
	A message address is an address on a network to which a message can be sent.
*/
public interface _1957
{
	/** Return true if this kind of address supports reply messages. */
	public boolean supportsReply();
}
