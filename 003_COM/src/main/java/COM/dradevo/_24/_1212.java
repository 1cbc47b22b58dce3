package COM.dradevo._24;

/**
 * Builds the argument arrays of messages.
 */
public class _1212 {

	public static Object[] get(Object a) {
		return new Object[] { a };
	}

	public static Object[] get(Object a, Object b) {
		return new Object[] { a, b };
	}

	public static Object[] get(Object a, Object b, Object c) {
		return new Object[] { a, b, c };
	}

	public static Object[] get(Object a, Object b, Object c, Object d) {
		return new Object[] { a, b, c, d };
	}
}
