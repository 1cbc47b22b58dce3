/*
 * Drives a combo box of icon file entries on behalf of a target object. When a selection is made,
 * the chosen entry is passed by reflection to the target's named method, which takes one
 * IconField.FileEntry. The target's optional no-argument testCanModify method can veto selection
 * changes through the ComboModel. The SelectionListener is registered at the end of the base
 * constructor, and setMap and selectKeyedEntry detach it while they run, so selections made inside
 * those calls do not reach the target. cleanup detaches the listener and drops the target and both
 * methods.
 */
package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class TargettedIconField extends IconField {


	// Debug flag

	private static final boolean debug =
		Boolean.getBoolean("TargettedIconField.debug");


	// Internal state

	private Object target;
	private Method actionMethod;
	private Method testCanModifyMethod;
	private SelectionListener selectionListener;


	// Constructors

	public TargettedIconField(File sourceDirectory,
							  Object target,String actionName) {
		super(sourceDirectory);
		// The model is installed before target and testCanModifyMethod are assigned, so any
		// selection it receives at this point is allowed, since testCanModify finds no method yet.
		setModel(new ComboModel(this,map.entries));
		this.target = target;
		this.actionMethod = getNamedActionMethod(actionName);
		this.testCanModifyMethod = getNamedMethod("testCanModify");
		this.selectionListener = new SelectionListener();
		// Registered only after target and actionMethod are set, so the listener never runs
		// against a half-built field.
		this.addActionListener(selectionListener);
	}

	public TargettedIconField(File sourceDirectory,String entryInitialySelected,
							  Object target,String actionName) {
		this(sourceDirectory,target,actionName);
		selectKeyedEntry(entryInitialySelected);
	}

	public TargettedIconField(MappedComboBox.Map map,Object target,String actionName) {
		// Starts with no source directory; setMap then fills the entries with the listener
		// detached, so the initial contents are not announced.
		this((File)null,target,actionName);
		setMap(map);
	}

	public TargettedIconField(MappedComboBox.Map map,String entryInitialySelected,
							  Object target,String actionName) {
		this(map,target,actionName);
		selectKeyedEntry(entryInitialySelected);
	}

	public TargettedIconField(Vector entries,Object target,String actionName) {
		this((File)null,target,actionName);
		setMap(new MappedComboBox.Map(entries));
	}

	public TargettedIconField(Vector entries,String entryInitialySelected,
							  Object target,String actionName) {
		this(entries,target,actionName);
		selectKeyedEntry(entryInitialySelected);
	}


	// Temporarily remove the selection listener so that changing
	// the map or the selection does not invoke the action method

	public void setMap(MappedComboBox.Map map) {
		this.removeActionListener(this.selectionListener);
		super.setMap(map);
		this.addActionListener(this.selectionListener);
	}

	public void selectKeyedEntry (String key) {
		this.removeActionListener(this.selectionListener);
		super.selectKeyedEntry(key);
		this.addActionListener(this.selectionListener);
	}


	// Reflection support

	private Method getNamedActionMethod(String name) {
		// The nested class is named by its binary name with '$'. getMethod needs the exact
		// parameter type, so the target method must declare FileEntry itself, not a supertype.
		Class[] cs = { 
			(fileEntryClass != null
			 ? fileEntryClass
			 : (fileEntryClass =
				classForName("weblogic.ejb.ui.common.IconField$FileEntry")))
		};
		try {
			return target.getClass().getMethod(name,cs);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		} 
	}
	private static Class fileEntryClass;


	private Method getNamedMethod(String name) {
		Class[] cs = { };
		try {
			return target.getClass().getMethod(name,cs);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		} 
	}

	public boolean testCanModify() {
		Boolean b = null;
		if (testCanModifyMethod != null) {
			try {
				Object[] os = { };
				b = (Boolean)testCanModifyMethod.invoke(target,os);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// A missing method, a failed call or a null result all mean the change is allowed.
		return (b != null ? b.booleanValue() : true );
	}

	public void cleanup() {
		if (debug) {
			System.out.println("TargettedIconField.cleanup");
		}
		super.cleanup();
		this.removeActionListener(this.selectionListener);
		// With target null, any later action event is ignored by SelectionListener.
		this.target = null;
		this.actionMethod = null;
		this.testCanModifyMethod = null;
		this.selectionListener = null;
	}


	// Handle selection

	class SelectionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (target != null) {
				// An empty combo gives a null selection, which is passed on as the single
				// argument.
				FileEntry fileEntry = (FileEntry)getSelectedItem();
				FileEntry[] arg = { fileEntry };
				try {
					actionMethod.invoke(target,arg);
				} catch (InvocationTargetException em) {
					em.printStackTrace();
				} catch (IllegalAccessException ea) {
					ea.printStackTrace();
				}
			}
		}
	}


	// Combo model class

	static class ComboModel extends DefaultComboBoxModel {

		private TargettedIconField owner;

		public ComboModel(TargettedIconField owner, Object[] objects) {
			super(objects);
			this.owner = owner;
		}
		public void setSelectedItem(Object anObject) {
			// When the target refuses, the call returns without touching the model, so the
			// previous selection stays.
			if (owner.testCanModify()) {
				super.setSelectedItem(anObject);
			}
		}
	}


	// Class loader support

	static Class classForName(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
