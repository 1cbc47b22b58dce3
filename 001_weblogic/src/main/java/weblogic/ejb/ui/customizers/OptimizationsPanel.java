/*
 * Edits the performance settings of one bean descriptor in a Swing panel. For session beans it
 * shows either the cache-size and idle-timeout fields or the free-pool fields, and swaps between
 * the two sets when the descriptor's stateful flag changes. For entity beans it shows cache size,
 * cache and passivation strategy, read timeout, shared database, modified methods, update timing
 * and finder loading. Each widget calls back a handler here that writes the new value into the
 * cache, persistence or bean descriptor and marks the project modified. The integer fields report
 * validity into a shared list of invalid components, and the panel forwards the combined state to
 * its own validation listeners.
 */
package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.deployment.dd.CacheDescriptor;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.CheckBox;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DefaultingComboBox;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.IntegerField;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.SessionDescriptorAdapter;
import weblogic.ejb.ui.common.TargettedComboBox;
import weblogic.ejb.ui.common.TargettedIntegerField;
import weblogic.ejb.ui.common.TargettedIntegerPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * Plays three roles: a validation source for whoever contains it, a validation listener on its own
 * integer fields, and a property listener on the bean descriptor for changes that reshape the
 * layout.
 */
public class OptimizationsPanel extends JPanel implements Validable, ValidationListener, Constants, Cleanable, PropertyChangeListener {
	/**
	 * Read once at class load; when set, each handler prints its new value to standard output.
	 */
	private static final boolean debug = DebugManager.get("OptimizationsPanel.debug");
	private Deployer deployer;
	private Project project;
	private BeanDescriptorAdapter beanDescriptor;
	private CacheDescriptor cacheDescriptor;
	private PersistenceDescriptor persistenceDescriptor;
	/**
	 * Which of these exist depends on the bean kind: the session branch builds the two free-pool
	 * fields, max beans in cache and idle timeout, while the entity branch builds max beans in
	 * cache and read timeout.
	 */
	private TargettedIntegerField maxBeansInFreePoolField, initialBeansInFreePoolField, maxBeansInCacheField, idleTimeoutSecondsField, readTimeoutSecondsField;
	private TargettedComboBox passivationStrategyCombo;
	private TargettedComboBox cacheStrategyCombo;
	private CheckBox callByReferenceToggle;
	private CheckBox dbIsSharedToggle;
	private ModifiedMethodPanel modifiedMethodPanel;
	private CheckBox findersCallLoadToggle;
	private CheckBox delayUpdatesToggle;
	/**
	 * Built only for session descriptors; sessionPanel holds exactly one of the other two at a
	 * time.
	 */
	private JPanel sessionPanel, statefulPanel, statelessPanel;

