/*
 * Typed access to an output file setting, returned as a File.
 */
package weblogic.t3.services;

import java.io.File;
import java.io.IOException;

public interface OutputFilePropertyDef extends PropertyDef {
	File getValue() throws IOException;

}
