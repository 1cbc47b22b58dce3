package COM.dradevo._61;

import static org.junit.Assert.assertEquals;

import COM.dradevo._21._239;
import COM.dradevo._21._744;
import COM.dradevo._24._568;
import COM.dradevo._86.ClassUtilities;

import org.junit.Test;

public class _882Test {

  /** A catch whose end is reachable goes on to the code after the try: m() returns 1. */
  @Test
  public void catchFallsThroughToCodeAfterTry() throws Exception {
    ClassBuilder cb = new ClassBuilder("Gen882", "java.lang.Object", new ClassUtilities(), null);
    _239 body = cb.newMethodBuilder(9, "int", "m").getStatementBlock();
    _239 t = body.newTryBlock();
    t.newStatement(t.newStaticMethodCall("java.lang.Integer", "parseInt", "int",
        new _744[] { t.newStringLiteral("x") }));
    _239 c = t.newCatchBlock(t.newExceptionDeclaration("java.lang.NumberFormatException", "e"));
    c.newStatement(c.newMethodCall(c.newVariableAccess(c, "e"), "java.lang.Object", "toString", "java.lang.String"));
    c.popStatementBlock();
    body.newReturnStatement(body.newIntegerLiteral(1));
    cb.complete();
    final _568 b = cb.classFile.getFileFormat();
    Class k = new ClassLoader() {
      Class define() { return defineClass("Gen882", b.getArray(), b.getOffset(), b.getLength()); }
    }.define();
    assertEquals(1, k.getMethod("m").invoke(null));
  }
}
