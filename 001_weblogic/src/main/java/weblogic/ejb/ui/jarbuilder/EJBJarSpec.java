package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Vector;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.utils.classloaders.ClasspathClassLoader;

/**
 * What an EJB jar being built is made of: its jar entry (path, name,
 * icons), its deployment unit and the files to put in it. Listeners are
 * told when the files change.
 */
public class EJBJarSpec implements Cloneable {

    private JarEntry jarEntry;
    private DeploymentUnit deploymentUnit;
    private FileSet fileSet = new FileSet();
    private Vector listeners = new Vector();

    public EJBJarSpec(JarEntry jarEntry) {
        this.jarEntry = jarEntry;
        deploymentUnit = new DeploymentUnit();
        deploymentUnit.setJarFileName(jarEntry.getPath());
        deploymentUnit.setDisplayName(jarEntry.getDisplayName());
        deploymentUnit.setSmallIconFileName(jarEntry.getSmallIconPath());
        deploymentUnit.setLargeIconFileName(jarEntry.getLargeIconPath());
        deploymentUnit.setDescription(jarEntry.getDescription());
    }

    /**
     * A spec saved as its project name, its jar path and deployment unit.
     */
    public EJBJarSpec(String name, String jarPath, DeploymentUnit deploymentUnit) {
        this.jarEntry = new JarEntry(name, jarPath, deploymentUnit.getDisplayName(),
            deploymentUnit.getSmallIconFileName(), deploymentUnit.getLargeIconFileName(),
            deploymentUnit.getDescription());
        this.deploymentUnit = deploymentUnit;
    }

    public JarEntry getJarEntry() { return jarEntry; }
    public DeploymentUnit getDeploymentUnit() { return deploymentUnit; }

    /**
     * The files of the jar; one that is no longer on disk is not found.
     */
    public Collection getAllFiles() throws FileNotFoundException {
        Collection c = new ArrayList();
        for (Iterator i = fileSet.values().iterator(); i.hasNext(); ) {
            File f = ((FileMap) i.next()).getFile();
            if (!f.exists()) throw new FileNotFoundException(f.getPath());
            c.add(f);
        }
        return c;
    }

    /**
     * Makes files the files of the jar and tells the listeners which
     * FileMaps were added and removed.
     */
    public void newFileList(Collection files) throws ClassNotFoundException, FileNotFoundException {
        Collection current = getAllFiles();
        Collection toAdd = new ArrayList();
        Collection toRemove = new ArrayList();
        for (Iterator i = files.iterator(); i.hasNext(); ) {
            Object f = i.next();
            if (!current.contains(f)) toAdd.add(f);
        }
        for (Iterator i = current.iterator(); i.hasNext(); ) {
            Object f = i.next();
            if (!files.contains(f)) toRemove.add(f);
        }
        Collection removed = fileSet.removeFiles(toRemove);
        Collection added = fileSet.addFiles(toAdd);
        for (int i = 0; i < listeners.size(); i++)
            ((EJBJarSpecListener) listeners.elementAt(i)).fileSetChanged(this, added, removed);
    }

    public void loadFiles(ClasspathClassLoader loader) throws NoClassDefFoundException {
        fileSet.loadFiles(loader);
    }

    /**
     * The class defined by one of the jar's files.
     */
    public Class getClass(String className) throws ClassNotFoundException {
        FileMap fm = fileSet.getFileMapForClass(className);
        if (fm == null || fm.getPrimaryClass() == null) throw new ClassNotFoundException(className);
        return fm.getPrimaryClass();
    }

    public boolean hasMissingClasses() { return fileSet.hasMissingClasses(); }
    public Map getMissingClassMap() { return fileSet.getMissingClassMap(); }

    public void addEJBJarSpecListener(EJBJarSpecListener l) { listeners.addElement(l); }

    /**
     * Removes l, or every listener when l is null.
     */
    public void removeEJBJarSpecListener(EJBJarSpecListener l) {
        if (l == null) listeners.removeAllElements();
        else listeners.removeElement(l);
    }

    /**
     * A copy with the same entry and unit, its own file set and listeners.
     */
    public Object clone() {
        try {
            EJBJarSpec c = (EJBJarSpec) super.clone();
            c.fileSet = (FileSet) fileSet.clone();
            c.listeners = (Vector) listeners.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    public void dump() {
        System.err.println("EJBJarSpec " + jarEntry);
        fileSet.dump("  files:");
    }
}
