/*
 * Contract for classes that convert a file, given its name.
 */
package weblogic.utils;

public interface FileEncoder {
    void encodeFile(String fileName);
}
