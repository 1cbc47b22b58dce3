package weblogic.admin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.def.FileChooserDef;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Iterates through every visible managed object of a console and saves
 * the data to a file. The dump can be started directly through an object
 * of this class or through the reflective "dump" method.
 */
public class ConsoleDumpVisitor implements ManagedObjectVisitor, ActionListener {

    private static final boolean debug = false;

    public static final String PROPERTIES_INDENT = "    ";
    public static final String VALUE_INDENT = PROPERTIES_INDENT + PROPERTIES_INDENT;
    private static final String DEF_DUMP_FILE_NAME = "WebLogicConsoleContents.txt";

    private static Method myDumpMethod = null;

    private ConsolePanel myConsole;
    private PrintWriter myOutput;
    private String myLastCmd;

    /**
     * Constructs a ConsoleDumpVisitor with the console that contains the
     * managed objects to be dumped and the PrintWriter the dump is written to.
     */
    public ConsoleDumpVisitor(ConsolePanel aConsole, PrintWriter aPrintWriter) {
        super();
        // The reflective handle is cached for all instances; if the lookup fails it stays null and
        // is retried by the next constructor.
        if (myDumpMethod == null) {
            try {
                Class[] cs = new Class[0];
                // The Class object is loaded once and kept in classConsoleDumpVisitor; a missing
                // class surfaces as NoClassDefFoundError.
                myDumpMethod = (classConsoleDumpVisitor != null ? classConsoleDumpVisitor : (classConsoleDumpVisitor = loadClass("weblogic.admin.ConsoleDumpVisitor"))).
                getMethod("dump", cs);
            } catch (NoSuchMethodException nsme) {
                nsme.printStackTrace();
            } catch (SecurityException se) {
                se.printStackTrace();
            }
        }
        myConsole = aConsole;
        myLastCmd = null;
        myOutput = aPrintWriter;
    }

    /**
     * Constructs a ConsoleDumpVisitor with the console that contains the
     * managed objects to be dumped. The output is opened when a file is
     * chosen for the dump.
     */
    public ConsoleDumpVisitor(ConsolePanel aConsole) {
        this(aConsole, null);
    }

    /**
     * Initiates the dump through this visitor, asking the user for the
     * target file.
     */
    public void dump() {
        FileChooserDef fcd = null;
        // Calling waitForDismiss on the event dispatch thread would block the events the dialog
        // needs, so the no-arg dump is resubmitted to the work dispatcher and runs again off that
        // thread.
        if (SwingUtilities.isEventDispatchThread()) {
            myConsole.getWorkDispatcher().submitWork(this, myDumpMethod, null);
        } else {
            try {
                fcd = (FileChooserDef) myConsole.getFactory().createObject("FileChooserDef", "saveConfigDialog");
            } catch (FactoryNameMapException fnme) {
                fnme.printStackTrace();
                return;
            }
            fcd.setTitle(I18nString.create(ConsoleI18nKey.DUMP_TITLE));
            fcd.addActionListener(this);
            fcd.setApproveCommand("dumpContents");
            fcd.setApproveLabel(I18nString.create(ConsoleI18nKey.SAVE));
            fcd.setSelectedFile(new File(DEF_DUMP_FILE_NAME));
            fcd.post(myConsole.getDialogParent(), true, null);
            // This call blocks and waits for the user to dismiss the dialog.
            fcd.waitForDismiss();
            // Only the approve command set below starts the dump; cancelling or closing leaves a
            // different or null command.
            if (myLastCmd != null && myLastCmd.equals("dumpContents")) {
                dump(fcd.getSelectedFilePath());
            }
        }
    }

    /**
     * Opens a print writer on the specified filename and calls the dump.
     */
    public void dump(String fileName) {
        PrintWriter pw = null;
        // A null name falls back to a fixed file in the working directory.
        if (fileName == null) {
            fileName = "t3console.out";
        }
        try {
            pw = new PrintWriter(new FileOutputStream(fileName));
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // An open failure is only printed, so nothing is written and no error reaches the caller.
        if (pw == null) {
            return;
        }
        dump(pw);
    }

    /**
     * Dumps the contents of the current console to the given writer.
     */
    public void dump(PrintWriter anOutput) {
        // Replaces any writer given to the constructor; the writer is closed afterward, so it
        // cannot be reused.
        myOutput = anOutput;
        myConsole.traverseManagedObjects(this, "dumpContents");
        myOutput.flush();
        myOutput.close();
    }

    /**
     * Writes the class name, instance name and properties of a managed object.
     */
    public void visitManagedObject(ManagedObjectNode aMO, Object aUserObj) {
        ManagedObjectContainerDef container = null;
        // Needs myOutput to be set, which dump(PrintWriter) ensures before traversal.
        myOutput.println("  classDisplayName=" + aMO.getLocalizedClassName());
        myOutput.println("  instanceDisplayName=" + aMO.getLocalizedInstanceName());
        myOutput.println("  properties:");
        container = myConsole.getManagedObjectContainer(aMO);
        PropertiesContainerDef pcd = container.getPropertiesDisplay();
        if (pcd != null) {
            I18nStringDef[] columnTitles = pcd.getColumnTitles();
            if (columnTitles != null) {
                // Each title is followed by PROPERTIES_INDENT, so titles "Name" and "Value" print
                // as "    Name    Value    ".
                String line = "";
                for (int i = 0; i < columnTitles.length; i++) {
                    line = line + columnTitles[i].getLocalizedString() + PROPERTIES_INDENT;
                }
                myOutput.println(PROPERTIES_INDENT + line);
            }
            PropertyDisplayDef[] defs = pcd.getPropertyDisplays();
            if (defs != null) {
                for (int i = 0; i < defs.length; i++) {
                    // todo - make this smarter depending on the type
                    myOutput.println(PROPERTIES_INDENT + defs[i].getLabelText() + "  value=" + defs[i].getValueAsText());
                }
            }
        }
    }

    public void actionPerformed(ActionEvent aEvent) {
        // The file chooser reports its approve command here; dump() reads it after the dialog is
        // dismissed.
        myLastCmd = aEvent.getActionCommand();
    }

    /**
     * Loads a class by name, turning a missing class into an error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class classConsoleDumpVisitor;
}
