package COM.dradevo._24;

import java.util.Vector;

/**
 * SQL identifiers: a regular identifier stands for its upper case form; a
 * delimited one is written in double quotes, a quote inside doubled.
 */
public class _1880
{
	private _1880() {}

	/** id as a delimited identifier. */
	public static String delimitId(String id)
	{
		StringBuffer sb = new StringBuffer("\"");
		for (int i = 0; i < id.length(); i++)
		{
			char c = id.charAt(i);
			sb.append(c);
			if (c == '"')
				sb.append('"');
		}
		return sb.append('"').toString();
	}

	/** The names joined with dots, each delimited. */
	public static String mkQualifiedName(String[] ids)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ids.length; i++)
		{
			if (i > 0)
				sb.append('.');
			sb.append(delimitId(ids[i]));
		}
		return sb.toString();
	}

	/** The identifier that the text s stands for. */
	public static String parseId(String s)
	{
		String[] parts = parseQualifiedName(s);
		if (parts.length != 1)
			throw new IllegalArgumentException("not a single identifier: " + s);
		return parts[0];
	}

	/** The identifiers of a dotted name such as SCHEMA."Table". */
	public static String[] parseQualifiedName(String s)
	{
		Vector parts = new Vector();
		int i = 0;
		int n = s.length();
		while (true)
		{
			StringBuffer id = new StringBuffer();
			if (i < n && s.charAt(i) == '"')
			{
				i++;
				while (true)
				{
					if (i >= n)
						throw new IllegalArgumentException("unterminated identifier: " + s);
					char c = s.charAt(i++);
					if (c == '"')
					{
						if (i < n && s.charAt(i) == '"')
							i++;
						else
							break;
					}
					id.append(c);
				}
			}
			else
			{
				int start = i;
				while (i < n && s.charAt(i) != '.')
					i++;
				String regular = s.substring(start, i).trim();
				if (regular.length() == 0)
					throw new IllegalArgumentException("empty identifier: " + s);
				id.append(regular.toUpperCase());
			}
			parts.addElement(id.toString());
			if (i >= n)
				break;
			if (s.charAt(i) != '.')
				throw new IllegalArgumentException("bad identifier: " + s);
			i++;
		}
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
