/*
 * Generates Java source for bean classes and their BeanInfo classes from XML bean descriptor
 * files. outputs() parses each descriptor with a SAX parser into Beans, Container, Property and
 * Bean objects, and collects the outputs to produce and a map of type aliases. prepare() records
 * the output being written, and the public methods read that output's object to return fragments
 * of generated source, some by expanding further production rules through parse. While nested
 * elements are iterated, currentContainer or currentProperty holds the element being expanded, so
 * the getSub* lookups return it; afterwards the field is reset to null and lookups fall back to
 * the output's object. The static depth field sets the indentation that format applies.
 */
package weblogic.xml.beans;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collections;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;

import java.beans.Introspector;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;

import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.BadOutputException;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.xml.beans.generated.Alias;
import weblogic.xml.dtdc.Handler;
import weblogic.xml.dtdc.NameMangler;

/**
 * Generates JavaBeans classes and associated BeanInfo
 * from an XMLBeans descriptor.  The classes generated are
 * <UL>
 *	<LI>Concrete container bean classes (eg, Employees Container)
 *	<LI>Concrete non-container bean classes (eg. Employee Bean)
 *	<LI>Embedded helper classes
 *      <LI>Corresponding Container and Bean Info classes
 * </UL>
 */
public class XML2Beans extends CodeGenerator implements PlatformConstants {
  private static final boolean debug   = false;
  private static final boolean verbose = false;

  /**
   * Keyword used by package_declaration to build the package statement.
   */
  private static final String PACKAGE = "package";
  /**
   * Set by prepare; every get* lookup casts this output's object, so it must be set before any
   * template method runs.
   */
  private BeanOutput currentOutput;
  /**
   * Filled by Beans.addOutputs for every parsed file and returned as an enumeration by outputs().
   */
  private List outputs;

  /**
   * Non-null only while an iteration helper expands a rule for one nested container or property;
   * null means "use the output's own object".
   */
  private Container currentContainer;
  private Property  currentProperty;
  private Bean currentBean;

  
  /**
   * Map of alias -> type
   */
  private Map aliases = new HashMap();

  /**
   * Constructs XML2Beans code generator.
   */
  public XML2Beans(Getopt2 options) {
    super(options);
  }

  /**
   * @see CodeGenerator
   */
  public Enumeration outputs(Object[] input) throws Exception {
    // Each input entry is a descriptor file path; a non-String element fails this cast.
    String filenames[] = (String[]) input;
    Beans beans;
    Handler handler;
    // Outputs are rebuilt on each call, but aliases are not cleared, so aliases from earlier calls
    // stay visible.
    outputs = new ArrayList();
    for (int i = 0; i < filenames.length; i++) { 
      try {
	// Element names paired with the classes the Handler is given for them; rebuilt per file.
	Map beanInfo = new HashMap();
	beanInfo.put("beans","weblogic.xml.beans.Beans");
	beanInfo.put("property","weblogic.xml.beans.Property");
	beanInfo.put("container","weblogic.xml.beans.Container");
	beanInfo.put("bean","weblogic.xml.beans.Bean");
	beanInfo.put("alias","weblogic.xml.beans.generated.Alias");
	beanInfo.put("constraint","weblogic.xml.beans.generated.Constraint");
	beanInfo.put("query","weblogic.xml.beans.generated.Query");
	
	// SAX 1 factory creates the parser by class name.
	Parser p = ParserFactory.makeParser("weblogic.xml.beans.generated.BeansParser");
	handler = new Handler(beanInfo, "weblogic.xml.beans.generated", false);
	p.setDocumentHandler(handler);
	// parse(String) takes a system identifier, so the file path is turned into a URL string first.
	String URL = String.valueOf(NameMangler.file2URL(filenames[i]));
	p.parse(URL);  
      
	// get top-level Beans element
	beans = (Beans) handler.getTopLevel();

	// for the output list
	beans.addOutputs(beans.getPackageAttribute(), outputs);
	
	// collect aliases
	Iterator aliasItr = beans.getAliasElements().iterator();
	// Aliases from all files share one map; a later alias with the same name replaces the earlier
	// class.
	while (aliasItr.hasNext()) {
	  Alias alias = (Alias) aliasItr.next();
	  aliases.put(alias.getNameAttribute(), alias.getClassAttribute());
	}
      } catch (SAXException e) {
	// A SAX error in one file is reported with its position and the loop goes on to the next file;
	// outputs for that file are added only if parsing got past addOutputs. IOExceptions are not
	// caught here and leave the method.
	if (e instanceof SAXParseException) {
	  SAXParseException e2 = (SAXParseException)e;
	  System.err.println("Error in line: "+e2.getLineNumber()+
			     " col: " + e2.getColumnNumber());
	}
	e.printStackTrace();
      }
    }
    // One enumeration over the outputs of every successfully parsed file.
    return Collections.enumeration(outputs);
  }

