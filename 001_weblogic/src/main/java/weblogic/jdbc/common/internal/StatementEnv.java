/*
 * Pairs one connection environment with one statement holder, both set by the package-private
 * constructor.
 */
package weblogic.jdbc.common.internal;

public class StatementEnv {
	public ConnectionEnv conncontext;
	public StatementHolder stmt;

StatementEnv(weblogic.jdbc.common.internal.ConnectionEnv conncontext, weblogic.jdbc.common.internal.StatementHolder stmt) {
	this.conncontext = conncontext;
	this.stmt = stmt;
}
}
