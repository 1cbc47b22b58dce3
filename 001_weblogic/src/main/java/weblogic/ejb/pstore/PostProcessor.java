/*
 * Declares a contract to register deployment descriptors, each with a naming convention and
 * directory, to unregister or list them, and to invoke run or runBatch, which returns a List.
 */
package weblogic.ejb.pstore;

import com.sun.java.util.collections.List;

import java.io.File;

import javax.ejb.deployment.DeploymentDescriptor;

import weblogic.ejb.extensions.NamingConvention;

public interface PostProcessor
{
    public void register (DeploymentDescriptor bdd, NamingConvention nc,
                          File directory);

    public void unregister (DeploymentDescriptor bdd);

    public List getRegistered();
    
    public void run();

    public List runBatch();

}
