package weblogic.admin;

import java.awt.Font;

import weblogic.ui.Factory;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.impl.LiveLabeledBox;

/**
 * An abstract base class for displays that provides simpler
 * handling for the header of a labeled box.
 *
 */
public abstract class DisplayBaseBox
    extends LiveLabeledBox {

  /** Initial font family **/
  private final static String myHeaderFontFamily = "SansSerif";
  /** Initial font size **/
  private final static int myHeaderFontSize = 12;

  private ConsolePanel myConsolePanel;

  public DisplayBaseBox() {
    super();

    /** Use Factory method for appropriate type. The PlafFactory will
     * NOT supply correct component types without Factory method.
     **/
      Factory factory = T3Cnsl.getDefaultConsole().getFactory();
      ComponentDef cmp = null;
      try {
          // Any failure here is only printed, including a ClassCastException if the factory
          // returns another type. The box then gets a null header instead of failing construction.
          cmp = (StringCmpDef) factory.createObject("LabeledBoxHeader", "topLeft");
          cmp.setFont( new Font( myHeaderFontFamily, Font.BOLD, myHeaderFontSize));

      } catch ( Exception e ) {
          e.printStackTrace();
          cmp = null;
      }
      setHeader( cmp );
  }

  /**
   * The constructor does not set the console, so getConsole returns null until this is called.
   */
  public void setConsole (ConsolePanel console) {
    myConsolePanel = console;
  }

  public ConsolePanel getConsole () {
    return myConsolePanel;
  }
}
