/*
 * Declares the settings contract for a clustered service, which ServiceDeploymentDescriptor stores
 * directly and ServiceRuntimeDescriptor forwards to such a stored instance. It extends
 * Serializable so descriptors can be written out and read back, and it defines the four
 * load-algorithm names that setLoadAlgorithm may validate against.
 */
package weblogic.service;

import java.io.Serializable;

import javax.naming.Name;

public interface ServiceDescriptor extends Serializable
{
	/**
	 * Compared with equals, so case and the hyphen in "round-robin" and "weight-based" matter.
	 */
	public static final String RANDOM_ALGORITHM 		= "random";
	public static final String ROUND_ROBIN_ALGORITHM 	= "round-robin";
	public static final String WEIGHT_BASED_ALGORITHM 	= "weight-based";
	/**
	 * ServiceRuntimeDescriptor replaces "default" with the cluster-wide default algorithm before
	 * choosing a replica handler.
	 */
	public static final String DEFAULT_ALGORITHM        = "default";


	boolean getEnableFailOver();
	void setEnableFailOver(boolean enableFailOver);

	boolean getEnableLoadBalancing();
	void setEnableLoadBalancing(boolean loadBalancing);

	boolean getStickToFirstServer();
	void setStickToFirstServer(boolean stickToFirstServer);

	boolean getMethodsAreIdempotent();
	void setMethodsAreIdempotent(boolean methodsAreIdempotent);

	String getLoadAlgorithm();
	void setLoadAlgorithm(String loadAlgorithm) throws IllegalArgumentException;

	String getReplicaHandlerClassName();
	void setReplicaHandlerClassName(String replicaHandlerClassName) throws IllegalArgumentException;

	String getCallRouterClassName();
	void setCallRouterClassName(String callRouterClassName) throws IllegalArgumentException;

	int getReplicaListRefreshInterval();
	void setReplicaListRefreshInterval( int replicaListRefreshInterval );

	String getServiceClassName();
	void setServiceClassName( String className )
		throws IllegalArgumentException;

	Name getServiceName();
	void setServiceName( Name className )
		throws IllegalArgumentException;
}
