/*
 * Base for named items whose name is fixed at construction and whose description can be changed
 * later. toString shows only the name, so an entry named Foo prints as "[name=Foo]".
 */
package weblogic.ejb.ui.jarbuilder;

public abstract class Entry {

    private static final boolean debug = false;

    private String                myName;
    private String                myDescription;
    
    public Entry(String name, String description) {
	myName = name;
	myDescription = description;
    }
    
    public String getName() {
	return myName;
    }

    public String getDescription() {
	return myDescription;
    }

    public void setDescription(String description) {
	myDescription = description;
    }

    public String toString() {
        return "[name=" + myName+ "]";
    }
}
