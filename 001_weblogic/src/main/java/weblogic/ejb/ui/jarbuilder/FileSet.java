package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.utils.StringUtils;
import weblogic.utils.classloaders.ClasspathClassLoader;

/**
 * The actual files associated with an <code>EJBJar</code>.
 * All files are added via the {@link #addFiles}
 * method.  
 * <p>
 * <code>FileSet</code> maps file paths to their <code>FileMap</code>s,
 * keeps a class name to file mapping and the class loader built up
 * from the roots of the added files.
 */
public class FileSet extends HashMap {
   private static final boolean debug = DebugManager.get("FileSet.debug");
    
   /**
    * Transient, so after deserialization both are null, because HashMap is the serializable base
    * and this constructor does not run then. addFileMap treats a null loader as "no roots yet",
    * and loadFiles and removeFiles recreate the names list.
    */
   private transient Collection myBeanClassNames;
   private transient ClasspathClassLoader myClassLoader;
   private Map myClassToFileMap;

   public FileSet() 
   {
      if(debug) System.err.println("FileSet");
			
      init();
   }

   //
   // Reset all of the data in the FileSet.
   //
   private void init() {
      if(debug) System.err.println("FileSet.init");
			
      myClassToFileMap = new HashMap();
      myBeanClassNames = new ArrayList();
      myClassLoader = null;
   }
   
   //
   // Add a collection of files to the file set.  Files must
   // be of type of java.io.File.
   //
   public Collection addFiles(Collection files)
      throws ClassNotFoundException, FileNotFoundException 
   {
      if(debug) System.err.println("FileSet.addFiles");
      
      // A null collection is accepted and gives an empty result.
      Collection results = new ArrayList(files != null ? files.size() : 0);
			
      // If we have files to add
      if(files != null) {
				
         // Expand directories.
         Collection dirExpandedFileList = expandDirs(files);
				
         // Separate all .class files from the other files.  Adding classes is
         // a two phase operation.
         Collection classFiles = new ArrayList();
         Collection resourceFiles = new ArrayList();
         // Class files are added before resources so that every class root is already chained into
         // myClassLoader when the resource FileMaps are built with it.
         separateClassFiles(dirExpandedFileList, classFiles, resourceFiles);
			 
         for(Iterator itr = classFiles.iterator(); itr.hasNext(); ) {
				
            // Each FileMap gets the loader current at this moment. Roots added by later files are
            // only seen through newer loaders, never by this one.
            FileMap fileMap = new FileMap((File)itr.next(), myClassLoader);
            if (debug) System.err.println("  fileMap="+fileMap);
            addFileMap(fileMap);
            results.add(fileMap);
         }
         
         for(Iterator itr = resourceFiles.iterator(); itr.hasNext(); ) {
				
            FileMap fileMap = new FileMap((File)itr.next(), myClassLoader);
            if (debug) System.err.println("  fileMap="+fileMap);
            addFileMap(fileMap);
            results.add(fileMap);
         }
      }
			
      return results;
   }

   //
   // Add a single file to the file set.
   //
   public FileMap addFile(File file) 
      throws ClassNotFoundException, FileNotFoundException {
		
      Collection fileList = new ArrayList();
      fileList.add(file);
					
      addFiles(fileList);
      // A directory is replaced by its files when expanded, so no entry is keyed by its own path.
      return (FileMap)get(file.getPath());
   }

   //
   // Remove a single file from the file set.
   //
   public FileMap removeFile(File file)
      throws FileNotFoundException {

      Collection fileList = new ArrayList();
      fileList.add(file);
			
      return (FileMap)removeFiles(fileList).iterator().next();
   }

