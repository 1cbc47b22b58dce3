/*
 * Simulates a managed object whose properties change on their own, for exercising a managed-object
 * client. The constructor registers the instance with the default timer at a five-second interval,
 * and timerTrigger then mutates the instance's fields on every tick. getManagedProperties builds
 * the property list from those fields, and getPropValue answers reads of the polled values; some
 * reads also advance state. setManagedPropertyValue stores client edits and command invocations
 * and reports each through updateManagedProperty. The static property catalog and the lazily
 * loaded event classes are shared by every instance, while the values themselves are per instance.
 */
package weblogic.common.managedobject.internal;

import java.util.Hashtable;

import weblogic.common.managedobject.BaseManagedObject;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.BoundedNumberPropertyValidator;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.EnumRepresentation;
import weblogic.common.managedobject.EnumeratedInfoManagedProperty;
import weblogic.common.managedobject.EnumeratedTypeInfo;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MessageDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.ui.Timer;
import weblogic.ui.TimerEvent;
import weblogic.ui.def.TimerListener;
import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nStringDef;

/**
 * Acts both as a MessageDef source, through updateContents with MessageDefContentsEvent, and as a
 * TimerListener, whose timerTrigger callback is the only place where the changing values evolve.
 */
public class TestMO extends BaseManagedObject implements MessageDef, TimerListener
{
    private static final boolean debug = false;
    /**
     * Display-name descriptor, made of a key plus default text, from which the shared moMetaData
     * is created.
     */
    private static final I18nDescriptor TEST_MO = new I18nDescriptor("TestMODisplayName",  "Local test object");
    /**
     * Confirmation descriptor handed to ManagedProperty.confirm for the Command3Confirm property.
     */
    private static final I18nDescriptor CONFIRM_TEXT = new I18nDescriptor("ConfirmText", "Are you REALLY sure?");

    
    /**
     * Loaded once by the first constructor and shared by all instances. getManagedProperties
     * passes it to toArray before casting the result to BaseManagedPropertyDef[].
     */
    private static Class myBaseManagedPropertyDefClass = null;

