/*
 * Builds and drives a console box that shows one managed object. populate reads the node, builds a
 * bold header from its class and instance names, fills a parts container with a properties part, a
 * commands part and displays chosen by the interfaces the object implements, and adds Update,
 * tear-off/merge and close icons. Icon clicks return through actionPerformed, which refreshes the
 * parts, moves the box between the primary tab collection and a separate frame, or removes it.
 * Name-change events arrive through managedObjectChange and refresh the header and the enclosing
 * tab title. populate must run first, because the other methods read myMONode and mySubDisplays,
 * which it sets.
 */
package weblogic.admin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import weblogic.admin.managedobject_ui.impl.MOSubContainerScrollPane;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedContentsEvent;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.NamedManagedObjectDefContentsEvent;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.ui.Factory;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.def.BorderedPanelDef;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.ScrollPaneDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.def.TabFolderDef;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.jfc.JfcImage;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Serves as both the help-info source for its area and the listener for change events from its
 * managed object; contentsChange reacts only to name changes.
 */
public class ManagedObjectBox extends ManagedObjectBaseBox implements DisplayHelpInfoDef, ManagedObjectListener {
    private static final boolean debug = false;
    private static final boolean debugValidate = false;
    private static final boolean verbose = false;
    private static final boolean myHeaderIncludesClass = true;
    private static final boolean myTearOffAllowed = true;
    private static final String myHeaderFontFamily = "SansSerif";
    private static final int myHeaderFontSize = 14;
    /**
     * Icon images held in static fields and shared by every box; the update, tear-off, reverse
     * tear-off and close images are created the first time a populate call needs them and are
     * reused after that.
     */
    private static ImageDef myPropExpandImg = null;
    private static ImageDef myPropCollapseImg = null;
    private static ImageDef mySubObjExpandImg = null;
    private static ImageDef mySubObjCollapseImg = null;
    private static ImageDef myClsImg = null;
    private static ImageDef myUpdImg = null;
    private static ImageDef myTearOffImg = null;
    private static ImageDef myRevTearOffImg = null;
    private static ImageDef myUpdDownImg = null;
    private static ImageDef myTearOffDownImg = null;
    private static ImageDef myRevTearOffDownImg = null;
    /**
     * Each display-class list and label list lines up with the interface entry in
     * myDisplayInterfaces below; setupInterfaceDisplays only uses the first display class of each
     * entry. The labels are localized once, when the class loads.
     */
    private static String[] myTreeDefClassNames = new String[]{"weblogic.admin.managedobject_ui.impl.ManagedObjectHyperGraph"};
    private static String[] myTreeDefLabels = new String[]{I18nString.create(ConsoleI18nKey.TREE_VIEW).getLocalizedString()};
    private static String[] myMessageDefClassNames = new String[]{"weblogic.admin.managedobject_ui.impl.ManagedObjectMessageArea"};
    private static String[] myMessageDefLabels = new String[]{I18nString.create(ConsoleI18nKey.MESSAGES).getLocalizedString()};
    /**
     * Maps an interface name to the display used for managed objects that implement it, so an
     * object gets a tree part, a message part, both, or neither.
     */
    private static InterfaceDisplayMap[] myDisplayInterfaces = new InterfaceDisplayMap[]{new InterfaceDisplayMap("weblogic.common.managedobject.TreeDef", myTreeDefClassNames, myTreeDefLabels), new InterfaceDisplayMap("weblogic.common.managedobject.MessageDef", myMessageDefClassNames, myMessageDefLabels)};
    /**
     * Set in populate and read by every later method; stopGathering, rePopulate, setUserFocus and
     * actionPerformed all assume it exists.
     */
    private ManagedObjectPartsDef mySubDisplays;
    /**
     * Set only when setupPropDisplays creates a properties part, so it stays null for objects with
     * neither plain properties nor property notifications; toggleChildVisibility checks it for
     * null.
     */
    private PropertiesContainerDef myProps = null;
    private PropertiesContainerDef myCmdProps = null;
    private ManagedObjectNode myMONode = null;
    /**
     * Cleared while a tear-off or merge removes and re-adds the box, so any stopGathering call
     * made during the move does nothing and gathering keeps running in the box's new place.
     */
    private boolean myGatheringControlActive = true;
    /**
     * Only created when the object notifies on name changes; stopGathering stops it and sets it
     * back to null.
     */
    private ManagedObjectGathererClient myClientSideGatherer = null;
    /**
     * Class references filled on first use through classForName and cached for all later lookups.
     */
    static Class class$weblogic$admin$ManagedObjectBox;
    static Class class$weblogic$admin$ManagedObjectScrollPane;
    static Class class$weblogic$admin$ManagedObjectFrame;
    static Class class$weblogic$admin$ManagedObjectTabFolder;

