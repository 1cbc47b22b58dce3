package weblogic.admin;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyDef;
import weblogic.ui.Alignment;

/**
 * A property whose value is an Alignment, with typed accessors on top of PropertyDef.
 */
public interface AlignmentPropertyDef extends PropertyDef
{
  public PropertyDef setValue(Alignment a)
    throws ConfigurationException;

  public Alignment getValue();
}
