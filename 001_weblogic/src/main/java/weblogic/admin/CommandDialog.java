package weblogic.admin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComponent;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.UnderstandsEnterActionDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.rmi.RemoteException;
import weblogic.ui.Factory;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.GlyphDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.impl.DialogFrame;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

// used as the popup window when valid user input is needed for a command with unknown args

public class CommandDialog extends DialogFrame implements PropertiesContainerDef {

    private final static boolean debug = false;
    private final static boolean validate = true;

    // places to put all the ui information
    private ContainerDef myParamBox;

    // the params to be used
    private Object[] myParams;

    // the property displays and buttons of this dialog
    private PropertyDisplayDef[] myPropDisplays;
    private ButtonDef myOKBtn;
    private ButtonDef myCancelBtn;
    private ComponentDef myFirstCmp;

    private ConsolePanel    myConsole;
    private ManagedObjectNode myMONode;

    public ButtonDef getCancelButton() {
        return myCancelBtn;
    }

    // constructors
    public CommandDialog(Frame parentFrame,
                         Window parentWindow,
                         ManagedPropertyDef xmlDialog,
                         Object[] params) {

        // The title comes from ConsoleI18nKey.COMMAND. xmlDialog becomes the popupIdent and is
        // shown as a text label of its display name.
        super(parentFrame, parentWindow, I18nString.create(ConsoleI18nKey.COMMAND));
        init(parentFrame, xmlDialog, params);

    }

    public CommandDialog(Frame parentFrame,
                         ManagedPropertyDef xmlDialog,
                         Object[] params) {
        // The frame serves as both parent frame and parent window.
        this(parentFrame, parentFrame, xmlDialog, params);

    }

    public CommandDialog(Frame parentFrame,
                         Window parentWindow,
                         I18nStringDef commandString,
                         String imageName,
                         Object[] cmdSpec) {

        super(parentFrame, parentWindow, commandString);
        // imageName becomes the popupIdent and is shown as a logo glyph; a null image name shows
        // no label.
        init(parentFrame, imageName, cmdSpec);

    }

    public CommandDialog(Frame parentFrame,
                         I18nStringDef commandString,
                         String imageName,
                         Object[] cmdSpec) {
        this(parentFrame, parentFrame, commandString, imageName, cmdSpec);

    }

