package weblogic.ejb.ui.jarbuilder;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nUIComponentDescriptor;

/**
 * Keys and default texts of the EJB jar builder's messages, titles and
 * components (labels, buttons and fields take a hint too).
 */
public class EJBJarBuilderI18nKey {
    public static final I18nUIComponentDescriptor OK =
        new I18nUIComponentDescriptor("OK", "OK", "Accept");
    public static final I18nUIComponentDescriptor CANCEL =
        new I18nUIComponentDescriptor("Cancel", "Cancel", "Cancel");
    public static final I18nUIComponentDescriptor BACK =
        new I18nUIComponentDescriptor("Back", "< Back", "Go to the previous step");
    public static final I18nUIComponentDescriptor NEXT =
        new I18nUIComponentDescriptor("Next", "Next >", "Go to the next step");
    public static final I18nUIComponentDescriptor FINISH =
        new I18nUIComponentDescriptor("Finish", "Finish", "Create the jar");
    public static final I18nUIComponentDescriptor NEW_JAR =
        new I18nUIComponentDescriptor("NewJar", "New EJB jar", "Create a new EJB jar");
    public static final I18nUIComponentDescriptor NEW_JAR_INTRO =
        new I18nUIComponentDescriptor("NewJarIntro",
            "Enter the name of the jar file to create. The next steps add its beans and files.",
            "About the new jar");
    public static final I18nUIComponentDescriptor BASIC_JAR =
        new I18nUIComponentDescriptor("BasicJar", "Jar properties", "Properties of the jar");
    public static final I18nUIComponentDescriptor JAR_FILE_NAME =
        new I18nUIComponentDescriptor("JarFileName", "Jar file", "Path of the jar file");
    public static final I18nUIComponentDescriptor SET_JAR_FILE =
        new I18nUIComponentDescriptor("SetJarFile", "Browse...", "Choose the jar file");
    public static final I18nUIComponentDescriptor JAR_DISPLAY_NAME =
        new I18nUIComponentDescriptor("JarDisplayName", "Display name", "Name shown for the jar by tools");
    public static final I18nUIComponentDescriptor JAR_SMALL_ICON =
        new I18nUIComponentDescriptor("JarSmallIcon", "Small icon", "16x16 icon image of the jar");
    public static final I18nUIComponentDescriptor JAR_LARGE_ICON =
        new I18nUIComponentDescriptor("JarLargeIcon", "Large icon", "32x32 icon image of the jar");
    public static final I18nUIComponentDescriptor CHOOSE_SMALL_ICON_FILE =
        new I18nUIComponentDescriptor("ChooseSmallIconFile", "Browse...", "Choose the small icon file");
    public static final I18nUIComponentDescriptor CHOOSE_LARGE_ICON_FILE =
        new I18nUIComponentDescriptor("ChooseLargeIconFile", "Browse...", "Choose the large icon file");
    public static final I18nUIComponentDescriptor JAR_DESCRIPTION =
        new I18nUIComponentDescriptor("JarDescription", "Description", "Description of the jar");
    public static final I18nUIComponentDescriptor ADD_FILES =
        new I18nUIComponentDescriptor("AddFiles", "Add...", "Add files to the jar");
    public static final I18nUIComponentDescriptor REMOVE_FILES =
        new I18nUIComponentDescriptor("RemoveFiles", "Remove", "Remove the selected files from the jar");

    public static final I18nDescriptor NEW_JAR_TITLE =
        new I18nDescriptor("NewJarTitle", "New EJB jar");
    public static final I18nDescriptor FILES_TITLE =
        new I18nDescriptor("FilesTitle", "Files of the jar");
    public static final I18nDescriptor SET_JAR_FILE_TITLE =
        new I18nDescriptor("SetJarFileTitle", "Choose the jar file");
    public static final I18nDescriptor SELECT_JAR_FILES_TITLE =
        new I18nDescriptor("SelectJarFilesTitle", "Choose files to add to the jar");
    public static final I18nDescriptor CHOOSE_SMALL_ICON_TITLE =
        new I18nDescriptor("ChooseSmallIconTitle", "Choose the small icon");
    public static final I18nDescriptor CHOOSE_LARGE_ICON_TITLE =
        new I18nDescriptor("ChooseLargeIconTitle", "Choose the large icon");
    public static final I18nDescriptor ICON_FILE_FILTER_DESCR =
        new I18nDescriptor("IconFileFilterDescr", "Icon images (*.gif, *.jpg)");
    public static final I18nDescriptor JAR_FILE_FILTER_DESCR =
        new I18nDescriptor("JarFileFilterDescr", "Jar files (*.jar)");
    public static final I18nDescriptor EMPTY_SELECTION_NOT_ALLOWED =
        new I18nDescriptor("EmptySelectionNotAllowed", "Enter the name of the jar file.");
    public static final I18nDescriptor MUST_END_IN_JAR =
        new I18nDescriptor("MustEndInJar", "{0} does not end in .jar.");
    public static final I18nDescriptor JAR_FILE_ALREADY_EXISTS =
        new I18nDescriptor("JarFileAlreadyExists", "{0} already exists. Replace it?");
    public static final I18nDescriptor NO_JAR_DIR =
        new I18nDescriptor("NoJarDir", "The directory of {0} does not exist.");
    public static final I18nDescriptor JAR_DIR_UNWRITEABLE =
        new I18nDescriptor("JarDirUnwriteable", "The directory {0} cannot be written.");
    public static final I18nDescriptor NOT_ENTITY_BEAN =
        new I18nDescriptor("NotEntityBean", "{0} is not an entity bean.");
    public static final I18nDescriptor NOT_ENTITY_BEAN_NO_FIND_BY_PRIMARY_KEY =
        new I18nDescriptor("NotEntityBeanNoFindByPrimaryKey",
            "{0} is not an entity bean: its home has no findByPrimaryKey.");
}
