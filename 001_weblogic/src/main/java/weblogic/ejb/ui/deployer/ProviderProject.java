/*
 * Keeps a bean provider's EJB jar project: a work directory (destDir) holding the jar's files,
 * plus a file-spec record in the project home. The constructor can wipe earlier contents, then
 * points the deployment unit at a class loader over destDir, wraps the unit in an adapter and
 * registers for EJBJarSpec events. Those events keep the work area and the bean adapters in step.
 * fileSetChanged copies or deletes files and reloads classes, beanAdded and beanRemoved edit the
 * adapters, and each of these fires a property change and marks the project modified. save writes
 * the manifest through the superclass and then the .fs file, while close sets a flag that makes
 * remove keep META-INF and that file.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.DuplicateDescriptorException;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.SessionDescriptorAdapter;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.jarbuilder.BeanEntry;
import weblogic.ejb.ui.jarbuilder.EJBJarSpec;
import weblogic.ejb.ui.jarbuilder.EJBJarSpecListener;
import weblogic.ejb.ui.jarbuilder.EJBSpec;
import weblogic.ejb.ui.jarbuilder.FileMap;
import weblogic.ejb.ui.jarbuilder.NoClassDefFoundException;
import weblogic.utils.classloaders.ClasspathClassLoader;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.jars.Manifest;
import weblogic.utils.jars.ManifestEntry;

/**
 * ProviderProject contains the information for a jar developed by a bean
 * provider.
 *
 */
public class ProviderProject extends AbstractEJBJarProject implements EJBJarSpecListener
{
    /**
     * Read once when the class loads; when true, every method traces its inputs to System.err.
     */
    private static final boolean debug = DebugManager.get("ProviderProject.debug");

    private static final String PROJECT_ROOT_NAME = "provider-projects";

    /**
     * Suffix of the file-spec file: a project named "orders" saves to "orders.fs" in home.
     */
    static final String FILE_SPEC_EXT = ".fs";

    /**
     * Only beanAdded consults this flag; while it is true, added beans get no adapter, no event
     * and no modified mark.
     */
    private boolean myInitializing = false;

    /**
     * Files whose place in the jar is not known yet; populateTempDir(File) fills it and
     * populateTempDir() drains it.
     */
    private Collection myReProcessFiles;
    /**
     * Path prefixes that sit in front of a package hierarchy, e.g. "/work/classes/" for
     * /work/classes/com/foo/Bar.class. Both collections are null until populateTempDir() creates
     * them, so getRelativeClassRoot and cacheClassRoot need that call first.
     */
    private Collection myClassRoots;

    /**
     * Source of the file list and the bean specs; this project listens to it from the end of the
     * constructor on.
     */
    private EJBJarSpec myJarSpec;

    /** flag to determine if we're closing the project in order to remove it */
    private boolean myClosing = false;

    /**
     * home and destDir are inherited fields, and they are read right after the super call.
     */
    public ProviderProject(DeployerFrame frame, String projectName,
        EJBJarSpec jarSpec, boolean newProject)
        throws IOException
    {
        super(frame, projectName, null);
        if (debug) {
            System.err.println("ProviderProject");
            System.err.println("  name=" + projectName);
            System.err.println("  newProject=" + newProject);
            jarSpec.dump();
        }

        // A new project starts empty: files in home are cleared, and every entry of destDir is
        // deleted except META-INF, which goes to Util.recursiveClear instead of being removed.
        if (newProject) {
            if (debug) {
                System.err.println("  home=" + home.getAbsolutePath());
                System.err.println("  destDir=" + destDir.getAbsolutePath());
            }

            // Clear out the old information
            Util.clearFiles(home);
            // list() returns null when destDir is missing or is not a directory, and then nothing
            // is cleared.
            String[] entries = destDir.list();
            if (entries != null) {
                for (int i = 0; i < entries.length; ++i) {
                    String dirEntryName = entries[i];
                    File file = new File(destDir, dirEntryName);
                    if (debug) {
                        System.err.println("  dirEntryName=" + dirEntryName);
                    }
                    if (dirEntryName.equals("META-INF")) {
                        Util.recursiveClear(file);
                    } else {
                        Util.recursiveDelete(file);
                    }
                }
            }
        }

        myJarSpec = jarSpec;

        DeploymentUnit dd = myJarSpec.getDeploymentUnit();

        // load classes from the work area only, without a parent loader
        GenericClassLoader gcl = new ClasspathClassLoader(destDir.getPath());
        gcl.setParent(null);
        // The deployment unit resolves bean classes through this loader, so the adapter built next
        // sees only the work area's classes.
        dd.setClassLoader(gcl);

        // A NoClassDefFoundError from building the adapter is rethrown unchanged, so construction
        // fails; its stack trace is printed only in debug mode.
        try {
            DeploymentUnitAdapter adapter = new DeploymentUnitAdapter(dd);
            setDeploymentUnitAdapter(adapter);
        } catch (NoClassDefFoundError ncdfe) {
            if (debug) {
                ncdfe.printStackTrace();
            }

            throw ncdfe;
        }

        // Registered last, after the adapter exists, because the listener methods call
        // getDeploymentUnitAdapter.
        myJarSpec.addEJBJarSpecListener(this);
    }

