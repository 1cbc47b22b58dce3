/*
 * Maps each UI definition name to the fully qualified class that implements it, served as a
 * ListResourceBundle. T3Cnsl loads this bundle by name when it builds its Factory, and other code
 * then asks the factory for objects by these keys, as TablePropertyBox does with
 * "PropertyHorizontalTableValue". Several number and string kinds share one label class, so they
 * display alike.
 */
package weblogic.admin;

import java.util.ListResourceBundle;

public class T3ConsoleFactoryMap extends ListResourceBundle {
    /**
     * Each row is a key and a class name; keys must be unique within the bundle, and the class
     * names are plain strings, so the compiler does not check that they exist.
     */
    private static final Object[][] myFactoryMap = {
	{ "BinaryNumber",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcLabel" },
	{ "ButtonMPUIDef",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcButton" },
	{ "CommandProperties",
	"weblogic.admin.CommandsBox" },
	{ "DecimalNumber",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcLabel" },
	{ "FadeGlyph",		"weblogic.ui.jfc.JfcGlyph" },
	{ "DirectoryChoice",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyDirectoryChoice"},
	{ "FileChoice",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyFileChoice" },
	{ "HelpDisplayDef",
	"weblogic.admin.HelpBox" },
	{ "HexNumber",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcLabel" },
	{ "ListMPUIDef",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcComboBox" },
	{ "ManagedObjectBoxControlIcon",
				"weblogic.ui.jfc.JfcButton" },
	{ "ManagedObjectContainer",
	"weblogic.admin.ManagedObjectBox" },
	{ "ManagedObjectFrame",
        "weblogic.admin.ManagedObjectFrame" },
	{ "ManagedObjectPanel",
	"weblogic.admin.ManagedObjectPanel" },
	{ "ManagedObjectPartsDef",
	"weblogic.admin.ManagedObjectPartsTabFolder" },
	{ "ManagedObjectScrollPane",
	"weblogic.admin.ManagedObjectScrollPane" },
	{ "ManagedObjectTabFolder",
	"weblogic.admin.ManagedObjectTabFolder" },
	{ "ManualUpdatePropertyContainer",
	"weblogic.admin.ManualUpdatePropertyBox" },
	{ "OctalNumber",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcLabel" },
	{ "Password",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcPasswordField" },
	{ "PercentStripChart",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyPercentStripChart" },
	{ "PropertiesContainerDef",
	"weblogic.admin.PropertiesBox" },
	{ "PropertyContainer",
	"weblogic.admin.PropertyBox" },
	{ "PropertyHorizontalTableValue",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyPanelJfcTable" },
	{ "PropertyLabel",
	"weblogic.admin.PropertyLabel" },
	{ "PropertyTableContainer",
	"weblogic.admin.TablePropertyBox" },
	{ "PropertyTableInScrollPaneValue",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyTableInScrollPane" },
	{ "PropertyVerticalTableValue",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyVertJfcTable" },
	{ "SimplePropertyContainer",
	"weblogic.admin.SimplePropertyBox" },
	{ "StaticText",
	"weblogic.ui.jfc.JfcLabel" },
	{ "StringMPUIDef",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcLabel" },
	{ "StripChart",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyStripChart" },
	{ "TextBlob",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcTextArea" },
	{ "TextFieldMPUIDef",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcTextField" },
	{ "TwoStateMPUIDef",
	"weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcChoice" },
	{ "UnsignedNumber",
        "weblogic.admin.managedobject_ui.impl.ManagedPropertyJfcLabel" }
        };


    /**
     * Returns the same static array on each call; ListResourceBundle builds its key lookup from
     * these pairs.
     */
    public Object[][] getContents() {
	return myFactoryMap;
    }

}
