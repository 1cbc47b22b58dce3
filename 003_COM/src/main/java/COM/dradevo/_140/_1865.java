package COM.dradevo._140;

public interface _1865 extends _1867
{
	/**
	 * True when the token removes its object, false when it adds it.
	 */
	public boolean isDrop();
}
