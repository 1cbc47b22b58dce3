/*
 * Output-file setting built on InputFileProperty; string reads return the file name that
 * getFileNameValue gives for the level.
 */
package weblogic.t3.services;

public class OutputFileProperty extends InputFileProperty implements OutputFilePropertyDef {
	public OutputFileProperty(String key, String description, String defalt, boolean writable) {
		super(key, description, defalt, (writable ? (byte) 2 : (byte) 0));
	}

	public String getStringValue(int level) {
		return getFileNameValue(level);
	}
}
