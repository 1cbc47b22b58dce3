package weblogic.admin;

/**
 * Pairs a property subsystem name with the name of its icon image.
 */
class IconMap {
    private String mySystemName;
    private String myIconName;

    IconMap(String systemName, String iconName) {
	mySystemName = systemName;
	myIconName = iconName;
    }

    String getSystemName() {
	return mySystemName;
    }

    String getIconName() {
	return myIconName;
    }
}
