package weblogic.ejb.ui.deployer;

//
// Interface implemented by a class that can load a Project
// asynchronously.
//
public interface ProjectLoader {

    /**
     * Called on a background loader thread. Anything it throws is reported by the worker, not
     * propagated.
     */
    public void load(Object source);

    public void loadResult(boolean successful);

    public void reportError( Throwable throwable);

}
