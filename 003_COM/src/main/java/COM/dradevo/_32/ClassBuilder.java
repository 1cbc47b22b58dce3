package COM.dradevo._32;

import COM.dradevo._24._568;

import java.io.InputStream;

/**
*
* Various calls allow fetching existing _1089 objects using a class name,
* or creating a new object from scratch.
**/

public interface ClassBuilder {

    /**
    *
    * Module name of a ClassBuilder implementation.
    */

    public static final String MODULE = "COM.dradevo._32._1039";

    /**
    *
    * Find a _1089 object.
    *
    * @param className For example, "java.lang.Object".
    *
    * @return _1089 object
    *
    * @exception ClassNotFoundException No such class.
    */
    public _1089 find(String className) throws ClassNotFoundException;

    /**
    *
    * Creates a new _1089 object.
    *
    * @param className For example, "java.lang.Object".
    *
    * @param superclassName For example, "java.lang.Object".
    *
    * @param accessFlags accessibility, final flag etc as defined in JVM Spec
    *
    * @return _1089 object
    */
    public _1089 create(String className,
              String superclassName,
              int accessFlags);

    /**
    *
    * Creates a new _1089 object.
    *
    * @param fileName the name
    *
    * @param options the options
    *
    * @return _1089 object
    */
    public _1089 create(String fileName, _568 options);

    /**
    *
    * Creates a new _1089 object.
    *
    * @param className For example, "java.lang.Object".
    *
    * @return _1089 object
    */
    public _1089 create(String className);

    /**
      * Get decoder for a class file.
      *
      * @param file the class file stream to read
      */

    public _1034 getClassInput(InputStream file);

}
