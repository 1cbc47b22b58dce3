package weblogic.jms.common;

import javax.jms.JMSException;
import javax.jms.TextMessage;

public class TextMessageImpl extends MessageImpl implements TextMessage {

    private String text;

    public TextMessageImpl() {
    }

    public TextMessageImpl(String text) {
        this.text = text;
    }

    public TextMessageImpl(TextMessage m) throws JMSException {
        super(m);
        text = m.getText();
    }

    public void setText(String text) throws JMSException {
        checkWrite();
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void clearBody() throws JMSException {
        super.clearBody();
        text = null;
    }
}
