/*
 * Stand-in for another JVM's COM bridge (late-bound calls on COM objects; the Windows COM
 * runtime cannot be had here): a plain stand-in that reaches the named property or no-argument
 * method of a Java object by reflection. Called members only.
 */
package com.ms.com;

public class Dispatch {

    public static Object get(Object obj, String name) {
        try {
            return obj.getClass().getField(name).get(obj);
        } catch (Exception e) {
            return call(obj, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        }
    }

    public static Object call(Object obj, String name) {
        try {
            return obj.getClass().getMethod(name, new Class[0]).invoke(obj, new Object[0]);
        } catch (Exception e) {
            throw new RuntimeException("Dispatch." + name + ": " + e);
        }
    }
}
