package COM.dradevo._19;

import COM.dradevo._32._466;

public class MemberReference implements _466 {
	protected _383 cpt;
	protected _799 ref;
	/**
	 * MemberReference constructor.
	 * @param cpt
	 * @param ref
	 */
	MemberReference(_383 cpt, _799 ref) {
		this.cpt = cpt;
		this.ref = ref;
	}

	/**
	 * Always 0, since a reference carries no access flags.
	 */
	public int getModifier() {
		return 0;
	}

	public String getDescriptor() {
		try {
			// The reference's second index must name a Name and Type entry. That entry's second
			// index gives the descriptor and its first gives the member name.
			_799 nt =
				(_799) cpt.getEntry(ref.getI2());
			return cpt.nameIndexToString(nt.getI2());
		}
		catch (ClassCastException e) {
			// This exception is thrown only if
			// the class file being examined is malformed.
			throw new ClassFormatError("Constant Pool: expected Name and Type entry");
		}
	}

	public String getName() {
		try {
			_799 nt =
				(_799) cpt.getEntry(ref.getI2());
			// For example, class a.B and name f give "a.B.f".
			return cpt.className(ref.getI1())
				+ "."
				+ cpt.nameIndexToString(nt.getI1());
		}
		catch (ClassCastException e) {
			// This exception is thrown only if
			// the class file being examined is malformed.
			throw new ClassFormatError("Constant Pool: expected Name and Type entry");
		}
	}

	public int getConstantPoolIndex() {
		return ref.getIndex();
	}
}
