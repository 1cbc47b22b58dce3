/*
 * Strip chart for percentage values: it inherits all its behaviour from ManagedPropertyStripChart
 * and only fixes the span to 0–100 and supplies its own display name.
 */
package weblogic.admin.managedobject_ui.impl;

import weblogic.admin.ConsoleI18nKey;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

public class ManagedPropertyPercentStripChart extends	ManagedPropertyStripChart {


	private	static final boolean  debug = false;
	private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.PER_CENT_STRIP_CHART);


	/** Create a ManagedPropertyPercentStripChart with a span of 0 to 100.
	 */
	public ManagedPropertyPercentStripChart() {
		super();
		setSpan(0.00, 100.00);
	}

	public I18nStringDef getDisplayName() { return myDisplayName; }
}
