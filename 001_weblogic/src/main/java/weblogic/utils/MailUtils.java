package weblogic.utils;

import java.io.IOException;
import java.io.PrintStream;

import weblogic.common.internal.SmtpClient;
import weblogic.utils.http.HttpParsing;

/**
 * Utilities for sending email.
 */
public class MailUtils {

  /**
   * Send an email in the format:
   *
   * From: <from>
   * To:   <to>
   * Date: <now>
   * X-Client: Utilities.sendMail
   * \n [optional headers]
   * \n
   * body
   */
  public static void sendMail(String host,
		     String from,
		     String to,
		     String subject,
		     String msg)
    throws IOException
  {
    // A null headers argument adds no extra header lines.
    sendMail(host, from, to, subject, null, msg);
  }

  /**
   * Send an email in the format given by sendMail above with the
   * Headers field printed after the From, To, and Date fields.
   */
  public static void sendMail(String host,
		     String from,
		     String to,
		     String subject,
		     String headers,
		     String msg)
    throws IOException
  {
    SmtpClient st = new SmtpClient(host);
    st.from(from);
    st.to(to);

    PrintStream out = st.startMessage();
    out.print("From: " + from + "\n");
    out.print("To:   " + to + "\n");
    out.print("Date: " + HttpParsing.currentDateString() + "\n");
    out.print("X-Client: Utilities.sendMail\n");
    // The Subject line is left out when subject is null or empty.
    if (subject != null && subject.length() > 0)
      out.print("Subject: " + subject + "\n");
    // Headers are written verbatim, so each must end with its own newline; the blank line that
    // follows ends the header block and starts the body.
    if (headers != null)
      out.print(headers);
    out.print("\n");
    out.print(msg + "\n");

    st.closeServer();
  }
}
