/*
 * Two-value enumeration where SERVER_SIDE is 0 and CLIENT_SIDE is 1. The private constructor keeps
 * these two constants the only instances, so the constants can be compared by identity.
 */
package weblogic.corba.visi.t3client;

public final class ActionType
{
	public static final int _SERVER_SIDE = 0;
	public static final int _CLIENT_SIDE = 1;

	public static final ActionType SERVER_SIDE = new ActionType(_SERVER_SIDE);
	public static final ActionType CLIENT_SIDE = new ActionType(_CLIENT_SIDE);

	private int value;

	private ActionType(int value)
	{
		this.value = value;
	}

	public int value()
	{
		return this.value;
	}

	/**
	 * Maps a wire integer back to its shared instance. For example, 0 gives SERVER_SIDE, and 2
	 * throws BAD_PARAM with "Enum out of range: [0..1]: 2".
	 */
	public static ActionType from_int(int value)
	{
		switch(value)
		{
			case _SERVER_SIDE: return SERVER_SIDE;
			case _CLIENT_SIDE: return CLIENT_SIDE;
			default: throw new org.omg.CORBA.BAD_PARAM("Enum out of " +
				"range: [0.." + 1 + "]: "+value);
		}
	}

	public String toString()
	{
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().
			create_any();
		ActionTypeHelper.insert(any, this);
		return any.toString();
	}

}
