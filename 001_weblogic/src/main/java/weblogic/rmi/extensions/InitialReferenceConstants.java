package weblogic.rmi.extensions;

/**
 * A list of well-known object IDs.
 */
public interface InitialReferenceConstants {

	/**
	 * Global invalid object ID
	 */
	int INVALID_OBJECT_ID = 0;

	/**
	 * Boot services
	 */
	int BOOT_SERVICES_ID = 1;

	/**
	 * Distributed Garbage Collector server side.
	 */
	int DGC_SERVER_ID = 2;

	/**
	 * JNDI bootstrap.
	 */
	int JNDI_BOOTSTRAP_ID = 3;

	/**
	 * Remote class factory reference ID.
	 */
	int RMI_FACTORY_ID = 4;

	/**
	 * RMI activator.
	 */
	int RMI_ACTIVATOR_ID = 5;

	/**
	 * RMI dispatcher.
	 */
	int RMI_DISPATCHER_ID = 6;

	/**
	 * Stub for a test invokable
	 */
	int TEST_INVOKABLE = 7;

	/**
	 * COS Naming Context
	 */
	int COS_NAMING_CONTEXT = 8;

	/**
	 * A T3 client's callbacks: what the server sends to it unasked.
	 */
	int CLIENT_CALLBACK_ID = 9;

	/**
	 * End of the reserved range. The well-known IDs 1 to 9 lie below 256, and 0 stays invalid.
	 */
	int END_OF_INITIAL_REF_RANGE = 256;

}
