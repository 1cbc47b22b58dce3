package COM.dradevo._9;

/**
 * This node represents a dummy ValueNode.
 */

public class PlaceholderNode extends _868
{
	/**
	 * Constructor.
	 */

	PlaceholderNode()
	{
		// No state of its own; everything comes from _868's no-argument constructor.
		super();
	}
}
