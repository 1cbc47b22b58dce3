package weblogic.ejb.ui.jarbuilder;

import javax.swing.JTextField;

import weblogic.utils.I18nString;
import weblogic.utils.I18nUIComponentDescriptor;

/**
   Localized JTextField.  This class takes internationalization keys (see
   I18nString).  If these are changed behind the scene
   (i.e., by accessing this widget by its superclass), the expected
   behavior will not occur.
*/

public class
  LTextField
extends JTextField
{
  public LTextField(I18nUIComponentDescriptor len) {
    super(I18nString.create(len).getLocalizedString());
    setToolTipText(I18nString.create(len.getHintKey(), len.getDefaultHint())
		   .getLocalizedString());
  }

  /**
   * This constructor sets no tool tip.
   */
  public LTextField(int columns) {
    super(columns);
  }
  
  public void setText(I18nUIComponentDescriptor len) {
    super.setText(I18nString.create(len).getLocalizedString());
  }
  
  /**
   * Uses the descriptor's hint key, not its text key. Passing a text descriptor yields its hint.
   */
  public void setToolTipText(I18nUIComponentDescriptor len) {
    // though we have this method in our superclass, another accessor may
    // get called and expect an unlocalized String
    setToolTipText(I18nString
			 .create(len.getHintKey(), len.getDefaultHint())
			 .getLocalizedString());
  }
  
} // end of class LTextField
