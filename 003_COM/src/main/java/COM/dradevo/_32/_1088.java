package COM.dradevo._32;

/**
 * Written from the calls made on it.
 */
public interface _1088
{
	/** The class itself, open to change. */
	public _1088 modify();

	/** Adds a field or method (by the descriptor's form) and returns it. */
	public _100 addMember(String name, String signature, int acc_flags);

	/** The following each return the constant pool index of the entry, added when there is none. */
	public int addFieldReference(String klass, String name, String signature);

	public int addMethodReference(String klass, String name, String signature, boolean isInterface);

	public int addClassReference(String klass);

	public int addInteger(int value);

	public int addFloat(float value);

	public int addLong(long value);

	public int addDouble(double value);

	public int addString(String value);
}