    /**
     * Non-String property id. getPropInfo matches it through equals, and getPropValue answers it
     * with the same value as ChangingPollLong.
     */
    private static final Integer myIntId = new Integer(17);
    /**
     * Static catalog of property descriptions: id, display name, description, notify type, modify
     * type, display type and, for some entries, a BoundedNumberPropertyValidator. getPropInfo
     * searches it by id. Because the array and its entries are static, a change to an entry, such
     * as the display-name change for Command2Confirm, is seen by every instance.
     */
    private static final ManagedPropertyInfoDef[] myKnownProps = {
        new ManagedPropertyInfo(myIntId,
                "Integer Id Changing Polled long",
                "Polled long which changes value over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, DisplayTypeDictionary.nonSettableNumber, null),
        new ManagedPropertyInfo("ChangingPollArray",
                "Changing Polled Array",
                "Polled array which changes length over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),                
        new ManagedPropertyInfo("ChangingPollLong",
                "Changing Polled Long",
                "Polled long which changes value over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, DisplayTypeDictionary.nonSettableNumber, null),
        new ManagedPropertyInfo("ChangingAsyncInt",
                "Changing Async Int",
                "Async int which changes value over time",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyNone, DisplayTypeDictionary.nonSettableNumber, null),
        new ManagedPropertyInfo("ChangingPollString",
                "Changing Polled String",
                "Polled string which changes value over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, 
                DisplayTypeDictionary.nonSettableString, null),
        new ManagedPropertyInfo("ChangingAsyncString",
                "Changing Async String",
                "Async string which changes value over time",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyNone, 
                DisplayTypeDictionary.nonSettableString, null),
        new ManagedPropertyInfo("ChangingPollBoolean",
                "Changing Polled Boolean",
                "Polled boolean which changes value over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, 
                DisplayTypeDictionary.nonSettableBoolean, null),
        new ManagedPropertyInfo("ChangingAsyncBoolean",
                "Changing Async Boolean",
                "Async boolean which changes value over time",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyNone, 
                DisplayTypeDictionary.nonSettableBoolean, null),
        new ManagedPropertyInfo("ManualUpdate",
                "Manually updated",
                "Object for which an update is expensive",
                NotifyChangeType.NotifyManual, ModifyType.ModifyNone,
                DisplayTypeDictionary.nonSettableNumber, null),
        new ManagedPropertyInfo("Changing2DPollArray",
                "Changing 2 Dimensional Polled Array",
                "Polled 2 dimensional array which changes values over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),                
        new ManagedPropertyInfo("ModifiablePollString",
                "Modifiable Polled String",
                "Polled string which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                DisplayTypeDictionary.settableString, null),
        new ManagedPropertyInfo("ModifiableAsyncString",
                "Modifiable Async String",
                "Async string which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                DisplayTypeDictionary.settableString, null),
        new ManagedPropertyInfo("ModifiablePollBoolean",
                "Modifiable Polled Boolean",
                "Polled boolean which may be modified",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyChange, 
                DisplayTypeDictionary.settableBoolean, null),
        new ManagedPropertyInfo("ModifiableAsyncBoolean",
                "Modifiable Async Boolean",
                "Async boolean which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                DisplayTypeDictionary.settableBoolean, null),
        new ManagedPropertyInfo("ModifiablePollInt",
                "Modifiable Polled Int",
                "Polled int which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                DisplayTypeDictionary.settableNumber, null),
                new ManagedPropertyInfo("ModifiablePosInt",
                        "Modifiable Positive Int",
                        "Polled int which may be modified, must be positive",
                        NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                        DisplayTypeDictionary.settableNumber, null,
                        new BoundedNumberPropertyValidator(new Float(0), null)),
                new ManagedPropertyInfo("ModifiableNegInt",
                        "Modifiable Negative Int",
                        "Polled int which may be modified, must be negative",
                        NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                        DisplayTypeDictionary.settableNumber, null,
                        new BoundedNumberPropertyValidator(null, new Double(0.0))),
                new ManagedPropertyInfo("ModifiableBoundedFloat",
                        "Modifiable Bounded Float",
                        "Polled float which may be modified, must be between two numbers",
                        NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                        DisplayTypeDictionary.settableNumber, null,
                        new BoundedNumberPropertyValidator(new Double(102.2), new Integer(203))),
                
        new ManagedPropertyInfo("ModifiableAsyncInt",
                "Modifiable Async Int",
                "Async int which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, 
                DisplayTypeDictionary.settableNumber, null),        
        new ManagedPropertyInfo("ModifiableArray",
                "Modifiable Array",
                "Array which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.settableString, null),                
        new ManagedPropertyInfo("Modifiable2ColArray",
                "Modifiable Two Column Array",
                "Array which may be modified",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyAdd | ModifyType.ModifyChange | ModifyType.ModifyDelete,
                DisplayTypeDictionary.settableString, null),                
        new ManagedPropertyInfo("EnumeratedUpdateList",
                "Enumerated Update List",
                "Property with enumerated list for possible update values",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyChange,
                DisplayTypeDictionary.settableList, null),                
        new ManagedPropertyInfo("MOLink",
                "Link to Managed Object",
                "Link to a managed object",
                NotifyChangeType.NotifyNone, ModifyType.ModifyNone,
                DisplayTypeDictionary.nonSettableString, null),                
        new ManagedPropertyInfo("Command1Plain",
                "Command 1",
                "Command to Managed Object",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command1Args",
                "Command 1 now",
                "Command to Managed Object with simple arg",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command1PropArgs",
                "Command 1 \"Arg1=Value1\"",
                "Command to Managed Object with keyword arg",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command1Confirm",
                "Command with confirm",
                "Command to Managed Object with confirmation dialog",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command2Confirm",
                "Command 2",
                "Command to Managed Object with confirmation dialog",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command3Confirm",
                "Command with I18nDescriptor shortcut confirm",
                "Command to Managed Object with confirmation dialog",
		        NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
		        DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command1ModArg",
                "Command 1 \"Arg1=Value1\"",
                "Command to Managed Object with modifiable keyword arg",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),        
        new ManagedPropertyInfo("Command1ModArgs",
                "Command 1 \"Arg1=Value1, Arg2=Value2\"",
                "Command to Managed Object with modifiable keyword args",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
        new ManagedPropertyInfo("Command1ModArgsConfirm",
                "Command 1 confirm, \"Arg1=Value1, Arg2=Value2\"",
                "Command to Managed Object with modifiable keyword args",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                DisplayTypeDictionary.command, null),
                new ManagedPropertyInfo("CommandDisappear",
                        "Disappearing button",
                        "This button disappears then reappears",
                        NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,
                        DisplayTypeDictionary.command, null),

        new ManagedPropertyInfo("ChangingPollHashtable",
                "Changing Polled Hashtable",
                "Polled hashtable which changes over time",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null),                
        new ManagedPropertyInfo("SparseTable",
                "Sparse Table",
                "Table with some entries null",
                NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null)
        };

        /**
         * Describes the settable string keyword argument Arg1, which is nested as a value inside
         * the Command1ModArg, Command1ModArgs and Command1ModArgsConfirm properties.
         */
        private static final ManagedPropertyInfoDef arg1Info = new ManagedPropertyInfo("Arg1",
                "Argument 1",
                "Some String",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,  
                DisplayTypeDictionary.settableString, null);
	
	/**
	 * Describes the settable numeric keyword argument Arg2, which is paired with Arg1 in the
	 * multi-argument command values.
	 */
	private static final ManagedPropertyInfoDef arg2Info = new ManagedPropertyInfo("Arg2",
                "Argument 2",
                "Some int",
                NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange,  
                DisplayTypeDictionary.settableNumber, null);

		/**
		 * Describes a non-settable text entry with an empty display name. It wraps the
		 * confirmation question carried by Command1Confirm and Command1ModArgsConfirm.
		 */
		private static final ManagedPropertyInfoDef confirmInfo = new ManagedPropertyInfo("ConfirmText",
                "",
                "Do you *REALLY* want to do this?",
				NotifyChangeType.NotifyNone, ModifyType.ModifyNone,  
				DisplayTypeDictionary.nonSettableText, null);
	
    /**
     * Interface names with the notify type for each. They are bundled into moMetaData.
     */
    private static final InterfaceInfo[] interfaceInfo = {
        new InterfaceInfo("weblogic.common.managedobject.MessageDef", NotifyChangeType.NotifyOnChange),
        new InterfaceInfo("weblogic.common.managedobject.IconDef", NotifyChangeType.NotifyOnChange),
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef",
                NotifyChangeType.NotifyAtInterval)
    };

    /**
     * One metadata object is shared by all instances and returned unchanged by
     * getManagedObjectMetaData.
     */
    private static MetaData moMetaData = new MetaData(I18nString.create(TEST_MO),
    null, interfaceInfo);

    /**
     * Returns the shared static metadata, so every instance reports the same display name and
     * interface list.
     */
    protected MetaData getManagedObjectMetaData()
    {
        return moMetaData;
    }

    /**
     * The two icon paths that timerTrigger swaps in myIconString on every fourth tick.
     */
    private String        icon0            = "/weblogic/admin/images/ejb.gif";
    private String        icon1            = "/weblogic/admin/images/beanFolder.gif";

    /**
     * Counts timer callbacks since construction. It selects the even-tick and every-fourth-tick
     * work, and it appears in row 1 of the 2D polled array.
     */
    private int                                          myTick;
    /**
     * Grows as v = 10 * v + 1 on each tick: 50, then 501, then 5011.
     */
    private long                                         myPollLongVal          = 50;
    private int                                          myAsyncIntVal          = 1;

    /**
     * Loses two characters per tick and resets to the long text once two or fewer characters
     * remain.
     */
    private String                                       myPollStringVal        = "Polled changing big long hairy jumbo string";
    private String                                       myAsyncStringVal       = "Async changing big long hairy jumbo string";

    private boolean                                      myPollBooleanVal       = true;
    private boolean                                      myAsyncBooleanVal      = true;

    private String                                       myIconString           = icon0;

    private String                                       myModPollStringVal     = "Modifiable polled string";
    /**
     * Backs the extra ad hoc string property built in getManagedProperties. It is assigned before
     * validation, so a rejected value still ends up stored.
     */
    private String ambersModPollStringVal = "Robin's string";
    private String                                       myModAsyncStringVal    = "Modifiable async string";
    private boolean                                      myModPollBooleanVal    = true;
    private boolean                                      myModAsyncBooleanVal   = true;
    private int                                          myModPollIntVal        = 1;
    /**
     * The initial values 200, -200 and 200 lie inside the bounds attached to their catalog
     * entries: at least 0, at most 0.0, and from 102.2 to 203.
     */
    private int	                                         myModPosIntVal		    = 200;
    private int	                                         myModNegIntVal 		= -200;
    private float                                        myModBoundedFloatVal 	= 200;
    private int                                          myModAsyncIntVal       = 1;
    /**
     * Filled on even ticks. Keys 0 to 4 are created first, after which existing keys are
     * overwritten.
     */
    private Hashtable myPollHashtbl = new Hashtable();
    /**
     * Never assigned in the shown code, so it starts null. The even-tick mirroring runs only once
     * it holds rows.
     */
    private Object[][]                                   mySparseTable;
    /**
     * When true, the CommandDisappear property is left out of getManagedProperties. It flips on
     * every fourth tick.
     */
    private boolean                                      myDisappear        = false;

    /**
     * The allowed choices for EnumeratedUpdateList, with values 25, 125, 225 and 325.
     */
    private EnumRepresentation[]                         myEnums                = {
            new EnumRepresentation(new Integer(25), I18nString.create("FirstEnum")),
            new EnumRepresentation(new Integer(125), I18nString.create("SecondEnum")),
            new EnumRepresentation(new Integer(225), I18nString.create("ThirdEnum")),
            new EnumRepresentation(new Integer(325), I18nString.create("FourthEnum"))
                                                                            };
    private EnumeratedTypeInfo myEnumeratedList = new EnumeratedTypeInfo(myEnums);
    /**
     * Starts at the third choice's value, 225. setManagedPropertyValue replaces it with whatever
     * object the caller sends.
     */
    private Object     myEnumCurrentValue     = myEnums[2].getValue();

    /**
     * Counters behind ChangingPollArray. They advance on each getPropValue read of that id, not on
     * timer ticks.
     */
    private int          myInt1   = 10;
    private int          myInt2   = 20;
    private int          myInt3   = 30;

    /**
     * Replaced wholesale when ModifiableArray is set. getManagedProperties does not include it in
     * its list.
     */
    private Object[]     myModArray = new Object[] {"aaa   aaa   aaa", new Boolean(true), new Integer(20040)};

    /**
     * Title/value pairs for the two-column property, whose catalog entry allows add, change and
     * delete.
     */
    private BaseManagedPropertyDef[] my2ColModArray = {new ManagedProperty("AAA title", "AAA AAA"), new ManagedProperty("Boolean Title", new Boolean(true)), new ManagedProperty("Integer Title", new Integer(20040))};

    /**
     * Two rows of three strings. Row 1 is rebuilt on every read of Changing2DPollArray.
     */
    private String[][] my2DArray =    {
            {"Row0, Col 0", "Row 0, Col 1", "Row 0, Col 2"},
            {"Row1, Col 0", "Row 1, Col 1", "Row 1, Col 2"}
                                        };
    /**
     * Holds the array most recently built by getManagedProperties.
     */
    private BaseManagedPropertyDef[] myProps;
    /**
     * Created lazily by getManagedSubObjects and then reused.
     */
    private TableWithColumnHeadersMO  myTableWithColumnHeaders;
    /**
     * Created lazily by getFatso. The same instance serves as the MOLink value and as a
     * sub-object.
     */
    private FatTableMO                myFatso;
    /**
     * Root of the cyclic sub-tree. It is reset to null in the constructor and created on first
     * request.
     */
    private ManagedObjectDef          myCyclicSubTree;
    private I18nStringDef             myInstanceName;
    /**
     * Set to 0 in the constructor and not read anywhere in the shown code.
     */
    private int                       myInstanceNameIdx;
    /**
     * Step added to myInt2 on each array read. It escalates as myInt2 crosses each power of ten
     * from 1000 upward.
     */
    private int                       myDelta = 50;
    /**
     * Display label that Command2Confirm alternates between "Command 2" and "New command 2".
     */
    private String                    myCommand2Label = "Command 2";

    /**
     * Sets the instance name and registers the timer callback. It also loads the shared
     * property-def class if an earlier construction has not already done so.
     */
    public TestMO()
    {
        myInstanceNameIdx = 0;
        myInstanceName = I18nString.create("TestMO");
        myCyclicSubTree = null;
        // Asks the default Timer to call timerTrigger every 5 * 1000L = 5000 ms, with a null
        // second argument.
        Timer.getDefaultTimer().addTimerListener(this, null, 5 * 1000L);
        // If the lookup fails, the stack trace is printed and the field stays null, so the next
        // construction tries again.
        if (myBaseManagedPropertyDefClass == null)
        {
            try
            { 
                myBaseManagedPropertyDefClass = Class.forName("weblogic.common.managedobject.BaseManagedPropertyDef");
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns whichever icon path timerTrigger last selected.
     */
    public Object getIconRepresentation() throws RemoteException
    {
        return myIconString;
    }

    /**
     * Lazy creation keeps one FatTableMO per TestMO, so the MOLink property and the sub-object
     * list refer to the same object.
     */
    private BaseManagedObjectDef getFatso()
    {
        if (myFatso == null)
            myFatso = new FatTableMO();
        return myFatso;
    }

    /**
     * Linear search of the catalog using equals, so both String ids and the Integer id match.
     * Returns null when no entry has the id.
     */
    private ManagedPropertyInfoDef getPropInfo(Object id)
    {
        ManagedPropertyInfoDef ret = null;
        for (int i = 0; i < myKnownProps.length; i++)
        {
            if (myKnownProps[i].getId().equals(id))
            {
                ret = myKnownProps[i];
                break;
            }
        }
        return ret;
    }

    public Object getParentRelativeId() throws RemoteException
    {
        return "TestMO";
    }

    /**
     * Builds a fresh list on each call. Each value is a snapshot of the current field, wrapped
     * with its catalog entry. Only some catalog ids are included; the ChangingPoll and
     * ChangingAsync ids, for example, are not. The result is cached in myProps.
     */
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException
    {
        WLArrayList props = new WLArrayList(myKnownProps.length);

        props.add(new InfoManagedProperty(getPropInfo("ModifiablePollString"),
                myModPollStringVal));
        // An ad hoc property that has no catalog entry, built directly with its id, current value,
        // the numbers 1 and 2, a display type and a description.
        props.add(new ManagedProperty("RobinsModifiablePollString",
                ambersModPollStringVal, 1,
                2,
                DisplayTypeDictionary.settableString, null,
                "A description of Robin's Modifiable Poll String"));

        props.add(new InfoManagedProperty(getPropInfo("ModifiablePollBoolean"),
                new Boolean(myModPollBooleanVal)));

        props.add(new InfoManagedProperty(
                getPropInfo("ModifiableAsyncBoolean"), new Boolean(
                        myModAsyncBooleanVal)));
        props.add(new InfoManagedProperty(getPropInfo("ModifiablePollInt"),
                new Integer(myModPollIntVal)));
        props.add(new InfoManagedProperty(getPropInfo("ModifiablePosInt"),
                new Integer(myModPosIntVal)));
        props.add(new InfoManagedProperty(getPropInfo("ModifiableNegInt"),
                new Integer(myModNegIntVal)));
        props.add(new InfoManagedProperty(getPropInfo("ModifiableBoundedFloat"),
                new Float(myModBoundedFloatVal)));
        props.add(new InfoManagedProperty(getPropInfo("ModifiableAsyncInt"),
                new Integer(myModAsyncIntVal)));
        props.add(new InfoManagedProperty(getPropInfo("Modifiable2ColArray"),
                my2ColModArray));
        // The enumerated property receives this object, the current value and the list of allowed
        // choices.
        props.add(new EnumeratedInfoManagedProperty(getPropInfo("EnumeratedUpdateList"), this, myEnumCurrentValue, myEnumeratedList));
        // The property value is the sub-object itself, which makes it a link to another managed
        // object.
        props.add(new InfoManagedProperty(getPropInfo("MOLink"), getFatso()));

        // The command properties show the shapes of value a command can carry: null for no
        // argument, the string "now", a keyword ManagedProperty Arg1=Value1, or a nested info
        // property holding confirmation text.
        props.add(new InfoManagedProperty(getPropInfo("Command1Plain"), null));
        
        props.add(new InfoManagedProperty(getPropInfo("Command1Args"), "now"));
        props.add(new InfoManagedProperty(getPropInfo("Command1PropArgs"), new ManagedProperty("Arg1", "Value1")));
        props.add(new InfoManagedProperty(getPropInfo("Command1Confirm"),
        		new InfoManagedProperty(confirmInfo, "Do you REALLY, REALLY want to do this?")));
        // Confirmation built by the ManagedProperty.confirm helper, once from a tag plus text and
        // once from a descriptor.
        props.add(new InfoManagedProperty(getPropInfo("Command2Confirm"),
            ManagedProperty.confirm("ConfirmTag", "Are you sure?")
        	));
        props.add(new InfoManagedProperty(getPropInfo("Command3Confirm"),
        		ManagedProperty.confirm(CONFIRM_TEXT)));
        
        props.add(new InfoManagedProperty(getPropInfo("Command1ModArg"),
                new InfoManagedProperty(arg1Info, "Value1")));
        // An array of argument properties. When it is sent back, setManagedPropertyValue joins it
        // as "Arg1=Value1, Arg2=2".
        InfoManagedProperty[] cmd1ModArgs = {new InfoManagedProperty(arg1Info, "Value1"),
				new InfoManagedProperty(arg2Info, new Integer(2))};
		props.add(new InfoManagedProperty(getPropInfo("Command1ModArgs"),
        		cmd1ModArgs));

		// The confirmation entry comes first, followed by the two keyword arguments.
		InfoManagedProperty[] cmd1ModArgsConfirm = {
			new InfoManagedProperty(confirmInfo, "Do you REALLY, REALLY want to do this?"),
			new InfoManagedProperty(arg1Info, "Value1"),
			new InfoManagedProperty(arg2Info, new Integer(2))};

		props.add(new InfoManagedProperty(getPropInfo("Command1ModArgsConfirm"),
				cmd1ModArgsConfirm));

        // While myDisappear is true the command is omitted, so the property vanishes from the list
        // and returns once the flag is cleared.
        if (!myDisappear)
            props.add(new InfoManagedProperty(getPropInfo("CommandDisappear"), null));
        myProps =  (BaseManagedPropertyDef[])props.toArray(myBaseManagedPropertyDefClass);
        return myProps;
    }
    /**
     * Answers reads of polled values and returns null for unrecognized ids. id must be non-null
     * because id.equals is called on it. The array cases change state on each read.
     */
    public Object getPropValue(Object id)
    {
        Object ret = null;
        // The Integer id 17 and "ChangingPollLong" return the same Long built from myPollLongVal.
        if (id.equals("ChangingPollLong") || id.equals(myIntId))
            ret = new Long(myPollLongVal);
        else if (id.equals("ChangingAsyncInt"))
            ret = new Long(myAsyncIntVal);
        else if (id.equals("ChangingPollString"))
            ret = myPollStringVal;
        else if (id.equals("ChangingAsyncString"))
            ret = myAsyncStringVal;
        else if (id.equals("ChangingPollArray"))
        {
            String[] ret1 = new String[] {String.valueOf(myInt1), String.valueOf(myInt2), String.valueOf(myInt3)};
            String[] ret2 = new String[] {String.valueOf(myInt1), String.valueOf(myInt2), String.valueOf(myInt3), String.valueOf(myInt3)};
            String[] ret3 = new String[] {String.valueOf(myInt1), String.valueOf(myInt2)};
            // The returned length depends on myInt1. Starting at 10 and rising by 50 per read, the
            // values 10 through 360 (8 reads) give 3 elements, 410 through 1260 give 4, and 1310
            // onward give 2.
            if (myInt1 < 400)
                ret = ret1;
            else if (myInt1 < 1300)
                ret = ret2;
            else
                ret = ret3;
            // The counters advance after the result is chosen, so every read of this id moves the
            // array one step along.
            myInt1 += 50;
            // Trace from 20 with a step of 50: the read at 1020 switches the step to 10000,
            // reaching 11020. Each later read bumps the step again, giving 111020, then 1111020,
            // then steps of 10000000.
            if (myInt2 > 1000000)
                myDelta = 10000000;
            else if (myInt2 > 100000)
                myDelta = 1000000;
            else if (myInt2 > 10000)
                myDelta = 100000;
            else if (myInt2 > 1000)
                myDelta = 10000;
            myInt2 += myDelta;
            myInt3 += 50;
        }
        else if (id.equals("Changing2DPollArray"))
        {
            // A new outer array is built on each call, so an array returned earlier keeps its old
            // row 1.
            String[][] tmp = my2DArray;
            my2DArray = new String[2][3];
            my2DArray[0] = tmp[0];
            my2DArray[1] = tmp[1];
            my2DArray[1] = new String[3];
            my2DArray[1][0] = "Row1, Col 0";
            // Row 1, column 1 shows the tick count; on tick 3, for example, it reads "Row 1, 3".
            my2DArray[1][1] = (new StringBuffer("Row 1, ")).append(myTick).toString();
            my2DArray[1][2] = "Row 1, Col 2";
            ret = my2DArray;
        }
        else if (id.equals("SparseTable"))
            ret = mySparseTable;
        return ret;
    }

    /**
     * Dispatches on id. Each recognized branch stores the converted value and then calls
     * updateManagedProperty with the same id, and any other id goes to the superclass. The casts
     * expect the matching wrapper type; the string branches call toString on propval, so a null
     * there throws.
     */
    public void setManagedPropertyValue(Object id, Object propval)
            throws PropertyChangeException, ObjectNotFoundException,
            RemoteException
    {
        if (id.equals("ModifiablePollString"))
        {
            myModPollStringVal = propval.toString();
            updateManagedProperty(id);
        }
        else if (id.equals("RobinsModifiablePollString"))
        {
        	ambersModPollStringVal = propval.toString();
        	// The value was already stored, so "oops" stays in the field while the exception skips
        	// updateManagedProperty.
        	if (propval.toString().equals("oops"))
            {
                Object[] params = {"oops", "valid"};
                // Message key, pattern and parameters: {0} is filled with "oops" and {1} with
                // "valid".
                throw new InvalidValueException("aKey", "Value \"{0}\" not {1}", params);
            }
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiableAsyncString"))
        {
            myModAsyncStringVal = propval.toString();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiablePollBoolean"))
        {
            myModPollBooleanVal = ((Boolean)propval).booleanValue();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiableAsyncBoolean"))
        {
            myModAsyncBooleanVal = ((Boolean)propval).booleanValue();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiablePollInt"))
        {
            myModPollIntVal = ((Integer)propval).intValue();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiablePosInt"))
        {
        	myModPosIntVal = ((Integer)propval).intValue();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiableNegInt"))
        {
        	myModNegIntVal = ((Integer)propval).intValue();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiableBoundedFloat"))
        {
        	myModBoundedFloatVal = ((Float)propval).floatValue();
            updateManagedProperty(id);
        }

        else if (id.equals("ModifiableAsyncInt"))
        {
            myModAsyncIntVal = ((Integer)propval).intValue();
            updateManagedProperty(id);
        }
        else if (id.equals("ModifiableArray"))
        {
            myModArray = (Object[]) propval;
            updateManagedProperty(id);
        }
        else if (id.equals("Modifiable2ColArray"))
        {

            my2ColModArray = (BaseManagedPropertyDef[]) propval;
            updateManagedProperty(id);
        }
        else if (id instanceof String && 
        		(((String)id).startsWith("Command") ||
        		 ((String)id).equals("Command"))
        		)
        {
            // Builds a printable argument list. Null gives "", a plain value gives its toString, a
            // ManagedPropertyDef gives "id=value", and an array gives its elements joined with ",
            // ".
            String s = "";
            if (propval != null)
            {
                if (propval instanceof Object[])
                {
                    Object[] propVals = (Object[])propval;
                    for (int i = 0; i < propVals.length; i++)
                    {
                        // A separator is added before every element except the first.
                        if (i > 0)
                            s = (new StringBuffer(String.valueOf(s))).append(", ").toString();
                        // Keyword arguments render as id=value, for example "Arg2=2". Any other
                        // element uses its toString.
                        if (propVals[i] instanceof ManagedPropertyDef)
                        {
                            ManagedPropertyDef p = (ManagedPropertyDef)propVals[i];
                            s = (new StringBuffer(String.valueOf(s))).append(p.getId().toString()).append("=").append(p.getValue().toString()).toString();
                        } else
                            s = (new StringBuffer(String.valueOf(s))).append(propVals[i].toString()).toString();
                    }

                } 
                else
                if (propval instanceof ManagedPropertyDef)
                {
                    ManagedPropertyDef p = (ManagedPropertyDef)propval;
                    s = (new StringBuffer(String.valueOf(p.getId().toString()))).append("=").append(p.getValue().toString()).toString();
                } else
                    s = propval.toString();
            }
            System.out.println((new StringBuffer("executing command \"")).append(id).append("\" with arguments \"").append(s).append("\"").toString());
            // Alternates the label, for example from "Command 2" to "New command 2", and writes it
            // to the static catalog entry, so all instances see the new display name.
            if (((String)id).equals("Command2Confirm"))
            {
            	if (myCommand2Label.equals("Command 2"))
            		myCommand2Label = "New command 2";
            	else if (myCommand2Label.equals("New command 2"))
            		myCommand2Label = "Command 2";
            	ManagedPropertyInfoDef info = this.getPropInfo(id);
            	info.setDefaultDisplayName(myCommand2Label);
            }
            // Called after the label update, so the reported property already carries the new
            // name.
            updateManagedProperty(id);
        }
        else if (id.equals("EnumeratedUpdateList"))
        {
             // Stores the sent value without checking that it is one of myEnums' values.
             myEnumCurrentValue = propval;
             updateManagedProperty(id);
        }
        else
            super.setManagedPropertyValue(id, propval);
    }

    /**
     * Runs once per timer interval. Every tick changes the polled fields and calls no update. Even
     * ticks change the async fields, calling updateManagedProperty after each change, send two
     * message events and update the hashtable and sparse table. Every fourth tick also flips the
     * disappearing command and the icon. Always returns true.
     */
    public boolean timerTrigger(TimerEvent event)
    {
        myTick++;
        // For example, 501 becomes 5011 on the next tick.
        myPollLongVal = 10 * myPollLongVal + 1;
        if (myPollStringVal.length() > 2)
            myPollStringVal = myPollStringVal.substring(0,
                    myPollStringVal.length() - 2);
        else
            myPollStringVal = "Polled changing big long hairy jumbo string";
        myPollBooleanVal = !myPollBooleanVal;
        // Even ticks only: tick 2, 4, 6 and so on.
        if (myTick % 2 == 0)
        {
            myAsyncIntVal++;
            updateManagedProperty("ChangingAsyncInt");
            if (myAsyncStringVal.length() > 2)
                myAsyncStringVal = myAsyncStringVal.substring(0,
                        myAsyncStringVal.length() - 2);
            else
                myAsyncStringVal = "Polled changing big long hairy jumbo string";
            // The string is reset to the polled text, not the async one, once it is exhausted.
            updateManagedProperty("ChangingAsyncString");
            myAsyncBooleanVal = !myAsyncBooleanVal;
            updateManagedProperty("ChangingAsyncBoolean");
            String msg = "Boolean value is now = " + myAsyncBooleanVal;
            // The event class is looked up on first use and cached in the static field by the
            // assignment inside the argument. Later calls, from any instance, reuse it.
            if (this.messageDefContentsEventClass != null)
            	updateContents(this.messageDefContentsEventClass, msg);
            else
            	updateContents(this.messageDefContentsEventClass=this.classForName("weblogic.common.managedobject.MessageDefContentsEvent"), msg);

            msg = "Int value is now = " + myAsyncIntVal;
            if (this.messageDefContentsEventClass != null)
            	updateContents(this.messageDefContentsEventClass, msg);
            else
            	updateContents(this.messageDefContentsEventClass=this.classForName("weblogic.common.managedobject.MessageDefContentsEvent"), msg);
            
            synchronized (myPollHashtbl)
            {
                // While the table holds fewer than 5 entries, the new key is its current size, so
                // keys 0 to 4 appear in turn. After that the key is myAsyncIntVal % 5; a value of
                // 7, for example, overwrites key 2.
                if (myPollHashtbl.size() < 5)
                    myPollHashtbl.put(new Integer(myPollHashtbl.size()), "KeyValue=" + myAsyncIntVal);
                else
                    myPollHashtbl.put(new Integer(myAsyncIntVal % myPollHashtbl.size()),
                            "KeyValue=" + myAsyncIntVal);
            }

            if (mySparseTable != null)
            {
                // Copies the current rows into a new array before altering it, so the array that
                // getPropValue returned earlier is left unchanged.
                Object[][] tmp = new Object[2][];
                for (int i = 0; i < mySparseTable.length; i++)
                {
                    tmp[i] = new Object[mySparseTable.length];
                    for (int j = 0; j < mySparseTable[i].length; j++)
                        tmp[i][j] = mySparseTable[i][j];
                }
                // The diagonal and anti-diagonal swap between null and row numbers. For two rows
                // with [0][0] set, row 0 becomes {null, 0} and row 1 becomes {1, null}; on the
                // next pass, row 0 becomes {0, null} and row 1 becomes {null, 1}.
                if (mySparseTable[0][0] != null)
                {
                    for (int i = 0; i < mySparseTable.length; i++)
                    {
                        tmp[i][i] = null;
                        tmp[i][mySparseTable.length - i - 1] = new Integer(i);
                    }
                }
                else
                {
                    for (int i = 0; i < mySparseTable.length; i++)
                    {
                        tmp[i][i] = new Integer(i);
                        tmp[i][mySparseTable.length - i - 1] = null;
                    }
                }
                mySparseTable = tmp;
            }
        }
        // Every fourth tick: 4, 8, 12 and so on.
        if (myTick % 4 == 0)
        {
        	// updateManagedProperty is called only when the command is hidden. When it reappears,
        	// the change shows up on the next getManagedProperties call.
        	if (myDisappear)
        	{
        		myDisappear=false;
        	} else
        	{
        		myDisappear = true;
                updateManagedProperty("CommandDisappear");
        	}
            if (myIconString.equals(icon1))
                myIconString = icon0;
            else
                myIconString = icon1;
            // Sends an icon-change event with a null payload, lazily caching the event class just
            // as the message event class is cached.
            if (this.iconChangeContentsEventClass != null)
            	updateContents(this.iconChangeContentsEventClass, null);
            else
            	updateContents(this.iconChangeContentsEventClass=this.classForName("weblogic.common.managedobject.IconChangeContentsEvent"), null);
        }
        return true;
    }

    //BaseManagedObject function overrides
    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException
    {
        // Always returns four slots: the table sub-object, the shared FatTableMO, a null entry,
        // and the cyclic sub-tree root. Each child is created on first call and reused afterwards.
        int i = 0;
        BaseManagedObjectDef ret[] = new BaseManagedObjectDef[4];
        if (myTableWithColumnHeaders == null)
            myTableWithColumnHeaders = new TableWithColumnHeadersMO();
        ret[i++] = myTableWithColumnHeaders;
        ret[i++] = getFatso();
        ret[i++] = null;
        if (myCyclicSubTree == null)
            myCyclicSubTree = new SubObjectNode("CyclicRoot", null);
        ret[i++] = myCyclicSubTree;
        return ret;
    }

    /**
     * Return the human-readable display name of this instance.
     * For e.g., a user info object might return its actual user name.
     * This is supposed to be a <b>short</b> name and is <b>not</b> used
     * to refer to the object.
     * This value should not include the MBean name (if this is an MBean).
     * @return instance name
     */

    public I18nStringDef getInstanceDisplayName()
        throws RemoteException
    {
        // Returns the name set in the constructor.
        return myInstanceName;
    }

    /**
     * Turns a failed class lookup into a NoClassDefFoundError, an unchecked Error, so the timer
     * callback needs no try block.
     */
    static Class classForName(String s)
    {
        Class c = null;
        try
        {
            c = Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }

    /**
     * Static caches filled lazily through classForName in timerTrigger and shared by every
     * instance.
     */
    private static Class messageDefContentsEventClass;
    private static Class iconChangeContentsEventClass;    
}
