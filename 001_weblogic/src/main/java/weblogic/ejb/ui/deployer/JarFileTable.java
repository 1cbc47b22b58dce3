/*
 * Shows the files found under a project's destination directory as a sortable table with Name,
 * Modified, Size and Path columns. Each row is a FileWrapper that holds one File and its formatted
 * cell text. The table model is also the Comparator that orders rows by the current sort column.
 * update() rebuilds the file set from disk and compares it with the files already shown, removing
 * rows for files that are gone and adding rows for new ones. The constructor runs it once; after
 * that it runs again whenever the project fires a FILE_SET property change, until cleanup()
 * detaches the table from the project.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.table.TableColumn;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.jarbuilder.FileMap;
import weblogic.ejb.ui.jarbuilder.FileSet;

public class JarFileTable extends LeanTable
	implements PropertyChangeListener
{
// constants ==========================================================

    private static final boolean debug = DebugManager.get("JarFileTable.debug");

// constants ==========================================================

    protected static final String NAME_COLUMN_LABEL = /*Text*/"Name";
    protected static final String MODIFIED_COLUMN_LABEL = /*Text*/"Modified";
    protected static final String SIZE_COLUMN_LABEL = /*Text*/"Size";
    protected static final String PATH_COLUMN_LABEL = /*Text*/"Path";
    /**
     * The order here fixes both the column order and the cell positions given by the
     * *_COLUMN_INDEX constants below, so the two must be changed together.
     */
    protected static final String columnNames[] = {
        NAME_COLUMN_LABEL,
        MODIFIED_COLUMN_LABEL,
        SIZE_COLUMN_LABEL,
        PATH_COLUMN_LABEL
    };
    /**
     * Positions of the cells inside each FileWrapper; they match the order of columnNames.
     */
    private static final int NAME_COLUMN_INDEX = 0;
    private static final int MODIFIED_COLUMN_INDEX = 1;
    private static final int SIZE_COLUMN_INDEX = 2;
    private static final int PATH_COLUMN_INDEX = 3;

// static instance vars ===============================================

    protected static final DateFormat dateFormat =
	DateFormat.getDateTimeInstance(
	    DateFormat.SHORT, DateFormat.SHORT);

    /**
     * Formats Size with the default locale's digit grouping, so 12345 bytes shows as "12,345" in a
     * US locale.
     */
    protected static final NumberFormat numberFormat =
	NumberFormat.getNumberInstance();

    private static Date date = new Date();

// instance vars ======================================================

    protected AbstractProject project;

    // list of Files
    private Collection myFileSet;

