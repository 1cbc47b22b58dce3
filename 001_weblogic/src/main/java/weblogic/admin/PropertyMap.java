/*
 * Pairs a property class with the display types listed for it; both are stored and returned
 * exactly as passed, and the array is not copied.
 */
package weblogic.admin;

import weblogic.common.managedobject.DisplayType;

class PropertyMap {
    private Class myPropClass;
    private DisplayType[] myTypes;

    public PropertyMap(Class propClass, DisplayType[] types) {
	myPropClass = propClass;
	myTypes = types;
    }

    public Class getPropClass() {
	return myPropClass;
    }

    public DisplayType[] getTypes() {
	return myTypes;
    }
}