    public EJBJarSpec getEJBJarSpec()
    {
        return myJarSpec;
    }

    public String getProjectRootName()
    {
        return PROJECT_ROOT_NAME;
    }

    public boolean testCanModify()
    {
        return true;
    }

    /**
     * Save this project to persistent storage
     */
    public void save()
        throws IOException
    {
        if (debug) {
            System.err.println("ProviderProject.save");
        }

        // make the directory for the non-class files
        File manifestDir = new File(destDir, "META-INF");
        // mkdirs runs only when the directory is absent; if it fails, a message is printed and
        // save carries on.
        if (!manifestDir.exists() && !manifestDir.mkdirs())
        {
            System.err.println(
                "********** Unable to create MEAT-INF directory \""
                + manifestDir.getPath() + "\"");
        }

        // generates the manifest file
        super.save();

        // Write the file specifications file
        File ejbJarSpec = getEJBJarSpecFile();
        // The .fs file holds the jar entry's path on line one and the project name on line two,
        // then one path per file in the jar spec, e.g. "lib/orders.jar", "orders",
        // "/src/com/foo/Bar.class".
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileOutputStream(ejbJarSpec));
            try {
                // jar destination filename
                out.println(getEJBJarSpec().getJarEntry().getPath());
                // jar file name (not including .jar)
                out.println(getName());

                // Now, just dump out all of the files
                Collection toAdd = getEJBJarSpec().getAllFiles();
                // A null file collection leaves a file with only the two header lines.
                if (toAdd != null) {
                    Iterator it = toAdd.iterator();
                    while (it.hasNext()) {
                        File file = (File)it.next();
                        out.println(file.getPath());
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // PrintWriter does not throw on write failures; checkError() flushes and reports them.
            // This exception, like any IOException in this block, is printed and rethrown from
            // save().
            if (out.checkError()) {
                throw new IOException("Error writing file specifications");
            }
        } catch (IOException e) {
            // Any IOException, including one from opening the output stream, is printed and then
            // rethrown to the caller.
            e.printStackTrace();
            throw e;
        } finally {
            // out is still null if the FileOutputStream constructor threw, hence the check.
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Close this project
     */
    public void close()
        throws IOException
    {
        if (debug) {
            System.err.println("ProviderProject.close");
        }

        // Set before super.close() so that remove(), if it runs during the close, keeps META-INF
        // and the .fs file.
        myClosing = true;

        try {
            super.close();
        } catch (IOException e) {
            throw e;
        } finally {
            // Reset in finally, so a failed close does not leave later remove() calls keeping
            // files.
            myClosing = false;
        }
    }

    /**
     * Remove this project from persistent storage
     */
    public void remove()
        throws IOException
    {
        if (debug) {
            System.err.println("ProviderProject.remove");
            System.err.println("  myClosing=" + myClosing);
        }

        // Deletes the contents of destDir but not destDir itself; a null list() means there is
        // nothing to delete.
        try {
            // Clear out the old information
            String[] entries = destDir.list();
            if (entries != null) {
                for (int i = 0; i < entries.length; ++i) {
                    String dirEntryName = entries[i];
                    File file = new File(destDir,dirEntryName);
                    if (debug) {
                        System.err.println("  dirEntryName=" + dirEntryName);
                        System.err.println("  file.absolutePath="
                            + file.getAbsolutePath());
                    }
                    // Only during close are META-INF and the .fs file kept; a plain remove deletes
                    // every entry. The .fs check compares the absolute path of each destDir entry
                    // with that of home/<name>.fs.
                    if (myClosing) {
                        if (!dirEntryName.equals("META-INF")
                            && !file.getAbsolutePath().equals(
                                getEJBJarSpecFile().getAbsolutePath())) {
                            Util.recursiveDelete(file);
                        }
                    } else {
                        Util.recursiveDelete(file);
                    }
                }
            }
        } catch (IOException e) {
            if (debug) {
                e.printStackTrace();
            }
            throw e;
        }
    }

    /**
     * Populate the temp working directory by separating the .class files
     * from other kinds of files and adding .class files into their package
     * hierarchies.
     */
    private void populateTempDir()
        throws IOException, ClassNotFoundException
    {
        if (debug) {
            System.err.println("ProviderProject.populateTempDir");
        }

        // Both collections are recreated on each call, so roots and queued files from an earlier
        // run are dropped.
        myClassRoots = new ArrayList();
        myReProcessFiles = new ArrayList();

        Collection jarFiles = myJarSpec.getAllFiles();

        // populate the destination directory
        if (jarFiles != null) {
            Iterator iter = jarFiles.iterator();
            while (iter.hasNext()) {
                // Each entry is either placed or queued, and class files found along the way add
                // class roots that later files can use.
                populateTempDir((File)iter.next());
            }
        }

        // Re-process the non-class files to determine if they contain
        // a java package hierarchy as a root to a class root
        Iterator iter;
        // A second pass is needed because a non-class file seen before any class in its tree had
        // no root yet. For example, /work/classes/com/foo/msgs.properties, queued early, is copied
        // to com/foo/msgs.properties once /work/classes/ is known, and placed files leave the
        // queue through the iterator.
        for (iter = myReProcessFiles.iterator(); iter.hasNext(); ) {
            File currFile = (File)iter.next();
            String classRoot = getRelativeClassRoot(currFile);
            if (classRoot != null) {
                copyFile(currFile,
                    currFile.getPath().substring(classRoot.length()));
                iter.remove();
            }
        }

        // Report the files that could not be placed
        for (iter = myReProcessFiles.iterator(); iter.hasNext(); ) {
            File currFile = (File)iter.next();
            System.err.println("  Could not place file \""
                + currFile.getAbsolutePath()
                + "\" at relative location in jar file.");
        }
    }

    /**
     * This method either queues the file for later reprocessing, or puts
     * it directly into the appropriate location in the working directory.
     */
    private void populateTempDir(File file)
        throws ClassNotFoundException, IOException
    {
        if (debug) {
            System.err.println("ProviderProject.populateTempDir");
            System.err.println("  file=" + file.getPath());
        }

        // Directories are walked depth first; list() may return null on an I/O error, and such a
        // directory then contributes nothing.
        if (file.isDirectory()) {
            String[] dirList = file.list();
            if (dirList != null) {
                for (int i = 0; i < dirList.length; ++i) {
                    populateTempDir(new File(file, dirList[i]));
                }
            }
        } else {
            String fileName = file.getPath();
            fileName.replace(File.separatorChar, '/');

            // First, determine if we have found a previously identified
            // package that we are simply copying to the deployment working
            // area...
            String classRoot = getRelativeClassRoot(file);
            // A file under a known root is copied to its path below that root before any
            // class-name work, e.g. /work/classes/com/foo/Baz.class with root /work/classes/ goes
            // to com/foo/Baz.class.
            if (classRoot != null) {
                copyFile(file, fileName.substring(classRoot.length()));
                return;
            } else if (fileName.endsWith(".class")) {
                // Derive a class name from the file path
                String origFileName = fileName;
                // Strips the six-character ".class" suffix; the class name is the rest of the path
                // with both separator kinds turned into dots.
                fileName = fileName.substring(0, fileName.length() - 6);
                String className =
                    fileName.replace(File.separatorChar, '.').replace(
                        '/', '.');

                // Make sure that we have a running start on the package
                // hierarchy of the class
                int idx = 0;
                // Scans backwards from the first dot to drop a prefix that cannot be part of a
                // name, such as a drive letter. In "C:.work.Bar" the first dot is at 2; idx drops
                // to 1, where ':' fails the test, then moves past it and the dot to 3, giving
                // "work.Bar". A name that starts with a dot skips the loop, since idx begins at 0.
                for (idx = className.indexOf('.'); idx-- > 0; ) {
                    if (!Character.isJavaIdentifierPart(
                        className.charAt(idx))) {
                        if (className.charAt(++idx) == '.') {
                            ++idx;
                        }
                        className = className.substring(idx);
                        break;
                    }
                }
                if (debug) {
                    System.err.println("  class name=" + className);
                }

                // Try to load the class, dropping leading package segments
                // until it resolves
                while (true) {
                    // Class.forName uses the loader of this class, not the work-area loader. For
                    // /work/classes/com/foo/Bar.class, ".work.classes.com.foo.Bar" and
                    // "work.classes.com.foo.Bar" fail and lose a segment each time until
                    // "com.foo.Bar" loads. With no dot left, the file is rejected, while a
                    // NoClassDefFoundError ends the search and keeps the current name.
                    try {
                        Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        idx = className.indexOf('.');
                        if (idx >= 0) {
                            className = className.substring(idx + 1);
                            continue;
                        } else {
                            throw new ClassNotFoundException(
                                "Cannot load class from file " + origFileName);
                        }
                    } catch (NoClassDefFoundError e) {
                        if (debug) {
                            System.err.println(
                                "************  NoClassDefFoundError  ***********");
                            e.printStackTrace();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        continue;
                    }

                    break;
                }

                // The class root is the part of the path in front of the last occurrence of the
                // resolved name: in ".work.classes.com.foo.Bar", "com.foo.Bar" starts at 14, so
                // the root is "/work/classes/".
                idx = fileName.replace(File.separatorChar, '.').replace(
                    '/', '.').lastIndexOf(className);
                classRoot = fileName.substring(0, idx);
                cacheClassRoot(classRoot);

                // Put the class in the appropriate location of the deployment
                // area
                copyFile(file,
                    className.replace('.', '/') + ".class");
            } else {
                // Since we don't know what kind of file it is yet,
                // add the file to the list to reprocess later
                myReProcessFiles.add(file);
            }
        }
    }

    /**
     * Determine if this file matches a previously found class root
     */
    private String getRelativeClassRoot(File file)
    {
        // Returns the first cached root, in insertion order, that prefixes the path once
        // separators become '/', or null if none does; with nested roots, the one cached first
        // wins.
        String classRoot = null;

        String fileName = file.getPath();
        fileName = fileName.replace(File.separatorChar, '/');

        for (Iterator iter = myClassRoots.iterator(); iter.hasNext(); ) {
            String currClassRoot = (String)iter.next();
            if (fileName.startsWith(currClassRoot)) {
                classRoot = currClassRoot;
                break;
            }
        }

        return classRoot;
    }

    /**
     * Copy a file from one location to another
     */
    private void copyFile(File inFile, String outFileName)
        throws IOException
    {
        if (debug) {
            System.err.println("ProviderProject.copyFile");
            System.err.println("  file=" + inFile.getPath());
            System.err.println("  relPath=" + outFileName);
        }

        // outFileName is relative to destDir and may use either '/' or the platform separator.
        File outFile = new File(destDir, outFileName);

        // Determine the full path to the file, and the directory
        // enclosing it, then make the directory structure needed to
        // put the file
        String outFilePath = outFile.getPath().replace(File.separatorChar, '/');
        // Everything before the last '/' is the parent directory, e.g. destDir/com/foo for
        // destDir/com/foo/Bar.class; new File(destDir, name) puts a separator before the name, so
        // a '/' is always found.
        int idx = outFilePath.lastIndexOf('/');
        String outFileDirName = outFilePath.substring(0, idx);
        outFileDirName = outFileDirName.replace('/', File.separatorChar);
        if (debug) {
            System.err.println("  outFileDirName=" + outFileDirName);
        }
        File outFileDir = new File(outFileDirName);
        // The result of mkdirs is ignored, so a directory that already exists is not an error.
        outFileDir.mkdirs();

        Util.copyFile(inFile, outFile);
    }

    /**
     * Cache off the package name to which the pathless filename should be
     * rooted
     */
    private void cacheClassRoot(String classRoot)
    {
        if (debug) {
            System.err.println("ProviderProject.cacheClassRoot");
            System.err.println("  classRootName=" + classRoot);
        }
        // Duplicates are skipped, so each root appears once and keeps the position it was first
        // seen at, which is the order getRelativeClassRoot searches.
        if (!myClassRoots.contains(classRoot)) {
            if (debug) {
                System.err.println("  adding \"" + classRoot
                    + "\" to class roots");
            }

            myClassRoots.add(classRoot);
        }
    }

    protected Manifest getManifest()
        throws IOException
    {
        if (debug) {
            System.err.println("ProviderProject.getManifest");
        }

        // Lists every file under destDir except any path ending in MANIFEST.MF, so the manifest
        // does not list itself; entries are relative to destDir and follow the Hashtable's
        // enumeration order, not file order.
        Manifest manifest = new Manifest();

        Hashtable manifestEntries = new Hashtable();
        Util.gatherFiles(destDir, manifestEntries);

        Enumeration fileNames = manifestEntries.keys();
        while (fileNames.hasMoreElements()) {
            String filePath = (String)fileNames.nextElement();

            if (debug) {
                System.err.println("  manifestEntry.filePath="
                    + filePath);
            }

            if (!filePath.endsWith("MANIFEST.MF")) {
                File entryFile = (File)manifestEntries.get(filePath);
                ManifestEntry me = new ManifestEntry(destDir, entryFile);
                manifest.addEntry(me);
            }
        }

        return manifest;
    }

    File getEJBJarSpecFile()
    {
        if (debug) {
            System.err.println("ProviderProject.getEJBJarSpecFile");
        }

        // For example, project "orders" gives home/orders.fs, the file that save writes.
        String fileName = getName() + FILE_SPEC_EXT;
        File ejbJarProject = new File(home, fileName);
        if (debug) {
            System.err.println("  projFile.absolutePath="
                + ejbJarProject.getAbsolutePath());
        }

        return ejbJarProject;
    }

    /**
     * Set the initializing flag, against which we can determine if something
     * should fire events or not
     */
    void setInitializing(boolean init)
    {
        myInitializing = init;
    }

    public void newFileSet(Collection files)
        throws ClassNotFoundException, FileNotFoundException
    {
        if (debug) {
            System.err.println("ProviderProject.newFileSet");
        }

        // Now, ensure that the jarSpec gets the information
        myJarSpec.newFileList(files);
    }

    public void beanAdded(EJBJarSpec jarSpec, EJBSpec ejbSpec)
    {
        if (debug) {
            System.err.println("ProviderProject.beanAdded");
            ejbSpec.dump("  beanSpec:");
        }

        // While the project is initializing, the added bean is skipped completely: it gets no
        // adapter and no event, and the project is not marked modified.
        if (myInitializing) {
            return;
        }

        // Get the deployment unit
        DeploymentUnitAdapter adapter = getDeploymentUnitAdapter();

        if (debug) {
            System.err.println("  Bean adapters before adding new bean:");
            for (Iterator it =
                 adapter.getAllBeanDescriptorAdapters().iterator();
                it.hasNext(); ) {
                BeanDescriptorAdapter beanAdapter =
                    (BeanDescriptorAdapter)it.next();
                System.err.println("    beanAdapter.beanClassName="
                    + beanAdapter.getBeanClassName());
                System.err.println("    beanAdapter.ejbName="
                    + beanAdapter.getEJBName());
            }
        }

        BeanEntry beanEntry = ejbSpec.getBeanEntry();
        String ejbName = beanEntry.getEJBName();

        // On a name clash, the EJB name becomes the original name plus a counter and the
        // descriptor is fetched again. "Orders" tries "Orders_1", then "Orders_2", always adding
        // to the first name and never to "Orders_1". The loop ends only when the add succeeds.
        int count = 0;
        while (true) {
            try {
                // Add the BeanDescriptorAdapter to the DeploymentUnitAdapter
                BeanDescriptor beanDesc = ejbSpec.getDD();
                BeanDescriptorAdapter beanAdapter = null;
                // Any descriptor that is not an EntityBeanDescriptor is cast to
                // SessionBeanDescriptor, so any other kind fails with a ClassCastException.
                if (beanDesc instanceof EntityBeanDescriptor) {
                    beanAdapter = new EntityDescriptorAdapter(
                        (EntityBeanDescriptor)beanDesc);
                } else {
                    beanAdapter = new SessionDescriptorAdapter(
                        (SessionBeanDescriptor)beanDesc);
                }

                adapter.addBeanDescriptorAdapter(beanAdapter);
            } catch (DuplicateDescriptorException e) {
                ++count;
                String newName = ejbName + '_' + count;
                beanEntry.setEJBName(newName);

                continue;
            }

            break;
        }

        if (debug) {
            System.err.println("  Bean adapters after adding new bean:");
            for (Iterator it =
                 adapter.getAllBeanDescriptorAdapters().iterator();
                 it.hasNext(); ) {
                 BeanDescriptorAdapter beanAdapter =
                     (BeanDescriptorAdapter)it.next();
                 System.err.println("    beanAdapter.beanClassName="
                     + beanAdapter.getBeanClassName());
                 System.err.println("    beanAdapter.ejbName="
                     + beanAdapter.getEJBName());
            }
        }

        // Notify the node to add the new bean to the tree
        firePropertyChange(BEANS, null, null);

        setModified(true);
    }

    public void beanRemoved(EJBJarSpec jarSpec, String beanClassName)
    {
        if (debug) {
            System.err.println("ProviderProject.beanRemoved");
            System.err.println("  beanClassName=" + beanClassName);
            System.err.println("  jarSpec:");
            jarSpec.dump();
        }

        // Get the deployment unit
        DeploymentUnitAdapter adapter = getDeploymentUnitAdapter();
        Collection beanAdapters = adapter.getAllBeanDescriptorAdapters();
        String targetEJBName = null;

        if (debug) {
            for (Iterator it = beanAdapters.iterator(); it.hasNext(); ) {
                BeanDescriptorAdapter beanAdapter =
                    (BeanDescriptorAdapter)it.next();
                System.err.println("  beanAdapter.beanClassName="
                    + beanAdapter.getBeanClassName());
                System.err.println("  beanAdapter.ejbName="
                    + beanAdapter.getEJBName());
            }
        }

        // Only the first adapter whose bean class matches is removed, by its EJB name; if none
        // matches, a weblogic.utils.AssertionError is thrown and nothing changes.
        for (Iterator it = beanAdapters.iterator(); it.hasNext(); ) {
            BeanDescriptorAdapter beanAdapter =
                (BeanDescriptorAdapter)it.next();
            if (beanAdapter.getBeanClassName().equals(beanClassName)) {
                targetEJBName = beanAdapter.getEJBName();
                break;
            }
        }

        if (targetEJBName != null) {
            adapter.removeBeanDescriptorAdapter(targetEJBName);

            // Notify the node to remove the new bean from the tree
            firePropertyChange(BEANS, null, null);

            setModified(true);
        } else {
            throw new weblogic.utils.AssertionError(
                "No adapter found trying to remove bean " + beanClassName);
        }
    }

    public void fileSetChanged(
        EJBJarSpec jarSpec, Collection filesAdded, Collection filesRemoved)
    {
        if (debug) {
            System.err.println("ProviderProject.fileSetChanged");
            if (filesAdded != null) {
                System.err.println("  filesAdded:");
                for (Iterator it = filesAdded.iterator(); it.hasNext(); ) {
                    System.err.println("    " + it.next());
                }
            }
            if (filesRemoved != null) {
                System.err.println("  filesRemoved:");
                for (Iterator it = filesRemoved.iterator(); it.hasNext(); ) {
                    System.err.println("    " + it.next());
                }
            }
        }

        if (filesAdded != null) {
            for (Iterator it = filesAdded.iterator(); it.hasNext(); ) {

                // Each FileMap pairs a source file with its path inside the jar; a failed copy is
                // printed, and the remaining files are still copied.
                FileMap map = (FileMap)it.next();
                File file = map.getFile();
                String relPath = map.getRelativePath();

                try {
                    copyFile(file, relPath);
                    if (debug) {
                        System.err.println("  copied to " + getName()
                            + " work area: " + file.getPath());
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

            }
        }

        if (filesRemoved != null) {

            for (Iterator it = filesRemoved.iterator(); it.hasNext(); ) {

                // Removed files are deleted from destDir at their jar-relative path; a failed
                // delete is reported by printing a new IOException's trace and is not thrown.
                File file = new File(destDir,
                    ((FileMap)it.next()).getRelativePath());
                if (!file.delete()) {
                    new IOException(
                        "Unable to delete file " + file.getPath())
                        .printStackTrace();
                } else if (debug) {
                    System.err.println("  deleted from " + getName()
                        + " work area: " + file.getPath());
                }
            }
        }

        // Need to reset the deployment unit information to reflect the
        // file list, loading only from the work area without a parent loader
        ClasspathClassLoader gcl = new ClasspathClassLoader(destDir.getPath());
        gcl.setParent(null);

        DeploymentUnitAdapter duaAdapter = getDeploymentUnitAdapter();
        // The new loader replaces the old one so the unit sees the classes added or removed above,
        // and jarSpec.loadFiles gets the same loader.
        duaAdapter.getDeploymentUnit().setClassLoader(gcl);

        // A NoClassDefFoundException still lets the FILE_SET event and the modified mark follow.
        try {
            jarSpec.loadFiles(gcl);
        } catch (NoClassDefFoundException e) {
            if (debug) {
                e.printStackTrace();
            }
        }

        // Notify listeners that the file set changed
        firePropertyChange(FILE_SET, null, null);

        setModified(true);

    }
}
