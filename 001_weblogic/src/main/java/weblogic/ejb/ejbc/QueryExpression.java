package weblogic.ejb.ejbc;

import java.io.Serializable;
import java.util.Vector;

/**
 * A finder query of an EJB 1.0 bean as a tree. Operators: 0 &amp;, 1 |, 2 !,
 * 3 =, 4 &lt;, 5 &gt;, 6 &lt;=, 7 &gt;=, 8 like, 14 isNull, 15 isNotNull,
 * 16 orderBy, with their terms; values: 9 attribute, 10 string, 11 integer,
 * 12 special name, 13 finder parameter.
 */
public class QueryExpression implements Serializable {

	private int type;
	private Vector terms = new Vector();
	private String sval;
	private int ival;

	public QueryExpression(int type) {
		this.type = type;
	}

	/**
	 * A value; for an integer (11) sval is its decimal text.
	 */
	public QueryExpression(int type, String sval) {
		this.type = type;
		this.sval = sval;
		if (type == 11) ival = Integer.parseInt(sval);
	}

	public int type() { return type; }
	public int numTerms() { return terms.size(); }
	public QueryExpression term(int i) { return (QueryExpression) terms.elementAt(i); }
	public void addTerm(QueryExpression e) { terms.addElement(e); }
	public String getSval() { return sval; }
	public int getIval() { return ival; }
	public String getSpecialName() { return type == 12 ? sval : null; }
}
