package weblogic.ejb.ui.jarbuilder;

import javax.swing.JTextArea;

import weblogic.utils.I18nString;
import weblogic.utils.I18nUIComponentDescriptor;

/**
   Localized JTextArea.  This class takes internationalization keys (see
   I18nString).  If these are changed behind the scene
   (i.e., by accessing this widget by its superclass), the expected
   behavior will not occur.  In addition to internationalized text and
   tool tips, this class allows setting whether it can be focused on.
*/
public class
  LTextArea
extends JTextArea
{
  // == Instance Data =======================================================
  private boolean	myFocusable;


  // == Instance Methods ====================================================

  public LTextArea(I18nUIComponentDescriptor uined) {
    // Both descriptor constructors set the tool tip from the hint key through init.
    super(I18nString.create(uined).getLocalizedString());
    init(uined);
  }

  public LTextArea(int r, int c) {
    super(r, c);
    // With no descriptor, init only makes the area focusable.
    init(null);
  }

  public LTextArea(I18nUIComponentDescriptor uined, int r, int c) {
    super(I18nString.create(uined).getLocalizedString(), r, c);
    init(uined);
  }

  /**
   * Runs after the superclass constructor, so myFocusable starts true here rather than from a
   * field initializer.
   */
  private void init(I18nUIComponentDescriptor uined) {
    // Super constructor already called.
    myFocusable = true;
    if (uined != null) {
      setToolTipText(I18nString.create(uined.getHintKey(),
				       uined.getDefaultHint())
		     .getLocalizedString());
    }
  }

  public void setText(I18nUIComponentDescriptor uined) {
    super.setText(I18nString.create(uined).getLocalizedString());
  }
  
  /**
   * An overload of the String version. The inherited setter stays available for plain text.
   */
  public void setToolTipText(I18nUIComponentDescriptor uined) {
    // though we have this method in our superclass, another accessor may
    // get called and expect an unlocalized String
    setToolTipText(I18nString
			 .create(uined.getHintKey(),
				 uined.getDefaultHint())
			 .getLocalizedString());
  }
  
  /**
   * True unless setFocusTraversable(false) was called.
   */
  public boolean isFocusTraversable() {
    return myFocusable;
  }
  public void setFocusTraversable(boolean isFocusable) {
    myFocusable = isFocusable;
  }
  
} // end of class LTextArea
