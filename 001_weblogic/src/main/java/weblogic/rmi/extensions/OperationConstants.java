/*
 * Negative operation IDs: uninitialized, descriptor fetch, dynamic request and three CORBA object
 * queries.
 */
package weblogic.rmi.extensions;

/**
 * Defines special operation IDs.
 */
public interface OperationConstants {

	int UNINITIALIZED = -1;
	int GET_DESCRIPTOR = -2;
	int DYNAMIC_REQUEST = -3;
	int CORBA_OBJECT_IS_A = -4;
	int CORBA_OBJECT_NOT_EXIST = -5;
	int CORBA_OBJECT_GET_INTERFACE = -6;

}
