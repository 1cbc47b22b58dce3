/*
 * Builds the admin console's menu bar (File, Commands, Options and Help menus) and keeps it in
 * step with the console panel, its toolbar and the managed-object graph. The constructor wires
 * every File item and the Help item to a listener by action command, and fills the Commands menu
 * from the graph's top-level nodes. It listens to the graph as a TreeModelListener so the Commands
 * menu is rebuilt when top-level children change. It also listens to two exclusive groups: one for
 * window placement mode, mirrored onto the toolbar's buttons, and one for look and feel, which is
 * switched later on the event thread through reflected methods.
 */
package weblogic.admin;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.plaf.ColorUIResource;

import weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcMenuItem;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.gui.SwingUtils;
import weblogic.rmi.RemoteException;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.ui.jfc.JfcCheckBoxMenuItem;
import weblogic.ui.jfc.JfcExclusiveGroup;
import weblogic.ui.jfc.JfcFrame;
import weblogic.ui.jfc.JfcMenu;
import weblogic.ui.jfc.JfcMenuItem;
import weblogic.utils.I18nString;
import weblogic.utils.RunnableMethod;
import weblogic.utils.model.I18nStringDef;

/**
 * Acts as its own ItemListener for both exclusive groups and its own TreeModelListener for the
 * graph root; HelpInfoDef supplies help set and help id for the context help system.
 */
