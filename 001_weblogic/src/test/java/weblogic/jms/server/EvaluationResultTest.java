package weblogic.jms.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.jms.InvalidSelectorException;

import org.junit.Test;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.TextMessageImpl;

public class EvaluationResultTest {

  private static MessageImpl message(int n, String color) throws Exception {
    MessageImpl m = new TextMessageImpl(String.valueOf(n));
    m.setBooleanProperty("odd", n % 2 == 1);
    m.setIntProperty("n", n);
    m.setStringProperty("color", color);
    return m;
  }

  /** A consumer's selector picks the messages whose properties it holds for. */
  @Test
  public void selectorPicksMatchingMessages() throws Exception {
    EvaluationResult r = new EvaluationResult(
        "NOT odd AND n BETWEEN 2 AND 10 AND color IN ('red', 'blue') AND color LIKE 'r_d%'");
    assertTrue(r.evaluate(message(4, "red")));
    assertFalse(r.evaluate(message(5, "red")));
    assertFalse(r.evaluate(message(12, "red")));
    assertFalse(r.evaluate(message(4, "blue")));
    EvaluationResult odd = new EvaluationResult("odd");
    assertTrue(odd.evaluate(message(5, "red")));
    assertFalse(odd.evaluate(message(4, "red")));
  }

  /** No selector selects everything. */
  @Test
  public void nullSelectorSelectsAll() throws Exception {
    assertTrue(new EvaluationResult(null).evaluate(message(1, "red")));
  }

  /** A property the message lacks is unknown: neither the test nor its negation holds. */
  @Test
  public void missingPropertyIsUnknown() throws Exception {
    assertFalse(new EvaluationResult("size > 3").evaluate(message(1, "red")));
    assertFalse(new EvaluationResult("NOT (size > 3)").evaluate(message(1, "red")));
    assertTrue(new EvaluationResult("size IS NULL OR size > 3").evaluate(message(1, "red")));
  }

  @Test(expected = InvalidSelectorException.class)
  public void malformedSelectorIsRefused() throws Exception {
    new EvaluationResult("n > AND");
  }
}
