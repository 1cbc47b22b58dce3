/*
 * Splits a name into a local part and any components that remain beyond it. The local part is
 * parsed by the given parser from the first composite component. Both constructors strip a leading
 * java: prefix before splitting. Callers use isFederated to learn whether components remain past
 * the first, and getResolved and getRemaining to split the local name at a position.
 */
package weblogic.jndi.toolkit;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

import weblogic.utils.Debug;

/**
 * Creates a Name that is generated from a string and a parser. If the string
 * contains any references using '/', then the name will be federated.
 *
 */

public class NormalName extends CompositeName
{
	/**
	 * Shared result for a one-atom name; it has neither a parser nor a local name set.
	 */
	private static final NormalName EMPTY_NAME = new NormalName();

	private Name localName;
	private NameParser parser;

	private NormalName()
	{
	}

	public NormalName(Name name, NameParser parser) throws NamingException
	{
		// A non-composite name becomes a single component built from its string form, while a
		// composite name keeps its own components.
		name = cleanJavaProtocol(name);
		if (!(name instanceof CompositeName)) {
			add(name.toString());
		} else {
			addAll(name);
		}
		this.parser = parser;
		switch (size()) {
			case 0: {
				// An empty name still gets a local name, parsed from the empty string.
				localName = parser.parse("");
				break;
			}
			default: {
				localName = parser.parse(get(0));
				break;
			}
		}
	}

	public NormalName(String name, NameParser parser) throws NamingException
	{
		name = cleanJavaProtocol(name);
		// With a flat parser the whole string is one component, so a '/' does not split it: "a/b"
		// stays a single component.
		if (parser instanceof FlatNameParser) add(name);
		else addAll(new CompositeName(name));
		this.parser = parser;
		switch (size()) {
			case 0: {
				localName = parser.parse("");
				break;
			}
			default: {
				localName = parser.parse(get(0));
				break;
			}
		}
	}

	public boolean isFederated()
	{
		if (size() <= 1) return false;
		else return true;
	}

	public NormalName getAllButLastAtom()
	{
		Debug.assert__2(!isFederated() && !isEmpty(), "Name must not be empty or federated");
		// A one-atom local name such as "a" has no prefix left, so the shared empty name is
		// returned.
		if (localName.size() == 1) return EMPTY_NAME;
		else {
			try {
				return new NormalName(localName.getPrefix(localName.size() - 1), parser);
			} catch (NamingException e) {
				throw new weblogic.utils.AssertionError("failed to create name due to: ", e);
			}
		}
	}

	public String getLastAtom()
	{
		Debug.assert__2(!isFederated(), "Name must not be federated");
		if (localName.isEmpty()) return "";
		else return localName.get(localName.size() - 1);
	}

	public Name getResolved(int pos)
	{
		return localName.getPrefix(pos);
	}

	public Name getRemaining(int pos)
	{
		Name name = localName.getSuffix(pos);
		// For a federated name, the rest of the local name is joined with the composite components
		// after the first: local name a,b with a trailing component x, split at 1, gives the
		// composite b/x.
		if (isFederated()) {
			try {
				name = new CompositeName(name.toString());
				name.addAll(getSuffix(1));
			} catch (InvalidNameException e) {
				throw new weblogic.utils.AssertionError("unexpected exception: " + e);
			}
		}
		return name;
	}

	private Name cleanJavaProtocol(Name name) throws InvalidNameException
	{
		if (name.size() > 0) {
			String firstElement = name.get(0);
			if (firstElement.startsWith("java:")) {
				firstElement = firstElement.substring(5);
			}
			// The first component is replaced even when it has no prefix, and this changes the
			// caller's Name object in place; java:comp/env becomes comp/env.
			name.remove(0);
			name.add(0, firstElement);
		}
		return name;
	}

	private String cleanJavaProtocol(String name)
	{
		if (name.startsWith("java:")) {
			return name.substring(5);
		}
		return name;
	}
}