    /**
     * The interior gets a grid-bag layout because populate adds the parts container with
     * GridBagConstraints.
     */
    public ManagedObjectBox() {
        ContainerDef interior = this.getInterior();
        interior.setLayout(new WLGridBagLayout((Container)interior));
    }

    public PropertiesContainerDef getPropertiesDisplay() {
        return this.myProps;
    }

    /**
     * The order matters: the node is stored before the header is built, since getNameDisplayText
     * reads myMONode, and the parts container must exist before setupPropDisplays and
     * setupInterfaceDisplays add parts to it.
     */
    public void populate(ManagedObjectNode node) {
        this.setManagedObjectNode(node);
        this.myMONode = node;
        ManagedObjectDef managedObject = (ManagedObjectDef)node.getManagedObject();
        ConsolePanel console = this.getConsole();
        Factory factory = console.getFactory();
        // Name-change gathering runs only for objects whose NamedManagedObjectDef interface is not
        // NotifyNone; the gatherer polls at the console's property update interval.
        if (this.myMONode.getNotifyType("weblogic.common.managedobject.NamedManagedObjectDef") != NotifyChangeType.NotifyNone) {
            this.myClientSideGatherer = new ManagedObjectGathererClient(this, this.myMONode, console.getPropertyUpdateInterval());
            this.myClientSideGatherer.startNameChangeGathering();
        }

        String nameDisplayText = this.getNameDisplayText();

        StringCmpDef header = (StringCmpDef)factory.createObject("LabeledBoxHeader", "name");
        header.setFont(new Font(myHeaderFontFamily, Font.BOLD, myHeaderFontSize));
        // A null text leaves the header label as the factory made it, which happens when the node
        // has neither a class name nor an instance name.
        if (nameDisplayText != null) {
            header.setText(nameDisplayText);
        }

        ComponentDef otherLabel = null;
        ContainerDef interior = this.getInterior();
        GridBagConstraints constraints = new GridBagConstraints();
        // The parts container takes the single cell at column 0, row 0 of the interior.
        constraints.gridx = 0;
        constraints.gridy = 0;
        // The parts widen with the box but keep their height.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.5D;
        constraints.weighty = 0.0D;

        try {
            this.mySubDisplays = (ManagedObjectPartsDef)factory.createObject("ManagedObjectPartsDef", "Parts");
        } catch (FactoryNameMapException e) {
            e.printStackTrace();
        }

        interior.add(this.mySubDisplays, constraints);
        String firstPart = null;
        // Property parts are built first so their name wins the initial selection. For an object
        // with plain properties that also implements TreeDef, firstPart is "ManagedPropertyDef";
        // the tree part is still added but not selected.
        firstPart = this.setupPropDisplays();
        ContainerDef controlBox = (ContainerDef)factory.createObject("PanelDef", "ctlBox");
        if (firstPart == null) {
            firstPart = this.setupInterfaceDisplays();
        } else {
            this.setupInterfaceDisplays();
        }

        if (firstPart != null) {
            try {
                this.mySubDisplays.selectPart(firstPart);
            } catch (ObjectNotFoundException e) {
                ;
            }
        }

        ButtonDef button;
        // The Update button appears only when some interface has notify type NotifyManual. Other
        // objects get no manual refresh control.
        if (this.updatesManually()) {
            try {
                // Both update images are created together, so checking one of them is enough to
                // know both exist.
                if (myUpdImg == null) {
                    I18nStringDef updateHint = I18nString.create(ConsoleI18nKey.UPDATE_HINT);
                    // The image is looked up as a class-path resource through the cached Class
                    // object, using an absolute resource path.
                    myUpdImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/update.gif"), updateHint);
                    myUpdDownImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/updateDown.gif"), updateHint);
                }

                button = (ButtonDef)factory.createObject("ManagedObjectBoxControlIcon", "updCtl");
                button.setImage(myUpdImg);
                button.setPressedImage(myUpdDownImg);
                ((JfcButton)button).setMargin(new Insets(2, 2, 2, 2));
                ((JfcButton)button).setFocusPainted(false);
                // These command strings must match the ones tested in actionPerformed, or the
                // click falls through to the superclass handler.
                button.setActionCommand("Update");
                button.addActionListener(this);
                controlBox.add(button, (Object)null);
            } catch (FactoryNameMapException e) {
                e.printStackTrace();
            }
        }

        try {
            if (myTearOffImg == null) {
                I18nStringDef tearOffHint = I18nString.create(ConsoleI18nKey.TEAR_OFF_HINT);
                myTearOffImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/tearOffMO.gif"), tearOffHint);
                myTearOffDownImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/tearOffMODown.gif"), tearOffHint);
                I18nStringDef mergeBackHint = I18nString.create(ConsoleI18nKey.MERGE_BACK_HINT);
                myRevTearOffImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/revTearOffMO.gif"), mergeBackHint);
                myRevTearOffDownImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/revTearOffMODown.gif"), mergeBackHint);
            }

            button = (ButtonDef)factory.createObject("ManagedObjectBoxControlIcon", "tearOffCtl");
            // The icon shows what a click will do: under newFrame place mode the box gets the
            // merge-back images, otherwise the tear-off images.
            if (console.getPlaceMode() != PlaceMode.newFrame) {
                button.setImage(myTearOffImg);
                button.setPressedImage(myTearOffDownImg);
            } else {
                button.setImage(myRevTearOffImg);
                button.setPressedImage(myRevTearOffDownImg);
            }

            ((JfcButton)button).setMargin(new Insets(2, 2, 2, 2));
            ((JfcButton)button).setFocusPainted(false);
            button.setActionCommand("TearOff_Merge");
            button.addActionListener(this);
            controlBox.add(button, (Object)null);
        } catch (FactoryNameMapException e) {
            e.printStackTrace();
        }

        try {
            // The close icon has a single image and no pressed image.
            if (myClsImg == null) {
                I18nStringDef closeHint = I18nString.create(ConsoleI18nKey.CLOSE_HINT);
                myClsImg = JfcImage.createImage((class$weblogic$admin$ManagedObjectBox != null ? class$weblogic$admin$ManagedObjectBox : (class$weblogic$admin$ManagedObjectBox = classForName("weblogic.admin.ManagedObjectBox"))).getResource("/weblogic/admin/images/close.gif"), closeHint);
            }

            button = (ButtonDef)factory.createObject("ManagedObjectBoxControlIcon", "clsCtl");
            button.setImage(myClsImg);
            ((JfcButton)button).setMargin(new Insets(2, 2, 2, 2));
            ((JfcButton)button).setFocusPainted(false);
            button.setActionCommand("Close");
            button.addActionListener(this);
            controlBox.add(button, (Object)null);
        } catch (FactoryNameMapException e) {
            e.printStackTrace();
        }

        // The header goes in the top-left label slot and the control box in the third slot; the
        // other slots stay empty.
        this.setLabels(header, otherLabel, controlBox, (ComponentDef)null, (ComponentDef)null, (ComponentDef)null);
    }

