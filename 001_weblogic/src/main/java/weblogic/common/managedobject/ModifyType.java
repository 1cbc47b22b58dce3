package weblogic.common.managedobject;

import weblogic.utils.IntEnum;

/**
 * A class containing constants defining how a property
 * may be modified on the active instance of a managed
 * object.
 */
public class ModifyType extends IntEnum {

	public static final int ModifyUnknown = -1;
	/**
	 * These are bit flags to be ORed; for example, ModifyAdd | ModifyChange = 0x03. ModifyUnknown
	 * is -1, which has every bit set.
	 */
	public static final int ModifyNone = 0;
	public static final int ModifyAdd = 0x01;
	public static final int ModifyChange = 0x02;
	public static final int ModifyDelete = 0x04;
}
