/*
 * Builds the exceptions a container raises when it refuses to create or drop a container. Each
 * static factory returns a new instance carrying a fixed message ID and no arguments. The
 * constructors are protected, so callers go through the factories.
 */
package COM.dradevo._133;

import COM.dradevo._73._439;

public class ContainerFromTargetException extends _439 {
    private static final String CREATE_CONTAINER_FROM_TARGET = "CreateContainerFromTarget";
    private static final String DROP_CONTAINER_FROM_TARGET = "DropContainerFromTarget";

    protected ContainerFromTargetException(String messageID) {
        super(messageID);
    }

    protected ContainerFromTargetException(String messageID, Object[] args) {
        super(messageID, args);
    }


    public static _439 CreateContainerFromTarget() {
        return new ContainerFromTargetException(CREATE_CONTAINER_FROM_TARGET);
    }

    public static _439 DropContainerFromTarget() {
        return new ContainerFromTargetException(DROP_CONTAINER_FROM_TARGET);
    }
}
