package weblogic.ejb.ui.jarbuilder;

import java.awt.Frame;

import javax.swing.JDialog;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;

/**
   Localized dialog.  This class takes internationalization keys (see
   I18nString).  If these are changed behind the scene
   (i.e., by accessing this widget by its superclass), the expected
   behavior will not occur.
*/

public class
  LDialog
extends JDialog
{
  public LDialog(Frame parent, I18nDescriptor len, boolean modal) {
    // The title is localized once, at construction. Later changes must go through
    // setTitle(I18nDescriptor) to stay localized.
    super(parent,
	  I18nString.create(len).getLocalizedString(),
	  modal);
  }

  public void setTitle(I18nDescriptor len) {
    // Delegates to the inherited setTitle(String) with the localized text.
    setTitle(I18nString.create(len).getLocalizedString());
  }
  
} // end of class LDialog