// public methods =====================================================

    public JarFileTable(AbstractProject project)
    {
	this.project = project;

	JarFileTableModel jarFileTableModel = 
	    new JarFileTableModel(this, columnNames);

	// The model has to be in place before update(), because update() adds rows to it.
	setModel(jarFileTableModel);

	myFileSet = null;

	Collection desiredFiles = getDesiredFileSet();

	if (desiredFiles != null) {
	    try {
		update();
	    }
	    catch (FileNotFoundException e) {
		e.printStackTrace();
	    }
	}

	TableColumn nameColumn = getColumn(NAME_COLUMN_LABEL);
	setSortColumn(nameColumn);
	// Rows start sorted by name; the table then listens to the project, and cleanup() removes that
	// listener again.
	sort();

	// register to listen to changes
	project.addPropertyChangeListener(this);
    }

    /**
     * Gets the set of files found under the project's destination
     * directory.
     */
    protected Collection getDesiredFileSet()
    {
	if (debug) System.err.println("JarFileTable.getDesiredFileSet");

	// figure out the file set
	FileSet fileSet = new FileSet();

	// The destination directory is the only root handed to FileSet; the files read back come from
	// the FileMap values that FileSet collects.
	File destDir = project.getDestDir();

	Collection fileCollection = new ArrayList();
	fileCollection.add(destDir);

	// If scanning fails the stack trace is printed, and whatever FileSet already gathered is still
	// used.
	try {
	    fileSet.addFiles(fileCollection);
	}
	catch (ClassNotFoundException e) {
	    e.printStackTrace();
	}
	catch (FileNotFoundException e) {
	    e.printStackTrace();
	}

	// convert to collection of File objects
	Collection desiredFiles = new HashSet();

	// Collected into a HashSet, so a file that appears more than once becomes one entry, and
	// update() can test membership by File equality (path equality).
	Iterator fileMapIter = fileSet.values().iterator();
	while (fileMapIter.hasNext()) {
	    FileMap fileMap = (FileMap)fileMapIter.next();
	    desiredFiles.add(fileMap.getFile());
	}

	if (debug) {
	    System.err.println("  desired files:");
	    if (desiredFiles != null) {
		Iterator iter = desiredFiles.iterator();
		while (iter.hasNext()) {
		    File file = (File)iter.next();
		    System.err.println("    " + file.getAbsolutePath());
		}
	    }
	}

	return desiredFiles;
    }

    /**
     * Updates the table rows to match the desired file set.
     */
    public void update()
	throws FileNotFoundException
    {
	if (debug) {
	    System.err.println("JarFileTable.update");
	    System.err.println("  myFileSet:");
	    if (myFileSet != null) {
		Iterator iter = myFileSet.iterator();
		while (iter.hasNext()) {
		    File file = (File)iter.next();
		    System.err.println("  " + file.getAbsolutePath());
		}
	    }
	}

	// Works as a set difference. If shown = {A, B} and desired = {B, C}, then A is marked doomed
	// and removed, C is wrapped and added, and B keeps its existing row without being rebuilt.
	Collection desiredFiles = getDesiredFileSet();

	if (myFileSet == null) {
	    myFileSet = new HashSet();
	}

	// get doomed files
	Collection doomedFiles = new ArrayList();
	boolean remove = false;
	Iterator iter = myFileSet.iterator();
	while (iter.hasNext()) {
	    remove = false;
	    File file = (File)iter.next();
	    if (desiredFiles == null) {
		remove = true;
	    }
	    else {
		if (!desiredFiles.contains(file)) {
		    remove = true;
		}
	    }
	    if (remove) {
		doomedFiles.add(file);
	    }
	}

	// remove doomed files
	if (debug) {
	    System.err.println("  removing files:");
	}

	// Removals happen in a second pass over doomedFiles, because removing from myFileSet while its
	// iterator is still open would disturb that iterator.
	iter = doomedFiles.iterator();
	while (iter.hasNext()) {
	    File file = (File)iter.next();
	    if (debug) {
		System.err.println("    " + file.getPath());
	    }
	    myFileSet.remove(file);

	    // Drops the table row for this file, so the row and myFileSet stay matched.
	    removeWrapperFor(file);
	}

	// get new files
	if (desiredFiles != null) {
	    if (debug) {
		System.err.println("  adding files:");
	    }
	    FileWrapper fileWrapper;
	    iter = desiredFiles.iterator();
	    while (iter.hasNext()) {
		File file = (File)iter.next();
		if (!myFileSet.contains(file)) {
		    if (debug) {
			System.err.println(
			    "    " + file.getAbsolutePath());
		    }

		    // wrap the file
		    fileWrapper = new FileWrapper(file);

		    // add the row (grows the model)
		    addWrapper(fileWrapper);

		    // add file to my set
		    myFileSet.add(file);
		}
	    }
	}

	// Rows added above are appended to the model, so the table is sorted again to keep the current
	// sort column's order.
	sort();
    }
    
    public void cleanup()
    {
	if (debug) System.out.println("JarFileTable.cleanup");

	// Table cleanup runs first, then the project listener is removed. After this, rows can no
	// longer be built, because getRelativePath needs the project.
	super.cleanup();

	if (project != null) {
	    project.removePropertyChangeListener(this);
	}
	project = null;
    }
    
// implements PropertyChangeListener ==========================

    public void propertyChange(PropertyChangeEvent evt)
    {
	if (debug) System.err.println("JarFileTable.propertyChange");

	AbstractProject src = (AbstractProject)evt.getSource();
	String propName = evt.getPropertyName();

	if (debug) System.err.println("  propName=" + propName);

	// Only FILE_SET changes rebuild the rows; the table ignores every other property of the
	// project.
	if (propName.equals(AbstractProject.FILE_SET)) {
	    // update the table contents
	    try {
		update();
		return;
	    }
	    catch (FileNotFoundException e) {
		e.printStackTrace();
		return;
	    }
	}
    }

