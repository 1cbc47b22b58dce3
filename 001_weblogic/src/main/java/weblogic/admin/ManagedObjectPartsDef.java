/*
 * Declares a container of parts: add a part with a legend and visibility flag, enumerate parts,
 * select one by legend (may throw ObjectNotFoundException), or clear all.
 */
package weblogic.admin;

import java.util.Enumeration;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public interface ManagedObjectPartsDef
	extends ContainerDef
{
	public void addPart(ComponentDef part, I18nStringDef legend, boolean visible);
	public Enumeration getParts();
	public void selectPart(String tabLegend) throws ObjectNotFoundException;
	public void clear();
}
