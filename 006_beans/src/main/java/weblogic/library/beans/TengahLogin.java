/*
 * Login bean subclass that adds no members of its own.
 */
package weblogic.library.beans;


public class TengahLogin extends Login  {



}
