/*
 * Evaluator handle built on RemoteEntryPoint; every constructor forwards its arguments to the
 * matching superclass form.
 */
package weblogic.event.evaluators;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.internal.RemoteEntryPoint;

public class Evaluate extends RemoteEntryPoint {

    public Evaluate() {
    }

    public Evaluate(Object anonPS, ParamSet ps) {
	super(anonPS, ps);
    }

    public Evaluate(Object anonDef) {
	// The object-only form passes a null ParamSet.
	this(anonDef, null);
    }

    public Evaluate(T3Client context, String name, ParamSet ps) {
	super(context, name, ps);
    }

    public Evaluate(String name, ParamSet ps) {
	super(name, ps);
    }

    public Evaluate(String name) {
	super(name);
    }

}
