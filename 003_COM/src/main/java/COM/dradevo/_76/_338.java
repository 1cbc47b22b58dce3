package COM.dradevo._76;

/**
 * Constants shared by the message-id exceptions.
 */
public interface _338 {

	/** The arguments of a message that takes none. */
	public static final Object[] NO_ARGS = new Object[0];
}
