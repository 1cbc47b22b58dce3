package weblogic.admin;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.rmi.RemoteException;
import weblogic.ui.Factory;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.ToggleButtonDef;
import weblogic.ui.impl.Spacer;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.jfc.JfcExclusiveGroup;
import weblogic.ui.jfc.JfcRadioButton;
import weblogic.ui.jfc.JfcToolBar;
import weblogic.utils.I18nString;

/**
 * This class implements the tool bar shown as part of the generic
 * t3srvr console.
 *
 */
public class ConsoleToolBar extends JfcToolBar implements ItemListener,
                HelpInfoDef {
  private static final boolean debug = false;

  /**
   * Zero gaps keep the buttons flush, so the layout's minimum width is just the sum of the
   * component widths that componentResized compares against.
   */
  private static final int myDefToolBarMemberHorzSpace = 0;
  private static final int myDefToolBarMemberVertSpace = 0;
  private static final int myDefToolBarVertSpace = 2;
  /**
   * The console with which we are associated.
   */
  private ConsolePanel myConsolePanel;
  /**
   * The groups of radio buttons that control placement of new
   * windows that will be opened by the user.
   */
  private JfcExclusiveGroup myPlaceModeGroup;
  /**
   * Are we entering an internal selection in the set of
   * radio button?
   */
  private boolean myInSelection;
  /**
   * Our current layout.
   */
  private FlowLayout myLayout;
  /**
   * Are we resizing the toolbar?  If so, this will prevent an
   * almost-infinite recursion of resizings.
   */
  private boolean myResizing = false;
  /**
   * Our current width and height.
   */
  private int myWidth;
  private int myHeight;
  /**
   * The spacer used to fill out the toolbar when the console window
   * width exceeds our wrap threshold.
   */
  private Spacer mySpacer;
  /**
   * The buttons to control where new windows are placed.
   */
  private ToggleButtonDef myNewTab;
  private ToggleButtonDef myNewFrame;
  private ToggleButtonDef myReplaceCurrent;
  private ToggleButtonDef myAddToCurrent;

/**
 * Components are added in flow order, left to right. The spacer is added before About and help so
 * that, once it is widened, those two sit at the trailing end.
 */
public ConsoleToolBar (ConsolePanel consolePanel) {
  myConsolePanel = consolePanel;
  myInSelection = false;
  // The console panel must already have its T3 console and factory available, because every button
  // below is created through this factory.
  Factory factory = myConsolePanel.getT3Console().getFactory();

  // Set up the tool bar.
  setFloatable(false);
  myLayout = new FlowLayout(FlowLayout.LEFT,
                            myDefToolBarMemberHorzSpace,
                            myDefToolBarMemberVertSpace);
  setLayout(myLayout);
  setName("toolbar");

  // First group is save/restore of server configurations, and
  // dump contents (for the extremely curious).
  addButton((ButtonDef)factory.createObject("ButtonDef","saveConfig"),
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/saveConfig.gif",
                              I18nString.create(ConsoleI18nKey.SAVE_CONFIG_DESCRIP)), 's',
                ConsoleSaveRestoreVisitor.getSaveCommand());
  addButton((ButtonDef)factory.createObject("ButtonDef","restoreConfig"),
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/restoreConfig.gif",
                              I18nString.create(ConsoleI18nKey.RELOAD_SAVED_CONFIG_DESCRIP)), 'r',
                ConsoleSaveRestoreVisitor.getRestoreCommand());
  addButton((ButtonDef)factory.createObject("ButtonDef","dumpContents"),
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/dumpContents.gif",
                              I18nString.create(ConsoleI18nKey.DUMP_CONTENTS)), 'd', "DumpContents");
  // End group.

  addSeparator();

  // Second group is start/attach of new T3 servers.
  addButton((ButtonDef)factory.createObject("ButtonDef","startNewServer"),
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/startServer.gif",
                              I18nString.create(ConsoleI18nKey.START_SERVER_HINT)), 'n', "StartNewServer");
  addButton((ButtonDef)factory.createObject("ButtonDef",
                                            "attachToNewServer"),
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/newT3Server.gif",
                              I18nString.create(ConsoleI18nKey.ATTACH_TO_SERVER)), 't',
                "AttachToNewServer");
  // End group.

  addSeparator();

  // Third group is controlling where in the browser hierarchy(ies) that
  // new windows/tabs go.
  PlaceMode defaultPlacement = myConsolePanel.getPlaceMode();
  // This toolbar listens on the group itself, so itemStateChanged accepts only events whose source
  // is this group.
  myPlaceModeGroup = new JfcExclusiveGroup();
  myPlaceModeGroup.addItemListener(this);
  ImageDef image;
  ImageDef selectedImage;
  // New Tab
  myNewTab = (ToggleButtonDef)factory.createObject("RadioButtonDef",
                                                   ConsoleI18nKey.NEW_TAB.getKey());
  // Only the button matching the console's current place mode starts selected. The selection is
  // set before the button joins the exclusive group.
  if (defaultPlacement == PlaceMode.newTab) {
    myNewTab.setSelected(true);
  }
  image = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                     "/weblogic/admin/images/newTab.gif",
                                     I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_NEW_TAB));
  // The selected image gets no description; only the unselected image carries the hint text.
  selectedImage = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                             "/weblogic/admin/images/newTabSel.gif",
                                             null);
  addRadioButton(myNewTab, image, selectedImage);

  // Replace Current
  myReplaceCurrent = (ToggleButtonDef)factory.createObject("RadioButtonDef",
                                                           ConsoleI18nKey.REPLACE_TAB.getKey());
  if (defaultPlacement == PlaceMode.replaceCurrent) {
    myReplaceCurrent.setSelected(true);
  }
  image = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                     "/weblogic/admin/images/replaceCurrent.gif",
                                     I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_REPLACE_CURRENT));
  selectedImage = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                             "/weblogic/admin/images/replaceCurrentSel.gif",
                                             null);
  addRadioButton(myReplaceCurrent, image, selectedImage);

  // Add to current tab
  myAddToCurrent = (ToggleButtonDef)factory.createObject("RadioButtonDef",
                                                         ConsoleI18nKey.ADD_TO_CURRENT_TAB.getKey());
  if (defaultPlacement == PlaceMode.addToCurrent) {
    myAddToCurrent.setSelected(true);
  }
  image = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                     "/weblogic/admin/images/addToCurrent.gif",
                                     I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_CURRENT_TAB));
  selectedImage = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                             "/weblogic/admin/images/addToCurrentSel.gif",
                                             null);
  addRadioButton(myAddToCurrent, image, selectedImage);

  // New Frame
  myNewFrame = (ToggleButtonDef)factory.createObject("RadioButtonDef",
                                                     ConsoleI18nKey.NEW_WINDOW.getKey());
  if (defaultPlacement == PlaceMode.newFrame) {
    myNewFrame.setSelected(true);
  }
  image = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                     "/weblogic/admin/images/newFrame.gif",
                                     I18nString.create(ConsoleI18nKey.PLACEMENT_MODE_NEW_FRAME));
  selectedImage = myConsolePanel.createImage(classForName("weblogic.admin.ConsoleToolBar"),
                                             "/weblogic/admin/images/newFrameSel.gif",
                                             null);
  addRadioButton(myNewFrame, image, selectedImage);

  addSeparator();

  // The loading indicator exists only when loading runs on a separate thread. It starts disabled
  // and is driven by the loader's load events. Mnemonic 0 and a null command mean it has no key
  // and no action.
  if ( myConsolePanel.isSeparateLoadThread() ) {
    LoadAnimator loadAnimator = new LoadAnimator();
    loadAnimator.setEnabled(false);
    loadAnimator.setNameAndIntern("loadAnimator");
    addButton((ButtonDef)loadAnimator,
              myConsolePanel.createImage(
                         classForName(
                                      "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/t3ServerLoadingMO.gif",
                              I18nString.create(ConsoleI18nKey.LOADING_INDICATOR)), (char) 0, null);
    myConsolePanel.getManagedObjectLoader().addLoadListener(loadAnimator);

    addSeparator();
  }

  // Here is a spacer that will let us fill up the toolbar when we hit
  // wrapping.
  mySpacer = new Spacer();
  // componentResized sets this spacer's preferred width to the slack, which pushes About and help
  // to the right edge.
  add(mySpacer);

  // Finally group
  addButton((ButtonDef)factory.createObject("ButtonDef","About"),
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                                myConsolePanel.getProductAboutButtonImage(),
                                I18nString.create(ConsoleI18nKey.ABOUT_HINT))
            , 'a',"About");

  // The help button passes a null command to addButton, so it is not wired to the console panel.
  // Its command and listener are set afterwards to route clicks to the help manager instead.
  ButtonDef  helpButton = (ButtonDef)factory.createObject("ButtonDef","contextSensitiveHelp");
  addButton(helpButton,
            myConsolePanel.createImage(
                                       classForName(
                                                    "weblogic.admin.ConsoleToolBar"),
                              "/weblogic/admin/images/help.gif",
                              I18nString.create(ConsoleI18nKey.CONTEXT_HINT)), 'h', null);
  helpButton.setActionCommand("helpOnContext");
  helpButton.addActionListener(myConsolePanel.getHelpManager());

  // End group.

  // React to size changes.
  addComponentListener(this);

  // Capture our minimum size.
  myWidth = super.getMinimumSize().width;
  // Both values come from super.getMinimumSize() because the override below returns myWidth and
  // myHeight, which are still 0 here. They are read only after every component has been added.
  myHeight = super.getMinimumSize().height;
}

  /**
   * Add a button for execution.
   */
  private void addButton(ButtonDef button,
                         ImageDef image,
                         char mnemonic,
                         String cmd) {
    // The button must also be a JfcButton or the casts below fail. A mnemonic of (char) 0 means
    // none. A null cmd leaves the action command and listener for the caller to set.
    button.setImage(image);
    ((JfcButton)button).setAlignmentY(JfcButton.CENTER_ALIGNMENT);
    ((JfcButton)button).setMargin(new Insets(2,2,2,2));
    if (mnemonic != (char) 0) {
        ((JfcButton)button).setMnemonic(mnemonic);
    }
    // When we use an image for the button, we get a disabled look
    // and feel that paints a rectangle underneath the user perceived
    // bounds of the button.  This setting disables this behavior.
    ((JfcButton)button).setFocusPainted(false);
    if (cmd != null) {
      button.setActionCommand(cmd);
      button.addActionListener(myConsolePanel);
    }
    add(button, null);
  }

  /**
   * Add a button for creating a new window/panel with a given placement.
   */
  private void addRadioButton(ToggleButtonDef button, ImageDef image,
                             ImageDef selectedImage) {
    // The button must be both a JfcRadioButton and a JRadioButton. Under the Windows look and feel
    // it gets one extra pixel of bottom margin.
    button.setImage(image);
    button.setSelectedImage(selectedImage);
    // When we use an image for the button, we get a disabled look
    // and feel that paints a rectangle underneath the user perceived
    // bounds of the button.  This setting disables this behavior.
    if ( UIManager.getLookAndFeel().getID().equals("Windows") ) {
      ((JfcRadioButton)button).setMargin(new Insets(2,2,3,2));
    }
    else {
      ((JfcRadioButton)button).setMargin(new Insets(2,2,2,2));
    }
    ((JfcRadioButton)button).setAlignmentY(JfcRadioButton.CENTER_ALIGNMENT);
    // Put the check mark icon (if one is needed for the current
    // look and feel) in the center of the button.
    ((JRadioButton)button).setHorizontalAlignment(SwingConstants.CENTER);
    // Joining the exclusive group keeps only one placement button selected at a time.
    myPlaceModeGroup.add(button);
    add(button, null);
  }

  /**
   * Called by Swing to signal a change in the state of the given component.
   */
  public void itemStateChanged (ItemEvent event) {
    // We get lots of events here.  We are only interested in the
    // one which is going from de-selected to selected for each of the radio
    // buttons.
    if ( event.getSource() == myPlaceModeGroup ) {
      // Only transitions to SELECTED are handled. myInSelection is set before the menu button's
      // doClick below, so any nested selection event arriving during that call is ignored.
      if ( (event.getStateChange() == ItemEvent.SELECTED) && ! myInSelection ) {
        myInSelection = true; // block re-entrancy.
        // Which of the radio buttons made it?
        ComponentDef currentButton = (ComponentDef)event.getItem();
        // The name is the ConsoleI18nKey key the button was created with.
        String message = currentButton.getName();
        PlaceMode selectedMode = null;
        if ( message.equals(ConsoleI18nKey.NEW_TAB.getKey()) ) {
          selectedMode = PlaceMode.newTab;
        }
        else if ( message.equals(ConsoleI18nKey.REPLACE_TAB.getKey()) ) {
          selectedMode = PlaceMode.replaceCurrent;
        }
        else if ( message.equals(ConsoleI18nKey.NEW_WINDOW.getKey()) ) {
          selectedMode = PlaceMode.newFrame;
        }
        else if ( message.equals(ConsoleI18nKey.ADD_TO_CURRENT_TAB.getKey()) ) {
          // An unrecognised name only prints a stack trace. selectedMode stays null, so the place
          // mode is left unchanged, but the menu is still asked for a button with that name.
          selectedMode = PlaceMode.addToCurrent;
        }
        else
          new Exception("InvalidToggle").printStackTrace();
        // Now - if we really did change the place mode, tell the console panel
        // of the new mode.
        if ( (selectedMode != null) &&
             (myConsolePanel.getPlaceMode() != selectedMode) ) {
          myConsolePanel.setPlaceMode(selectedMode);
        }
        // In any case, no matter what button event we are getting (even if
        // nobody changed the place mode), make sure that the radio buttons
        // on the menu panel get updated.
        ConsoleMenuBar menu = myConsolePanel.getMenuBar();
        // The menu bar may not exist yet, and it may have no button for this name. Either case
        // skips the menu update.
        if ( menu != null ) {
          AbstractButton panelButton = menu.getPlacementButton(message);
          if ( panelButton != null) {
            panelButton.doClick();
          }
        }
        myInSelection = false; // turn off re-entrancy block.
      }
    }
    else
      new Exception("InvalidItemEvent").printStackTrace();
  }

  /**
   * Return the named placement button.
   */
  public ToggleButtonDef getPlacementButton(String name) {
    // An unknown name prints a stack trace and returns null. A null name throws
    // NullPointerException from equals.
    ToggleButtonDef result = null;
    if ( name.equals(ConsoleI18nKey.NEW_TAB.getKey()) ) {
      result = myNewTab;
    }
    else if ( name.equals(ConsoleI18nKey.REPLACE_TAB.getKey()) ) {
      result = myReplaceCurrent;
    }
    else if ( name.equals(ConsoleI18nKey.NEW_WINDOW.getKey()) ) {
      result = myNewFrame;
    }
    else if ( name.equals(ConsoleI18nKey.ADD_TO_CURRENT_TAB.getKey()) ) {
      result = myAddToCurrent;
    }
    else {
      result = null;
      new Exception("InvalidPlacementButtonName").printStackTrace();
    }
    return result;
  }

  public HelpSetDef getHelpSet() throws RemoteException {
    return myConsolePanel.getHelpSet();
  }

  public String getHelpId(Object mbean) throws RemoteException {
        // The class name is returned only for a null mbean; any non-null mbean yields null.
        String name = getClass().getName();
        if (mbean != null) {
            name = null;
        }
        return name;
  }

  /**
   * Return the minimum size for this panel.
   */
  public Dimension getMinimumSize () {
    // This is not computed from the children. It reports the size captured in the constructor or
    // the last size set by componentResized.
    return new Dimension(myWidth, myHeight);
  }

  /**
   * Called when this panel has been resized by the parent container.
   */
  public void componentResized (ComponentEvent event) {
    // No recursions in resizing, please.
    if (myResizing) return;
    // The setSize and validate calls below can fire componentResized again. This flag makes that
    // nested call return at once.
    myResizing = true;
    // Since we lay out in a flow layout, we wrap when we are narrower
    // than our components, and otherwise we do not let the user
    // resize us taller than our minimum height.
    Dimension size = getSize();
    myWidth = size.width;
    myHeight = size.height;
    // Get the default "flow" layout size.
    Dimension defMinSize = myLayout.minimumLayoutSize(this);
    // If we are narrower than the default layout, grow tall enough to
    // hold the wrapped rows; otherwise, keep us short enough to avoid
    // whitespace below our components.
    if (myWidth < defMinSize.width) {
      // This grows the height to the number of wrapped rows. For example, components needing 600
      // wide in a 250-wide bar with 30-high rows give 600/250 + 1 = 3 rows, so the height is 90.
      // The integer division plus one can overcount by a row when the width divides exactly.
      // Math.max avoids dividing by zero at width 0.
      myHeight = defMinSize.height * (defMinSize.width / Math.max(myWidth, 1) + 1);
    } else {
      // When wide enough, the height is capped at one row so no blank band appears below the
      // buttons.
      if (myHeight > defMinSize.height) myHeight = defMinSize.height;
    }
    // The spacer sits at the trailing end of the toolbar; when we are
    // wider than our components, let it take up the extra width, which
    // is our current width minus the width of the components in the
    // flow layout.
    if (myWidth > defMinSize.width) {
      // For example, a bar 800 wide with components needing 600 gives a spacer 200 wide.
      mySpacer.setPreferredSize(
        new Dimension(myWidth - defMinSize.width, 1));
    } else {
      // When there is no slack, the spacer shrinks to 1x1 so it does not force extra wrapping.
      mySpacer.setPreferredSize(new Dimension(1, 1));
    }
    // The spacer is sized directly as well, so it takes effect without waiting for the next layout
    // pass.
    mySpacer.setSize(mySpacer.getPreferredSize());
    // Notify the parent of our requirements and revalidate the container
    // (force a redo of the layout).
    setSize(myWidth, myHeight);
    // Validating the console panel re-runs layout for the whole console, not only this toolbar.
    myConsolePanel.validate();
    myResizing = false;
  }
  /**
   * Looks up a class by name, turning a missing class into a
   * <code>NoClassDefFoundError</code>.
   */
    static Class classForName(String className) {
        // This turns the checked ClassNotFoundException into an unchecked error, so callers such
        // as the constructor need no try block.
        Class result = null;
        try {
            result = Class.forName(className);
        }
        catch(ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
        return result;
    }
}
