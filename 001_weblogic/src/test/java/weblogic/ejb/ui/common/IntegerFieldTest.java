package weblogic.ejb.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** IntegerField: its content is valid only when the whole text reads as a whole number. */
public class IntegerFieldTest {

  @Test
  public void trailingLettersMakeTheContentInvalid() {
    IntegerField field = new IntegerField("Max beans");
    field.setText("12abc");
    assertFalse(field.isContentValid());
    field.setText("12");
    assertTrue(field.isContentValid());
  }
}
