package weblogic.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The I18n exceptions: their text is the default pattern filled in with their parameters. */
public class I18nExceptionTest {

  /** The filled-in text is not read as a pattern again, so an apostrophe in a parameter stays. */
  @Test
  public void localizedMessageFillsThePatternOnce() {
    I18nException e = new I18nException(null, "Cannot read {0}", new Object[] { "O'Brien.txt" });
    assertEquals("Cannot read O'Brien.txt", e.getLocalizedMessage());
  }

  /** As read back (no default text, since writeObject writes none) it still prints its class. */
  @Test
  public void runtimeExceptionWithoutTextPrintsItsClass() {
    assertEquals("weblogic.utils.I18nRuntimeException", new I18nRuntimeException().toString());
  }
}