// private classes ====================================================

    /**
     * Wraps a file for use in the table.
     */
    class FileWrapper
	extends Wrapper
    {
	private Date lastModifiedDate;

	FileWrapper(File file)
	{
	    // The File becomes the row's object, and the row gets one cell per column.
	    super(file, columnNames.length);

	    // With destDir "/p/out" and file "/p/out/pkg/A.class", the relative path is "pkg/A.class".
	    // Util then splits it into the name "A.class" and the path "pkg".
	    String relativePath = getRelativePath(file);
	    String name = Util.getPathLeaf(relativePath);
	    String path = Util.getPathParent(relativePath);
	    // The date and size are read once here, so later changes to the file on disk do not show
	    // in these cells.
	    long modified = file.lastModified();
	    lastModifiedDate = new Date(modified);

	    long size = file.length();

	    setElementAt(name, NAME_COLUMN_INDEX);
	    setElementAt(dateFormat.format(lastModifiedDate),
		MODIFIED_COLUMN_INDEX);
	    setElementAt(numberFormat.format(size), SIZE_COLUMN_INDEX);
	    setElementAt(path, PATH_COLUMN_INDEX);
	}

	File getFile()
	{
	    return (File)getObject();
	}

	String getName()
	{
	    return (String)elementAt(NAME_COLUMN_INDEX);
	}

	String getPath()
	{
	    return (String)elementAt(PATH_COLUMN_INDEX);
	}

	private String getRelativePath(File file)
	{
	    String destDirAbsolutePath = 
		project.getDestDir().getAbsolutePath();

	    String fileAbsolutePath = file.getAbsolutePath();
	    String relativePath = fileAbsolutePath;

	    // make the path relative if we need to
	    if (fileAbsolutePath.startsWith(destDirAbsolutePath)) {
		// The match is a plain string prefix. What remains after the directory usually starts with
		// a separator, which is stripped so the path does not begin with one.
		relativePath = fileAbsolutePath.substring(
		    destDirAbsolutePath.length());
		if ((relativePath.length() > 0) && 
		    (relativePath.charAt(0) == File.separatorChar)) {
		    relativePath = relativePath.substring(1);
		}
	    }

	    if (debug) {
		System.err.println(
		    "FileWrapper.getRelativePath");
		System.err.println(
		    "  file.absolutePath=" + fileAbsolutePath);
		System.err.println(
		    "  destDir.absolutePath=" + destDirAbsolutePath);
		System.err.println(
		    "  relativePath=" + relativePath);
	    }
	    return relativePath;
	}
    }

    /**
     * This model knows how to sort its contents.
     */
    static class JarFileTableModel
	extends Model
	implements Comparator
    {
	private JarFileTable jarFileTable;

	JarFileTableModel(JarFileTable t, String[] columns)
	{
	    super(columns);

	    jarFileTable = t;
	    jarFileTable = t;
	}
	
	public Class getColumnClass(int columnIndex)
	{
	    // The column is looked up by label, so this still works if the columns are moved. Long and
	    // String are resolved once and cached in the static fields.
	    if (columnIndex == jarFileTable.getColumnIndex(SIZE_COLUMN_LABEL)) {
		if (longClass != null) {
		    return longClass;
		}
		return longClass = classForName("java.lang.Long");
	    }
	    else {
		if (stringClass != null) {
		    return stringClass;
		}
		return stringClass = classForName("java.lang.String");
	    }
	}

	/**
	 * Sorting by Modified or Size compares the File's current timestamp or length rather than the
	 * formatted cell text, so those columns order by date and by number. Name and Path compare the
	 * cell strings, and any column not matched here falls through to Path.
	 */
	public int compare(Object o1, Object o2)
	{
	    // determine the column
	    TableColumn tableColumn = jarFileTable.getSortColumn();
	    File file1 = ((FileWrapper)o1).getFile();
	    File file2 = ((FileWrapper)o2).getFile();
	    int rc = 0;
	    if (tableColumn == jarFileTable.getColumn(NAME_COLUMN_LABEL)) {
		rc =  jarFileTable.order(((FileWrapper)o1).getName(),
		    ((FileWrapper)o2).getName());
	    }
	    else if (tableColumn ==
		jarFileTable.getColumn(MODIFIED_COLUMN_LABEL)) {
		rc = jarFileTable.order(file1.lastModified(),
		    file2.lastModified());
	    }
	    else if (tableColumn ==
		jarFileTable.getColumn(SIZE_COLUMN_LABEL)) {
		rc = jarFileTable.order(file1.length(),
		    file2.length());
	    }
	    else {
		rc = jarFileTable.order(((FileWrapper)o1).getPath(),
		    ((FileWrapper)o2).getPath());
	    }
	    return rc;
	}

	public Comparator getComparator()
	{
	    // The model is its own comparator, so compare() always reads the table's current sort
	    // column.
	    return this;
	}
    }

// utility ============================================================

    static Class longClass;
    static Class stringClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so callers get an unchecked error
     * with the same message.
     */
    static Class classForName(String name)
    {
	try {
	    return Class.forName(name);
	}
	catch (ClassNotFoundException ce) {
	    throw new NoClassDefFoundError(ce.getMessage());
	}
    }
}
