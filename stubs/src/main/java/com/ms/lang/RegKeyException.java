/*
 * Stand-in for another JVM's bridge to the Windows registry (not to be had here): a plain
 * stand-in. Called members only.
 */
package com.ms.lang;

public class RegKeyException extends Exception {
    public RegKeyException(String msg) {
        super(msg);
    }
}
