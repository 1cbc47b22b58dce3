/*
 * Editor for one resource factory reference, with a type combo, a sign-on combo, a JNDI link text
 * field and a description area laid out top to bottom. Each edit writes to the ResourceReference,
 * marks the project as modified and, except for the description, checks just that value. The check
 * colours that row's label and then tells listeners whether the whole reference is valid.
 * getMessage turns the reference's errors into an HTML list.
 */
package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Set;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;

import weblogic.deployment.descriptors.ResourceReference;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.LabeledPanel;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.TargettedComboBox;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;
import weblogic.utils.validation.ValidationEvent;

public class ResourceFactoryReferencePanel extends TitledPanel implements
													Validable,
													Constants {

	private static final boolean DEBUG = DebugManager
			.get("ResourceFactoryReferencePanel.debug");
	private Deployer deployer;
	private Project project;
	private BeanDescriptor beanDescriptor;
	private ResourceReference resRef;
	private TargettedComboBox typeCombo;
	private LabeledPanel typePanel;
	private TargettedComboBox authTypeCombo;
	private LabeledPanel authTypePanel;
	private DescriptionPanel descriptionPanel;
	private TextPanel linkRefField;

	private static final String RESOURCE_FACTORY_TYPE_LABEL = "Resource factory type";
	private static final String AUTHENTICATION_MODE_LABEL = "Sign-on responsibility";
	private static final String FACTORY_JNDI_NAME_LABEL = "JNDI reference link";

	public ResourceFactoryReferencePanel(Deployer d, Project p,
			BeanDescriptor bd, ResourceReference rr) {
		super(rr.getName());

		deployer = d;
		project = p;
		beanDescriptor = bd;
		resRef = rr;

		// Rows 0 to 3 stretch across the width. Only the description row gets vertical weight and
		// fills both ways, so it takes any extra height.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		JPanel panel = new JPanel(gbl);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(2, 2, 2, 2);

		// type
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		typeCombo = new TargettedComboBox(getResourceFactoryTypes(),
				rr.getResourceTypeString(), this, "factoryTypeChanged");
		typePanel = new LabeledPanel(RESOURCE_FACTORY_TYPE_LABEL, typeCombo);
		panel.add(typePanel, gbc);

		// authorization mode
		gbc.gridy++;
		authTypeCombo = new TargettedComboBox(getAuthenticationModes(),
				rr.getResourceAuthModeString(), this, "authModeChanged");
		authTypePanel = new LabeledPanel(AUTHENTICATION_MODE_LABEL,
				authTypeCombo);
		panel.add(authTypePanel, gbc);

		// resource factory jndi name
		gbc.gridy++;
		linkRefField = new TargettedTextPanel(FACTORY_JNDI_NAME_LABEL, rr
				.getJNDINameString(), this, "linkedReferenceChanged");
		panel.add(linkRefField, gbc);

		gbc.gridy++;
		gbc.weighty = 1.0;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		descriptionPanel = new TargettedDescriptionPanel(rr.getDescription(),
				this, "descriptionChanged");
		panel.add(descriptionPanel, gbc);

		setComponent(panel);
	}

	// create a vector of MapEntries from a set of strings
	private Vector setToMapEntryVector(Set set) {
		Vector v = new Vector();
		for (Iterator iter = set.iterator(); iter.hasNext();) {
			String value = (String) iter.next();
			v.addElement(new MappedComboBox.MapEntry(value));
		}
		return v;
	}

	private Vector getResourceFactoryTypes() {
		return setToMapEntryVector(ResourceReference.VALID_RESOURCE_TYPES);
	}

	private Vector getAuthenticationModes() {
		return setToMapEntryVector(ResourceReference.VALID_AUTH_MODES);
	}

	public ResourceReference getResourceReference() {
		return resRef;
	}

	public boolean testCanModify() {
		return (project != null && project.testCanModify());
	}

	public void factoryTypeChanged(MappedComboBox.MapEntry entry) {
		resRef.setResourceType(entry.toString());
		project.setModified(true);
		validateFactoryType();
	}

	/**
	 * All errors are cleared first, so hasErrors reflects only the type check and the label colour
	 * is set by that alone. The event that follows comes from a full validate, because
	 * isContentValid runs one.
	 */
	public void validateFactoryType() {
		resRef.removeAllErrors();
		resRef.validateType();
		typePanel.setLabelForeground(resRef.hasErrors() ? ValidationColorScheme.invalidColor
				: ValidationColorScheme.validColor);
		fireValidationPerformed(isContentValid());
	}

	public void authModeChanged(MappedComboBox.MapEntry entry) {
		resRef.setResourceAuthMode(entry.toString());
		project.setModified(true);
		validateAuthMode();
	}

	/**
	 * Same pattern as validateFactoryType, but it checks only the sign-on mode and colours that
	 * row's label.
	 */
	public void validateAuthMode() {
		resRef.removeAllErrors();
		resRef.validateAuthMode();
		authTypePanel.setLabelForeground(resRef.hasErrors() ? ValidationColorScheme.invalidColor
				: ValidationColorScheme.validColor);
		fireValidationPerformed(isContentValid());
	}

	public void linkedReferenceChanged(String ref) {
		resRef.setJNDIName(ref);
		project.setModified(true);
		validateLinkedReference();
	}

	/**
	 * Same pattern, but it checks only the JNDI name and colours the link field's label.
	 */
	public void validateLinkedReference() {
		resRef.removeAllErrors();
		resRef.validateJNDIName();
		linkRefField.setLabelForeground(resRef.hasErrors() ? ValidationColorScheme.invalidColor
				: ValidationColorScheme.validColor);
		fireValidationPerformed(isContentValid());
	}

	/**
	 * The description is stored without any check and without firing a validation event.
	 */
	public void descriptionChanged(String desc) {
		resRef.setDescription(desc);
		project.setModified(true);
	}

	// implementing Validable
	public boolean isContentValid() {
		// Runs every check on the reference before reading its validity. getMessage reads the
		// errors that this leaves behind.
		resRef.validate();
		return resRef.isValid();
	}

	// implementing Validable
	public String getMessage() {
		// Builds one <LI> per error, in the order getErrors returns them. With no errors the
		// result is just "<UL></UL>".
		Iterator iter = resRef.getErrors().iterator();
		StringBuffer sb = new StringBuffer();
		sb.append("<UL>");
		while (iter.hasNext()) {
			ValidationEvent ve = (ValidationEvent) iter.next();
			sb.append("<LI>");
			sb.append(ve.getErrorText());
		}
		sb.append("</UL>");
		return sb.toString();
	}

	// implementing Validable
	public void addValidationListener(ValidationListener l) {
		// Fires at once, so a new listener gets the current state without waiting for an edit.
		// Listeners registered earlier are notified again too.
		validationSupport.addValidationListener(l);
		resRef.validate();
		fireValidationPerformed(isContentValid());
	}

	// implementing Validable
	public void removeValidationListener(ValidationListener l) {
		validationSupport.removeValidationListener(l);
	}

	public void fireValidationPerformed(boolean valid) {
		validationSupport.fireValidationPerformed(valid);
	}

	private ValidationChangeSupport validationSupport = new ValidationChangeSupport(
			this);

	public void cleanup() {
		if (DEBUG) {
			System.out.println("ResourceFactoryReferencePanel.cleanup");
		}
		// The combos and the description panel are cleaned up before their fields are nulled,
		// because they cannot be reached afterwards.
		super.cleanup();
		typeCombo.cleanup();
		authTypeCombo.cleanup();
		descriptionPanel.cleanup();

		deployer = null;
		project = null;
		beanDescriptor = null;
		resRef = null;
		typeCombo = null;
		typePanel = null;
		authTypeCombo = null;
		authTypePanel = null;
		descriptionPanel = null;
		linkRefField = null;
	}

}
