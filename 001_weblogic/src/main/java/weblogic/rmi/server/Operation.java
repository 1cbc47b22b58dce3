package weblogic.rmi.server;

/**
 * Describes one method of a remote object, as a skeleton lists them.
 */
public class Operation {
    private String operation;

    public Operation(String op) {
	operation = op;
    }

    public String getOperation() {
	return operation;
    }

    public String toString() {
	return operation;
    }
}