   //
   // Remove files from the file set.
   //
   public Collection removeFiles(Collection files)
      throws FileNotFoundException {
			
      if(debug) System.err.println("FileSet.removeFiles");
			
      // Default the results collection to the same size of the original ones.
      Collection results = new ArrayList(files.size());

 
      for(Iterator itr = files.iterator(); itr.hasNext(); ) {
         File file = (File)itr.next();
         FileMap fileMap = (FileMap)get(file.getPath());
         if (debug) System.err.println("  map="+fileMap);
         if(fileMap == null) {
            throw new FileNotFoundException("Unable to remove "+
               "\""+file.getPath()+"\""+
               ", not present in the file set");
         }
         removeFileMap(fileMap);
         results.add(fileMap);
      }
			
      // The bean class names are stale until the files are loaded again.
      myBeanClassNames = new ArrayList();
      return results;
   }

	
   //
   // Expands directories, for further examination.
   //
   private Collection expandDirs(Collection files) {
      if(debug) {
         System.err.println("FileSet.expandDirs");
         System.err.println("  starting files:");
         for (Iterator itr = files.iterator(); itr.hasNext();) {
            System.err.println("    "+((java.io.File)itr.next()).getPath());
         }
      }
		
      Collection results = new ArrayList();
			
      // For each file/directory in the supplied list.
      for(Iterator itr = files.iterator(); itr.hasNext(); ) {
         File file = (File)itr.next();
         // Only plain files are returned. Directories are replaced by everything beneath them.
         if(file.isDirectory()) {
            // Recurse through expanding the directory...
            expandDirs(results, file);
         }
         else {
            // This was an actual file, so we are done.
            results.add(file);
         }
      }
      
      if(debug) {
         System.err.println("  ending files:");
         for (Iterator itr = results.iterator(); itr.hasNext();) {
            System.err.println("    "+((java.io.File)itr.next()).getPath());
         }
      }
      
      return results;
   }
   
   //
   // Separate .class files from other files.
   //
   private void separateClassFiles(Collection files, Collection classFiles,
      Collection resourceFiles) 
   {
      for(Iterator itr = files.iterator(); itr.hasNext();) {
         File file = (File)itr.next();
         // Classification is by a case-sensitive path suffix only, so "A.CLASS" counts as a
         // resource.
         if(file.getPath().endsWith(".class")) {
            classFiles.add(file);
         }
         else {
            resourceFiles.add(file);
         }
      }
   }
   
   //
   // Recursively expand directories into its component files.
   //
   static void expandDirs(Collection collect, File dir) {
      // Get the single level list of files in this directory.
      String[] children = dir.list();
      if(children == null) {
         // The directory could not be read, so there is nothing to expand.
         return;
      }

      // Now transform the list int File instances.
      File[] files = new File[children.length];
      for(int i = 0; i < children.length; i++) {
         files[i] = new File(dir, children[i]);
      }
			
      // For each file/directory in the supplied list.
      for(int i = 0; i < files.length; i++) {
         if(files[i].isDirectory()) {
            // Skip links back to a directory already on the current path.
            if(isAncestorLink(dir, files[i]))
               continue;
            // Recurse through expanding the directory...
            expandDirs(collect, files[i]);
         }
         else {
            // This was an actual file, so we are done.
            collect.add(files[i]);
         }
      }
   }

   //
   // True if child resolves to dir or one of the directories above it.
   //
   private static boolean isAncestorLink(File dir, File child) {
      try {
         String target = child.getCanonicalPath();
         for(File f = dir.getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if(f.getCanonicalPath().equals(target))
               return true;
         }
      }
      catch(IOException ioe) {
      }
      return false;
   }

   //
   // Add the file to the internal FileSet data structure and update
   // the class loader accordingly.
   //
   private void addFileMap(FileMap fileMap) 
      throws ClassNotFoundException, FileNotFoundException {
				
      if(debug) {
         System.err.println("FileSet.addFileMap");
         System.err.println("  fileMap="+fileMap);
      }

      // Add it to the hash table.
      put(fileMap.getFile().getPath(), fileMap);
         
      // Grab this fileMap's root... the class path that a class must 
      // be from.
      File fmRoot = fileMap.getRoot();

      // Determine if we need to update the class loader.
      boolean needToAddToClassLoader = true;
         
      // Pull out the class path of the current class loader (if any).
      String cp[] = null;
      if(myClassLoader != null) {
         cp = StringUtils.splitCompletely(myClassLoader.getClasspath(), 
            File.pathSeparator);
      }
				
      if(debug) {
         System.err.println("  myClassLoader classpath:");
         if(cp != null) {
            for(int i = 0; i < cp.length; i++) {
               System.err.println("    "+cp[i]);
            }
         }
         System.err.println("  root="+(fmRoot != null ? fmRoot.getAbsolutePath() : "<null>"));
      }
			
      String fmStrRoot = null;
      if(fmRoot != null) {
         fmStrRoot = fmRoot.getAbsolutePath();
         if(cp != null) {
            for(int i = 0; i < cp.length; i++) {
               // Roots are compared as absolute paths against the entries of the newest loader's
               // class path only.
               if(fmStrRoot.equals(cp[i])) {
                  // It matches, don't have to add to the class loader.
                  needToAddToClassLoader = false;
                  break;
               }
            }
         }
      }
      else {
         // Without a root there is nothing to add to the class loader.
         needToAddToClassLoader = false;
      }
			
      // Each new root gets its own loader whose parent is the previous one, so the chain grows by
      // one per distinct root. For example, files under roots /a, /a, /b give two loaders: /b with
      // parent /a.
      if(needToAddToClassLoader) {
         // Create a new classloader for this root.
         ClasspathClassLoader nu = new ClasspathClassLoader(fmStrRoot);
          
         // And set up the parent to the original classloader, the 'old'
         // class loader will not be updated.
         nu.setParent(myClassLoader);
					
         myClassLoader = nu;
      }
			
      String eolcName = fileMap.getPrimaryClassName();
      if (eolcName != null) {
         // A later file with the same primary class name overwrites this entry.
         myClassToFileMap.put(eolcName, fileMap);
      }
   }