    // the init method shared by the constructors
    private void init(Frame parentFrame,
                      Object popupIdent,
                      Object[] params) {

        // try to get a SwingFactory
        Factory swingFactory = T3Cnsl.getDefaultConsole().getFactory();
                
        // do we resize?
        setResizable(false);

        // initialize myFirstCmp
        myFirstCmp = null;
                        
        // we save these
        myParams = params;

        // replace this array after populate
        myPropDisplays = null;

        // get its content pane
        Container content = getContentPane();

        // use a grid bag layout for us
        content.setLayout(new WLGridBagLayout());
        // One constraints object is reused for every row, and only gridy advances. Fill and
        // weights set later therefore apply only to rows added after them.
        GridBagConstraints ourConstraints = new GridBagConstraints();
        ourConstraints.gridy = 0;
        ourConstraints.gridx = 0;
        ourConstraints.insets = new Insets(5, 5, 5, 5);

        // get the label
        if (popupIdent != null) {
            ComponentDef ourLabel = null;
            if (popupIdent instanceof ManagedPropertyDef) {

                // get a label by name
                ourLabel = (ComponentDef)swingFactory.createObject("StringCmpDef", "commandLabel");
                ((StringCmpDef)ourLabel).setText(((ManagedPropertyDef)popupIdent).getDisplayName());

            } else if (popupIdent instanceof String) {

                // get a glyph
                ourLabel = (ComponentDef)swingFactory.createObject("GlyphDef", "logo");
                ((GlyphDef)ourLabel).setImage((String)popupIdent);

            }

            // add if we have a label
            if (ourLabel != null) {
                content.add((Component)ourLabel, ourConstraints);
                // The row advances only when a label was added; without one, the parameter box
                // sits in row 0.
                ourConstraints.gridy++;
            }
        }

        // the param viewer box
        myParamBox = (ContainerDef)swingFactory.createObject("PanelDef", "cmdParamBox");

        // the buttons box
        ContainerDef buttonBox = (ContainerDef)swingFactory.createObject("PanelDef", "buttonBox");
        buttonBox.setLayout(new FlowLayout());

        // the OK button
        myOKBtn = (ButtonDef)swingFactory.createObject("ButtonDef", "OK");
        myOKBtn.setText(I18nString.create(ConsoleI18nKey.OK_CAPS));
        myOKBtn.setActionCommand("OK");
        myOKBtn.addActionListener(this);
        // Enter in the dialog presses OK. The factory must return a JfcButton here, or the cast
        // throws ClassCastException.
        getRootPane().setDefaultButton((JfcButton)myOKBtn);
        buttonBox.add(myOKBtn, null);

        // the Cancel button
        myCancelBtn = (ButtonDef)swingFactory.createObject("ButtonDef", "cancel");
        myCancelBtn.setText(I18nString.create(ConsoleI18nKey.CANCEL));
        myCancelBtn.setActionCommand("Cancel");
        myCancelBtn.addActionListener(this);
        // Both buttons must exist before populateParamBox runs, because it chains the last field's
        // focus to myOKBtn.
        buttonBox.add(myCancelBtn, null);

        // get the contents of the param box
        populateParamBox();
        content.add((Component)myParamBox, ourConstraints);
        ourConstraints.gridy++;

        // the button box neither fills nor grows
        ourConstraints.fill = GridBagConstraints.NONE;
        // These settings affect only the button box, the last row added.
        ourConstraints.weighty = 0.0;
        ourConstraints.weightx = 0.0;
        content.add((Component)buttonBox, ourConstraints);

        // pack the stuff!!! 
        pack();

        // Runs after pack, once every parameter box exists.
        setDefaultFocusObject();

    }

    /**
     * Only writable or textBlob parameters get a box, matching CommandComposer.getCommandArgs.
     * Boxes go one per row in parameter order, and non-textBlob boxes are chained for keyboard
     * focus in that same order.
     */
    public void populateParamBox() {

        ComponentDef prevCmp = null;

        // put stuff in there
        myParamBox.setLayout(new WLGridBagLayout());
        GridBagConstraints myConstraints = new GridBagConstraints();
        myConstraints.anchor = GridBagConstraints.WEST;
        myConstraints.gridy = 0;
        myConstraints.gridx = 0;
        myConstraints.insets = new Insets(5, 25, 5, 25);

        // for all the params
        for (int i=0; i<myParams.length; i++) {

            // check for ManagedPropertyDef
            Object curParam = myParams[i];
            if (curParam instanceof ManagedPropertyDef) {
                ManagedPropertyDef curPropDef = (ManagedPropertyDef)curParam;

                // settable (ModifyChange) or textBlob params get a box
                if ((curPropDef.getModifyType() & ModifyType.ModifyChange) != 0 ||
                                                  curPropDef.getDefaultDisplayType().equals(DisplayTypeDictionary.textBlob)) {

                    // make the param box
                    ComponentDef curParamBox = buildParamBox(curPropDef);

                    // put it up there
                    myParamBox.add(curParamBox, myConstraints);

                    // if it is not textBlob
                    if (!DisplayTypeDictionary.textBlob.equals(curPropDef.getDefaultDisplayType())) {

                        // does myFirstCmp exist?
                        if (myFirstCmp == null) {
                            // set myFirstCmp
                            myFirstCmp = curParamBox;
                            // The first non-textBlob box starts the focus chain and receives
                            // initial focus; textBlob boxes stay out of the chain.
                            prevCmp = curParamBox;
                        } else {
                            // A box that is not a JComponent breaks the chain at that point.
                            if (prevCmp instanceof JComponent) {
                                ((JComponent)prevCmp).setNextFocusableComponent((Component)curParamBox);
                            }
                            prevCmp = curParamBox;
                        }
                    }

                    // next GridBagConstraint
                    myConstraints.gridy++;
                }
            }
        }

        // add prev focusable
        if (prevCmp != null) {
            ((JComponent)prevCmp).setNextFocusableComponent((Component)myOKBtn);
        }

        return;

    }

