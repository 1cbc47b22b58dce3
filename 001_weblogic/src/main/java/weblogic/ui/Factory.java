/*
 * Maps category names to class names and creates instances of the mapped classes through their
 * no-argument constructors. A mapping starts from a built-in table of component categories, which
 * a properties file or, failing that, a resource bundle of the given name can extend or override.
 * Resolved classes are cached per category, so each category is looked up and loaded only once per
 * factory. The first factory constructed also becomes the shared default returned by getDefault.
 */
package weblogic.ui;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import weblogic.ui.def.NamingDef;
import weblogic.utils.UnsyncHashtable;

/** Factory for components.
 */
public class Factory {

   private static final boolean  debug = false;

   /** Constructor.
    *  The mapping factory attempts to associate keys and values
    *  from either a java.util.Properties file or a java.util.ResourceBundle.
    */
   public Factory(String mappingResource)
   throws FileNotFoundException {

      // Whichever factory is built first, with or without a mapping resource, is kept as the
      // default; later ones do not replace it.
      if (myDefFactory == null) {
         myDefFactory = this;
      }

      myMap = new Properties();
      myCache = new UnsyncHashtable(79);     // some prime number

      // first, populate map with defaults
      for (int i=0; i<myDefaults.length; ++i) {
         myMap.put(myDefaults[i][0], myDefaults[i][1]);
      }

      // self initialize if necessary
      if (mappingResource != null) {

         boolean         initialized= false;
         // mapping properties
         File mappingFile= new File(mappingResource);
         // A readable file is loaded as properties over the defaults, so a key such as ButtonDef
         // in the file replaces its built-in class name.
         if (mappingFile.canRead()) {
            BufferedInputStream in= null;
            try {
               in= new BufferedInputStream(new FileInputStream(mappingFile));
               myMap.load(in);
               initialized= true;
            }
            catch (Exception e) {
               // no properties, try resource bundle below
            }
            finally {
               if (in != null) {
                  try {
                     in.close();
                  } catch (IOException ioe) {
                     // ignore close failure
                  }
               }
            }
         }

         // Reached when the file is not readable or fails to load; the name is then tried as a
         // resource bundle, and if that is missing too, a FileNotFoundException carrying the name
         // is thrown.
         if (!initialized) {
            // try resource
            try {
               ResourceBundle rb= ResourceBundle.getBundle(mappingResource);
               for (Enumeration e= rb.getKeys(); e.hasMoreElements(); ) {
                  String key= (String)e.nextElement();
                  myMap.put(key, rb.getString(key));
               }
            }
            catch (MissingResourceException e) {
               throw new FileNotFoundException(mappingResource);
            }
         }
      }
   }

   /////////////////////////////////////////////////
   // translator
   /////////////////////////////////////////////////

   private static final String     FACTORY_NAME_MAP_EXCEPTION_KEY= "FactoryNameMapException";
   /**
    * The placeholders are filled as category, class name and reason, in that order, by every throw
    * in createObject.
    */
   private static final String     FACTORY_NAME_MAP_EXCEPTION_TPT=
      "Error mapping category \"{0}\" to class"
      + ", class=\"{1}\", reason={2}";

   // holds info to convert from cateogry names to class names
   private Properties         myMap;
   private UnsyncHashtable    myCache;

   public static Factory getDefault() {

      if (myDefFactory == null) {
         // With a null resource the constructor skips all file and bundle loading and cannot
         // throw, so this default holds only the built-in table.
         try {
            myDefFactory = new Factory(null);
         } catch (FileNotFoundException fnfe) {
            // non file case
         }
      }

      return myDefFactory;
   }

   static private Factory  myDefFactory= null;

