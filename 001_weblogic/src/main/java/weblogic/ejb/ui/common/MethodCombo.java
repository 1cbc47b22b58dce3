package weblogic.ejb.ui.common;

import java.lang.reflect.Method;
import java.util.Vector;

import weblogic.utils.reflect.MethodText;

/**
 * The base class for combo/list boxes displaying EJB methods
 * or allowing only methods to be selected.
 *
 *
 */

public class MethodCombo
extends TargettedComboBox {

    private final static boolean debug = DebugManager.get("MethodCombo.debug");
    /**
     * Shared by all instances. Each setMethod/toString pair must stay together, since another call
     * in between would change the text.
     */
    private static MethodText mt = new MethodText();

    static {
        // Print options for the method text.
        mt.setOptions(2816);
    }

    /**
     * Construct an empty combo box for a target.
     */
    public MethodCombo(Object target, String tipText) {
        super(target, tipText);
    }

    /**
     * Construct a combo box for a target, with initial methods to display.
     */
    public MethodCombo(MappedComboBox.Map methodMap, 
            Object target, String tipText) {
        super(methodMap,target,tipText);
    }

    // Supplies the set of new methods to display, e.g. Business, Home, ...
    // By default this produces null.

    public Method[] getMethods() {
        // A null result leaves initMethodMap with an empty map.
        return null;
    }

    /**
     * An exception from getMethods is swallowed, so n stays 0 and the map ends up empty.
     */
    public void initMethodMap() {
        Method[] methods = null;
        int n = 0;
        try {
            if ((methods = getMethods()) != null)
                n = methods.length;
        } catch (Exception ex) {
            if (debug) 
                ex.printStackTrace();
        }
        Vector v = new Vector();
        for (int i = 0; i < n; i++) {
            if (accept(methods[i])) {
                v.addElement( createMethodEntry(methods[i]));
            }
        }
        // Replaces whatever map was shown before.
        setMap(new MappedComboBox.Map(v));
    }

    /**
     * By default this uses the pretty-printer to build the
     * entry's key text.
     */
    public MappedComboBox.MapEntry createMethodEntry(Method m) {
        mt.setMethod(m);
        return new MappedComboBox.MapEntry( mt.toString(), m);
    }

    /**
     * By default this simply OKs each method, as a key/value
     * MapEntry pair.
     */
    public boolean accept(Method m) {
        return true;
    }
    /**
     * The currently selected method-entry value.
     */
    public Method getSelected() {
        MappedComboBox.MapEntry e = (MappedComboBox.MapEntry)getSelectedItem();
        // Null when nothing is selected. A selected entry's value must be a Method.
        return e != null ? (Method)e.toValue() : null;
    }
}