    /**
     * Focus goes only to the value component of a SimplePropertyBox. Any other first box, or none,
     * leaves focus unset.
     */
    public void setDefaultFocusObject() {
        if (myFirstCmp != null && myFirstCmp instanceof SimplePropertyBox) {
            ((Component)((SimplePropertyBox)myFirstCmp).getValueObject()).requestFocus();
        } // else nothing to set focus to
    }
    

    // some of PropertiesContainerDef methods
    public ComponentDef buildParamBox(ManagedPropertyDef mpd) {

        // Each parameter gets a SimplePropertyContainer named after the property, with this dialog
        // as its container.
        PropertyDisplayDef paramDisplay = (PropertyDisplayDef)(T3Cnsl.getDefaultConsole().getFactory()).createObject("SimplePropertyContainer", mpd.getName());

        // populate the real property box class with the good stuff
        paramDisplay.setPropertiesContainer(this);
        paramDisplay.populate(mpd);

        // set the Enter action listener
        if (paramDisplay instanceof UnderstandsEnterActionDef)
            ((UnderstandsEnterActionDef)paramDisplay).addEnterActionListener(this);

        return paramDisplay;

    }

    /**
     * Alignment runs when the dialog becomes displayable, after init has filled the parameter box.
     */
    public void addNotify() {

        // do normal
        super.addNotify();

        // fix sizes
        alignPropertyDisplays();

    }

    /**
     * Gives every parameter box the same column widths, the largest preferred width found in each
     * column, so labels and values line up across rows. Labels 80 and 120 wide in column 0 make
     * column 0 120 wide in every box. A box may have at most three children, or columnSizes throws
     * ArrayIndexOutOfBoundsException.
     */
    public void alignPropertyDisplays() {

        // number of elements in grid bag
        int paramBoxChildCount = myParamBox.getChildCount();

        // array of the largest PDD columns
        int[] columnSizes = { 0, 0, 0 };

        // find maximum width of each column in each PDD
        for (int i=0; i<paramBoxChildCount; i++) {

            // get a child
            ComponentDef curChild = (ComponentDef)myParamBox.getChildByIndex(i);

            if (curChild instanceof ContainerDef) {

                // cast to a container
                ContainerDef pgbCurrent = (ContainerDef)curChild;

                // make sure it is gridBag
                if (pgbCurrent.getLayout() instanceof WLGridBagLayout) {

                    // found a GridBagLayout
                    int curPDDSize = pgbCurrent.getChildCount();
                    for (int j=0; j<curPDDSize; j++) {

                        // got a displayLabel or displayIcon
                        ComponentDef curLabel = (ComponentDef)pgbCurrent.getChildByIndex(j);
                        Dimension labelPreferredSize = curLabel.getPreferredSize();
                        if (columnSizes[j] < labelPreferredSize.width)
                            columnSizes[j] = labelPreferredSize.width;

                    }

                }

            }

        }


        // set column widths
        for (int i=0; i<paramBoxChildCount; i++) {

            // get a child
            ComponentDef curChild = (ComponentDef)myParamBox.getChildByIndex(i);

            if (curChild instanceof ContainerDef) {
                // set its grid bag columnWidths
                ContainerDef pgbCurrent = (ContainerDef)curChild;

                // make sure it is gridBag
                LayoutManager lm = pgbCurrent.getLayout();
                if (lm instanceof WLGridBagLayout) {
                    ((WLGridBagLayout)lm).columnWidths = columnSizes;
                }
            }
        }

    }

