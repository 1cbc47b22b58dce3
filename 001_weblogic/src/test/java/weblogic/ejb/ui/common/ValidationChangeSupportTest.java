package weblogic.ejb.ui.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** ValidationChangeSupport tells every listener, also when one of them deregisters on being told. */
public class ValidationChangeSupportTest {

  @Test
  public void aListenerRemovingItselfDoesNotSkipTheNext() {
    final ValidationChangeSupport support = new ValidationChangeSupport(new Validable() {
      public boolean isContentValid() { return true; }
      public String getMessage() { return ""; }
      public void addValidationListener(ValidationListener v) {}
      public void removeValidationListener(ValidationListener v) {}
    });
    final List<String> told = new ArrayList<String>();
    support.addValidationListener(new ValidationListener() {
      public void validationPerformed(ValidationEvent e) {
        told.add("first");
        support.removeValidationListener(this);
      }
    });
    support.addValidationListener(new ValidationListener() {
      public void validationPerformed(ValidationEvent e) {
        told.add("second");
      }
    });
    support.fireValidationPerformed(true);
    assertEquals("[first, second]", told.toString());
  }
}
