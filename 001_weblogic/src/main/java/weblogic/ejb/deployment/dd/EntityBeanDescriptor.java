package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The descriptor of an entity bean: its primary key and, for
 * container-managed persistence, its cmp-fields.
 */
public class EntityBeanDescriptor extends BeanDescriptor {

	private String primaryKeyClassName;
	private String cmPrimaryKeyFieldName;
	private boolean beanManagedPersistence = true;
	private boolean reentrant;
	private Map containerManagedFields = new HashMap();

	public String getPrimaryKeyClassName() { return primaryKeyClassName; }
	public void setPrimaryKeyClassName(String name) { primaryKeyClassName = name; }

	public Class getPrimaryKeyClass() throws ClassNotFoundException {
		return loadClass(primaryKeyClassName);
	}

	public String getCMPrimaryKeyFieldName() { return cmPrimaryKeyFieldName; }
	public void setCMPrimaryKeyFieldName(String name) { cmPrimaryKeyFieldName = name; }

	public boolean isBeanManagedPersistence() { return beanManagedPersistence; }
	public void setBeanManagedPersistence(boolean b) { beanManagedPersistence = b; }

	public boolean isReentrant() { return reentrant; }
	public void setReentrant(boolean b) { reentrant = b; }

	public void addContainerManagedFields(Collection fields) {
		for (Iterator i = fields.iterator(); i.hasNext(); )
			addContainerManagedField((FieldDescriptor) i.next());
	}
	public void addContainerManagedField(FieldDescriptor fd) {
		containerManagedFields.put(fd.getName(), fd);
	}
	public FieldDescriptor removeContainerManagedField(String name) {
		return (FieldDescriptor) containerManagedFields.remove(name);
	}
	public FieldDescriptor getContainerManagedField(String name) {
		return (FieldDescriptor) containerManagedFields.get(name);
	}
	public Collection getAllContainerManagedFields() {
		return containerManagedFields.values();
	}
	public Set getAllContainerManagedFieldNames() {
		return containerManagedFields.keySet();
	}
	public boolean hasContainerManagedFields() {
		return !containerManagedFields.isEmpty();
	}

	/**
	 * The fields of the bean class that are container-managed, or null when
	 * the bean class or one of the fields cannot be found.
	 */
	public Field[] getContainerManagedFields() {
		try {
			Class bc = getBeanClass();
			Field[] f = new Field[containerManagedFields.size()];
			int n = 0;
			for (Iterator i = containerManagedFields.keySet().iterator(); i.hasNext(); )
				f[n++] = bc.getField((String) i.next());
			return f;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The names of the fields that make up the primary key: the primkey-field
	 * when one is named, else the public fields of the primary key class.
	 */
	public List getPrimaryKeyFields() {
		List l = new ArrayList();
		if (cmPrimaryKeyFieldName != null) {
			l.add(cmPrimaryKeyFieldName);
			return l;
		}
		try {
			Field[] f = getPrimaryKeyClass().getFields();
			for (int i = 0; i < f.length; i++) {
				if (!Modifier.isStatic(f[i].getModifiers())) l.add(f[i].getName());
			}
		} catch (ClassNotFoundException e) {
			// no class, no fields
		}
		return l;
	}

	public void validateSelf() {
		super.validateSelf();
		if (primaryKeyClassName == null || primaryKeyClassName.length() == 0)
			addError("NO_PRIM_KEY_CLASS_NAME_SET", ejbName);
		if (!beanManagedPersistence && !hasContainerManagedFields())
			addError("NO_CMP_FIELDS_SET", ejbName);
		if (beanManagedPersistence && hasContainerManagedFields())
			addError("CMP_FIELDS_SET", ejbName);
	}

	public Iterator getSubObjectsIterator() {
		List l = new ArrayList(containerManagedFields.values());
		for (Iterator i = super.getSubObjectsIterator(); i.hasNext(); ) l.add(i.next());
		return l.iterator();
	}
}
