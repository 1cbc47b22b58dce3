/*
 * Lets the user pick a bean's primary key class and its container-managed primary key field,
 * writing each choice back to the descriptor adapter. The class combo offers java.lang.Object, the
 * non-numeric types of container-managed fields, and the return types of the bean's ejbCreate
 * methods. The field combo offers the name of each container-managed field. A listener on the
 * adapter rebuilds both lists when a container-managed field is added or removed, and moves the
 * selection when the key class or key field is changed elsewhere. cleanup detaches that listener
 * and releases the combos.
 */
package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

import weblogic.ejb.deployment.dd.FieldDescriptor;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DefaultingComboBox;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.TargettedComboBox;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class PrimaryKeyPanel extends JPanel implements Constants, Cleanable {

    /**
     * Keeps the combos in step with descriptor changes that do not come from this panel.
     */
    class EntityDescriptorListener implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent evt) {
	    String property = evt.getPropertyName();
	    Object newValue = evt.getNewValue();

	    // The offered key classes depend on which fields are container-managed, so adding or
	    // removing one rebuilds both lists. The descriptor's current values are then selected
	    // again, because setMap replaces the list.
	    if (property.equals(EntityDescriptorAdapter.CONTAINER_MANAGED_FIELD_ADDED) ||
	        property.equals(EntityDescriptorAdapter.CONTAINER_MANAGED_FIELD_REMOVED)) {
		keyFieldField.setMap(new MappedComboBox.Map(getKeyFields()));
		String o = descriptorAdapter.getCMPrimaryKeyFieldName();
		keyFieldField.selectKeyedEntry(o);

		keyClassField.setMap(new MappedComboBox.Map(getKeyClasses()));
		o = descriptorAdapter.getPrimaryKeyClassName();
		keyClassField.selectKeyedEntry(o);
	    } else if (property.equals(EntityDescriptorAdapter.PRIMARY_KEY_CLASS_NAME)) {
		keyClassField.selectKeyedEntry((String) newValue);
	    } else if (property.equals(EntityDescriptorAdapter.PRIMARY_KEY_FIELD_NAME)) {
		keyFieldField.selectKeyedEntry((String) newValue);
            }
	}
    }

    private static final boolean debug = DebugManager.get("PrimaryKeyPanel.debug");

    private Deployer deployer;
    private Project project;
    private EntityDescriptorAdapter descriptorAdapter;
    private EntityDescriptorListener descriptorListener;

    private TargettedComboBox keyClassField;
    private DefaultingComboBox keyFieldField;

    public PrimaryKeyPanel(Deployer d, Project p,
			   EntityDescriptorAdapter ed) {
	super(new BorderLayout());

	deployer = d;
	project = p;
	descriptorAdapter = ed;

        String key = descriptorAdapter.getPrimaryKeyClassName();

        keyClassField = new TargettedComboBox(getKeyClasses(), key,
                                              this, "keyClassChanged");
        add(new TitledPanel(PRIMARY_KEY_TYPE_LABEL, keyClassField),
            BorderLayout.NORTH);

        key = descriptorAdapter.getCMPrimaryKeyFieldName();
	// "(none)" is passed to the field combo as its default key.
	keyFieldField = new DefaultingComboBox(NO_PRIM_KEY_KEY, getKeyFields(),
					       key, this, "keyFieldChanged");
	add(new TitledPanel(PRIMARY_KEY_FIELD_LABEL, keyFieldField),
            BorderLayout.CENTER);

	// listen for descriptor changes
	descriptorListener = new EntityDescriptorListener();
	descriptorAdapter.addPropertyChangeListener(descriptorListener);
    }

    private static final String NO_PRIM_KEY_KEY = "(none)";

    /**
     * Collects names in a Hashtable so that each class appears once. The order of the result
     * follows the Hashtable's key enumeration, not the order in which names were added. For
     * example, container-managed fields id:int and name:String, together with an ejbCreate that
     * returns String, give java.lang.Object and java.lang.String. The int is dropped and the
     * second String is a duplicate.
     */
    private Vector getKeyClasses() {
	Vector classes = new Vector();
	Hashtable classesHash = new Hashtable();
	String className = null;

	Map fields = descriptorAdapter.getFieldMap();
	Iterator k = fields.keySet().iterator();

	//At least allow the PK class to be java.lang.Object
        classesHash.put("java.lang.Object", "java.lang.Object");

	while (k.hasNext()) {
	    String f = (String) k.next();
	    className = Util.getTypeName(((Field) fields.get(f)).getType()).trim();
	    // A field counts only if it is container-managed. Only int, double, long, short and float
	    // are filtered out. Other types, boolean among them, are still offered.
	    if (descriptorAdapter.getContainerManagedField(f) != null &&
	        !className.equals("int") && !className.equals("double") &&
	        !className.equals("long") && !className.equals("short") &&
	        !className.equals("float") &&
		!classesHash.containsKey(className)) {
	        if (debug)
		    System.out.println("adding PK class(" + className + ")");
                classesHash.put(className, className);
	    }
	}

        //Now add in the PKClass from ejbCreate-s too
        try {
            Method[] meths = descriptorAdapter.getBeanClass().getDeclaredMethods();
            for (int i=0; i < meths.length; i++) {
                // The name match ignores case, so "EJBCreate" also counts. Every overload adds its
                // return type.
                if (meths[i].getName().equalsIgnoreCase("ejbCreate")) {
                    Class retClass = meths[i].getReturnType();
                    if (retClass != null) {
                        className = Util.getTypeName(retClass).trim();
                        if (!classesHash.containsKey(className)) {
                            if (debug)
                                System.out.println("adding PK class(" + className + ")");
                            classesHash.put(className, className);
                        }
                    }
                }
            }

        } catch (ClassNotFoundException exc) {
            if (debug) exc.printStackTrace();
        } catch (SecurityException exc) {
            if (debug) exc.printStackTrace();
        }

        // The vector is filled here, so java.lang.Object and the field types are still offered
        // when the bean class cannot be loaded.
        Enumeration e = classesHash.keys();

        while (e.hasMoreElements()) {
            String ekey = (String) e.nextElement();
            classes.addElement(new MappedComboBox.MapEntry(ekey));
        }

	return classes;
    }

    private Vector getKeyFields() {
	Vector fields = new Vector();
	Iterator containerManagedFields =
	    descriptorAdapter.getAllContainerManagedFields().iterator();

	while (containerManagedFields.hasNext()) {
	    FieldDescriptor fe = (FieldDescriptor) containerManagedFields.next();

	    String fname = fe.getName();
	    fields.addElement(new  MappedComboBox.MapEntry(fname));
	}

	return fields;
    }

    /**
     * The class combo's entry text is stored as the class name, and the project is marked as
     * changed.
     */
    public void keyClassChanged(MappedComboBox.MapEntry keyClass) {
	descriptorAdapter.setPrimaryKeyClassName(keyClass.toString());
	project.setModified(true);
    }

    public void keyFieldChanged(MappedComboBox.MapEntry keyField) {
	// The field combo stores the entry's value rather than its text, through a cast to String.
	descriptorAdapter.setCMPrimaryKeyFieldName((String)keyField.toValue());
	project.setModified(true);
    }

    /**
     * Returns true only when a project is set and that project says it can be modified.
     */
    public boolean testCanModify() {
	if (project != null) {
	    if (project.testCanModify()) {
		return true;
	    }
        }

	return false;
    }

    public void cleanup() {
        if (debug) System.out.println("PrimaryKeyPanel.cleanup");
	removeAll();
	setLayout(null);
	setBorder(null);

	// The listener is removed before descriptorAdapter is set to null. Otherwise the adapter would
	// keep calling into this panel, whose combos are nulled below.
	descriptorAdapter.removePropertyChangeListener(descriptorListener);

	keyClassField.cleanup();
	keyFieldField.cleanup();

	deployer = null;
	project = null;
	descriptorAdapter = null;
	descriptorListener = null;
	keyClassField = null;
	keyFieldField = null;
    }
}