   // default category to class mappings
   static private String[][] myDefaults = {
      { "BorderedPanelDef",   "weblogic.ui.impl.BorderedPanel"    },
      { "ButtonDef",          "weblogic.ui.jfc.JfcButton"         },
      { "CanvasDef",          "weblogic.ui.jfc.JfcPanel"          },
      { "GlyphDef",           "weblogic.ui.jfc.JfcGlyph"          },
      { "StringCmpDef",       "weblogic.ui.jfc.JfcLabel"          },
      { "ModifiableStringCmpDef","weblogic.ui.jfc.JfcTextField"   },
      { "TwoStateCmpDef",     "weblogic.ui.jfc.JfcLabeledChoice"  },
      { "LabeledBoxDef",      "weblogic.ui.impl.LabeledBox"       },
      { "LabeledBoxHeader",   "weblogic.ui.jfc.JfcLabel"          },
      { "PanelDef",           "weblogic.ui.jfc.JfcPanel"          },
      { "RadioButtonDef",     "weblogic.ui.jfc.JfcRadioButton"    },
      { "ScrollBarDef",       "weblogic.ui.jfc.JfcScrollBar"      },
      { "ScrollPaneDef",      "weblogic.ui.impl.ScrollPane"       },
      { "FileChooserDef",     "weblogic.ui.jfc.JfcFileChooser"    },
      { "TabFolderDef",       "weblogic.ui.jfc.JfcTabbedPane"     },
      { "TextCmpDef",         "weblogic.ui.jfc.JfcTextArea"       },
      { "StyledTextCmpDef",   "weblogic.ui.jfc.JfcTextPane"       },
   };

   /////////////////////////////////////////////////
   // object instance creation
   /////////////////////////////////////////////////

   public Object createObject(String category)     throws FactoryNameMapException {

      return createObject(category, null);
   }


   /** Create component defined by specified Def.
    *  get appropriate creator from registry (standard or custom)
    */

   public Object createObject(String category, String instanceName)     throws FactoryNameMapException {

      Object      result= null;

      // get creator class
      Class         creatorClass= (Class)myCache.get(category);

      // get creator class
      if (creatorClass == null) {
         // A category absent from the map is used as the class name itself, so a fully qualified
         // name works as a category; for example, the category weblogic.ui.jfc.JfcLabel loads that
         // class directly.
         String   name= (String)myMap.get(category);
         if (name == null) {
            name= category;
         }
         // After the fallback above, name is null only when the category itself is null.
         if (name == null) {
            Object[]      excArgs= {category, "<null>", "Unknown class"};
            throw new FactoryNameMapException(FACTORY_NAME_MAP_EXCEPTION_KEY, FACTORY_NAME_MAP_EXCEPTION_TPT, excArgs);
         }
         try {
            creatorClass= Class.forName(name);
            // Only successfully loaded classes are cached; a name that fails to load is looked up
            // again on each later call.
            synchronized (myCache) {
               myCache.put(category, creatorClass);
            }
         }
         catch (IllegalArgumentException iae) {
            Object[]      excArgs= {category, name, iae.toString()};
            throw new FactoryNameMapException(FACTORY_NAME_MAP_EXCEPTION_KEY, FACTORY_NAME_MAP_EXCEPTION_TPT, excArgs);
         }
         catch (ClassNotFoundException cnfe) {
            Object[]      excArgs= {category, name, cnfe.toString()};
            throw new FactoryNameMapException(FACTORY_NAME_MAP_EXCEPTION_KEY, FACTORY_NAME_MAP_EXCEPTION_TPT, excArgs);
         }
      }

      // create object
      try {
         // The class needs an accessible no-argument constructor; any failure to instantiate
         // prints the trace and ends the process with status 1 instead of throwing.
         result= creatorClass.newInstance();
      } catch (Exception e) {
         e.printStackTrace();
         System.exit(1);
      }

      // set name
      if (result instanceof NamingDef) {
         // The name is set only on NamingDef instances and only when one was given;
         // createObject(category) passes null, so its objects stay unnamed.
         if (instanceName != null) {
            ((NamingDef)result).setNameAndIntern(instanceName);
         }
      }

      return result;
   }
}