    // a method for handling the buttons
    public void actionPerformed(ActionEvent ae) {
        // A null event is handled like Cancel.
        String command = ae != null ? ae.getActionCommand() : null;
        boolean allValid = true;
        String errorString = null;

        // Cancel closes the dialog without validating or committing anything.
        if (command == null || command.equals("Cancel")) {
            // nothing to validate or commit
        } else {
            if (command.equals("OK")) {
                command = "OK";

                // loop through all object to validate the newly entered values
                for (int i = 0; i < myParams.length; i++) {
                    Object curParam = myParams[i];
                    if (curParam instanceof ManagedPropertyDef) {
                        ManagedPropertyDef curMPD = (ManagedPropertyDef)curParam;
                        // Only writable properties that have a validator are checked.
                        if ((curMPD.getModifyType() & ModifyType.ModifyChange) != 0) {
                            InputValidatorDef ivd = curMPD.getValidator();
                            if (ivd == null) {
                                continue;
                            }

                            try {
                                // A property without a matching display is reported and skipped,
                                // and counts as valid.
                                ModifiablePropertyDisplayDef pdd = getPropertyDisplay(curMPD.getId());
                                Object newValue = pdd.getValue();
                                Object validValue = null;
                                // validate the value
                                try {
                                    validValue = ivd.validateResult(curMPD, newValue);
                                    // Reset for each property. The break below stops the loop at
                                    // the first failure, so a later property cannot clear it.
                                    allValid = true;
                                } catch (InvalidValueException ivexc) {
                                    allValid = false;
                                    errorString = ivexc.getLocalizedMessage();
                                }
                                if (!allValid) {
                                    // popup the dialog
                                    allValid = false;
                                    ErrorBox ebox = new ErrorBox(T3Cnsl.getDefaultConsole().getDialogParent());
                                    // find out the error message to display to user
                                    Object[] params = {curMPD.getDisplayName().getLocalizedString()};
                                    I18nStringDef invalidValue = I18nString.create(ConsoleI18nKey.INVALID_VALUE, params);
                                    String errorMessage = invalidValue.getLocalizedString();
                                    if (errorString != null) {
                                        errorMessage = errorMessage + "\n" + errorString;
                                    }

                                    ebox.setErrorMessage(errorMessage);
                                    ebox.post(null, true);
                                    // After the error box the dialog stays open with its values,
                                    // since allValid is false and nothing is committed or closed.
                                    break;
                                } else {
                                    if (validValue != null) {
                                        // the validated value is not written back
                                        validValue.equals(newValue);
                                    }
                                }
                            } catch (ObjectNotFoundException onfe) {
                                onfe.printStackTrace();
                                // this shouldn't happen
                            }
                        }
                    }
                }
            } else {

                // some method called us with action performed thru GUI

                command = "OK";
                // Any other command, such as Enter in a property box, becomes a click on OK. That
                // click re-enters this method with "OK", which validates, commits and closes.
                // allValid is false so this outer call does none of that again.
                allValid = false;

                // check if we are called due to pressing OK in property box
                if (ae.getSource() instanceof UnderstandsEnterActionDef)
                    ((UnderstandsEnterActionDef)ae.getSource()).validateResults();

                // basically use the same code as for OK
                ((JfcButton)myOKBtn).doClick();

            }

            // commit all the entered values
            if (allValid) {
                // Every writable property is committed from its display, not only the validated
                // ones. The raw display value is stored, not the validator's result.
                for (int i = 0; i < myParams.length; i++) {
                    Object curParam = myParams[i];
                    if (curParam instanceof ManagedPropertyDef) {
                        ManagedPropertyDef curMPD = (ManagedPropertyDef)curParam;
                        if ((curMPD.getModifyType() & ModifyType.ModifyChange) != 0) {
                            try {
                                ModifiablePropertyDisplayDef pdd = getPropertyDisplay(curMPD.getId());
                                Object newValue = pdd.getValue();
                                // put this value back in the property
                                curMPD.setValue(newValue);
                            } catch (ObjectNotFoundException onfe) {
                                onfe.printStackTrace();
                                // this shouldn't happen
                            }
                        }
                    }
                }
            }
        }

        // close the dialog with the command
        if (allValid) {
            // Closes with "OK", "Cancel" or null as the command.
            takeDown(command);
        }

    }

