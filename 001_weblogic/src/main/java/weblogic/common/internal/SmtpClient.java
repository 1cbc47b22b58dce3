package weblogic.common.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one mail through an SMTP host: the caller writes the headers and the body to the
 * message stream, and closeServer sends it from the sender to the recipients given.
 */
public class SmtpClient {

    private final Properties props = new Properties();
    private String recipients = "";
    private ByteArrayOutputStream message;

    public SmtpClient(String host) throws IOException {
	props.put("mail.smtp.host", host);
    }

    public void from(String sender) throws IOException {
	props.put("mail.smtp.from", sender);
    }

    public void to(String recipient) throws IOException {
	recipients = recipients.length() == 0 ? recipient : recipients + "," + recipient;
    }

    public PrintStream startMessage() throws IOException {
	message = new ByteArrayOutputStream();
	return new PrintStream(message, true);
    }

    public void closeServer() throws IOException {
	try {
	    Session s = Session.getInstance(props);
	    Address[] to = InternetAddress.parse(recipients);
	    Transport.send(new MimeMessage(s, new ByteArrayInputStream(message.toByteArray())), to);
	} catch (MessagingException e) {
	    throw new IOException("Mail to " + recipients + " via " + props.get("mail.smtp.host") + " failed: " + e);
	}
    }
}
