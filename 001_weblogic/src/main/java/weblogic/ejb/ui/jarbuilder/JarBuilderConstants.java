package weblogic.ejb.ui.jarbuilder;

import java.awt.Color;

/**
 *  Constants shared by the jar builder classes.
 */
class JarBuilderConstants {
  /**
   *  The client property key under which a component's help topic is stored.
   */
  static final String HELP_TOPIC = "HelpTopic";

  /**
   * Shared colour constant; changing it affects every class that reads it.
   */
  static final Color HELP_COLOR = Color.blue;
} // end of JarBuilderConstants
