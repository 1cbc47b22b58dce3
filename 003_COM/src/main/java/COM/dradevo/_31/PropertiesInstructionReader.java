package COM.dradevo._31;

import COM.dradevo._88._531;
import COM.dradevo._88._835;
import COM.dradevo._88._972;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
*
* Class PropertiesInstructionReader reads the instruction text and
* instruction kind from the resource file instructions.properties
* found next to a given class.
*/

public class PropertiesInstructionReader implements _531 {
  /**
   * Loaded once by load() from instructions.properties; lookups below read it and never change it.
   */
  Properties props;

  // A ".kind" entry names a static int field of this class

  private static final Class instructionClass = new _835("").getClass();

  /**
  * Create an InstructionReader for the specified class name.
  * @param classname the class name
  * @throws _972 If no instructions.properties found
  * associated with the classname.
  */

  public PropertiesInstructionReader(String classname) throws _972 {
    Class cls;

    try {
      // The class is resolved with Class.forName, and the resource is then looked up next to it. A
      // name that cannot be resolved is reported through _972.missingClass.
      cls = Class.forName(classname);
    } catch(ClassNotFoundException e) {
      throw _972.missingClass(classname);
    }

    this.load(cls);
  }

  /**
  * Create an InstructionReader for the specified object.
  *
  * @param obj the object to find instructions for.
  * @throws _972 If no instructions.properties found
  * associated with <code>obj</code>.
  */
  public PropertiesInstructionReader(Object obj) throws _972 {
    // obj must not be null. The file is looked up next to obj's runtime class, so a subclass reads
    // the file in its own package.
    this.load(obj.getClass());
  }

  private void load(Class cls) throws _972 {
    InputStream propsStream =
       cls.getResourceAsStream("instructions.properties");
    if (propsStream == null) throw _972.missingFile();
    props = new Properties();
    try {
      props.load(propsStream);
    } catch(IOException e) {
      throw _972.fileIO(e.getMessage());
    } finally {
      try {
        propsStream.close();
      } catch(IOException e) {}
    }
  }

  /**
   * Returns null when the name has no text. With no ".kind" entry, the kind is whatever the
   * one-argument _835 constructor gives. An unknown kind field leaves the kind at 0.
   */
  public _835 getInstruction(String instructionName) {
    Field field=null;
    int fieldValue=0;
    String instructionText = props.getProperty(instructionName);
    String fieldName =
      props.getProperty(instructionName+".kind");
    if (instructionText == null)
      return null;
    else if (fieldName == null)
      return new _835(instructionText);
    else {
      try {
        field = instructionClass.getField(fieldName);
        // The field is static, so Field.getInt ignores the object argument.
        fieldValue = field.getInt(instructionClass);
      }
      catch(java.lang.NoSuchFieldException e) {} // simply return instructionText with fieldValue==0
      catch(java.lang.IllegalAccessException e) {} // this should never occur
      return new _835(instructionText, fieldValue);
    }
  }

  /**
   * Every key is examined, the ".kind" keys included; those keys have no ".kind" of their own. The
   * table maps each name to its text.
   */
  public Hashtable getAllOfKind(int kind) {
    Hashtable table=new Hashtable();
    Enumeration names=props.propertyNames();
    String instructionName;
    while(names.hasMoreElements()) {
      instructionName=(String)names.nextElement();
      _835 instruction=getInstruction(instructionName);
      if(instruction.getKind()==kind) table.put(instructionName,instruction.getText());
    }
    return table;
  }
}
