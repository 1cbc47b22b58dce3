package weblogic.ejb.ui.jarbuilder;

import weblogic.ejb.deployment.dd.SessionBeanDescriptor;

/**
 * A placeholder session bean descriptor with fixed dummy names.
 */
public class DummyBeanDescriptor extends SessionBeanDescriptor {

    /**
     * Public so other code can recognize the placeholder bean by its EJB name.
     */
    public static final String EJB_NAME = "dummy";

    /**
     * Package-private, so only this package can create the placeholder.
     */
    DummyBeanDescriptor()
    {
        setEJBName(EJB_NAME);
        setBeanClassName("Dummy");
        setHomeInterfaceName("DummyHome");
        setRemoteInterfaceName("DummyRemote");
    }
}
