/*
 * Selection codes 0 to 3 index propsViewNames; for example, SELECT_SERVER gives "Server".
 */
package weblogic.drp.admin;

public interface PublisherConstants
{
	final static int SELECT_NONE = 0;
	final static int SELECT_LOCAL_PACKAGE = 1;
	final static int SELECT_SERVER_PACKAGE = 2;
	final static int SELECT_SERVER = 3;
	final static String[] propsViewNames = {"None", "Package", "Package", "Server"};
}
