package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.swing.JPanel;

import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.CheckBox;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.MethodCombo;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * Contains customization options for designating the method that reports
 * whether the bean has been modified.
 *
 */
public class ModifiedMethodPanel 
    extends TitledPanel
    implements Constants, PropertyChangeListener
{
    private static final boolean debug =
        DebugManager.get("ModifiedMethodPanel.debug");

    private Deployer                  deployer;
    private Project                   project;
    private EntityDescriptorAdapter   entityDescriptor;
    
    private CheckBox                  enableToggle;
    private ModifiedMethodCombo       methodCombo;
    
    private static final String IS_MODIFIED_METHOD_LABEL = 
        "Is-modified method";


    /**
     * A combo box of eligible accessor methods which allows the user to
     * select the is-modified method.
     */
    static class ModifiedMethodCombo extends MethodCombo {
        private ModifiedMethodPanel modifiedMethodPanel;
        
        ModifiedMethodCombo(ModifiedMethodPanel panel) {
            // The string matches modifiedMethodChanged in the panel; keep both in step when
            // renaming.
            super(panel, "modifiedMethodChanged");
            // Set before initMethodMap, since getMethods reads the panel's entity descriptor
            // through this field.
            modifiedMethodPanel = panel;
            initMethodMap();
            
            PersistenceDescriptor pd = 
                panel.getPersistenceDescriptor();
            String name = pd.getIsModifiedMethodName();
            selectKeyedEntry(name);
            
            // The checkbox starts checked only when the descriptor already names an is-modified
            // method.
            panel.enableToggle.getModel().setSelected(name != null);
        }
        
        /**
         * Return an array of the methods of the entity's bean class,
         * or null if the class cannot be loaded.
         */
        public Method[] getMethods() {
            Method[] methods = null;
            Class beanClass = null;
            
            // A bean class that cannot be loaded gives null methods instead of an exception.
            try {
                beanClass = modifiedMethodPanel.entityDescriptor
                    .getBeanClass();
            }
            catch (ClassNotFoundException e) {
            }
            
            if (beanClass != null) {
                methods = beanClass.getMethods();
            }
            return methods;
        }

        public MappedComboBox.MapEntry createMethodEntry(Method m) {
            return new MappedComboBox.MapEntry(m.getName(), m);
        }
        
        /**
         * Return true if the method can serve as the is-modified method.
         * This corresponds to this pattern
         * boolean <methodName>() [not static, no parameters]
         */
        public boolean accept(Method m) {
            boolean isAccepted = false;
            if (m != null) {
                Class ret = m.getReturnType();
                Class[] paramC = m.getParameterTypes();
                int modifiers = m.getModifiers();
                // Accepts only a non-static, parameterless method returning primitive boolean:
                // "boolean isDirty()" qualifies, "Boolean isDirty()" does not.
                if ((paramC == null || paramC.length == 0)
                    && ret.isPrimitive() && ret == Boolean.TYPE
                    && !Modifier.isStatic(modifiers)
                    ) {
                    isAccepted = true;
                }
            }
            return isAccepted;
        }

        public void initMethodMap() {
            super.initMethodMap();
            // With no eligible methods the combo stays disabled, so nothing can be selected.
            setEnabled(map.size() > 0);
        }
   }

    /**
     * Initializes the layout for the panel.
     * 
     * @param deployer The deployer application.
     * @param project The current project.
     * @param entityDescriptor the entity descriptor
     */
    public ModifiedMethodPanel(Deployer deployer, Project project,
                               EntityDescriptorAdapter entityDescriptor) {
        super(IS_MODIFIED_METHOD_LABEL);
        
        this.deployer         = deployer;
        this.project          = project;
        this.entityDescriptor = entityDescriptor;
        
        JPanel panel = new JPanel(new BorderLayout());

        // The string matches enableToggleChanged below; keep both in step when renaming.
        enableToggle = new CheckBox("", false, this, "enableToggleChanged");
        panel.add(enableToggle, BorderLayout.WEST);

        // Must follow creation of enableToggle, because the combo's constructor sets that checkbox
        // from the stored method name.
        methodCombo = new ModifiedMethodCombo(this);
        panel.add(methodCombo, BorderLayout.CENTER);

        setComponent(panel);

        // listen for changes in the descriptor
        entityDescriptor.addPropertyChangeListener(this);
    }

    /**
     * When a property changes on the entity descriptor we listen for
     * changes to enterprise bean class name and refresh the contents
     * of the drop-down list of methods.
     * 
     * @param e a property change event.
     */
    public void        
    propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        
        // Only a bean class change alters the candidate methods; other properties are ignored.
        if (name.equals(BeanDescriptorAdapter.BEAN_CLASS_NAME)) {
            methodCombo.initMethodMap();
        }
    }

    public void
    enableToggleChanged(Boolean b) { 
        boolean enable = b.booleanValue();
        methodCombo.setEnabled(enable);
        
        // Checking the box stores nothing until a method is picked; unchecking clears the stored
        // name at once.
        if (!enable) {
            // if unchecking the box, reset the method.
            getPersistenceDescriptor().setIsModifiedMethodName(null);
            project.setModified(true);
        }
    }

    public boolean        
    hasContent() {
        if (methodCombo.getModel().getSize() <= 0)
            return false;
        
        return true;
    }

    public boolean
    testCanModify() {
        // Project is null after cleanup, which then reports the panel as unmodifiable.
        if (project == null || !project.testCanModify()) {
            return false;
        }
        
        return true;
    }

    private PersistenceDescriptor
    getPersistenceDescriptor() {
        // Created and attached on first use so the stored name survives with the entity
        // descriptor.
        PersistenceDescriptor pd = entityDescriptor.getPersistenceDescriptor();
        if (pd == null) {
            pd = new PersistenceDescriptor();
            entityDescriptor.setPersistenceDescriptor(pd);
        }
        
        return pd;
    }
    

    public void        
    modifiedMethodChanged(MappedComboBox.MapEntry me) {
        String methodName = me.toString();
        PersistenceDescriptor pd = getPersistenceDescriptor();

        // strip away signature
        if (methodName != null) {
            // Keeps only the name, e.g. "isModified()" becomes "isModified"; text without a
            // parenthesis is kept whole.
            int paren = methodName.indexOf('(');
            if (paren != -1)
                methodName = methodName.substring(0, paren);
        }

        if (debug)
            System.out.println("isModifiedMethod: " + methodName);
        
        pd.setIsModifiedMethodName(methodName);
        project.setModified(true);
    }

    public void
    cleanup() {
        if (debug)
            System.out.println("ModifiedMethodPanel.cleanup");

        removeAll();
        setLayout(null);
        setBorder(null);

        methodCombo.cleanup();
        // Without this the descriptor would keep calling back into a disposed panel.
        entityDescriptor.removePropertyChangeListener(this);

        deployer = null;
        project = null;
        entityDescriptor = null;

        enableToggle = null;
        methodCombo = null;
    }
}
