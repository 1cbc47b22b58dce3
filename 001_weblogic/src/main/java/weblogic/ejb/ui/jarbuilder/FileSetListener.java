package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.Collection;

/**
 * A <code>FileSetListener</code> is the interface through which a
 * client can be notified of changes to the source file set.
 */
public interface FileSetListener {
 
 /**
  * This method is called by the source of the <code>Collection</code>,
  * such as a <code>FileSupplementDialog</code> object.
  * @param source the object sending the notification
  * @param fileSet the list of files
  */
 public void newFileSet(Object source, Collection fileSet);
}
