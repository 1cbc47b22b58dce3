/*
 * Maps one interface, loaded by name, to a list of display classes and their labels, and turns a
 * managed-object interface into an internationalized label. The constructor loads each class and
 * fills the label array in step with the class array. getLabel then scans those arrays in order
 * and takes the label of the first display class that the given interface is assignable to.
 */
package weblogic.admin;

import weblogic.common.managedobject.IncompatibleValueException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

public class InterfaceDisplayMap {
    private static final boolean debug = false;
    private Class myInterface;
    private Class[] myDisplayClasses;
    private String[] myLabels;

    public InterfaceDisplayMap(String interfaceName, 
                               String[] displayClassNames, 
                               String[] displayLabels) {
        try {
            myInterface = Class.forName(interfaceName);

            myDisplayClasses = new Class[displayClassNames.length];
            myLabels = new String[displayClassNames.length];
            for (int i = 0; i < displayClassNames.length; i++) {
                String displayClassName = displayClassNames[i];
                myDisplayClasses[i] = Class.forName(displayClassName);
                // verify that the display class implements ManagedObjectSubContainerDef
                if (!ManagedObjectSubContainerDef.class.isAssignableFrom(myDisplayClasses[i])) {
                    // The exception is only built and printed, not thrown, so the loop goes on
                    // with the next name and this index keeps a null label.
                    new IncompatibleValueException("NoInterface", "Display class {0} must implement interface {1}", 
                                                   new Object[] { displayClassName, "weblogic.admin.ManagedObjectSubContainerDef" } 
                                                  ) . printStackTrace();
                } else {
                    // If the user did not supply a label, use the short name of the class.
                    String labelStr = displayClassName;
                    int lastDot = labelStr.lastIndexOf('.');
                    if (lastDot >= 0) {
                        labelStr = labelStr.substring(lastDot + 1);
                    }
                    // displayLabels is read at the same index, so it must be at least as long as
                    // displayClassNames or this throws ArrayIndexOutOfBoundsException.
                    myLabels[i] = 
                      (displayLabels[i] != null ? displayLabels[i] : labelStr);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public Class getInterface() {
        return myInterface;
    }
    public Class[] getDisplayClasses() {
        return myDisplayClasses;
    }

    public I18nStringDef getLabel(Class mgdObjInterface) {
        String className = mgdObjInterface.getName();

        String labelStr = className;
        int lastDot = className.lastIndexOf('.');
        if (lastDot >= 0) {
            labelStr = className.substring(lastDot + 1);
        }

        // The null check covers a constructor that failed before the array was made; the first
        // match wins, so input order decides. With no match, the label stays the short name, e.g.
        // "weblogic.admin.Foo" gives "Foo".
        for (int i=0; myDisplayClasses != null && i < myDisplayClasses.length; i++) {
            if (myDisplayClasses[i] != null && myDisplayClasses[i].isAssignableFrom(mgdObjInterface)) {
                labelStr = myLabels[i];
                break;
            }
        }
        return I18nString.create(className, labelStr);
    }

}