    private ModifiablePropertyDisplayDef getPropertyDisplay(Object id) throws ObjectNotFoundException {
        // getPropertyDisplays returns null when the box holds no property displays, and then this
        // throws NullPointerException. A match that is not modifiable throws ClassCastException.
        PropertyDisplayDef[] pdds = getPropertyDisplays();
        ModifiablePropertyDisplayDef foundPropBox = null;

        // find the property box for id
        for (int i = 0, length = pdds.length; i < length; i++) {
            if (pdds[i].getProperty().getId().equals(id)) {
                foundPropBox = (ModifiablePropertyDisplayDef)pdds[i];
                break;
            }
        }

        // see if we found it
        if (foundPropBox == null) {
            Object[] params = new Object[1];
            params[0] = id.toString();

            // Thrown when no display carries id; the callers in actionPerformed print it and carry
            // on.
            throw new ObjectNotFoundException("noSuchPropBox", "No property box for property {0}", params);
        } else {
            return foundPropBox;
        }
    }

    // init's
    public void init(ConsolePanel console) {
        setConsole(console);
    }

    // rest of the PropertiesContainerDef methods
    public PropertyDisplayDef[] getPropertyDisplays() {
        // make myPropDisplays
        if (myPropDisplays == null) {

            // vector for filtering out the non-property children
            Vector pddVector = new Vector();

            // The result is computed once and cached. It stays null when no child is a display, so
            // the scan repeats on every call. Once cached, children added by a later
            // populateParamBox are not picked up.
            int childCount = myParamBox.getChildCount();
            for (int i=0; i<childCount; i++) {
                NamingDef curChild = myParamBox.getChildByIndex(i);
                if (curChild instanceof PropertyDisplayDef) {
                    pddVector.addElement(curChild);
                }
            }

            // if we got some, then set myPropDisplays
            if (pddVector.size() > 0) {

                // create array of correct size
                myPropDisplays = new PropertyDisplayDef[pddVector.size()];

                // put things in
                pddVector.copyInto(myPropDisplays);

            }
        }

        return myPropDisplays;
    }

    public I18nStringDef[] getColumnTitles() {
        return null;
    }

    public ManagedObjectNode getManagedObjectNode() {
        return myMONode;
    }

// stubs

    public boolean populate(ManagedObjectNode im, BaseManagedPropertyDef[] imd) {
        // Population happens in init, not through this interface, so these always return false.
        return false;
    }

    public PopupMenuDef getPropertyDisplayPopup() {
        return null;
    }
        
    public void setConsole(ConsolePanel console) {
        myConsole = console;
    }

    public ConsolePanel getConsole() {
        return myConsole;
    }

        
    public boolean populate(ManagedObjectNode imo) {
        return false;
    }

    public boolean update(ManagedObjectNode imo) {
        return false;
    }

    public void stopGathering() {
        return;
    }

    public void managedObjectChange(ManagedObjectEvent[] ie)
      throws RemoteException {
    }

    public void managedObjectChange(ManagedObjectEvent ie)
      throws RemoteException {
    }

    public void propertyStateChange(ModifiablePropertyDisplayDef propDisplay, int state, String reason) {
    }

    public void setManagedObjectNode(ManagedObjectNode imo) {
        myMONode = imo;
    }

}
