package COM.dradevo._76;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import COM.telvarel.types.ErrorInfo;

import org.junit.Test;

public class ErrorInfoBuilderTest {

  /** An initializer error made with a message only gives its message and no nested info. */
  @Test
  public void initializerErrorWithoutCause() {
    ErrorInfo ei = ErrorInfoBuilder.getErrorInfo(new ExceptionInInitializerError("boom"), null);
    assertEquals("boom", ei.getErrorMessage());
    assertNull(ei.getNextError());
  }
}