	/**
	 * Fallback values, all true, used when a descriptor getter throws IllegalValueException for
	 * its stored value.
	 */
	private static final boolean DB_IS_SHARED_DEFAULT = true;
	private static final boolean DELAY_UPDATES_DEFAULT = true;
	private static final boolean CALL_BY_REFERENCE_DEFAULT = true;
	private static final boolean FINDERS_CALL_LOAD_DEFAULT = true;
	private static final String MAX_BEANS_IN_FREE_POOL_LABEL = "Max beans in free pool";
	private static final String INITIAL_BEANS_IN_FREE_POOL_LABEL = "Initial beans in free pool";
	private static final String IDLE_TIMEOUT_SECONDS_LABEL = "Idle timeout seconds";
	private static final String MAX_BEANS_IN_CACHE_LABEL = "Max beans in cache";
	private static final String CACHE_STATEGY_LABEL = "Cache strategy";
	private static final String READ_TIMEOUT_SECONDS_LABEL = "Read timeout seconds";
	private static final String PASSIVATION_STRATEGY_LABEL = "Passivation strategy";
	private static final String CALL_BY_REFERENCE_LABEL = "Call by reference";
	private static final String DATABASE_IS_SHARED_LABEL = "Database is shared";
	private static final String FINDERS_CALL_EJBLOAD_LABEL = "Finders call ejbLoad";
	private static final String UPDATES_AT_END_OF_TRANSACTION_LABEL = "Updates at end of transaction";
	private static final String OPTIMIZATIONS_LABEL = "Optimizations";
	private static final String OPTIMIZATIONS_VALIDATION_MESSAGE = "The following optimizations are invalid:";

public OptimizationsPanel(Deployer dep, Project proj, BeanDescriptorAdapter bdesc) {
	super(new BorderLayout());
	deployer = dep;
	project = proj;
	beanDescriptor = bdesc;
	// Both descriptors are fetched once here, and every handler below writes into these same
	// instances.
	cacheDescriptor = bdesc.getCacheDescriptor();
	persistenceDescriptor = beanDescriptor.getPersistenceDescriptor();

	GridBagLayout l = new GridBagLayout();
	GridBagConstraints constraints = new GridBagConstraints();

	JPanel cont = new JPanel(l);
	// Shared row constraints: each row fills the width and takes the whole grid row (REMAINDER),
	// and gridy is bumped after every add so rows stack top to bottom in insertion order.
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.weightx = 1;
	constraints.weighty = 0;
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	constraints.gridy = 0;
	constraints.gridx = 0;
	constraints.insets = new Insets(2,2,2,2);

	// Call by reference ......................................................
	callByReferenceToggle = new CheckBox(CALL_BY_REFERENCE_LABEL, isCallByReference(), this, "callByReferenceChanged");
	// The string names the public handler method below that receives the toggled Boolean, so the
	// two must be kept in step.
	cont.add(callByReferenceToggle, constraints);
	constraints.gridy++;

	// Session ...................................................................

	if (bdesc instanceof SessionDescriptorAdapter) {

		SessionDescriptorAdapter sessionDescriptor = (SessionDescriptorAdapter)beanDescriptor;
		sessionPanel = new JPanel(new BorderLayout());
		statefulPanel = new JPanel(new GridBagLayout());
		statelessPanel = new JPanel(new GridBagLayout());
		
		// Cloned so the inner stateful and stateless grids count their own rows from zero without
		// disturbing the outer gridy.
		GridBagConstraints constraints2 = (GridBagConstraints)constraints.clone();
		constraints2.gridy = 0;
		constraints2.gridx = 0;
		
		// MaxBeansInCache ...................................................................
		
		maxBeansInCacheField = new TargettedIntegerPanel(MAX_BEANS_IN_CACHE_LABEL, cacheDescriptor.getMaxBeansInCacheString(), 100, this, "maxBeansInCacheChanged");
		statefulPanel.add(maxBeansInCacheField, constraints2);
		// Registering here lets an invalid entry in this field land in invalids, which makes
		// isContentValid false until the field reports valid again.
		maxBeansInCacheField.addValidationListener(this);
		constraints2.gridy++;

		// IdleTimeoutSeconds ........................................................
	
		idleTimeoutSecondsField = new TargettedIntegerPanel(IDLE_TIMEOUT_SECONDS_LABEL, cacheDescriptor.getIdleTimeoutSecondsString(), 600, this, "idleTimeoutSecondsChanged");
		statefulPanel.add(idleTimeoutSecondsField, constraints2);
		idleTimeoutSecondsField.addValidationListener(this);
		constraints2.gridy++;

		// MaxBeansInFreePool ...................................................................
		
		constraints2.gridy = 0;
		constraints2.gridx = 0;
		maxBeansInFreePoolField = new TargettedIntegerPanel(MAX_BEANS_IN_FREE_POOL_LABEL, cacheDescriptor.getMaxBeansInFreePoolString(), Integer.MAX_VALUE, this, "maxBeansInFreePoolChanged");
		statelessPanel.add(maxBeansInFreePoolField, constraints2);
		maxBeansInFreePoolField.addValidationListener(this);
		constraints2.gridy++;

		// initialBeansInFreePoolField ...................................................................
		
		initialBeansInFreePoolField = new TargettedIntegerPanel(INITIAL_BEANS_IN_FREE_POOL_LABEL, cacheDescriptor.getInitialBeansInFreePoolString(), 0, this, "initialBeansInFreePoolChanged");
		statelessPanel.add(initialBeansInFreePoolField, constraints2);
		initialBeansInFreePoolField.addValidationListener(this);
		constraints2.gridy++;

		// Choose panel .........................................................................
		sessionPanel.add(sessionDescriptor.isStateful() ? statefulPanel : statelessPanel);
		// Zero insets for the wrapper so its inner rows, which carry their own 2-pixel insets, are
		// not indented twice; the old insets are restored right after for the rows that follow.
		constraints.insets = new Insets(0,0,0,0);
		cont.add(sessionPanel, constraints);
		constraints.insets = new Insets(2,2,2,2);
		constraints.gridy++;

	} else {

		// Entity ...................................................................

		// MaxBeansInCache ...................................................................
		
		maxBeansInCacheField = new TargettedIntegerPanel(MAX_BEANS_IN_CACHE_LABEL, cacheDescriptor.getMaxBeansInCacheString(), 100, this, "maxBeansInCacheChanged");
		cont.add(maxBeansInCacheField, constraints);
		maxBeansInCacheField.addValidationListener(this);
		constraints.gridy++;

		// CacheStrategy .........................................................................
	
		String sCacheStrategy = cacheDescriptor.getCacheStrategyString();
		if (debug) System.out.println("cacheStrategy("+sCacheStrategy+")");
		// The combo receives the two strategy entries and the stored strategy string;
		// cacheStrategyChanged later receives the chosen MapEntry.
		cacheStrategyCombo = new DefaultingComboBox(getCacheStragies(), sCacheStrategy, this, "cacheStrategyChanged");
		cont.add(new TitledPanel(CACHE_STATEGY_LABEL, cacheStrategyCombo), constraints);
		constraints.gridy++;
	
		// ReadTimeoutSeconds .........................................................................
	
		readTimeoutSecondsField = new TargettedIntegerPanel(READ_TIMEOUT_SECONDS_LABEL, cacheDescriptor.getReadTimeoutSecondsString(), 0, this, "readTimeoutSecondsChanged");
		cont.add(readTimeoutSecondsField, constraints);
		readTimeoutSecondsField.addValidationListener(this);
		constraints.gridy++;
	
		// Read timeout is editable only under the read-only strategy, compared ignoring case;
		// cacheStrategyChanged reapplies the same rule on every change.
		readTimeoutSecondsField.setEnabled(CacheDescriptor.READ_ONLY.equalsIgnoreCase(sCacheStrategy));

		// PassivationStrategy .........................................................................
	
		String sPassivationStrategy = cacheDescriptor.getPassivationStrategyString();
		if (debug) System.out.println("passivationStrategy("+sPassivationStrategy+")");
		passivationStrategyCombo = new DefaultingComboBox(getPassivationStrategies(), cacheDescriptor.getPassivationStrategyString(), this, "passivationStrategyChanged");
		cont.add(new TitledPanel(PASSIVATION_STRATEGY_LABEL, passivationStrategyCombo), constraints);
		constraints.gridy++;
	
		// DbIsShared ......................................................................
	
		dbIsSharedToggle = new CheckBox(DATABASE_IS_SHARED_LABEL, isSharedDatabase(), this, "dbIsSharedChanged");
		cont.add(dbIsSharedToggle, constraints);
		constraints.gridy++;

		// Modified methods ................................................................
		modifiedMethodPanel = new ModifiedMethodPanel(deployer, project, (EntityDescriptorAdapter)beanDescriptor);
		// Added only when the panel has content, so the rows below close up when there is nothing
		// to show.
		if (modifiedMethodPanel.hasContent()) {
			cont.add(modifiedMethodPanel, constraints);
			constraints.gridy++;
		}

		// DelayUpdates .......................................................................
	
		delayUpdatesToggle = new CheckBox(UPDATES_AT_END_OF_TRANSACTION_LABEL, isUpdateAtEndOfTx(), this, "delayUpdatesToggleChanged");
		cont.add(delayUpdatesToggle, constraints);
		constraints.gridy++;

		// FindersCallLoad ...........................................................................
	
		findersCallLoadToggle = new CheckBox(FINDERS_CALL_EJBLOAD_LABEL, doFindersCallLoad(), this, "findersCallLoadToggleChanged");
		cont.add(findersCallLoadToggle, constraints);
		constraints.gridy++;
		// Hidden for bean-managed persistence; propertyChange reapplies this rule when the
		// persistence kind changes.
		findersCallLoadToggle.setVisible(!((EntityDescriptorAdapter)beanDescriptor).isBeanManagedPersistence());
	}

	
	// NORTH keeps the rows at their preferred height at the top instead of stretching them over
	// the whole panel.
	add(cont, BorderLayout.NORTH);
	setBorder(new TitledBorder(OPTIMIZATIONS_LABEL));

	// Listen for changes to the bean descriptor
	beanDescriptor.addPropertyChangeListener(this);

}
/**
 * Reacts to two descriptor properties and ignores the rest. STATEFUL relies on sessionPanel, which
 * only the session branch builds. BEAN_MANAGED_PERSISTENCE relies on the finder toggle, which only
 * the entity branch builds, and it re-reads the flag from the descriptor rather than from the
 * event.
 */
public void propertyChange(PropertyChangeEvent evt) {
	final String sPropertyName = evt.getPropertyName();
	if (sPropertyName.equals(SessionDescriptorAdapter.STATEFUL)) {
		boolean isStateful = ((Boolean)evt.getNewValue()).booleanValue();
		// removeAll followed by add replaces the visible sub-panel; revalidate and repaint then
		// make Swing lay out and draw the swapped content.
		sessionPanel.removeAll();
		if (isStateful) {
			sessionPanel.add(statefulPanel);
		} else {
			sessionPanel.add(statelessPanel);
		}
		sessionPanel.revalidate();
		sessionPanel.repaint();
	} else if (sPropertyName.equals(EntityDescriptorAdapter.BEAN_MANAGED_PERSISTENCE)) {
		findersCallLoadToggle.setVisible(!((EntityDescriptorAdapter)beanDescriptor).isBeanManagedPersistence());
	}
}
	/**
	 * Cache-strategy options in display order, read-only first, then read-write;
	 * cacheStrategyChanged reads the wrapped constant back with toValue.
	 */
	private Vector getCacheStragies(){
		Vector list = new Vector();
		list.addElement(new MappedComboBox.MapEntry(CacheDescriptor.READ_ONLY));
		list.addElement(new MappedComboBox.MapEntry(CacheDescriptor.READ_WRITE));
		return list;
	}
	/**
	 * Passivation options in display order: transaction first, then default.
	 */
	private Vector getPassivationStrategies(){
		Vector list = new Vector();
		list.addElement(new MappedComboBox.MapEntry(CacheDescriptor.TRANSACTION));
		list.addElement(new MappedComboBox.MapEntry(CacheDescriptor.DEFAULT));
		return list;
	}
	/**
	 * Starts the checkbox from the bean descriptor, or checked when the stored value makes the
	 * getter throw IllegalValueException.
	 */
	private boolean isCallByReference() {
		try {
			return beanDescriptor.getCallByReference();
		} catch (IllegalValueException ex) {
			return CALL_BY_REFERENCE_DEFAULT;
		}
	}
	/**
	 * The three persistence flags below follow the same pattern: each returns its default, true,
	 * when the getter throws IllegalValueException.
	 */
	private boolean isSharedDatabase() {
		try {
			return persistenceDescriptor.getDbIsShared();
		} catch (IllegalValueException ex) {
			return DB_IS_SHARED_DEFAULT;
		}
	}
	private boolean doFindersCallLoad() {
		try {
			return persistenceDescriptor.getFindersCallEjbLoad();
		} catch (IllegalValueException ex) {
			return FINDERS_CALL_LOAD_DEFAULT;
		}
	}
	private boolean isUpdateAtEndOfTx() {
		try {
			return persistenceDescriptor.getDelayUpdatesUntilEndOfTx();
		} catch (IllegalValueException ex) {
			return DELAY_UPDATES_DEFAULT;
		}
	}
	/**
	 * True only when a project is set and it allows modification; after cleanup the project is
	 * null, so this returns false.
	 */
	public boolean testCanModify() {
		if (project!=null && project.testCanModify()) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * All five integer handlers share one pattern: a null value is stored as null, otherwise the
	 * field's deformat result is stored in place of sVal, and the project is then marked modified.
	 */
	public void maxBeansInFreePoolChanged(String sVal) {
		if (debug) System.out.println("maxBeansInFreePool: " + sVal);
		String val = (sVal!=null ? maxBeansInFreePoolField.deformat() : sVal);
		cacheDescriptor.setMaxBeansInFreePool(val);
		project.setModified(true);
	}
	public void initialBeansInFreePoolChanged(String sVal) {
		if (debug) System.out.println("initBeansInFreePool: " + sVal);
		String val = (sVal!=null ? initialBeansInFreePoolField.deformat() : sVal);
		cacheDescriptor.setInitialBeansInFreePool(val);
		project.setModified(true);
	}
	public void maxBeansInCacheChanged(String sVal) {
		if (debug) System.out.println("maxBeansInCache: " + sVal);
		String val = (sVal!=null ? maxBeansInCacheField.deformat() : sVal);
		cacheDescriptor.setMaxBeansInCache(val);
		project.setModified(true);
	}
	public void idleTimeoutSecondsChanged(String sVal) {
		if (debug) System.out.println("idleTimeoutSeconds: " + sVal);
		String val = (sVal!=null ? idleTimeoutSecondsField.deformat() : sVal);
		cacheDescriptor.setIdleTimeoutSeconds(val);
		project.setModified(true);
	}
	public void readTimeoutSecondsChanged(String sVal) {
		if (debug) System.out.println("readTimeoutSeconds: " + sVal);
		String val = (sVal!=null ? readTimeoutSecondsField.deformat() : sVal);
		cacheDescriptor.setReadTimeoutSeconds(val);
		project.setModified(true);
	}
	/**
	 * Stores the chosen entry's underlying value and then re-derives the read-timeout state:
	 * choosing READ_WRITE disables the field and choosing READ_ONLY enables it. The combo and
	 * readTimeoutSecondsField are both built only in the entity branch.
	 */
	public void cacheStrategyChanged(MappedComboBox.MapEntry obj) {
		String sCacheStrategy = (String)obj.toValue();
		if (debug) System.out.println("cacheStrategy: " + sCacheStrategy);
		cacheDescriptor.setCacheStrategy(sCacheStrategy);
		project.setModified(true);
		readTimeoutSecondsField.setEnabled(CacheDescriptor.READ_ONLY.equalsIgnoreCase(sCacheStrategy));
	}
	public void passivationStrategyChanged(MappedComboBox.MapEntry obj) {
		String sPassivationStrategy = (String)obj.toValue();
		if (debug) System.out.println("passivationStrategy: " + sPassivationStrategy);
		cacheDescriptor.setPassivationStrategy(sPassivationStrategy);
		project.setModified(true);
	}
	/**
	 * The checkbox handlers turn the Boolean into "true" or "false" because the descriptor setters
	 * take strings.
	 */
	public void callByReferenceChanged(Boolean bObj) {
		String sCallByRef = bObj.toString();
		if (debug) System.out.println("callByReference: " + sCallByRef);
		beanDescriptor.setCallByReference(sCallByRef);
		project.setModified(true);
	}
	public void dbIsSharedChanged(Boolean bObj) {
		String sDbIsShared = bObj.toString();
		if (debug) System.out.println("dbIsShared: " + sDbIsShared);
		persistenceDescriptor.setDbIsShared(sDbIsShared);
		project.setModified(true);
	}
	public void findersCallLoadToggleChanged(Boolean bObj) {
		String sFindersCallEJBLoad = bObj.toString();
		if (debug) System.out.println("findersCallEjbLoad: " + sFindersCallEJBLoad);
		persistenceDescriptor.setFindersCallEjbLoad(sFindersCallEJBLoad);
		project.setModified(true);
	}
	public void delayUpdatesToggleChanged(Boolean bObj) {
		String sDelayUpdatesEJBLoad = bObj.toString();
		if (debug) System.out.println("delayUpdates: " + sDelayUpdatesEJBLoad);
		persistenceDescriptor.setDelayUpdatesUntilEndOfTx(sDelayUpdatesEJBLoad);
		project.setModified(true);
	}
	/**
	 * Keeps invalids as a set of the components currently reporting invalid: a valid event removes
	 * the sender, and an invalid one adds it only if it is absent. Example: two fields go invalid
	 * (size 2, panel invalid); one is fixed (size 1, still invalid); the second is fixed (size 0),
	 * and listeners now receive true.
	 */
	public void validationPerformed(ValidationEvent evt) {
		Validable validable = evt.getValidable();
		if (evt.getState()) invalids.removeElement(validable);
		else if (!invalids.contains(validable)) invalids.addElement(validable);
		fireValidationPerformed(isContentValid());
	}
	/**
	 * Valid exactly when no child field is listed as invalid.
	 */
	public boolean isContentValid() {
		if (invalids.size()==0) return true;
		return false;
	}
	/**
	 * Builds an HTML fragment: one list item holding the heading and a table with one row per
	 * invalid field, showing its title in a highlighted cell and then its own message. Each entry
	 * is cast to IntegerField, so only IntegerField sources may report here. With nothing invalid
	 * the table is empty.
	 */
	public String getMessage() {
		StringBuffer msgBuf = new StringBuffer();
		msgBuf.append("<ul>");
		msgBuf.append("<li>");
		msgBuf.append(OPTIMIZATIONS_VALIDATION_MESSAGE);
		msgBuf.append("<TABLE cellspacing=0 cellpadding=0 border=0 bgcolor=#81ADFF>");
		for (int i=0;i<invalids.size();i++) {
			IntegerField comp = (IntegerField)invalids.elementAt(i);
			msgBuf.append("<TR>");
			msgBuf.append("<TD bgcolor=#ffff00>");
			msgBuf.append(comp.getTitle());
			msgBuf.append("</TD>");
			msgBuf.append("<TD>");
			msgBuf.append(comp.getMessage());
			msgBuf.append("</TD>");
			msgBuf.append("</TR>");
		}
		msgBuf.append("</TABLE>");
		msgBuf.append("</li>");
		msgBuf.append("</ul>");
		return msgBuf.toString();
	}
	/**
	 * Fires the current state right after registering, so the new listener and the existing ones
	 * learn it at once instead of waiting for the next field event.
	 */
	public void addValidationListener(ValidationListener src) {
		validationSupport.addValidationListener(src);
		fireValidationPerformed(isContentValid());
	}
	public void removeValidationListener(ValidationListener src) {
		validationSupport.removeValidationListener(src);
	}
	public void fireValidationPerformed(boolean valid) {
		validationSupport.fireValidationPerformed(valid);
	}
	/**
	 * Field initializers run before the constructor body, so invalids and validationSupport
	 * already exist when the constructor registers on the fields.
	 */
	private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);
	private Vector invalids = new Vector();
	
