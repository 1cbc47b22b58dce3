package weblogic.jms.common;

/**
 * An instruction to a queue's reader that travels in line with the
 * messages (1 closes the session).
 */
public class CommandMessage extends MessageWrapper {

    private int command;

    public CommandMessage(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