public class ConsoleMenuBar extends JMenuBar 
  implements ItemListener, HelpInfoDef, TreeModelListener {

  private final static boolean debug = false;

  /**
   * Owner of nearly all collaborators: listener for the File items, source of images, place mode,
   * graph root, toolbar and frames.
   */
  private ConsolePanel myConsolePanel;
  /**
   * Holds the four placement items; only one can be selected at a time, and selection changes
   * arrive in itemStateChanged with this group as the source.
   */
  private JfcExclusiveGroup myPlaceModeGroup;
  /**
   * Stays null unless the Look and Feel submenu was built, so itemStateChanged tests it for null
   * before comparing sources.
   */
  private JfcExclusiveGroup myLookAndFeelGroup;
  /**
   * Root whose direct children become the Commands submenus; tree events are acted on only when
   * their parent path ends at this same object.
   */
  private ManagedObjectGraph myMOGraph;
  private JfcMenu myCommandsMenu;
  /**
   * Re-entry guard for placement selection: while the toolbar button is being clicked it is true,
   * so a nested SELECTED event raised by that click is ignored instead of clicking the toolbar
   * again.
   */
  private boolean myInSelection;

  private JfcCheckBoxMenuItem myNewTab;
  private JfcCheckBoxMenuItem myNewFrame;
  private JfcCheckBoxMenuItem myReplaceCurrent;
  private JfcCheckBoxMenuItem myAddToCurrent;

  /**
   * Shared by all instances and resolved once, by the first constructor call; RunnableMethod
   * invokes them through SwingUtilities.invokeLater.
   */
  private static Method myPopulateCommandsMenuMethod = null;
  private static Method myChangeLookAndFeelMethod = null;
  /**
   * Filled lazily on first use by the ternary expressions below, each of which calls loadClass
   * only while its field is still null.
   */
  static Class stringClass;
  static Class checkBoxMenuItemClass;
  static Class consoleMenuBarClass;
  static Class consoleToolBarClass;

  /**
   * Builds the menus in display order; the order of add calls below is the left-to-right order of
   * the menus and the top-to-bottom order of their items.
   */
  public ConsoleMenuBar(ConsolePanel consolePanel) {

    // Look up the methods that are later run through SwingUtilities.invokeLater
    if(myPopulateCommandsMenuMethod==null){
      // Class.getMethod finds only public methods, so populateCommandsMenu and changeLookAndFeel
      // must stay public with exactly these parameter types. A lookup failure is only printed and
      // leaves the field null for later use.
      try{
        Class[] argsClass = new Class[0];
        myPopulateCommandsMenuMethod = (consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))).getMethod("populateCommandsMenu", argsClass);

        // Parameter list must match changeLookAndFeel(String, JfcCheckBoxMenuItem) exactly, in
        // that order.
        argsClass = new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), 
                                checkBoxMenuItemClass != null ? checkBoxMenuItemClass : (checkBoxMenuItemClass = loadClass("weblogic.ui.jfc.JfcCheckBoxMenuItem"))};
        myChangeLookAndFeelMethod = (consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))).getMethod("changeLookAndFeel", argsClass);
      }
      catch(NoSuchMethodException ex){
        ex.printStackTrace();
      }
      catch(SecurityException ex){
        ex.printStackTrace();
      }
    }

    myConsolePanel = consolePanel;

    myInSelection = false; //Initializing state variable

    setAlignmentX(JMenuBar.LEFT_ALIGNMENT);
    setAlignmentY(JMenuBar.TOP_ALIGNMENT);

    /******************************************* FILE MENU *******************************************/
    JfcMenu fileMenu = (JfcMenu)add(new JfcMenu(I18nString.create(ConsoleI18nKey.FILE)));
    // Every File item below follows the same pattern: an icon and description, text with an
    // ellipsis where a dialog follows, a mnemonic, a tooltip, and an action command that the
    // console panel receives as the ActionListener.
    fileMenu.setMnemonic('F');

    String saveConfigImagePath = "/weblogic/admin/images/saveConfig.gif";
    I18nStringDef saveConfigDescrip = I18nString.create(ConsoleI18nKey.SAVE_CONFIG_DESCRIP);
    ImageDef saveConfigIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), saveConfigImagePath, saveConfigDescrip);
    JfcMenuItem saveConfigItem = new JfcMenuItem(I18nString.create(ConsoleI18nKey.SAVE_CONFIG), saveConfigIcon);
    setEllipsis(saveConfigItem);
    fileMenu.add(saveConfigItem);
    saveConfigItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
    saveConfigItem.setMnemonic('S');
    saveConfigItem.setToolTipText(saveConfigDescrip.getLocalizedString());
    // Save and reload take their action commands from ConsoleSaveRestoreVisitor rather than
    // literal strings, unlike the other items.
    saveConfigItem.setActionCommand(ConsoleSaveRestoreVisitor.getSaveCommand());
    saveConfigItem.addActionListener(myConsolePanel);

    String restoreConfigImagePath = "/weblogic/admin/images/restoreConfig.gif";
    I18nStringDef restoreConfigDescrip = I18nString.create(ConsoleI18nKey.RELOAD_SAVED_CONFIG_DESCRIP);
    ImageDef restoreConfigIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), restoreConfigImagePath, restoreConfigDescrip);
    JfcMenuItem restoreConfigItem = new JfcMenuItem(I18nString.create(ConsoleI18nKey.RELOAD_SAVED_CONFIG), restoreConfigIcon);
    setEllipsis(restoreConfigItem);
    fileMenu.add(restoreConfigItem);
    restoreConfigItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
    restoreConfigItem.setMnemonic('R');
    restoreConfigItem.setToolTipText(restoreConfigDescrip.getLocalizedString());
    restoreConfigItem.setActionCommand(ConsoleSaveRestoreVisitor.getRestoreCommand());
    restoreConfigItem.addActionListener(myConsolePanel);

    String dumpContentsImagePath = "/weblogic/admin/images/dumpContents.gif";
    I18nStringDef dumpContentsDescrip = I18nString.create(ConsoleI18nKey.DUMP_CONTENTS);
    ImageDef dumpContentsIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), dumpContentsImagePath, dumpContentsDescrip);
    // Here the description doubles as the label, so label and tooltip show the same localized
    // text.
    JfcMenuItem dumpContentsItem = new JfcMenuItem(dumpContentsDescrip, dumpContentsIcon);
    setEllipsis(dumpContentsItem);
    fileMenu.add(dumpContentsItem);
    dumpContentsItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
    dumpContentsItem.setMnemonic('P');
    dumpContentsItem.setToolTipText(dumpContentsDescrip.getLocalizedString());
    dumpContentsItem.setActionCommand("DumpContents");
    dumpContentsItem.addActionListener(myConsolePanel);

    String startServerImagePath = "/weblogic/admin/images/startServer.gif";
    I18nStringDef startServerDescrip = I18nString.create(ConsoleI18nKey.START_SERVER_HINT);
    ImageDef startServerIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), startServerImagePath, startServerDescrip);
    JfcMenuItem startServerItem = new JfcMenuItem(I18nString.create(ConsoleI18nKey.START_SERVER), startServerIcon);
    setEllipsis(startServerItem);
    fileMenu.add(startServerItem);
    startServerItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
    startServerItem.setMnemonic('T');
    startServerItem.setToolTipText(startServerDescrip.getLocalizedString());
    startServerItem.setActionCommand("StartNewServer");
    startServerItem.addActionListener(myConsolePanel);

    String attachServerImagePath = "/weblogic/admin/images/newT3Server.gif";
    I18nStringDef attachServerDescrip = I18nString.create(ConsoleI18nKey.ATTACH_TO_SERVER);
    ImageDef attachServerIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), attachServerImagePath, attachServerDescrip);
    JfcMenuItem attachServerItem = new JfcMenuItem(attachServerDescrip, attachServerIcon);
    setEllipsis(attachServerItem);
    fileMenu.add(attachServerItem);
    attachServerItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
    attachServerItem.setMnemonic('A');
    attachServerItem.setToolTipText(attachServerDescrip.getLocalizedString());
    attachServerItem.setActionCommand("AttachToNewServer");
    attachServerItem.addActionListener(myConsolePanel);

    // Configure a New Server item
    if (myConsolePanel.isAllowNewServerConfiguration()) {
        String configureServerImagePath = "/weblogic/admin/images/configureNewServer.gif";
        I18nStringDef configureServerDescrip = I18nString.create(ConsoleI18nKey.CONFIGURE_NEW_SERVER);
        ImageDef configureServerIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), configureServerImagePath, configureServerDescrip);
        JfcMenuItem configureServerItem = new JfcMenuItem(configureServerDescrip, configureServerIcon);
        setEllipsis(configureServerItem);
        fileMenu.add(configureServerItem);
        configureServerItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
        configureServerItem.setMnemonic('C');
        configureServerItem.setToolTipText(configureServerDescrip.getLocalizedString());
        configureServerItem.setActionCommand("ConfigureNewServer");
        configureServerItem.addActionListener(myConsolePanel);
    }

    fileMenu.add(new JSeparator());

    JfcMenuItem exitItem = new JfcMenuItem(I18nString.create(ConsoleI18nKey.EXIT));
    fileMenu.add(exitItem);
    exitItem.setMnemonic('x');
    // The Exit item has no icon and no ellipsis; like the others it only forwards its command to
    // the console panel.
    exitItem.setActionCommand("Exit");
    exitItem.addActionListener(myConsolePanel);
    /***************************************** COMMANDS MENU *****************************************/
    myCommandsMenu = (JfcMenu)add(new JfcMenu(I18nString.create(ConsoleI18nKey.COMMANDS)));
    myCommandsMenu.setMnemonic('C');

    // The listener is registered before the first fill, so top-level changes made from here on
    // trigger a rebuild.
    myMOGraph = myConsolePanel.getManagedObjectGraphRoot();
    myMOGraph.addTreeModelListener(this);

    // First fill runs synchronously in the constructor; later rebuilds come from the tree listener
    // methods.
    populateCommandsMenu();
    /****************************************** OPTIONS MENU *****************************************/
    JfcMenu optionsMenu = (JfcMenu)add(new JfcMenu(I18nString.create(ConsoleI18nKey.OPTIONS)));
    optionsMenu.setMnemonic('O');

    // Read once to preselect the matching placement item; the menu does not poll the panel
    // afterwards.
    PlaceMode pm = myConsolePanel.getPlaceMode();
    JMenu placementMenu = (JfcMenu)optionsMenu.add(new JfcMenu(I18nString.create(ConsoleI18nKey.PLACEMENT_MODE)));
    myPlaceModeGroup = new JfcExclusiveGroup();
    myPlaceModeGroup.addItemListener(this);
  
    //New Tab
    String newTabImagePath = "/weblogic/admin/images/newTab.gif";
    I18nStringDef newTabDescrip = I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_NEW_TAB);
    ImageDef newTabIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), newTabImagePath, newTabDescrip);
    myNewTab = new JfcCheckBoxMenuItem(I18nString.create(ConsoleI18nKey.NEW_TAB), newTabIcon);
    // The item's name is set to the i18n key string; itemStateChanged passes this name to the
    // toolbar and getPlacementButton matches on the same keys, so both must stay in sync.
    myNewTab.setNameAndIntern(ConsoleI18nKey.NEW_TAB.getKey());
    // The rollover icon is set to the unselected icon so itemStateChanged can restore it on
    // deselection; the pressed icon is what selection swaps in.
    myNewTab.setRolloverIcon(myNewTab.getIcon());
    String newTabPressedImagePath = "/weblogic/admin/images/newTabSel.gif";
    myNewTab.setPressedIcon(
      myConsolePanel.createImage((consoleToolBarClass != null ? consoleToolBarClass : (consoleToolBarClass = loadClass("weblogic.admin.ConsoleToolBar"))), newTabPressedImagePath, null));
    placementMenu.add(myNewTab);
    myNewTab.setToolTipText(newTabDescrip.getLocalizedString());
    myPlaceModeGroup.add((ButtonDef) myNewTab);
    // Preselection comes after the item joins the group, so the group's exclusivity applies to it.
    if (pm == PlaceMode.newTab)
      myNewTab.setSelected(true);

    //Replace Current
    String replaceCurrentImagePath = "/weblogic/admin/images/replaceCurrent.gif";
    I18nStringDef replaceCurrentDescrip = I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_REPLACE_CURRENT);
    ImageDef replaceCurrentIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), replaceCurrentImagePath, replaceCurrentDescrip);
    // Same setup as New Tab: key name, rollover equal to normal icon, pressed icon for the
    // selected state.
    myReplaceCurrent = new JfcCheckBoxMenuItem(I18nString.create(ConsoleI18nKey.REPLACE_TAB), replaceCurrentIcon);
    myReplaceCurrent.setNameAndIntern(ConsoleI18nKey.REPLACE_TAB.getKey());
    myReplaceCurrent.setRolloverIcon(myReplaceCurrent.getIcon());
    String replaceCurrentPressedImagePath = "/weblogic/admin/images/replaceCurrentSel.gif";
    myReplaceCurrent.setPressedIcon(
      myConsolePanel.createImage((consoleToolBarClass != null ? consoleToolBarClass : (consoleToolBarClass = loadClass("weblogic.admin.ConsoleToolBar"))), replaceCurrentPressedImagePath, null));
    placementMenu.add(myReplaceCurrent);
    myReplaceCurrent.setToolTipText(replaceCurrentDescrip.getLocalizedString());
    myPlaceModeGroup.add((ButtonDef) myReplaceCurrent);
    if (pm == PlaceMode.replaceCurrent)
      myReplaceCurrent.setSelected(true);

    //Add to current
    String addToCurrentImagePath = "/weblogic/admin/images/addToCurrent.gif";
    I18nStringDef addToCurrentDescrip = I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_CURRENT_TAB);
    ImageDef addToCurrentIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), addToCurrentImagePath, addToCurrentDescrip);
    // Same setup as New Tab, keyed by ADD_TO_CURRENT_TAB.
    myAddToCurrent = new JfcCheckBoxMenuItem(I18nString.create(ConsoleI18nKey.ADD_TO_CURRENT_TAB), addToCurrentIcon);
    myAddToCurrent.setNameAndIntern(ConsoleI18nKey.ADD_TO_CURRENT_TAB.getKey());
    myAddToCurrent.setRolloverIcon(myAddToCurrent.getIcon());
    String addToCurrentPressedImagePath = "/weblogic/admin/images/addToCurrentSel.gif";
    myAddToCurrent.setPressedIcon(
      myConsolePanel.createImage((consoleToolBarClass != null ? consoleToolBarClass : (consoleToolBarClass = loadClass("weblogic.admin.ConsoleToolBar"))), addToCurrentPressedImagePath, null));
    placementMenu.add(myAddToCurrent);
    myAddToCurrent.setToolTipText(addToCurrentDescrip.getLocalizedString());
    myPlaceModeGroup.add((ButtonDef) myAddToCurrent);
    if (pm == PlaceMode.addToCurrent)
      myAddToCurrent.setSelected(true);

    //New Frame
    String newFrameImagePath = "/weblogic/admin/images/newFrame.gif";
    I18nStringDef newFrameDescrip = I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_NEW_FRAME);
    ImageDef newFrameIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), newFrameImagePath, newFrameDescrip);
    // Same setup as New Tab, keyed by NEW_WINDOW; the label says window while the place mode is
    // newFrame.
    myNewFrame = new JfcCheckBoxMenuItem(I18nString.create(ConsoleI18nKey.NEW_WINDOW), newFrameIcon);
    myNewFrame.setNameAndIntern(ConsoleI18nKey.NEW_WINDOW.getKey());
    myNewFrame.setRolloverIcon(myNewFrame.getIcon());
    String newFramePressedImagePath = "/weblogic/admin/images/newFrameSel.gif";
    myNewFrame.setPressedIcon(
      myConsolePanel.createImage((consoleToolBarClass != null ? consoleToolBarClass : (consoleToolBarClass = loadClass("weblogic.admin.ConsoleToolBar"))), newFramePressedImagePath, null));
    placementMenu.add(myNewFrame);
    myNewFrame.setToolTipText(newFrameDescrip.getLocalizedString());
    myPlaceModeGroup.add((ButtonDef) myNewFrame);
    if (pm == PlaceMode.newFrame)
      myNewFrame.setSelected(true);

    // LookAndFeel Menu
    if (myConsolePanel.isAllowChangingLookAndFeel() &&
        SwingUtils.canSetPlatformLAF())
    {
      JfcMenu lookAndFeelMenu = (JfcMenu)optionsMenu.add(new JfcMenu(I18nString.create("LookAndFeel", "Look and Feel")));
      lookAndFeelMenu.setEnabled(true);
      myLookAndFeelGroup = new JfcExclusiveGroup();
      myLookAndFeelGroup.addItemListener(this);
  
      // Each installed look and feel is instantiated to ask whether it is supported on this
      // platform. An item is then added only when the class name contains Windows, Motif or Metal,
      // so other installed ones get no item. Nothing is preselected here.
      UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
      for (int i = 0; i < lafs.length; i++)
      {
        try
        {
          String className = lafs[i].getClassName();
          // A failure for one entry is printed and the loop goes on with the next; other exception
          // types are not caught here.
          LookAndFeel laf =
            (LookAndFeel) Class.forName(className).newInstance();
          boolean supported = laf.isSupportedLookAndFeel();
          if (supported)
          {
            if (className.indexOf("Windows") > -1)
            {
              JfcCheckBoxMenuItem windowsItem =
                new JfcCheckBoxMenuItem(I18nString.create("WindowsLookAndFeel",
                                                          "Windows Style Look and Feel"));
              // The item name holds the look-and-feel class name that itemStateChanged passes to
              // UIManager.setLookAndFeel. It is a fixed string rather than the className found
              // above.
              windowsItem.setNameAndIntern("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
              lookAndFeelMenu.add(windowsItem);
              myLookAndFeelGroup.add((ButtonDef) windowsItem);
            }
            if (className.indexOf("Motif") > -1)
            {
              JfcCheckBoxMenuItem motifItem =
                new JfcCheckBoxMenuItem(I18nString.create("MotifLookAndFeel",
                                                          "Motif Style Look and Feel"));
              motifItem.setNameAndIntern("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
              lookAndFeelMenu.add(motifItem);
              myLookAndFeelGroup.add((ButtonDef) motifItem);
            }
            if (className.indexOf("Metal") > -1)
            {
              JfcCheckBoxMenuItem metalItem =
                new JfcCheckBoxMenuItem(I18nString.create("JavaLookAndFeel",
                                                          "Java Look and Feel"));
              metalItem.setNameAndIntern("javax.swing.plaf.metal.MetalLookAndFeel");
              lookAndFeelMenu.add(metalItem);
              myLookAndFeelGroup.add((ButtonDef) metalItem);
            }
          }
        }
        catch(ClassNotFoundException e) {
          e.printStackTrace();
        }
        catch(InstantiationException e) {
          e.printStackTrace();
        }
        catch(IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }

    /******************************************* HELP MENU *******************************************/
    JfcMenu helpMenu = (JfcMenu)add(new JfcMenu(I18nString.create(ConsoleI18nKey.HELP)));
    helpMenu.setMnemonic('H');

    String helpImagePath = "/weblogic/admin/images/help.gif";
    I18nStringDef helpDescrip = I18nString.create(ConsoleI18nKey.CONTEXT_HINT);
    ImageDef helpIcon = myConsolePanel.createImage((consoleMenuBarClass != null ? consoleMenuBarClass : (consoleMenuBarClass = loadClass("weblogic.admin.ConsoleMenuBar"))), helpImagePath, helpDescrip);
    JfcMenuItem contextItem = new JfcMenuItem(helpDescrip, helpIcon);
    helpMenu.add(contextItem);
    contextItem.setHorizontalTextPosition(JfcMenuItem.RIGHT);
    contextItem.setMnemonic('H');
    contextItem.setToolTipText(helpDescrip.getLocalizedString());
    contextItem.setActionCommand("helpOnContext");
    // Unlike the File items, context help goes to the panel's help manager rather than to the
    // panel itself.
    contextItem.addActionListener(myConsolePanel.getHelpManager());

    // Validating first gives an up-to-date preferred size, so the bar cannot be laid out smaller
    // than the menus it now holds.
    validate();
    this.setMinimumSize(getPreferredSize());
  }
 
  /**
   * Dispatches by event source: the placement group swaps icons and mirrors the choice onto the
   * toolbar; the look-and-feel group defers the switch; any other source only prints a stack
   * trace.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (myPlaceModeGroup != null && e.getSource() == myPlaceModeGroup)
    {
      // Deselection restores the normal icon, which was stored as the rollover icon when the item
      // was built.
      if (e.getStateChange() == ItemEvent.DESELECTED)
      {
        AbstractButton ab = (AbstractButton) e.getItem();
        Icon icon = ab.getRolloverIcon();
        ab.setIcon(icon);
        return;
      }
      if (e.getStateChange() == ItemEvent.SELECTED && !myInSelection)
      {
        myInSelection = true;
        AbstractButton ab = (AbstractButton) e.getItem();
        Icon icon = ab.getPressedIcon();
        ab.setIcon(icon);

        // The name is the i18n key set by setNameAndIntern, for example the NEW_TAB key, which the
        // toolbar maps to its matching button.
        String name = ((ComponentDef) e.getItem()).getName();

        ConsoleToolBar toolbar = myConsolePanel.getToolbar();
        // Keep the toolbar's placement button in step, if there is a toolbar
        if(toolbar != null){
          // doClick makes the toolbar act as if its own button were pressed; the guard flag set
          // above keeps any selection event this raises from looping back.
          AbstractButton btn = (AbstractButton) toolbar.getPlacementButton(name);
          btn.doClick();
        }
        // The guard is cleared only after the toolbar click returns; if doClick threw, it would
        // stay true and block later placement changes.
        myInSelection = false;
        return;
      }
    }
    else if (myLookAndFeelGroup != null && e.getSource() == myLookAndFeelGroup)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        // get name of laf
        String laf = ((ComponentDef) e.getItem()).getName();
        // Runs changeLookAndFeel later on the event thread, after this event has finished. The
        // arguments are the class name and the item, matching the reflected signature; deselection
        // of the old item needs no handling.
        SwingUtilities.invokeLater(new RunnableMethod(this, myChangeLookAndFeelMethod, new Object[]{laf, (JfcCheckBoxMenuItem)e.getItem()}));

        return;
      }
    }
    else
    {
      new Exception("InvalidItemEvent").printStackTrace();
    }
  }

  /**
   * Switches the global look and feel and refreshes every known window. It shows a wait cursor on
   * the dialog-parent frame while it works and does nothing when there is no such frame.
   */
  public void changeLookAndFeel(String laf, JfcCheckBoxMenuItem cbmi){

    JfcFrame f = (JfcFrame)myConsolePanel.getT3Console().getDialogParent();

    if (null != f)
    {
      //Show the wait cursor while the look and feel changes.
      Cursor c = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
      AWTComponentHelper.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), f);
      try
      {
        // Order matters: setLookAndFeel replaces the UIManager defaults, so the Tree.background
        // override must come after it and before the outline selector is updated to take effect
        // there.
        UIManager.setLookAndFeel(laf);
        SwingUtilities.updateComponentTreeUI(f.getRootPane());
        // Tree backgrounds take the menu bar's background color; wrapping it in ColorUIResource
        // lets a later look-and-feel switch replace it.
        UIManager.getDefaults().put("Tree.background", new ColorUIResource(this.getBackground()));
        SwingUtilities.updateComponentTreeUI(myConsolePanel.getOutlineSelector());
        if (myConsolePanel.getToolbar() != null)
          myConsolePanel.getToolbar().setFloatable(false);
        // The main frame was refreshed above, so only other collections that are frames are
        // refreshed here; collections that are not frames are skipped.
        Vector v = myConsolePanel.getMOCollections();
        for(int i = 0; i<v.size(); i++){
          ManagedObjectCollectionDef moc = (ManagedObjectCollectionDef)v.elementAt(i);
          if(moc instanceof JfcFrame && !moc.equals(f)){
            SwingUtilities.updateComponentTreeUI(((JfcFrame)moc).getRootPane());
          }
        }
      }
      catch (Exception e)
      {
        // On failure the item is disabled so it cannot be chosen again, and the error is reported
        // on stderr. Windows refreshed before the failure keep the new look.
        e.printStackTrace();
        cbmi.setEnabled(false);
        System.err.println("Could not load LookAndFeel: " + cbmi.getText());
      }
      // Relayout runs whether or not the switch succeeded, since component sizes can change with
      // the look and feel.
      f.invalidate();
      f.pack();
      f.repaint();
      // reset the cursor now that we are finished.
      AWTComponentHelper.setCursor(c, f);
    }
  }

  //implement HelpInfoDef
  public HelpSetDef getHelpSet() throws RemoteException
  {
    return myConsolePanel.getHelpSet();
  }

  /**
   * Returns the class name as help id only when no object is given; for any non-null object it
   * returns null.
   */
  public String getHelpId(Object anObject) throws RemoteException
  {
    String helpId = getClass().getName();
    if(anObject != null){
      helpId = null;
    }
    return helpId;
  }

  /**
   * Rebuilds the Commands menu from scratch. Each direct child of the graph root with at least one
   * property whose default display type is commandButton gets a submenu, created lazily on its
   * first such property, holding one item per such property. For example, a child with three
   * properties of which two are command buttons yields one submenu of two items, and a child with
   * none yields nothing. The menu is enabled only if at least one submenu was added.
   */
  public void populateCommandsMenu()
  {
    boolean enabled = false;
    if (myCommandsMenu.getItemCount() > 0)
    {
      myCommandsMenu.removeAll();
    }

    for (ManagedObjectNode childNode = (ManagedObjectNode) myMOGraph.getFirstChild(); childNode != null; childNode = (ManagedObjectNode) childNode.getNextSibling())
    {
      JfcMenu node = null;
      try
      {
        // A RemoteException from this or a later call abandons only the current child, and any
        // submenu already added for it keeps the items added so far; the loop moves on to the next
        // sibling.
        BaseManagedPropertyDef props[] = childNode.getManagedProperties();

        if (props == null || props.length <= 0)
        {
          continue;
        }

        for (int i = 0, len = props.length; i < len; i++)
        {
          ManagedPropertyDef prop = (ManagedPropertyDef) props[i];
          // Null entries are skipped; a non-null entry must be a ManagedPropertyDef or the cast
          // fails.
          if (prop != null && prop.getDefaultDisplayType().equals(DisplayTypeDictionary.commandButton))
          {
            if (node == null)
            {
              node = new JfcMenu(childNode.getLocalizedInstanceName());
              node.setIcon(childNode.getIcon());
              node.setHorizontalTextPosition(JfcMenu.RIGHT);
              myCommandsMenu.add(node);
              enabled = true;
            }
            // Each item is initialized with the panel and the owning node before populate binds it
            // to its property.
            ManagedPropertyJfcMenuItem commandMenuItem = new ManagedPropertyJfcMenuItem();
            commandMenuItem.init(myConsolePanel, childNode);
            commandMenuItem.populate(prop);
            node.add(commandMenuItem);
          }
        }
      }
      catch (RemoteException re1)
      {
        re1.printStackTrace();
      }
    }

    // With no command properties anywhere the menu stays visible but disabled rather than showing
    // up empty.
    myCommandsMenu.setEnabled(enabled);
  }

  //implement TreeModelListener
  public void treeNodesChanged(TreeModelEvent e)
  {

  }

  /**
   * Only insertions directly under the graph root matter, since only top-level nodes become
   * submenus; the rebuild runs at once, on the calling thread.
   */
  public void treeNodesInserted(TreeModelEvent e)
  {
    Object path[] = e.getTreePath().getPath();
    e.getChildIndices();
    ManagedObjectNode mon = (ManagedObjectNode)path[path.length-1];
    if(mon == myMOGraph){
      populateCommandsMenu();
    }
  }

  /**
   * Same root test as insertion, but the rebuild is deferred through invokeLater with the
   * reflected method and no arguments, so it runs after this event has been handled.
   */
  public void treeNodesRemoved(TreeModelEvent e)
  {
    Object path[] = e.getTreePath().getPath();
    e.getChildIndices();
    ManagedObjectNode mon = (ManagedObjectNode)path[path.length-1];
    if(mon == myMOGraph){
      SwingUtilities.invokeLater(new RunnableMethod(this, myPopulateCommandsMenuMethod, null));
    }
  }

  /**
   * A structure change under the root rebuilds at once, like insertion.
   */
  public void treeStructureChanged(TreeModelEvent e)
  {
    Object path[] = e.getTreePath().getPath();
    ManagedObjectNode mon = (ManagedObjectNode)path[path.length-1];
    if(mon == myMOGraph){
      populateCommandsMenu();
    }
  }

  /**
   * Appends three dots to the current label, for example Save Configuration becomes Save
   * Configuration..., so it must be called after the text is set.
   */
  private static void setEllipsis(JfcMenuItem item)
  {
    item.setText(item.getText() + "...");
  }

  /**
   * Maps the same i18n key names that itemStateChanged reads back to the placement items; any
   * other name prints a stack trace and returns null, so callers must handle null.
   */
  public AbstractButton getPlacementButton(String placementName) {
    if(placementName.equals(ConsoleI18nKey.NEW_TAB.getKey())){
      return myNewTab;
    }else  if(placementName.equals(ConsoleI18nKey.REPLACE_TAB.getKey())){
      return myReplaceCurrent;
    }else  if(placementName.equals(ConsoleI18nKey.NEW_WINDOW.getKey())){
      return myNewFrame;
    }else  if(placementName.equals(ConsoleI18nKey.ADD_TO_CURRENT_TAB.getKey())){
      return myAddToCurrent;
    }else{
      new Exception("InvalidPlacementButtonName").printStackTrace();
      return null;
    }
  }
  /**
   * Used by the lazy class fields; a missing class becomes a NoClassDefFoundError, which is
   * unchecked and so escapes the constructor.
   */
  static Class loadClass(String className){
    try{
      return Class.forName(className);
    }catch(ClassNotFoundException cnfe){
      throw new NoClassDefFoundError(cnfe.getMessage());
    }    
  }
}
