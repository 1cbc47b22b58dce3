package weblogic.ejb.ui.jarbuilder;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import weblogic.utils.I18nString;

public class IconFileFilter extends FileFilter {
  // Accept all directories and all gif files.
  public boolean accept(File f) {
    boolean accept = false;
    String fileName = f.getName();
    // The match is case-sensitive: "logo.GIF" is rejected, and a directory whose name ends in
    // ".gif" is accepted by either branch.
    if (fileName.endsWith(".gif")) {
      accept = true;
    } else if (f.isDirectory()) {
      accept = true;
    } // end of else

    return accept;
  } // end of accept()

  // The description of this filter
  public String getDescription() {
    return I18nString.create(EJBJarBuilderI18nKey.ICON_FILE_FILTER_DESCR).getLocalizedString();
  } // end of getDescription()

} // end of class IconFileFilter
