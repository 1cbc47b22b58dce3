/*
 * Forwards message formatting to Messages.format and maps small integers into a fixed range of
 * CORBA vendor minor codes.
 */
package com.soldarex.TobjInternal;

import com.soldarex.Tobj.Messages;

public class TgiopInfra {

	public static String format(int catalog, int message, String default_string, Object [] fnargs) {
		return Messages.format(catalog, message, default_string, fnargs);
	}

	public static final int IJTPFW_CAT = 0;
	public static final int vmcidBias = 0x54555000;
	public static final int vmcidCeiling = 0x54555FFF;

	/**
	 * Adds the bias to i, so 5 gives 0x54555005. Only inputs from 0 to 0xFFF stay within the
	 * ceiling; 0x1000 gives 0x54556000, which is above it, so the method returns 0.
	 */
	public static int genVMCID(int i) {
		i += vmcidBias;
		if (i <= vmcidCeiling) return i;
		else return 0;
	}
}