   //
   // Remove the file associated with "fileName" from the internal FileSet
   // data and update the class loader accordingly.
   //  
   private void removeFileMap(FileMap fileMap) 
      throws FileNotFoundException {
					
      if(debug) {
         System.err.println("FileSet.removeFileMap");
         System.err.println("  fileMap="+fileMap);
      }
	
      // Only paths present in the set can be removed, matched by the same getPath() spelling used
      // when adding.
      if(remove(fileMap.getFile().getPath()) == null) {
         throw new FileNotFoundException("Unable to remove "+
            "\""+fileMap.getFile().getPath()+"\""+
            ", not present in the file set");
      }
			
      // The loader chain is only dropped once the set is empty. Until then the roots of removed
      // files stay on it.
      if(size() == 0) {
         // Completely reset the class loader.
         myClassLoader = null;
      }
			
      String eolcName = fileMap.getPrimaryClassName();
      if (eolcName != null) {
         // The entry is dropped by class name, whatever FileMap it points to at that moment.
         myClassToFileMap.remove(eolcName);
      }
   }

   //
   // Search the mapping and return the mapping for the className.
   //
   public FileMap getFileMapForClass(String fullyQualifiedClassName) 
   {			
      if(debug) {
         System.err.println("FileSet.getFileMapForClass");
         System.err.println("  className="+fullyQualifiedClassName);
      }

		 FileMap fm = (FileMap)myClassToFileMap.get(fullyQualifiedClassName);
      if(debug && fm != null) fm.dump("  map:");
			
      return fm;
   }
   
   //
   // Get the names of all the beans in this File Set.
   //
   public Collection getBeanClassNames() 
   {
      if(debug) System.err.println("FileSet.getBeanClassNames");

      if(debug) {
         System.err.println("  beanClassNames="+myBeanClassNames);
         if(myBeanClassNames != null) {
            for(Iterator itr = myBeanClassNames.iterator(); itr.hasNext();) {
               System.err.println("  "+itr.next());
            }
         }
      }
	
      // This is the live internal list, empty until loadFiles succeeds and again after any
      // removal.
      return myBeanClassNames;
   }

   //
   // Get the relative file path of the given class.
   //
   public String getRelativePath(File file) 
      throws FileNotFoundException {
        
      if(debug) {
         System.err.println("FileSet.getRelativePath");
         System.err.println("  file="+file.getPath());
      }
			
      String relPath = null;
			
      // The lookup uses the same getPath() spelling the file was added with.
      FileMap fileMap = (FileMap)get(file.getPath());
      if(fileMap != null) {
         relPath = fileMap.getRelativePath();
        
         if(debug) System.err.println("  relPath="+relPath);
				
         return relPath;
      }
			
      throw new FileNotFoundException(file.getPath()+" is not in the FileSet");
   }

