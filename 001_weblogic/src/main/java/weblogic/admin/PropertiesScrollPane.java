package weblogic.admin;

import java.awt.Container;
import java.awt.Dimension;

import weblogic.ui.Factory;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.TabFolderDef;
import weblogic.ui.jfc.JfcScrollPane;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.ObjectNotFoundException;

class PropertiesScrollPane extends JfcScrollPane {
  private static final boolean debug = false;

  // We don't want this scroll pane to be quite as big as it might be told to
  // go.  So we fudge its preferred dimensions down a bit.  See
  // getPreferredSize() for details.
  private static final int myPrefWidthFudge = 30; // pixels
  private static final int myPrefHeightFudge = 100; // pixels

  private static final int UNIT_INCREMENT = 30;

  private ContainerDef myPropertiesPanel;

  // Nesting depth of getPreferredSize() calls.  The max preferred size is
  // only recalculated on the outermost call, so that asking for our own
  // preferred size from inside that calculation doesn't redo the work.
  private int myPreferredSizeDepth;

  public PropertiesScrollPane() {
    T3Cnsl console = T3Cnsl.getDefaultConsole();
    Factory f = console.getFactory();
    ConsolePanel consoleTopPanel = console.getConsoleTopPanel();

    try {
      myPropertiesPanel = (ContainerDef) f.createObject("PanelDef", 
							"propertyBoxPanel");
      setScrolledObject(myPropertiesPanel);
      myPropertiesPanel.setLayout(new WLGridBagLayout((Container) myPropertiesPanel));
    } catch (FactoryNameMapException fnme) {
      fnme.printStackTrace();
    }
    setSize(200, 400);

    // Both limits are the console's preferred collection size less 20 pixels, the same values
    // useNormalMaxPreferredSize() applies later.
    int maxPreferredWidth = (consoleTopPanel.getPreferredScrollMOCollectionWidth()
			   - 20);
    int maxPreferredHeight =
      (consoleTopPanel.getPreferredScrollMOCollectionHeight()
       - 20);

    setMaxPreferredSize(maxPreferredWidth, maxPreferredHeight);

    myPreferredSizeDepth = 0;

    getHorizontalScrollBar().setUnitIncrement(UNIT_INCREMENT);
    getVerticalScrollBar().setUnitIncrement(UNIT_INCREMENT);
  }

  // ManagedObjectTabFolder class, looked up by name on first use.
  private static Class managedObjectTabFolderClass;
  /**
   * The max preferred size is recalculated only on the outermost call, because computing it can
   * ask for our preferred size again. It is the first card of the enclosing tab folder less the
   * fudges. For example, a 500x400 card gives a max of 470x300.
   */
  public Dimension getPreferredSize() {
    myPreferredSizeDepth ++;
    if (myPreferredSizeDepth == 1) {
      // outermost call: recalculate the max preferred size
      try {
	// Find the enclosing ManagedObjectTabFolder; throws
	// ObjectNotFoundException if there is none.
	TabFolderDef managedObjectsTabFolder = 
	  (TabFolderDef) getAncestorDerivedFrom(managedObjectTabFolderClass != null ? managedObjectTabFolderClass 
					   : (managedObjectTabFolderClass =
					      PropertiesScrollPane.classForName("weblogic.admin.ManagedObjectTabFolder")));
	// Size ourselves from the folder's first card.
	Dimension tabSize = managedObjectsTabFolder.getCard(0).getSize();
	tabSize.width = tabSize.width - myPrefWidthFudge;
	tabSize.height = tabSize.height - myPrefHeightFudge;
	setMaxPreferredSize(tabSize.width, tabSize.height);
      } catch (ObjectNotFoundException playingOuttaPlace) {
	// No enclosing tab folder.  Use the "Normal" MaxPrefSize
	useNormalMaxPreferredSize();
      } catch (ArrayIndexOutOfBoundsException nothingInOurTabFolder) {
	// The tab folder has no cards.  Use the "Normal" MaxPrefSize
	useNormalMaxPreferredSize();
      }
    }
    // The depth is decremented only after super has used the max size set above, so nested calls
    // during it skip the recalculation.
    Dimension result = super.getPreferredSize();
    myPreferredSizeDepth --;
    return result;
  }

  private void useNormalMaxPreferredSize() {
    ConsolePanel consoleTopPanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
    setMaxPreferredSize(consoleTopPanel.getPreferredScrollMOCollectionWidth() - 20, 
			consoleTopPanel.getPreferredScrollMOCollectionHeight() - 20);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so callers need not declare or catch
   * it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
