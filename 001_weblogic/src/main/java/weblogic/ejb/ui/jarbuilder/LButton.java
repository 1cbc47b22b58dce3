package weblogic.ejb.ui.jarbuilder;

import javax.swing.JButton;

import weblogic.utils.I18nString;
import weblogic.utils.I18nUIComponentDescriptor;

/**
   Localized JButton.  This class takes internationalization keys (see
   I18nString) for its text and tool tip.  If these are changed behind
   the scene (i.e., by accessing this widget by its superclass), the
   expected behavior will not occur.
*/
public class
  LButton
extends JButton
{
  public LButton(I18nUIComponentDescriptor len) {
    // The button text is the localized string for the descriptor itself.
    super(I18nString.create(len).getLocalizedString());
    // The tool tip uses the descriptor's hint key and its default hint, not the text key.
    setToolTipText(I18nString.create(len.getHintKey(), len.getDefaultHint())
		   .getLocalizedString());
  }

} // end of class LButton
