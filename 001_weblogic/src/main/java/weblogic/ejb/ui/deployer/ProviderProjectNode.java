/*
 * Adds a file-set editing action to the provider project's tree node and reacts when that edit is
 * done. initActions, called from the constructor, builds one Action that setupMenu and
 * setupToolBar both install. Triggering it opens a FileSupplementDialog, created on first use and
 * reused after that. The dialog receives this node, a FileSetListener, and newFileSet passes the
 * chosen files to the ProviderProject. newFileSet then shows an error dialog if loading failed or
 * if the jar spec reports classes that need missing ones.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;

import javax.swing.JOptionPane;

import weblogic.ejb.ui.common.Action;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.Menu;
import weblogic.ejb.ui.common.ToolBar;
import weblogic.ejb.ui.jarbuilder.EJBJarSpec;
import weblogic.ejb.ui.jarbuilder.FileSetListener;
import weblogic.ejb.ui.jarbuilder.FileSupplementDialog;
import weblogic.ejb.ui.jarbuilder.HelpListener;

/**
 * This represents the root element of a Provider project
 *
 */

public class ProviderProjectNode extends AbstractEJBJarProjectNode implements FileSetListener
{
    private static final boolean debug = DebugManager.get("ProviderProjectNode.debug");

    /**
     * Shared by the menu and the toolbar, so both trigger the same handler.
     */
    private Action addRemoveFilesAction;
    /**
     * Null until the first addRemoveFiles call; later calls show the same dialog again, with its
     * state kept.
     */
    private FileSupplementDialog fileSupplementDialog;

    public ProviderProjectNode(DeployerFrame frame, ProviderProject project,
        DeployerTree tree)
    {
        super(frame, project, tree);

        if (debug) {
            System.err.println("ProviderProjectNode");
        }

        initActions();
    }

    public void initActions()
    {
        // The string "addRemoveFiles" matches the public handler method below, and this node is
        // passed as its target.
        addRemoveFilesAction =
            new Action(
                "Edit file set ...",
                "Add or remove files from a jar file",
                "/weblogic/graphics/ejbgui/addRemoveFiles.gif",
                this,
                "addRemoveFiles",
                true);
    }

    public void setupMenu(Menu mainMenu)
    {
        mainMenu.add(addRemoveFilesAction).setMnemonic('F');
    }

    public void setupToolBar(ToolBar tb)
    {
        tb.add(addRemoveFilesAction);
    }

    public void addRemoveFiles(ActionEvent evt)
    {
        if (debug) {
            System.err.println("ProviderProjectNode.addRemoveFiles");
        }

        if (fileSupplementDialog == null)
        {
            // deployer must be both a Frame and a HelpListener, or these casts throw
            // ClassCastException.
            fileSupplementDialog =
                new FileSupplementDialog(
                    (Frame)deployer,
                    getJarSpec(),
                    this);
            fileSupplementDialog.addHelpListener((HelpListener)deployer);
        }
        fileSupplementDialog.setVisible(true);
    }

    private EJBJarSpec getJarSpec()
    {
        if (debug) {
            System.err.println("ProviderProjectNode.getJarSpec");
        }

        // project is the ProviderProject passed to the constructor, so this cast holds.
        return ((ProviderProject)project).getEJBJarSpec();
    }

    public void newFileSet(Object source, Collection files)
    {
        if (debug) {
            System.err.println("ProviderProjectNode.newFileSet");
        }

        // Load failures are reported to the user and stop the missing-class check below.
        try {
            ((ProviderProject)project).newFileSet(files);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(deployerFrame,
                "The set of files for\n    " + project.getName()
                + ".jar\ncould not be updated:\n    " + e.getMessage(),
                deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(deployerFrame,
                "The set of files for\n    " + project.getName()
                + ".jar\ncould not be updated:\n    " + e.getMessage(),
                deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }

        EJBJarSpec jarSpec = getJarSpec();
        // The message lists each class followed by the classes it requires, e.g. "com.foo.Bar
        // requires" and then "com.foo.Baz" on its own indented line.
        if (jarSpec.hasMissingClasses())
        {
            String message = "The set of files for\n    " + project.getName()
                           + ".jar\ncontains unresolved references for the following classes:";
            Map classToRequiredClass = jarSpec.getMissingClassMap();
            for (Iterator it = classToRequiredClass.keySet().iterator(); it.hasNext(); )
            {
                String className = (String)it.next();
                Collection required = (Collection)classToRequiredClass.get(className);
                message += "\n    " + className + " requires";
                for (Iterator it2 = required.iterator(); it2.hasNext(); )
                {
                    message += "\n      " + it2.next();
                }
            }
            message += "\nPlease add the additional files necessary to obtain these classes,"
                     + "\nor remove the files which reference them.";

            JOptionPane.showMessageDialog(deployerFrame, message,
                deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE);

            return;
        }
    }
}
