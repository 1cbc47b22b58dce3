/*
 * Holds a sequence of LNameComponent entries in tbl, of which only the first length slots are in
 * use, and converts it to and from CosNaming NameComponent arrays and a space-separated string.
 * from_idl_form and string_to_lname refill this object, insert_component returns a new LName and
 * leaves this one unchanged, and delete_component shifts entries in place. Equality compares
 * component by component with LNameComponent.equal, so a component whose id is empty or unset
 * matches on kind alone.
 */
package com.soldarex.Tobj;

import org.omg.CosNaming.NameComponent;

public class LName {

	/**
	 * A null array is invalid, but an empty array is valid, and null ids and kinds pass.
	 */
	static public boolean is_valid_name(NameComponent name[]) {
		if (name == null)
			return false;

		for (int i = 0; i < name.length; i++) {
			if ((!is_valid_string(name[i].id)) || (!is_valid_string(name[i].kind)))
				return false;
		}

		return true;
	}

	/**
	 * Rejects ISO control characters such as tab and newline and any Unicode space character;
	 * empty strings pass.
	 */
	static public boolean is_valid_string(String string) {
		if (string == null)
			return (true);

		int index;
		int length = string.length();
		char c;

		for (index = 0; index < length; index++) {
			c = string.charAt(index);
			if (Character.isISOControl(c) || Character.isSpaceChar(c))
				return false;
		}

		return (true);
	}

	static public LName create_lname() {
		return (new LName(0));
	}

	public void destroy() {
		tbl = null;
		length = 0;
	}

	/**
	 * i is a 0-based insertion point from 0 to length, while get_component and delete_component
	 * take 1-based positions. Example: on [A,B], i=1 copies A, stores the new component in slot 1
	 * and moves B to slot 2, giving [A,X,B].
	 */
	public LName insert_component(long i, LNameComponent component)
		throws NoComponent, OverFlow {
		int ndx = (int) i;
		if (ndx > length)
			throw new NoComponent();
		LName fred;
		try {
			// Any Exception while allocating the larger name is reported as OverFlow.
			fred = new LName(length + 1);
		} catch (Exception oops) {
			throw new OverFlow();
		}
		int index;

		for (index = 0; index < ndx; index++)
			fred.tbl[index] = tbl[index];

		fred.tbl[index++] = component;

		for (; index - 1 < length; index++)
			fred.tbl[index] = tbl[index - 1];

		fred.length = length + 1;
		return (fred);
	}

	/* get a pointer to the internal component, not a copy */
	public LNameComponent get_component(long i) throws NoComponent {
		int ndx = (int) i;
		if ((ndx < 1) || (ndx > length))
			throw new NoComponent();
		LNameComponent foo = tbl[ndx-1];
		return (foo);
	}

	public LNameComponent delete_component(long i) throws NoComponent {
		int ndx = (int) i;
		if ((ndx < 1) || (ndx > length))
			throw new NoComponent();
		ndx--;
		LNameComponent foo = tbl[ndx];
		int index;
		for (index = ndx; index < length -1; index++)
			tbl[index] = tbl[index + 1];
		length--;
		return (foo);
	}

	public long num_components() {
		return (length);
	}

	public boolean equal(LName other) {
		if (length != other.length)
			return false;
		for (int i = 0; i < length; i++) {
			if (!tbl[i].equal(other.tbl[i]))
				return false;
		}
		return true;
	}

	public boolean equalKind(LName other) {
		if (length != other.length)
			return false;
		for (int i = 0; i < length; i++) {
			if (!tbl[i].equalKind(other.tbl[i]))
				return false;
		}
		return true;
	}

	public boolean less_than(LName other) throws NotImplemented {
		throw new NotImplemented();
	} 

	public boolean match(NameComponent cosName[]) throws OverFlow {
		LName other = create_lname(); 
		other.from_idl_form(cosName);
		return (equal(other));
	}

	public void from_idl_form(NameComponent cosName[]) throws OverFlow {
		destroy();
      		buildUp(cosName.length);
		for (int i = 0; i < cosName.length; i++) {
			LNameComponent foo = LNameComponent.create_lname_component();
			foo.set_id(cosName[i].id);
			foo.set_kind(cosName[i].kind);
			tbl[i] = foo;
		}
		// length is set only after every component is stored, so an OverFlow from set_id or
		// set_kind for a string over 128 characters leaves this name with length 0.
		length = cosName.length;
	}

	public NameComponent[] to_idl_form() throws InvalidName {
		if (length == 0)
			throw new InvalidName();
		
		NameComponent cosName[] = new NameComponent[length];
		LNameComponent foo;
		
		// An unset id or kind makes get_id or get_kind throw NotSet, which is reported as
		// InvalidName.
		try {
			for (int i = 0; i < length; i++) {
				foo = tbl[i];
 				cosName[i] = new NameComponent(foo.get_id(), foo.get_kind());
			}
		} catch (Exception oops) {
			throw new InvalidName();
		}
		return cosName;
	}

	public String lname_to_string() {
		StringBuffer result = new StringBuffer();
		// Output is the count, then id and kind for each component, each followed by a space;
		// unset fields print as empty, so ("a","b") and ("c", unset kind) give "2 a b c  ".
		result.append(Integer.toString(length)+" ");
		for(int i = 0; i < length;i++) {
			String id = "", kind = "";
			try {
				id = tbl[i].get_id();
			} catch (NotSet oops) {}
			try {
				kind = tbl[i].get_kind();
			} catch (NotSet oops) {}
			result.append(id+" "+kind+" ");
		}
		return result.toString();
	}
	
	String displayString() {
		return lname_to_string();
	}

	public void string_to_lname(String input) throws OverFlow {
		destroy();
		// The -1 limit keeps trailing empty tokens, so lname_to_string output reads back, with an
		// unset field returning as an empty string. A non-numeric count or too few tokens throws
		// an unchecked exception.
		String[] tokens = input.split(" ", -1);
		int count = Integer.parseInt(tokens[0]);
		buildUp(count);
		for (int i = 0; i < count; i++) {
			String id = tokens[1 + 2 * i];
			String kind = tokens[2 + 2 * i];
			tbl[i] = LNameComponent.create_lname_component();
			tbl[i].set_id(id);
			tbl[i].set_kind(kind);
		}
		length = count;
	}

	private LNameComponent tbl[];
	private int length;

	private void buildUp(int max) {
		tbl = new LNameComponent[max];

		length = 0;

		for (int count = 0; count < max; count++)
			tbl[count] = null;
	}

	private LName(int max) {
		buildUp(max);
	}
}
