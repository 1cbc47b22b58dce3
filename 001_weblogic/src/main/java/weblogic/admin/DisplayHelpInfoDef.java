package weblogic.admin;

import weblogic.common.managedobject.HelpInfoDef;

/**
 * This interface defines methods for retrieving context
 * sensitive help text.  The InfoDef objects in the
 * content area of a display implement this interface.
 *
 */
public interface DisplayHelpInfoDef
    extends HelpInfoDef
{
  /**
   * Retrieve the InfoDef object at the given row and
   * column.
   */
  public HelpInfoDef getContentObject( int row, int column );
}
