package weblogic.ui.def;

import weblogic.utils.ObjectNotFoundException;

/**
 * Should be implemented by all views and components.
 *
 */
public interface NamingDef {

  /**
   * Returns my current name.
   */
  String getName();

  /**
   * Returns a name qualified by all parents of an object. This name is unique
   * within the application.
   * @return the fully qualified name for this object.
   */
  String getFullName();

  /**
   * Returns the object with the given name.
   * @param name the name of the view to return
   * @return <code>null</code> if the view doesn't exist
   */
  NamingDef getChildByName(String name) throws ObjectNotFoundException;

  /**
   * Get the view with the given index within the container view.
   * @param i the index of the view to return.
   * @return the view with the specified index
   */
  NamingDef getChildByIndex(int i);

  /**
   * Get the number of views contained by the container.
   * @return the number of views nested within this object.
   */
  int getChildCount();

  /**
   * Returns the named object at any level of nesting.
   * @param symbolicName The name to be matched for the name of
   * any object (component, container, etc...)
   * @return The matching object, or null if the specified
   *         named object does not exist
   */
  NamingDef getDescendantByName(String symbolicName)
          throws ObjectNotFoundException;

  /**
   * Returns an object's parent.
   *
   * @return the parent instance
   * @see #getChildByName
   */
  NamingDef getMyParent();
  
  /**
   * Finds the named object searching up the parent hierarchy.
   * This method only returns objects which actually have a name
   * specified.
   * @param name the name of the object to return.
   * @return the specified object, or <code>null</code> if the
   * object does not exist.
   * @see #getDescendantByName
   * @exception ObjectNotFoundException raised if the object does not
   * exist.
   */
  NamingDef getAncestorByName(String name) throws ObjectNotFoundException;


  /**
   * Finds the named object searching up the parent hierarchy.
   * This method only returns objects which have a name
   * specified, and which are derived from a specified class.
   * @param name the name of the object to return.
   * @return the specified object, or <code>null</code> if the
   * object does not exist.
   * @see #getDescendantByName
   * @exception ObjectNotFoundException raised if the object does not
   * exist.
   */
  NamingDef getAncestorDerivedFrom(String name) 
    throws ObjectNotFoundException, ClassNotFoundException;


  /**
   * Finds the named object searching up the parent hierarchy.
   * This method only returns objects which have a name
   * specified, and which are derived from a specified class.
   * @param clazz the name of the object whose parent is to be
   * looked for.
   * @return the specified object, or <code>null</code> if the
   * object does not exist.
   * @see #getDescendantByName
   * @exception ObjectNotFoundException raised if the object does not
   * exist.
   */
  NamingDef getAncestorDerivedFrom(Class clazz) 
    throws ObjectNotFoundException;

  /**
   * Checks to see if the passed component is a member of the
   * descendant chain.
   * @param child the child component to be tested.
   * @return <code>true</code> if the child is indeed within
   * the descendant hierarchy.
   */
  boolean isDescendant(NamingDef child);


  /**
   * Set's the component's internal name. This method assumes the
   * name has been interned externally.
   */
  void setInternedName(String internedName);


  /**
   * Sets the object's "non-globalized" name.
   *
   * @param symbolicName  the <code>String</code> to set the name to
   * @see #getChildByName
   */
  String setNameAndIntern(String symbolicName);

}
