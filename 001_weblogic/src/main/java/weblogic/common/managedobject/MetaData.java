/*
 * Holds a class display name, an icon representation and an array of interface info exactly as
 * passed to the constructor. It has no setters, and the getters return the stored references.
 * toString reports the icon and each interface entry.
 */
package weblogic.common.managedobject;

import weblogic.utils.model.I18nStringDef;

public class MetaData {

	public static final String CONSOLE_IMAGE_DIR = "/weblogic/admin/images/";

	private static final boolean debug = false;

	private I18nStringDef myClassDisplayName;
	private Object myIconRep;
	private InterfaceInfo[] myInterfaceInfo;

	public MetaData( I18nStringDef classDisplayName,
			 Object iconRep,
			 InterfaceInfo[] interfaceInfo
		       ) {

		myClassDisplayName = classDisplayName;
		myIconRep = iconRep;
		myInterfaceInfo = interfaceInfo;
	}

	public I18nStringDef getClassDisplayName() {
		return myClassDisplayName;
	}

	public Object getIconRepresentation() {
		return myIconRep;
	}

	public InterfaceInfo[] getInterfaceInfo() {
		return myInterfaceInfo;
	}

	public String toString() {
		String rc;
		int ii;

		// The class display name is not part of this text.
		rc = '[' + this.getClass().getName() + ']';
		rc = rc + ", myIconRep="
			+ ((myIconRep != null) ? myIconRep.toString()
				: "<null>" );
		if( myInterfaceInfo != null )
		{
			rc = rc + ", myInterfaceInfo.length="
				+ myInterfaceInfo.length;
			// Entries are appended back to back with no separator, and a null element would throw
			// NullPointerException.
			for( ii = 0; ii < myInterfaceInfo.length; ii++ ) {
				rc = rc + myInterfaceInfo[ii].toString();
			}
		}
		else
		{
			rc = rc + ", myInterfaceInfo=<null>" ;
		}

		return rc;
	}
}