  protected void prepare(Output out) throws BadOutputException {
    // Outputs must be BeanOutput instances, otherwise this cast throws.
    this.currentOutput = (BeanOutput) out;
  }

  /**
   * Static, so indentation is shared by all instances; each declaration builder sets it to 1,
   * giving every generated line a two-space prefix.
   */
  private static int depth = 0;
  
  /**
   * Appends two spaces per depth level, then the text and a platform line ending; with depth 1,
   * "int x;" becomes "  int x;" plus EOL.
   */
  private static StringBuffer format(StringBuffer buffer, String text) {
    for (int i = depth; i > 0; i--) {
      buffer.append("  ");
    }
    buffer.append(text).append(EOL);
    return buffer;
  }

  /**
   * With split, each line of a multi-line fragment is indented on its own: at depth 1, "a\nb"
   * yields "  a", EOL, "  b", EOL. Reading a StringReader gives no real IOException; if one
   * occurred, the lines already appended are kept.
   */
  private static StringBuffer format(StringBuffer buffer, String text, boolean split) {
    if (split) {
      try {
	BufferedReader reader = new BufferedReader(new StringReader(text));
	String line;
	while ((line = reader.readLine()) != null) {
	  format(buffer,line);
	}
	return buffer;
      } catch (IOException e) {}
    } else {
      format(buffer,text);
    }
    return buffer;
  }
  
  /**
   * These lookups cast the current output's object; calling one that does not match the output's
   * type throws ClassCastException.
   */
  private Beans getBeans() {
    return (Beans) currentOutput.getObject();
  } 

  private Container getContainer() {
    return (Container) currentOutput.getObject();
  } 

  private Property getProperty() {
    return (Property) currentOutput.getObject();
  } 

  private Bean getBean() {
    return (Bean) currentOutput.getObject();
  } 

 /*
  * Return the currently set sub object.  Sub-objects must be
  * manually made and set to keep track of container depth
  */
  private Container getSubContainer() {
    // Returns the container being iterated if one is set, else the output's own container.
    if (currentContainer == null) {
      return getContainer();
    } else {
      return currentContainer;
    }
  } 

  private Property getSubProperty() {
    if (currentProperty == null) {
      return getProperty();
    } else {
      return currentProperty;
    }
  } 

  private Bean getSubBean() {
    if (currentBean == null) {
      return getBean();
    } else {
      return currentBean;
    }
  } 

  public String filename() {
    return currentOutput.getOutputFile();
  }

  public String package_name() {
    return currentOutput.getPackage();
  }

  public String package_declaration() {
    // For package "a.b" this gives "package a.b;".
    return PACKAGE + " " + package_name()+";";
  }

  /**
   * Beans methods
   */
  public String beans_class_name() {
    return getBeans().getClassAttribute();
  }

  public String beans_property_descriptors()
      throws CodeGenerationException {
    // One descriptor per top-level container, expanded from the beans_descriptor rule.
    return beansDescriptors(getBeans().
	getContainerElements().iterator());
  }
    
