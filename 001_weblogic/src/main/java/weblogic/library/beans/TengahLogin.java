package weblogic.library.beans;

/**
 * Login bean under the Tengah name.
 */
public class TengahLogin extends Login { }