	/**
	 * Undoes the constructor. The null checks cover fields this bean kind never built, and
	 * removing the property listener stops the descriptor from calling into a dismantled panel.
	 */
	public void cleanup() {
		if (debug) System.out.println("OptimizationsPanel.cleanup");
		
		// Remove listeners
		if (maxBeansInFreePoolField!=null) maxBeansInFreePoolField.removeValidationListener(this);
		if (initialBeansInFreePoolField!=null) initialBeansInFreePoolField.removeValidationListener(this);
		if (maxBeansInCacheField!=null) maxBeansInCacheField.removeValidationListener(this);
		if (idleTimeoutSecondsField!=null) idleTimeoutSecondsField.removeValidationListener(this);
		if (readTimeoutSecondsField!=null) readTimeoutSecondsField.removeValidationListener(this);
		if (beanDescriptor!=null) beanDescriptor.removePropertyChangeListener(this);
		
		// Remove children
		removeAll();
		
		// Release resources
		setLayout(null);
		setBorder(null);
		// Dropping these references keeps the removed panel from holding the deployer, project,
		// descriptors and widgets reachable.
		deployer = null;
		project = null;
		beanDescriptor = null;
		cacheDescriptor = null;
		persistenceDescriptor = null;
		maxBeansInFreePoolField = null;
		maxBeansInCacheField = null;
		idleTimeoutSecondsField = null;
		readTimeoutSecondsField = null;
		cacheStrategyCombo = null;
		callByReferenceToggle = null;
		dbIsSharedToggle = null;
		modifiedMethodPanel = null;
		delayUpdatesToggle = null;
	}
}
