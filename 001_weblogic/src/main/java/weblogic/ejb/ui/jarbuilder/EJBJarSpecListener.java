package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.Collection;

/**
 * Told of changes to an EJBJarSpec: beans added or removed, files added or
 * removed.
 */
public interface EJBJarSpecListener {
    public void beanAdded(EJBJarSpec jarSpec, EJBSpec bean);
    public void beanRemoved(EJBJarSpec jarSpec, String beanName);
    public void fileSetChanged(EJBJarSpec jarSpec, Collection addedFiles, Collection removedFiles);
}
