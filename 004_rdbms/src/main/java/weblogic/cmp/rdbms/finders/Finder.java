package weblogic.cmp.rdbms.finders;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;

import weblogic.cmp.rdbms.RDBMSBean;
import weblogic.ejb.ejbc.IllegalExpressionException;
import weblogic.ejb.ejbc.QueryExpression;
import weblogic.ejb.ejbc.QueryParser;

/**
 * A finder of an RDBMS bean: a method of the home and its query, written in
 * prefix form such as (&amp; (&gt; balance $0) (= type 'checking')). $n is the
 * n-th parameter of the method; $$n is finder expression n, a Java
 * expression over the parameters. getSQLQuery gives the query as the SQL
 * condition of a SELECT, with a ? for each parameter, which the generated
 * store binds in order.
 */
public class Finder {

  /**
   * A value bound to one ? of the query: a parameter, or a finder expression
   * over the parameters, with its type.
   */
  public static class FinderExpression {
    private String text;
    private String type;

    public FinderExpression(String text, String type) {
      this.text = text;
      this.type = type;
    }

    public String getExpressionText() { return text; }
    public String getExpressionType() { return type; }

    /**
     * The text with each $n replaced by the n-th of params.
     */
    public String getExpressionWithParams(String[] params) {
      StringBuffer sb = new StringBuffer();
      int i = 0;
      while (i < text.length()) {
        char c = text.charAt(i);
        int end = i + 1;
        while (c == '$' && end < text.length() && Character.isDigit(text.charAt(end))) end++;
        if (end > i + 1) {
          sb.append(params[Integer.parseInt(text.substring(i + 1, end))]);
          i = end;
        } else {
          sb.append(c);
          i++;
        }
      }
      return sb.toString();
    }

    public String toString() { return text; }
  }

  private String name;
  private String query;
  private List parameterTypes = new ArrayList();
  private Map finderExpressions = new HashMap();
  private QueryExpression parsed;
  private List variables;
  private RDBMSBean bean;

  public Finder(String name, String query) throws InvalidFinderException {
    this.name = name;
    setQuery(query);
  }

  public String getName() { return name; }
  public String getQuery() { return query; }

  public void setQuery(String query) throws InvalidFinderException {
    try {
      parsed = new QueryParser().parse(query);
    } catch (IllegalExpressionException e) {
      throw new InvalidFinderException("Invalid query for finder " + name + ": " + e.getMessage());
    }
    this.query = query;
  }

  public void setBean(RDBMSBean bean) { this.bean = bean; }

  public void addParameterType(String type) { parameterTypes.add(type); }
  public Iterator getParameterTypes() { return parameterTypes.iterator(); }

  public void addFinderExpression(int number, String text, String type) {
    finderExpressions.put(new Integer(number), new FinderExpression(text, type));
  }

  public FinderExpression getFinderExpression(int number) {
    return (FinderExpression) finderExpressions.get(new Integer(number));
  }

  public Iterator getFinderExpressionNumbers() { return finderExpressions.keySet().iterator(); }

  /**
   * Valid when every parameter and finder expression the query uses exists.
   */
  public boolean isContentValid() {
    getSQLQuery();
    for (Iterator i = variables.iterator(); i.hasNext(); ) {
      String v = (String) i.next();
      try {
        if (v.startsWith("$")) {
          if (getFinderExpression(Integer.parseInt(v.substring(1))) == null) return false;
        } else if (Integer.parseInt(v) >= parameterTypes.size()) {
          return false;
        }
      } catch (NumberFormatException e) {
        return false;
      }
    }
    return true;
  }

  public String getSQLQuery() {
    variables = new ArrayList();
    StringBuffer sb = new StringBuffer();
    String order = toSQL(parsed, sb);
    if (order != null) sb.append(" ORDER BY ").append(order);
    return sb.toString();
  }

  public int getVariableCount() {
    getSQLQuery();
    return variables.size();
  }

  /**
   * The value of the i-th ? (from 1) of the query, for a method with the
   * given parameter types.
   */
  public FinderExpression getExpressionForVariable(int i, Class[] paramTypes) {
    getSQLQuery();
    String v = (String) variables.get(i - 1);
    if (v.startsWith("$")) return getFinderExpression(Integer.parseInt(v.substring(1)));
    int n = Integer.parseInt(v);
    return new FinderExpression("$" + n, typeName(paramTypes[n]));
  }

  private static String typeName(Class c) {
    return c.isArray() ? typeName(c.getComponentType()) + "[]" : c.getName();
  }

  private static final String[] OPERATORS = {" AND ", " OR ", "NOT ", " = ", " < ", " > ", " <= ", " >= ", " LIKE "};

  /**
   * Appends the SQL of e; gives the column of an orderBy, which must come
   * last in the query.
   */
  private String toSQL(QueryExpression e, StringBuffer sb) {
    String order = null;
    int type = e.type();
    switch (type) {
    case 0: case 1:
      sb.append('(');
      for (int i = 0; i < e.numTerms(); i++) {
        if (i > 0) sb.append(OPERATORS[type]);
        toSQL(e.term(i), sb);
      }
      sb.append(')');
      break;
    case 2:
      sb.append("NOT (");
      toSQL(e.term(0), sb);
      sb.append(')');
      break;
    case 3: case 4: case 5: case 6: case 7: case 8:
      toSQL(e.term(0), sb);
      sb.append(OPERATORS[type]);
      toSQL(e.term(1), sb);
      break;
    case 9:
      sb.append(bean == null ? e.getSval() : bean.getColumnForField(e.getSval()));
      break;
    case 10:
      sb.append('\'');
      String s = e.getSval();
      for (int i = 0; i < s.length(); i++) {
        if (s.charAt(i) == '\'') sb.append('\'');
        sb.append(s.charAt(i));
      }
      sb.append('\'');
      break;
    case 11:
      sb.append(e.getIval());
      break;
    case 13:
      variables.add(e.getSval());
      sb.append('?');
      break;
    case 14: case 15:
      toSQL(e.term(0), sb);
      sb.append(type == 14 ? " IS NULL" : " IS NOT NULL");
      break;
    case 16:
      QueryExpression col = e.term(0);
      order = bean == null ? col.getSval() : bean.getColumnForField(col.getSval());
      if (e.numTerms() > 1) toSQL(e.term(1), sb);
      else sb.append("1 = 1");
      break;
    default:
      sb.append(e.getSval());
    }
    return order;
  }

  public String toString() { return name + ": " + query; }
}