    /**
     * Joins the localized class and instance names. For class "Server" and instance "s1" the
     * result is "Server: s1"; if both are "Server" it is just "Server"; with only one name that
     * name is returned, and with neither the result is null.
     */
    public String getNameDisplayText() {
        StringBuffer buffer = new StringBuffer(64);
        String className = this.myMONode.getLocalizedClassName();
        String instanceName = null;
        if (className != null) {
            buffer.append(className);
        }

        instanceName = this.myMONode.getLocalizedInstanceName();
        if (instanceName != null) {
            if (buffer.length() > 0) {
                String current = buffer.toString();
                // An instance name equal to the class name is not appended again.
                if (!current.equals(instanceName)) {
                    buffer.append(": ");
                    buffer.append(instanceName);
                }
            } else {
                buffer.append(instanceName);
            }
        }

        if (buffer.length() > 0) {
            return buffer.toString();
        } else {
            return null;
        }
    }

    /**
     * Splits the object's properties into plain properties and command buttons, builds a part for
     * each group that has entries, and returns the name of the part to select first, or null if no
     * part was added.
     */
    public String setupPropDisplays() {
        String firstPart = null;
        Factory factory = this.getConsole().getFactory();
        boolean notifiesProperties = false;
        // An object that notifies on property changes still gets a properties part even when it
        // has none yet, so properties that arrive later have somewhere to appear.
        if (this.myMONode.getNotifyType("weblogic.common.managedobject.BaseManagedPropertyDef") != NotifyChangeType.NotifyNone) {
            notifiesProperties = true;
        }

        try {
            BaseManagedPropertyDef[] properties = this.myMONode.getManagedProperties();
            // No properties and no notifications means there is nothing to show now or later.
            if (properties == null && !notifiesProperties) {
                return firstPart;
            }

            if (properties == null) {
                // An empty array lets a notifying object continue with a count of zero and still
                // get an empty properties part.
                properties = new BaseManagedPropertyDef[0];
            }

            // properties keeps the plain properties, commands keeps the command buttons
            BaseManagedPropertyDef[] commands = properties.clone();
            if ((properties == null || properties.length <= 0) && !notifiesProperties) {
                return firstPart;
            }

            boolean hasCommands = false;
            boolean hasProperties = false;
            int count = properties.length;

            for(int index = 0; index < count; ++index) {
                ManagedPropertyDef property = (ManagedPropertyDef)properties[index];
                if (property != null) {
                    // Each slot ends up filled in only one of the two arrays. For [a (text field),
                    // b (command button)], properties becomes [a, null] and commands becomes
                    // [null, b].
                    if (property.getDefaultDisplayType().equals(DisplayTypeDictionary.commandButton)) {
                        properties[index] = null;
                        hasCommands = true;
                    } else {
                        commands[index] = null;
                        hasProperties = true;
                    }
                } else if (this.getConsole().isDebug()) {
                    // The message's placeholders are filled in order: {0} is the instance name,
                    // {1} the index and {2} the normalized class name.
                    ServerInstrumentationException exception = new ServerInstrumentationException("NullManagedProperty", "Null ManagedPropertyDef returned as property number {1} (0 relative) for ManagedObject \"{0}\" of class {2}", new Object[]{this.myMONode.getLocalizedInstanceName(), Integer.toString(index), RMIHelper.normalizeClassName(this.myMONode.getManagedObject().getClass().getName())});
                    String message = exception.getLocalizedMessage();
                    this.getConsole().logToConsole(message);
                    System.err.println(message);
                }
            }

            // For a notifying object, the flag passed to addPart is true even when populate found
            // nothing to show.
            if (hasProperties || notifiesProperties) {
                this.myProps = (PropertiesContainerDef)factory.createObject("PropertiesContainerDef", "ManagedPropertyDef");
                this.myProps.init(this.getConsole());
                boolean populated = this.myProps.populate(this.myMONode, properties);
                this.mySubDisplays.addPart(this.myProps, I18nString.create(ConsoleI18nKey.PROPERTIES), populated || notifiesProperties);
                // The part name matches the name given to createObject above, which is how
                // selectPart finds it later.
                firstPart = "ManagedPropertyDef";
            }

            if (hasCommands) {
                this.myCmdProps = (PropertiesContainerDef)factory.createObject("CommandProperties", "Commands");
                this.myCmdProps.init(this.getConsole());
                boolean populated = this.myCmdProps.populate(this.myMONode, commands);
                this.mySubDisplays.addPart(this.myCmdProps, I18nString.create(ConsoleI18nKey.COMMANDS), populated);
                // Commands become the first selection only when no properties part was built.
                if (firstPart == null) {
                    firstPart = "Commands";
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return firstPart;
    }

    /**
     * For each display mapping whose interface is implemented by the managed object's runtime
     * class, creates the first display class reflectively, wraps it in a scroll pane and adds it
     * as a part. Returns the first added part name, or null.
     */
    public String setupInterfaceDisplays() {
        String firstPart = null;
        this.getConsole().getFactory();

        // An object can match both entries and then gets both a tree and a message part. A mapping
        // whose interface or first display class did not load is skipped.
        for(int index = 0; index < myDisplayInterfaces.length; ++index) {
            Class displayInterface = myDisplayInterfaces[index].getInterface();
            if (displayInterface != null && myDisplayInterfaces[index].getDisplayClasses()[0] != null && displayInterface.isAssignableFrom(this.myMONode.getManagedObject().getClass())) {
                Class[] displayClasses = myDisplayInterfaces[index].getDisplayClasses();

                try {
                    // The display class must have an accessible no-argument constructor; if it
                    // cannot be created, the error is logged and only that mapping is skipped.
                    ManagedObjectSubContainerDef display = (ManagedObjectSubContainerDef)displayClasses[0].newInstance();
                    String interfaceName = displayInterface.getName();
                    // The character code 46 is '.', so "weblogic.common.managedobject.TreeDef"
                    // gives the part name "TreeDef".
                    String shortName = interfaceName.substring(interfaceName.lastIndexOf(46) + 1);
                    display.setNameAndIntern(shortName);
                    MOSubContainerScrollPane pane = new MOSubContainerScrollPane();
                    pane.setScrolledObject(display);
                    pane.setNameAndIntern(shortName);
                    pane.setConsole(this.getConsole());
                    boolean populated = pane.populate(this.myMONode);
                    // The part label comes from the mapping's label for that display class.
                    this.mySubDisplays.addPart(pane, myDisplayInterfaces[index].getLabel(displayClasses[0]), populated);
                    if (firstPart == null) {
                        firstPart = shortName;
                    }
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return firstPart;
    }

    /**
     * Rebuilds the parts in the same order and with the same selection rule as populate. The
     * header, the control icons and the name gatherer are kept.
     */
    public void rePopulate() {
        this.mySubDisplays.clear();
        String firstPart = null;
        firstPart = this.setupPropDisplays();
        if (firstPart == null) {
            firstPart = this.setupInterfaceDisplays();
        } else {
            this.setupInterfaceDisplays();
        }

        if (firstPart != null) {
            try {
                this.mySubDisplays.selectPart(firstPart);
            } catch (ObjectNotFoundException e) {
                ;
            }
        }

    }

    /**
     * Stops the name gatherer and then every part; each part is cast to
     * ManagedObjectSubContainerDef. Clearing the gatherer reference means a second call does not
     * stop it again.
     */
    public void stopGathering() {
        if (this.myGatheringControlActive) {
            if (this.myClientSideGatherer != null) {
                this.myClientSideGatherer.stopNameChangeGathering();
                this.myClientSideGatherer = null;
            }

            Enumeration parts = this.mySubDisplays.getParts();

            while(parts.hasMoreElements()) {
                ((ManagedObjectSubContainerDef)parts.nextElement()).stopGathering();
            }

        }
    }

    /**
     * Dispatches on the icon's action command. The enclosing scroll pane is looked up before the
     * command runs so it can be laid out again afterwards; without one, that step is skipped.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        T3Cnsl defaultConsole = T3Cnsl.getDefaultConsole();
        ConsolePanel topPanel = defaultConsole.getConsoleTopPanel();
        ManagedObjectCollectionDef topCollection = topPanel.getTopCollection(this);
        ScrollPaneDef scrollPane = null;

        try {
            scrollPane = (ScrollPaneDef)this.getAncestorDerivedFrom(class$weblogic$admin$ManagedObjectScrollPane != null ? class$weblogic$admin$ManagedObjectScrollPane : (class$weblogic$admin$ManagedObjectScrollPane = classForName("weblogic.admin.ManagedObjectScrollPane")));
        } catch (ObjectNotFoundException e) {
            scrollPane = null;
        }

        if (command.equals("ShowHideProperties")) {
            // The properties panel is shown or hidden, and the icon named propCtl gets the image
            // that matches its new state.
            this.toggleChildVisibility((BorderedPanelDef)this.myProps, "propCtl", myPropCollapseImg, myPropExpandImg);
        } else {
            Enumeration parts;
            if (command.equals("Update")) {
                // Each part refreshes itself from the same node.
                parts = this.mySubDisplays.getParts();

                while(parts.hasMoreElements()) {
                    ((ManagedObjectSubContainerDef)parts.nextElement()).update(this.myMONode);
                }
            } else if (command.equals("TearOff_Merge")) {
                // The box is in the primary collection when its top collection is the console's
                // primary one; that decides both the direction of the move and the icon it gets
                // next.
                boolean inPrimary = true;
                if (topPanel.getPrimaryCollection() != topCollection) {
                    inPrimary = false;
                }

                // From here until the flag is set back, removing and re-adding the box is a move,
                // so gathering is not stopped.
                this.myGatheringControlActive = false;
                topCollection.removeManagedObjectBox(this);
                PlaceMode placeMode = topPanel.getPlaceMode();
                ImageDef pressedImg;
                ImageDef img;
                // A box returning from elsewhere is re-added under newTab if the mode was
                // newFrame, or else under the current mode. A box leaving the primary collection
                // is re-added under newFrame. The saved mode is restored after the add.
                if (!inPrimary) {
                    if (placeMode == PlaceMode.newFrame) {
                        topPanel.setPlaceMode(PlaceMode.newTab);
                    }

                    img = myTearOffImg;
                    pressedImg = myTearOffDownImg;
                } else {
                    topPanel.setPlaceMode(PlaceMode.newFrame);
                    img = myRevTearOffImg;
                    pressedImg = myRevTearOffDownImg;
                }

                try {
                    // The icon flips to the opposite action: a torn-off box shows merge-back, a
                    // merged box shows tear-off.
                    ButtonDef tearOffButton = (ButtonDef)this.getDescendantByName(".../tearOffCtl");
                    tearOffButton.setImage(img);
                    tearOffButton.setPressedImage(pressedImg);
                } catch (ObjectNotFoundException e) {
                    e.printStackTrace();
                }

                if (inPrimary) {
                    // The primary collection is treated as a tab folder. Focus goes to the
                    // selected card, or to the outline selector when the index is negative because
                    // no card is selected.
                    TabFolderDef tabFolder = (TabFolderDef)topCollection;
                    int selectedIndex = tabFolder.getSelectedIndex();
                    if (selectedIndex >= 0) {
                        ((Component)tabFolder.getCard(selectedIndex)).requestFocus();
                    } else {
                        topPanel.getOutlineSelector().requestFocus();
                    }
                }

                // The box is re-added under the place mode set above.
                topPanel.addManagedObjectBox(this);
                topPanel.setPlaceMode(placeMode);
                // After a tear-off, the new enclosing ManagedObjectFrame gets focus; if there is
                // none, the failure is logged.
                if (inPrimary) {
                    try {
                        Component frame = (Component)this.getAncestorDerivedFrom(class$weblogic$admin$ManagedObjectFrame != null ? class$weblogic$admin$ManagedObjectFrame : (class$weblogic$admin$ManagedObjectFrame = classForName("weblogic.admin.ManagedObjectFrame")));
                        frame.requestFocus();
                    } catch (ObjectNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                this.myGatheringControlActive = true;
            } else if (command.equals("Close")) {
                // Removal happens under the AWT tree lock so it does not run at the same time as
                // layout or painting of the component tree.
                synchronized(this.getTreeLock()) {
                    topCollection.removeManagedObjectBox(this);
                }
            } else {
                // Commands not handled here go to the base box.
                super.actionPerformed(event);
            }
        }

        if (scrollPane != null) {
            scrollPane.doLayout();
        }

    }

    /**
     * Flips the child's visibility and expands the box if the child became visible while it was
     * collapsed. The box collapses only when the child did not just expand it and the properties
     * panel is not visible. For example, hiding the child while myProps is hidden collapses the
     * box.
     */
    public void toggleChildVisibility(BorderedPanelDef child, String buttonName, ImageDef visibleImg, ImageDef hiddenImg) {
        boolean collapse = true;
        child.setVisible(!child.isVisible());
        if (child.isVisible() && !this.isExpanded()) {
            this.setExpanded(true);
            collapse = false;
        }

        try {
            StringBuffer path = (new StringBuffer(".../")).append(buttonName);
            ButtonDef button = (ButtonDef)this.getDescendantByName(path.toString());
            // The button shows visibleImg while the child is visible and hiddenImg while it is
            // hidden.
            button.setImage(child.isVisible() ? visibleImg : hiddenImg);
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
        }

        if (this.myProps != null && this.myProps.isVisible()) {
            collapse = false;
        }

        if (collapse) {
            this.setExpanded(false);
        }

        // Walk up to the outermost laid-out container and revalidate it
        ContainerDef top = this;

        // Climbs while each parent has a layout manager, so top ends as the highest ancestor in an
        // unbroken chain of laid-out containers. For box, then a pane with a layout, then a panel
        // with a layout, then a container with none, the panel is validated.
        for(ContainerDef parent = (ContainerDef)this.getMyParent(); parent != null && parent.getLayout() != null; parent = (ContainerDef)top.getMyParent()) {
            top = parent;
        }

        top.validate();
    }

    /**
     * True as soon as any of the node's interfaces uses NotifyManual; the loop stops at the first
     * match.
     */
    private boolean updatesManually() {
        boolean manual = false;
        Enumeration interfaces = this.myMONode.getInterfaces();

        while(interfaces.hasMoreElements()) {
            InterfaceInfo info = (InterfaceInfo)interfaces.nextElement();
            if (info.getNotifyType() == NotifyChangeType.NotifyManual) {
                manual = true;
                break;
            }
        }

        return manual;
    }

    /**
     * Selects a part by the names the setup methods give, such as "ManagedPropertyDef", "Commands"
     * or "TreeDef"; an unknown name throws ObjectNotFoundException.
     */
    public void setUserFocus(String partName) throws ObjectNotFoundException {
        this.mySubDisplays.selectPart(partName);
    }

    /**
     * Handles each event in array order through the single-event overload.
     */
    public void managedObjectChange(ManagedObjectEvent[] events) throws RemoteException {
        for(int index = 0; index < events.length; ++index) {
            this.managedObjectChange(events[index]);
        }

    }

    /**
     * Only contents events are acted on; all other event types are ignored.
     */
    public void managedObjectChange(ManagedObjectEvent event) throws RemoteException {
        if (event instanceof ManagedContentsEvent) {
            ManagedContentsEvent contentsEvent = (ManagedContentsEvent)event;
            this.contentsChange(contentsEvent);
        }

    }

    /**
     * Only name-change events are handled: the header and the enclosing tab title are refreshed
     * from the node's current names.
     */
    public void contentsChange(ManagedContentsEvent event) {
        if (event instanceof NamedManagedObjectDefContentsEvent) {
            String nameDisplayText = this.getNameDisplayText();
            ComponentDef topLeftLabel = this.getTopLeftLabel();
            String currentText = null;
            if (topLeftLabel != null && topLeftLabel instanceof StringCmpDef) {
                currentText = ((StringCmpDef)topLeftLabel).getText();
            }

            // The label is set only when the text actually changes, including a change between
            // null and non-null. For example, "Server: s1" to "Server: s2" updates it, while the
            // same text twice does nothing.
            if (nameDisplayText != null && currentText != null && !nameDisplayText.equals(currentText) || nameDisplayText == null && currentText != null || nameDisplayText != null && currentText == null) {
                this.setTopLeftLabel(nameDisplayText);
            }

            try {
                // When the box is not inside a ManagedObjectTabFolder, the lookup fails and only
                // the header is updated.
                ManagedObjectTabFolder tabFolder = (ManagedObjectTabFolder)this.getAncestorDerivedFrom(class$weblogic$admin$ManagedObjectTabFolder != null ? class$weblogic$admin$ManagedObjectTabFolder : (class$weblogic$admin$ManagedObjectTabFolder = classForName("weblogic.admin.ManagedObjectTabFolder")));
                tabFolder.nameChange(this.myMONode);
            } catch (ObjectNotFoundException e) {
                ;
            }
        }

    }

    /**
     * The help set comes from the console and is shared with the rest of the console.
     */
    public HelpSetDef getHelpSet() throws RemoteException {
        return this.getConsole().getHelpSet();
    }

    /**
     * A null target gets this box's class name as its help id; any other target gets null.
     */
    public String getHelpId(Object target) throws RemoteException {
        String helpId = this.getClass().getName();
        if (target != null) {
            helpId = null;
        }

        return helpId;
    }

    /**
     * Returns the node when it provides help info and null otherwise, for any x and y.
     */
    public HelpInfoDef getContentObject(int x, int y) {
        ManagedObjectNode node = this.getManagedObjectNode();
        if (!(node instanceof HelpInfoDef)) {
            node = null;
        }

        return (HelpInfoDef)node;
    }

    // Resolves the cached class references used above
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
