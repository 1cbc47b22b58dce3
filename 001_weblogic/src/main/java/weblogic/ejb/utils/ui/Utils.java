/*
 * Renders a query expression tree as prefix text. Each node's type code picks an operator symbol
 * or a literal form, and its children follow it recursively. Nodes whose type is not single-valued
 * are wrapped in parentheses.
 */
package weblogic.ejb.utils.ui;

import weblogic.ejb.ejbc.QueryExpression;

/**
 * Utils - utility functions
 * 
 */ 
public class Utils {

    /**
     * is the QueryExpression single valued?
     */
    public static boolean isExpressionSingleValued(QueryExpression expr) {

	// Type codes 9 to 13 are leaves that print as a value or name, so they never get parentheses.
	switch (expr.type()) {
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
	    return true;
	  default:
	    return false;
	}
    }

    /**
     * get the string for a QueryExpression, without its children.
     * @param expr is the QueryExpression to find a string for
     */
    public static String getExpressionString(QueryExpression expr) {

	// A null expression becomes type -1, which falls to the default case and yields an empty
	// string.
	int type = expr != null ? expr.type() : -1; 

	switch (type) {
	  case 0: return "&"; 	
	  case 1: return "|"; 	
	  case 2: return "!"; 	
	  case 3: return "="; 	
	  case 4: return "<"; 	
	  case 5: return ">"; 	
	  case 6: return "<="; 	
	  case 7: return ">="; 	
	  case 8: return "like"; 	
	  case 9: return expr.getSval(); 	
	  case 10: 
		String tmp =  expr.getSval(); 
		// A null string literal prints as nothing rather than as quoted "null".
		if(tmp == null) return "";
		return "'" + tmp + "'"; 
	  case 11: 
		int i = expr.getIval();	
		String buf =  new Integer(i).toString(); 	
		return buf;
	  case 12: return expr.getSpecialName(); 
	  case 13: 
		tmp =  expr.getSval(); 
		if(tmp != null && !tmp.equals("")) { }
		return "$" +  expr.getSval(); 
	  case 14: return "isNull"; 	
	  case 15: return "isNotNull"; 	
	  case 16: return "orderBy"; 	
	  default: return ""; 	
	}

    }
    /**
     * For example, a type 3 node with children of type 9 "a" and type 11 value 5 gives "= a 5",
     * which becomes "(= a 5)". A null expression gives "()".
     */
    public static String expressionToString(QueryExpression expr) {
	String str = getExpressionString(expr);
	if(expr != null) { 
	  for(int i = 0; i < expr.numTerms(); i ++) {
	    QueryExpression e = expr.term(i); 
	    str += " " + expressionToString(e);
	  } 
	}
	if(expr != null && isExpressionSingleValued(expr)) return str; 
	return "(" + str + ")"; 
    }

}
