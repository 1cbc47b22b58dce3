/*
 * Callback that receives the JarEntry produced when the new-jar wizard finishes.
 */
package weblogic.ejb.ui.jarbuilder;

public
  interface JarSpecListener
{
  public void newJar(JarEntry newJar);
}
