/*
 * Pairs a finder's method signature with the query expression that defines its semantics; both
 * fields start null and are read and set through plain accessors without checks.
 */
package weblogic.ejb.ejbc;

import weblogic.ejb.ejbc.codegen.MethodSignature;

public class FinderDescriptor {

	private final static boolean debug = false;
	private static final boolean       verbose = false || debug;



	private MethodSignature method;

	private QueryExpression querySemantics;


	public MethodSignature getMethod() {

		return method;
	}

	public void setMethod(MethodSignature ms) {
	
		method = ms;
	}

	public QueryExpression getQuerySemantics() { 
		return querySemantics;
	}

	public void setQuerySemantics(QueryExpression qe) {
		querySemantics = qe;
	}

}
