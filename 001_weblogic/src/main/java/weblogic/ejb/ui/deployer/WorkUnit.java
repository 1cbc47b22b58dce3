package weblogic.ejb.ui.deployer;

/**
 * This class represents a unit of work.
 * It holds a reference to both the ProjectLoader and the source object.
 */
public final class WorkUnit {
    private ProjectLoader projectLoader;
    private Object source;

    /**
     * Both values are stored as given, and null is not checked.
     */
    public WorkUnit(ProjectLoader projectLoader, Object source) {
        this.projectLoader = projectLoader;
        this.source = source;
    }

    public ProjectLoader getProjectLoader() {
        return projectLoader;
    }

    public Object getSource() {
        return source;
    }
}