  public String beans_icon_name() {
    return beans_class_name();
  }

  public String beans_info_class_name() {
    // A class "Emps" gives "EmpsBeanInfo".
    return beans_class_name() + "BeanInfo";
  }

  public String num_beans_property_descriptors() {
    // Must match the number of descriptors made by beans_property_descriptors, one per container.
    return String.valueOf(getBeans().getContainerElements().size());
  }
  
  public String beans_descriptor_args() {
    // For container name "employees" and Beans class Emps this yields "\"employees\", Emps.class".
    return "\"" + getSubContainer().getNameAttribute() + "\", " +  
           getBeans().getClassAttribute() + ".class"; 
  }

  public String beans_container_declarations()
      throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();
    Iterator itr = getBeans().getContainerElements().iterator();
    // Resets indentation so each parsed declaration is indented one level.
    depth = 1;
    while (itr.hasNext()) {
      // Set before parse so rule methods such as container_property_name see this container.
      currentContainer = (Container) itr.next();
      String production = getProductionRule("container_declaration");
      String parsed = this.parse(production);
      format(buffer,parsed,true);
    }
    // Cleared so later lookups read the output's object again.
    currentContainer = null;
    return buffer.toString();
  }

  /**
   * Same as beans_container_declarations, but over the nested containers of the output's
   * container.
   */
  public String container_container_declarations()
      throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();
    Iterator itr = getContainer().getContainerElements().iterator();
    depth = 1;
    while (itr.hasNext()) {
      currentContainer = (Container) itr.next();
      String production = getProductionRule("container_declaration");
      String parsed = this.parse(production);
      format(buffer,parsed,true);
    }
    currentContainer = null;
    return buffer.toString();
  }

  /**
   * Container methods
   */
  public String container_properties_declarations()
      throws CodeGenerationException {
    return propertiesDeclarations(getContainer().
	getPropertyElements().iterator()); // iterate over propertys
  }

  public String container_class() {
    return getContainer().getClassAttribute();
  }

  public String container_info_class_name() {
    return container_class() + "BeanInfo";
  }
  
  public String num_container_property_descriptors() {
    // Descriptors are made for both properties and nested containers, so the count adds both: 3
    // properties and 2 containers give "5".
    return String.valueOf(getContainer().getPropertyElements().size()+
                          getContainer().getContainerElements().size());
  }
  
  public String num_container_eventset_descriptors() {
    // Counts only properties with notify set, matching the event set descriptors generated for
    // them.
    return countEventSetDescriptors(getContainer().
	getPropertyElements().iterator());
  }

  public String container_property_descriptors()
      throws CodeGenerationException {
    return containerDescriptors(getContainer().
	getContainerElements().iterator());
  }
  
  public String container_descriptor_class_name() {
    return "PropertyDescriptor";
  }

  public String container_descriptor_args() {
    return "\"" + getSubContainer().getNameAttribute() + "\", " +  
           getContainer().getClassAttribute() + ".class"; 
  }
  
  public String container_properties_property_descriptors() 
      throws CodeGenerationException {
    return propertyDescriptors(getContainer().
	getPropertyElements().iterator());
  }

  public String container_properties_eventset_descriptors()
      throws CodeGenerationException {
    return eventSetDescriptors(getContainer().
	getPropertyElements().iterator());
  }

  public String container_icon_name() {
    return getContainer().getNameAttribute();
  }

  public String container_property_name() {
    return getSubContainer().getNameAttribute();
  }

  public String container_property_class_name() {
    // Reads currentContainer directly, not through getSubContainer, so it only has a value during
    // a container iteration.
    return NameMangler.depackage(currentContainer.getClassAttribute());
  }

  public String container_property_varname() {
    // Introspector.decapitalize lowercases the first letter unless the first two are uppercase:
    // "Employees" becomes "employees", "URL" stays "URL".
    return Introspector.decapitalize(container_property_name());
  }
 
  public String container_property_getter() {
    return "get" + NameMangler.upcase(container_property_name());
  }

  public String container_property_setter() {
    return "set" + NameMangler.upcase(container_property_name());
  }

  /**
   * Property methods
   */
  public String property_name() {
    // Base for most derived names below, such as the setter, getter, event and listener names.
    return NameMangler.upcase(getSubProperty().getNameAttribute());
  }

  public String property_variable() {
    return Introspector.decapitalize(property_name());
  }

  public String old_property_variable() {
    return "old"+property_name();
  }

  public String new_property_variable() {
    return "new"+property_name();
  }

  public String property_notify_listeners() {
    return "// notify listeners of change here";
  }

  public String property_setter() {
    return "set"+property_name();
  }

  public String property_getter() {
    return "get"+property_name();
  }

  public String contained_property_type_name() {
    return getSubProperty().getTypeAttribute();
  }

  public String contained_property_type() {
    // If the type names an alias, the aliased class is used: alias "Emp" mapped to "x.Employee"
    // gives "x.Employee"; otherwise the type is returned unchanged.
    String type =  getSubProperty().getTypeAttribute();
    if (aliases.get(type) == null) {
      return type;
    } else {
      return (String) aliases.get(type); // class alias
    }
  }

  public String contained_property_variable() {
    // Uses the raw type name, not the alias-resolved class, so type "Employee" gives "employee".
    return Introspector.decapitalize(contained_property_type_name());
  }

  public String contained_property_key() {
    // For type "Employee" and key "Id" this gives "employee.getId()".
    return contained_property_variable()+ ".get" +
        getSubProperty().getKeyAttribute() + "()";
  }

  public String property_adder_name() {
    return "add"+contained_property_type_name();
  }

  public String notify_added_listeners()
      throws CodeGenerationException {
    // When notify is off, a placeholder comment line is generated in place of listener code.
    if (getSubProperty().isNotify()) {
      String production = getProductionRule("add_property_notify_listeners");
      return this.parse(production);
    } else {
      return "  // Notify == false";
    }
  }
  
  public String property_remover_name() {
    return "remove"+contained_property_type_name();
  }
  
  public String notify_removed_listeners()
      throws CodeGenerationException {
    if (getSubProperty().isNotify()) {
      String production = getProductionRule("remove_property_notify_listeners");
      return this.parse(production);
    } else {
      return "  // Notify == false";
    }
  }
  
  public String property_set_default() {
    return "set"+property_name()+"Default";
  }

  public String default_setter() {
    return "// set defaults here";
  }

  public String property_type() {
    // A collection property's declared type is its collection interface from this library:
    // collection "List" gives "com.sun.java.util.collections.List". Otherwise the type is
    // alias-resolved as in contained_property_type.
    if (getSubProperty().isCollection()) {
      return "com.sun.java.util.collections." +
        getSubProperty().getCollectionAttribute();
    }
    String type = getSubProperty().getTypeAttribute();
    if (aliases.get(type) == null) {
      return type;
    } else {
      return (String) aliases.get(type); // class alias
    }
  }
  
  public String ensure_property_notify_listeners()
      throws CodeGenerationException {
    if (getSubProperty().isNotify()) {
      String production = getProductionRule("property_notify_listeners");
      return this.parse(production);
    } else {
      return "    // Notify == false";
    }
  }

  public String property_change_event_type() {
    return property_name()+"ChangeEvent";
  }
  
  public String old_event_setter() {
    return "setOld"+property_name();
  }

  public String old_event_getter() {
    return "getOld"+property_name();
  }

  public String new_event_setter() {
    return "setNew"+property_name();
  }

  public String new_event_getter() {
    return "getNew"+property_name();
  }

  public String fire_change_event() {
    return "fire" + property_name() + "Changed";
  }

  public String ensure_property_event()
      throws CodeGenerationException {
    // No event class text at all when notify is off.
    if (getSubProperty().isNotify()) {
      String production = getProductionRule("property_event");
      return this.parse(production);
    } else {
      return "";
    }
  }

  public String property_change_listeners() {
    return Introspector.decapitalize(property_name())+"ChangeListeners";
  }

  public String add_property_change_listener() {
    return "add"+property_name()+"ChangeListener";
  }

  public String remove_property_change_listener() {
    return "remove"+property_name()+"ChangeListener";
  }

  public String property_change_listener_type() {
    return property_name()+"ChangeListener";
  }

  public String property_change_method() {
    return Introspector.decapitalize(property_name())+"Changed";
  }

  public String add_event_setter() {
    return "setAdded"+contained_property_type_name();
  }

  public String remove_event_setter() {
    return "setRemoved"+contained_property_type_name();
  }

  public String add_event_getter() {
    return "getAdded"+contained_property_type_name();
  }

  public String remove_event_getter() {
    return "getRemoved"+contained_property_type_name();
  } 
  
  public String ensure_collection_property_event()
      throws CodeGenerationException {
    // Chosen by isCollection, not isNotify, unlike the other ensure_ methods.
    if (getSubProperty().isCollection()) {
      String production = getProductionRule("collection_property_event");
      return this.parse(production);
    } else {
      return "// Notify == false";
    }
  }

  /**
   * Bean methods
   */
  public String bean_class() {
    return getBean().getClassAttribute();
  }
  
  public String property_declarations()
      throws CodeGenerationException {
    return propertiesDeclarations(getBean().
	getPropertyElements().iterator());
  }

  public String bean_info_class_name() {
    return bean_class() + "BeanInfo";
  }
  
  public String num_bean_property_descriptors() {
    return String.valueOf(getBean().getPropertyElements().size());
  }
   
  public String num_bean_eventset_descriptors() {
    return countEventSetDescriptors(getBean().
	getPropertyElements().iterator());
  }

  public String bean_property_descriptors() 
      throws CodeGenerationException {
    return propertyDescriptors(getBean().
	getPropertyElements().iterator());
  }
 
  public String bean_property_descriptor_class_name() {
    // Collection properties need the extra adder, remover and element-type arguments this
    // descriptor class takes.
    if (getSubProperty().isCollection()) {
      return "weblogic.xml.beans.CollectionPropertyDescriptor";
    } else {
      return "PropertyDescriptor";
    }
  }

  public String containing_class() {
    // The class of whichever container or bean the output holds; null when it holds neither.
    Object codeObj = currentOutput.getObject();
    if (codeObj instanceof Container) {
      return ((Container) codeObj).getClassAttribute();
    } else if (codeObj instanceof Bean) {
      return ((Bean) codeObj).getClassAttribute();
    } else { 
      return null;
    }
  }

  public String bean_property_descriptor_args() {
    // Collection descriptors take, in order: property name, containing class, getter, setter,
    // adder and remover names, the alias-resolved element class, and the raw type name as a
    // string. Other properties take only name and containing class, e.g. "\"salary\", Emp.class".
    if (getSubProperty().isCollection()) {
      StringBuffer buffer = new StringBuffer();
      buffer.append("\"").append(getSubProperty().getNameAttribute())
            .append("\", ")
            .append(containing_class())
            .append(".class, ")
            .append("\"").append(property_getter()).append("\", ") 
            .append("\"").append(property_setter()).append("\", ")
            .append("\"").append(property_adder_name()).append("\", ")
            .append("\"").append(property_remover_name()).append("\", ")
            .append(contained_property_type())
            .append(".class, ")
            .append("\"").append(getSubProperty().getTypeAttribute()).append("\"");
      return buffer.toString();
    } else {
      return "\"" + getSubProperty().getNameAttribute() + "\", " +  
        containing_class() + ".class"; 
    }
  }

  public String bean_eventset_descriptors()
      throws CodeGenerationException {
    return eventSetDescriptors(getBean().
	getPropertyElements().iterator());
  }

  public String bean_eventset_descriptor_class_name() {
    return "EventSetDescriptor"; 
  }
  
  public String bean_eventset_descriptor_args() {
    StringBuffer buffer = new StringBuffer();
    // For example, property "name" in class Emp gives: Emp.class, "NameChange",
    // NameChangeListener.class, "nameChanged"; the event set is named after its event class.
    buffer.append(containing_class())
          .append(".class, ")
          .append("\"").append(property_name()).append("Change\", ")
          .append(property_change_listener_type())
          .append(".class, ")
          .append("\"").append(property_change_method()).append("\"");
    return buffer.toString();
  }

  public String bean_icon_name() {
    return getBean().getNameAttribute();
  }

  /**
   * Generates the declarations for all of the given properties.
   */
  private String propertiesDeclarations(Iterator itr)
      throws CodeGenerationException {
    // Rebuilds indentation at one level for each declaration.
    StringBuffer buffer = new StringBuffer();
    depth = 1;
    while (itr.hasNext()) {
      currentProperty = (Property) itr.next();
      // Base type wins first; collections use the Map or List rule, matched case-insensitively; a
      // collection of any other kind adds nothing to the output.
      if (currentProperty.isBaseType()) {
	String production = getProductionRule("base_property_declaration");
	String parsed = this.parse(production);
	format(buffer,parsed,true);
      } else if (currentProperty.isCollection()) {
        if (currentProperty.getCollectionAttribute().equalsIgnoreCase("Map")) {
	  String production = getProductionRule("map_property_declaration");
	  String parsed = this.parse(production);
	  format(buffer,parsed,true);
        } else if (currentProperty.getCollectionAttribute().
            equalsIgnoreCase("List")) {
	  String production = getProductionRule("list_property_declaration");
	  String parsed = this.parse(production);
	  format(buffer,parsed,true);
        }
      } else {
	// assume base type if not listed explicitly
	String production = getProductionRule("base_property_declaration");
	String parsed = this.parse(production);
	format(buffer,parsed,true);
      }
    }
    // Cleared so later lookups fall back to the output's object.
    currentProperty = null;
    return buffer.toString();
  }
  
  private String countEventSetDescriptors(Iterator itr) {
    int count = 0;
    while (itr.hasNext()) {
      // Only notify properties count.
      if (((Property) itr.next()).isNotify()) count++;
    }
    return String.valueOf(count);
  }

  private String propertyDescriptors(Iterator itr) 
      throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();
    while (itr.hasNext()) {
      // Every property gets a descriptor, so the count is the number of property elements.
      currentProperty = (Property) itr.next();
      buffer.append(this.parse(getProductionRule(
	    "bean_property_descriptor")));
    }
    currentProperty = null;
    return buffer.toString();
  }

  private String eventSetDescriptors(Iterator itr)
      throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();
    while (itr.hasNext()) {
      currentProperty = (Property) itr.next();
      // Only notify properties get an event set, keeping this in step with
      // countEventSetDescriptors.
      if (currentProperty.isNotify()) {
        buffer.append(this.parse(
	                getProductionRule("bean_eventset_descriptor")));
      }
    }
    currentProperty = null;
    return buffer.toString();
  }
  
  private String containerDescriptors(Iterator itr) 
      throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();
    while (itr.hasNext()) {
      // Each nested container is made current so container_descriptor_args and related methods
      // describe it.
      currentContainer = (Container) itr.next();
      buffer.append(this.parse(getProductionRule(
	    "container_descriptor")));
    }
    currentContainer = null;
    return buffer.toString();
  }

  private String beansDescriptors(Iterator itr) 
      throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();
    while (itr.hasNext()) {
      // Each top-level container is made current so beans_descriptor_args names it.
      currentContainer = (Container) itr.next();
      buffer.append(this.parse(
	    getProductionRule("beans_descriptor")));
    }
    currentContainer = null;
    return buffer.toString();
  }

}