   //
   // Load all of the files in the file set into Class structures and 
   // gather other information about the set.
   //
   public void loadFiles(ClasspathClassLoader classLoader) 
      throws NoClassDefFoundException 
   {				
      if(debug) {
         System.err.println("FileSet.loadFiles");
         System.err.println("  classLoader="+classLoader);
         System.err.println("  classLoader.classPath="+classLoader.getClasspath());
      }
			
      // Cleared before loading, so after any load error the bean list stays empty.
      myBeanClassNames = new ArrayList();
      String name = null;
      FileMap fileMap = null;

      Collection errors = null;

      Class bean = null;

      for(Iterator itr = keySet().iterator(); itr.hasNext();) {
         name = (String)itr.next();
         fileMap = (FileMap)get(name);

         try {
            // This does the actual loading of the class.
            fileMap.loadFileRelative(classLoader);
         } 
         catch (ClassNotFoundException cnfe) {
            // A missing class here is not expected and is escalated rather than reported.
            throw new weblogic.utils.AssertionError(cnfe);
         }
         catch (NoClassDefFoundException ncdfe) {
            if(errors == null)
               errors= new ArrayList();

            // Messages are gathered so that one exception reports every file that failed, not just
            // the first.
            errors.add(ncdfe.getMessage());
         }
      }

      // Bean names are only gathered when every file loaded.
      if(errors == null) {
         // If there were no errors, then build up the list of bean classes.
      
         // Iterate over all of the files and determine which are beans.
         for(Iterator itr = keySet().iterator(); itr.hasNext();) {
            name = (String)itr.next();
            fileMap = (FileMap)get(name);

            bean = fileMap.getPrimaryClass();
            // A bean is any primary class assignable to EnterpriseBean.
            if (bean != null && javax.ejb.EnterpriseBean.class.isAssignableFrom(bean)) {
               myBeanClassNames.add(bean.getName());
            }
         }
      }
      else {
         // Throw a NCDFE detailing the full set of class problems.
            
         // Build up the message.
         String mesg = null;
         for(Iterator itr = errors.iterator(); itr.hasNext(); ) {
            // Messages are joined with bare commas; "a", "b" and "c" give "a,b,c".
            mesg = (mesg != null ? mesg + ',' : "") + itr.next();
         }
								
         throw new NoClassDefFoundException(mesg);
      }
   }


   //
   // Reports if the set has any classes which claim to have missing classes.
   //
   public boolean hasMissingClasses() {
      if(debug) System.err.println("FileSet.hasMissingClasses");
      
      boolean hasMissing = false;
      for(Iterator itr = values().iterator(); itr.hasNext(); ) {
         if(((FileMap)itr.next()).hasMissingClasses()) {
            hasMissing = true;
            break;
         }
      }
			
      if(debug) System.err.println("  missingClasses="+hasMissing);
			
      return hasMissing;
   }

   //
   // A map of all the files with missing classes.  There is one entry
   // per such file, keyed by its primary class name.  For each entry there
   // is a collection of strings indicating the missing class names.
   //
   public Map getMissingClassMap() {				
      if(debug) System.err.println("FileSet.getMissingClassMap");

      Map result = null;

      // Files sharing a primary class name collapse into one entry, the last one visited.
      for(Iterator itr = values().iterator(); itr.hasNext(); ) {
         FileMap fm = (FileMap)itr.next();
         if(fm.hasMissingClasses()) {
            Collection missing = fm.getMissingClassNames();
           
            if(result == null)
               result = new HashMap();

            result.put(fm.getPrimaryClassName(), missing);
         }
      }
			
      if(debug) { 
         if(result != null) {
            System.err.println("  Missing classes:");

            for(Iterator jtr = result.keySet().iterator(); jtr.hasNext(); ) {
               String key = (String)jtr.next();
               System.err.println("    "+key);
				  
               for(Iterator ktr = ((Collection)result.get(key)).iterator(); ktr.hasNext();) {
                  System.err.println("      "+ktr.next());
               }
            }
         }
         else {
            System.err.println("  no missing classes");
         }
      }

      // Null rather than an empty map when no file has missing classes.
      return result;
   }
    
   /**
    * Dump the current state of the File Set to stderr.
    */
   public void dump(String msg) {
      System.err.println(msg);
      for(Iterator itr = values().iterator(); itr.hasNext();) {
         System.err.println("    "+itr.next());
      }

      dumpClassMap("    classMap:");
      dumpBeanClassNames("    beans:");
   }

   /**
    * Dump the current state of the class map to stderr.
    */
   public void dumpClassMap(String msg) {
      System.err.println(msg);

      if(myClassToFileMap != null) {
         for(Iterator itr = myClassToFileMap.values().iterator(); itr.hasNext();)
         System.err.println("      "+itr.next());
      }
   }
    
   /**
    * Dump the current state of the bean class names to stderr.
    */
   public void dumpBeanClassNames(String msg) {
      System.err.println(msg);

      if(myBeanClassNames != null) {
         for(Iterator itr = myBeanClassNames.iterator(); itr.hasNext();)
            System.err.println("      "+itr.next());
      }
   }
}
