/*
 * Holds an entity bean's primary key class name, which EJBSpec takes from the home's
 * findByPrimaryKey parameter and later copies into the entity descriptor.
 */
package weblogic.ejb.ui.jarbuilder;

class EntityEntry extends EntitySessionEntry {
    private String                        myPrimaryKeyClassName;

    public EntityEntry() {
    }

    public void setPrimaryKeyClassName(String primaryKeyClassName) {
	myPrimaryKeyClassName = primaryKeyClassName;
    }

    public String getPrimaryKeyClassName() {
	return myPrimaryKeyClassName;
    }
    
    void dump() {
	System.err.println("  primKeyClassName=" + myPrimaryKeyClassName);
    }
}
