package com.soldarex.Tobj;

public class LNameComponent {
	private String id;
	private String kind;

	//	maximum length of id and kind
	private static final int LNAME_MAX_STRLEN = 128;

	public static LNameComponent create_lname_component() {
		return (new LNameComponent());
	}

	public String get_id() throws NotSet {
		if (id == null)
			throw new NotSet();

		return (id);
	}

	public void set_id(String id) throws OverFlow {
		if (id == null)
			return;

		if (id.length() > LNAME_MAX_STRLEN)
			throw new OverFlow();

		this.id = id;
	}

	public String get_kind() throws NotSet {
		if (kind == null)
			throw new NotSet();

		return (kind);
	}

	public void set_kind(String kind) throws OverFlow {
		if (kind == null)
			return;

		if (kind.length() > LNAME_MAX_STRLEN)
			throw new OverFlow();

		this.kind = kind;
	}

	/* This component equals another if their id's and kind's are equal
	 * or, when two components' id's are either not set or empty,
	 * then their kinds must be equal.
	 * When a component's id is not set or empty then
	 * it equals any component of equal kind
	*/
	public boolean equal(LNameComponent other) {
		if ( (id == null) ||
		     (id.length() == 0) ||
		     (other.id == null) ||
		     (other.id.length() == 0) )
			return (equalKind(other));

		if ((id.equals(other.id)) && ((kind == null) ? (other.kind == null) : kind.equals(other.kind)))
			return (true);
		return (false);
	}

	/* When both components' kinds are not null  and they are equal
	 * return true 
	 */
	public boolean equalKind(LNameComponent other) {
		if ((kind != null) && (other.kind != null) && (kind.equals(other.kind)))
			return (true);
		return (false);
	}

	/* clear id and kind of the name component */
	public void destroy() {
		id = null;
		kind = null;
	}

	public String displayString() {
		return id+" "+kind;
	}
	private LNameComponent() {
	}
}
