package weblogic.ejb.utils;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Converts a finder of an EJB 1.0 descriptor, a signature such as
 * findBigAccounts(double balanceGreaterThan) with a query such as
 * (&gt; balance $balanceGreaterThan), to the method name, parameter types and
 * query of a finder that names its parameters by position ($0, $1, ...).
 */
public class FinderParser {

  private String signature;
  private String query;
  private String newMethod;
  private String newQuery;
  private Vector paramTypes = new Vector();
  private Vector paramNames = new Vector();

  public FinderParser(String signature, String query) {
    this.signature = signature;
    this.query = query;
  }

  public void parseFinder() throws DDConverterCollectionException {
    int open = signature.indexOf('(');
    int close = signature.lastIndexOf(')');
    if (open <= 0 || close < open) {
      throw new DDConverterCollectionException(
        new DDConverterException("Finder signature " + signature + " is not of the form name(type name, ...)"));
    }
    newMethod = signature.substring(0, open).trim();
    StringTokenizer params = new StringTokenizer(signature.substring(open + 1, close), ",");
    while (params.hasMoreTokens()) {
      StringTokenizer words = new StringTokenizer(params.nextToken());
      if (words.countTokens() != 2) {
        throw new DDConverterCollectionException(
          new DDConverterException("Finder parameter in " + signature + " is not of the form type name"));
      }
      paramTypes.addElement(words.nextToken());
      paramNames.addElement(words.nextToken());
    }
    StringBuffer sb = new StringBuffer();
    int i = 0;
    while (i < query.length()) {
      char c = query.charAt(i);
      if (c != '$') {
        sb.append(c);
        i++;
        continue;
      }
      int end = i + 1;
      while (end < query.length() && Character.isJavaIdentifierPart(query.charAt(end))) end++;
      String name = query.substring(i + 1, end);
      int index = paramNames.indexOf(name);
      if (index < 0) {
        throw new DDConverterCollectionException(
          new DDConverterException("Finder query of " + signature + " uses unknown parameter $" + name));
      }
      sb.append('$').append(index);
      i = end;
    }
    newQuery = sb.toString();
  }

  public String getNewMethod() { return newMethod; }
  public String getNewQuery() { return newQuery; }
  public Vector getParamTypes() { return paramTypes; }
}
