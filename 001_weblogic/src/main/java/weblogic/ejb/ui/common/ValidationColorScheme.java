package weblogic.ejb.ui.common;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The <code>ValidationColorScheme</code> class provides a 
 * simple color lookup for
 * varying states of validity.  The PropertyChangeSupport on
 * this class ensures that components will be notified
 * of our color changes and will be able to repaint appropriately.
 * 
 */

public class ValidationColorScheme {

    /**
     * Public and static, so assigning a field directly bypasses the property-change notification.
     * ValidationEvent reads these fields directly.
     */
    static public Color modifiedColor = Color.blue;
    static public Color invalidColor  = Color.red.brighter();
    /**
     * Null by default, so a valid result has no color until setValid is given one.
     */
    static public Color validColor    =  null;

    /**
     * Single shared instance created when the class is initialized; the constructor is private.
     */
    static private ValidationColorScheme scheme = 
                                new ValidationColorScheme();

    private ValidationColorScheme() {
    }

    static public ValidationColorScheme getInstance() {
        return scheme;
    }

    /**
     * Set the three colors for the color scheme. If you only 
     * want to change one color, use the corresponding set method instead.
     */
    public void setColors(Color newModifiedColor, 
                          Color newInvalidColor, 
                          Color newValidColor) {
        setModified(newModifiedColor);
        setInvalid(newInvalidColor);
        setValid(newValidColor);
    }

    public void setModified(Color newModifiedColor) {
        Color oldModified = modifiedColor;
        modifiedColor = newModifiedColor;
        support.firePropertyChange("modifiedColor",
                                   oldModified,
                                   newModifiedColor);
    }

    public Color getModified() {
        return modifiedColor;
    }

    public void setInvalid(Color newInvalidColor) {
        Color oldInvalid = invalidColor;
        invalidColor = newInvalidColor;
        support.firePropertyChange("invalidColor",
                                   oldInvalid,
                                   newInvalidColor);
    }

    public Color getInvalid() {
        return invalidColor;
    }

    public void setValid(Color newValidColor) {
        Color oldValid = validColor;
        validColor = newValidColor;
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null.
        support.firePropertyChange("validColor",
                                   oldValid,
                                   validColor);
    }

    public Color getValid() {
        return validColor;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }

    /**
     * Instance field initializers run before the constructor body, so support exists before any
     * setter can be called, despite its position at the end.
     */
    private PropertyChangeSupport support =
                        new PropertyChangeSupport(this);
}
