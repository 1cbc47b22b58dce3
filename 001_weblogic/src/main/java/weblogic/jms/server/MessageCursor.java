package weblogic.jms.server;

import weblogic.jms.common.MessageWrapper;

/**
 * A consumer's place in a CursorQueue: it sits in the list just after the
 * last message it passed.
 */
public final class MessageCursor extends MessageWrapper {

    public MessageCursor() {
    }
}
