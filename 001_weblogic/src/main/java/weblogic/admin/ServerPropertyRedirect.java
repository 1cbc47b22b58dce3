package weblogic.admin;

import java.util.Hashtable;

import weblogic.t3.services.BooleanPropertyClient;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.IntegerPropertyClient;
import weblogic.t3.services.OutputFilePropertyClient;
import weblogic.t3.services.Property;
import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.t3.services.StringPropertyClient;
import weblogic.utils.I18nString;
import weblogic.utils.StringUtils;
import weblogic.utils.model.I18nStringDef;

/**
 *  The ServerPropertyRedirect class will redirect standard Server properties
 *  into something which a stand alone console can understand.
 */

public class ServerPropertyRedirect {

  Property myServerProp;
  PropertyDef myProp;
  

  /**
   * Create a stand in property object for each of the known
   * Property classes.
   *
   * @return PropertyDef to stand in for the Property passed in
   */

  public static PropertyDef createStandin(Property prop)
  throws ConfigurationException {
    PropertyClient result=null;
    // Matching uses == on the runtime class, so a subclass of any listed property type matches no
    // branch and ends in the exception below.
    Class clazz = prop.getClass();
    String name = prop.getName();
    String description = prop.getDescription();
    Object defaultVal = prop.getDefault();
    
    // The hint key replaces dots with underscores and adds a suffix, e.g. "weblogic.system.name"
    // gives "weblogic_system_name_Hint", with the property description as its default text.
    I18nStringDef hint = I18nString.create(mungePropName(name)+"_Hint",
					   description);
    			
    
    if (clazz == stringPropertyClass()) {
      result = new StringPropertyClient(name,hint,(String)defaultVal);
      
    } else if (clazz == integerPropertyClass()) {
      result = new IntegerPropertyClient(name,hint,
		((Integer)defaultVal).intValue(),
		((IntegerProperty)prop).getMin(),
		((IntegerProperty)prop).getMax());
      
    } else if (clazz == booleanPropertyClass()) {
      result = new BooleanPropertyClient(name,hint,((Boolean)defaultVal).booleanValue());
    } else if (clazz == outputFilePropertyClass()) {
      result = new OutputFilePropertyClient(name,hint,(String)defaultVal);
      
    } else if (clazz == inputFilePropertyClass()) {
      result = new InputFilePropertyClient(name,hint,(String)defaultVal);
    } else if (clazz == stringListPropertyClass()) {
      // A comma-separated default such as "a,b,c" becomes {"a","b","c"}; a null default is passed
      // on as null.
      if (defaultVal != null)
	  defaultVal = StringUtils.splitCompletely((String)defaultVal, ",");
      result = new StringListPropertyClient(name,hint,(String[])defaultVal);
    } else if (clazz == hashtablePropertyClass()) {
      // Both hashtable kinds take the default table as it is, without any conversion.
      result = new HashtablePropertyClient(
			name, hint, (Hashtable)defaultVal);
    } else if (clazz == passwordHashtablePropertyClass()) {
      result = new PasswordHashtablePropertyClient(name, hint, (Hashtable)defaultVal);
    }

    // Reached only when no branch matched, so unsupported property classes fail here instead of
    // returning null.
    if (result == null) {
      throw new ConfigurationException("Cannot create stand-in for property of class "+clazz.getName());
    }
    
    return result;

  }

  /**
   * Only dots are replaced; every other character is kept, e.g. "a.b-c" gives "a_b-c".
   */
  private static String mungePropName(String pre) {

    StringBuffer post = new StringBuffer(pre.length());

    for (int count=0; count < pre.length(); count++) {
      char myChar = pre.charAt(count);
      if (myChar == '.') {
	post.append('_');
      }
      else {
	post.append(myChar);
      }
    }
    return post.toString();
  }

  /* Updates the value of a stand in property, converting a String,
   * Integer or Boolean value to its String form.
   *
   */

  public static void setObjectValue (PropertyDef prop, Object newValue) 
  throws ConfigurationException {

    String newStringValue = null;
	
    // A null value skips conversion and is passed on as a null string.
    if (newValue != null)
	{
	Class objClass = newValue.getClass();
	    
	// Exact class comparison: a Long or any other type, even a numeric one, throws.
	if (objClass == stringClass())
	    newStringValue = (String) newValue;
	else if (objClass == integerClass())
	    newStringValue = ((Integer) newValue).toString();
	else if (objClass == booleanClass())
	    newStringValue = ((Boolean) newValue).toString();
	else
	    {
		throw new ConfigurationException("Unable to convert Object value to appropriate String value");
	    }
	}
    prop.setStringValue(newStringValue,1);
  }
/**
 * Each helper below loads its class on first use and stores it in the field beside it; later calls
 * return the stored Class.
 */
static Class _stringPropertyClass;
static Class stringPropertyClass() {
  return _stringPropertyClass = (_stringPropertyClass !=null) ? _stringPropertyClass : classForName("weblogic.t3.services.StringProperty");
}
static Class _integerPropertyClass;
static Class integerPropertyClass() {
  return _integerPropertyClass = (_integerPropertyClass !=null) ? _integerPropertyClass : classForName("weblogic.t3.services.IntegerProperty");
}
static Class _booleanPropertyClass;
static Class booleanPropertyClass() {
  return _booleanPropertyClass = (_booleanPropertyClass !=null) ? _booleanPropertyClass : classForName("weblogic.t3.services.BooleanProperty");
}
static Class _outputFilePropertyClass;
static Class outputFilePropertyClass() {
  return _outputFilePropertyClass = (_outputFilePropertyClass !=null) ? _outputFilePropertyClass : classForName("weblogic.t3.services.OutputFileProperty");
}
static Class _inputFilePropertyClass;
static Class inputFilePropertyClass() {
  return _inputFilePropertyClass = (_inputFilePropertyClass !=null) ? _inputFilePropertyClass : classForName("weblogic.t3.services.InputFileProperty");
}
static Class _stringListPropertyClass;
static Class stringListPropertyClass() {
  return _stringListPropertyClass = (_stringListPropertyClass !=null) ? _stringListPropertyClass : classForName("weblogic.t3.services.StringListProperty");
}
static Class _hashtablePropertyClass;
static Class hashtablePropertyClass() {
  return _hashtablePropertyClass = (_hashtablePropertyClass !=null) ? _hashtablePropertyClass : classForName("weblogic.t3.services.HashtableProperty");
}
static Class _passwordHashtablePropertyClass;
static Class passwordHashtablePropertyClass() {
  return _passwordHashtablePropertyClass = (_passwordHashtablePropertyClass !=null) ? _passwordHashtablePropertyClass : classForName("weblogic.t3.services.PasswordHashtableProperty");
}
static Class _stringClass;
static Class stringClass() 
{
   return _stringClass = (_stringClass!= null) ? _stringClass:
    classForName("java.lang.String");
}
static Class _integerClass;
static Class integerClass() {
  return _integerClass = (_integerClass !=null) ? _integerClass : classForName("java.lang.Integer");
}
static Class _booleanClass;
static Class booleanClass() {
  return _booleanClass = (_booleanClass !=null) ? _booleanClass : classForName("java.lang.Boolean");
}
/**
 * Turns ClassNotFoundException into NoClassDefFoundError so the lazy helpers can be called without
 * a throws clause.
 */
static Class classForName(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
