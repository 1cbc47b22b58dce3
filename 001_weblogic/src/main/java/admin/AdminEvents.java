/*
 * Renders the admin page for the server's event system and chooses one of four views from the func
 * request parameter, matched without regard to case: alltopics, which is the default when func is
 * missing or empty, regbyno, regbytopic and allregs. The topic view walks the topic tree
 * recursively from the event manager's root topic into one table. The registration views look
 * registrations up by number or through a named topic. Request text is passed through escapeHtml
 * before it goes into a heading or message, and exceptions not handled inside a view are reported
 * through showException.
 */
package admin;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.event.server.EventRegistration;
import weblogic.event.server.EventTopic;
import weblogic.html.AnchorElement;
import weblogic.html.FontElement;
import weblogic.html.HeadingElement;
import weblogic.html.LiteralElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.t3.srvr.T3Srvr;

/**
 * AdminEvents.java
 *
 * This is the AdminServlet that provides a facility for displaying event topics and registrations.
 */



public class AdminEvents extends AdminServlet {

  /**
   * A shared help link, built once in the static initializer and added to several of the views.
   */
  static AnchorElement helpAnchor;

  static {
    helpAnchor= new AnchorElement(eventHelpURL,"Events help", helpWindow);
  }

  /**
   * Replaces the five HTML-special characters, for example "a<b" becomes "a&lt;b". It is used on
   * request text before that text goes into the page. s must not be null.
   */
  private static String escapeHtml(String s) {
    // The initial capacity is the input length, which is enough when nothing needs escaping.
    StringBuffer sb= new StringBuffer(s.length());
    for (int i=0; i < s.length(); ++i) {
      char c= s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private EventTopic rootTopic() {
    return T3Srvr.getT3Srvr().eventManager().getRootTopic();
  }

  static AnchorElement topicAnchor(String path,int displayCount) {
    // Links a registration count to the regbytopic view: path P with count 3 gives a link labelled
    // 3 to AdminEvents?func=regbytopic&topic=P.
    return new AnchorElement("AdminEvents?func=regbytopic&topic="+path,String.valueOf(displayCount));
  }

  /**
   * When called with a null table, it ignores the given topic, starts from the root, creates the
   * table with its heading row and attaches it to the page before any rows are added. Recursive
   * calls pass the same table, so every descendant topic lands in it depth first, with each
   * topic's row ahead of its subtopics.
   */
  void addSubtopics(EventTopic topic,ServletPage page,TableElement table) {
    if (table == null) {
      topic= rootTopic();
      table= new TableElement();
      table.setCellPadding(5).setBorder(1);
      addHtmlRow(table,topic.private_getTopicTableHeadings());
      page.getBody().
        addElement(table).
        addElement(MarkupElement.BeginParagraph).
        addElement(helpAnchor).
        addElement(MarkupElement.HorizontalLine);
    }
    addHtmlRow(table,topic.private_toHtml(this));
    Enumeration subTopicEnum= topic.getSubTopics();
    // A null enumeration is treated as having no subtopics, which ends the recursion on that
    // branch.
    if (subTopicEnum != null) {
      while (subTopicEnum.hasMoreElements()) {
        EventTopic subTopic= (EventTopic) subTopicEnum.nextElement();
        addSubtopics(subTopic,page,table);
      }
    }
  }


  boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) {
    boolean writeHeader= false;
    try {
      setTitle("WebLogic Events");
      String func= req.getParameter("func");
      if (func == null || func.equals(""))
        func= "alltopics";
      if (func.equalsIgnoreCase("alltopics")) {
        page.getBody().addElement((new HeadingElement("All topics",3).
                                   asFontElement(4).
                                   setFontFace("Helvetica")));
        addSubtopics(null,page,null);
      } else if (func.equalsIgnoreCase("regbyno")) {
        try {
          // A missing regno makes parseInt throw, and so does text that is not a decimal integer.
          // The inner catch turns both cases, and any failure in find or display, into the message
          // below while the rest of the page still renders.
          int regNo=Integer.parseInt(req.getParameter("regno"));
          page.getBody().addElement((new HeadingElement("Registration detail for registration id "+regNo,3).
                                     asFontElement(4).
                                     setFontFace("Helvetica")));
          EventRegistration reg= EventRegistration.find(regNo);
          if (reg == null) {
            page.getBody().addElement(new FontElement("Sorry, "+regNo +
                                                      " is not a valid registration number.").
                                   setFontFace("Helvetica"));
          } else {
            // The text from reg.display() goes in as a literal, so any markup it contains is kept
            // as is.
            page.getBody().addElement(new LiteralElement(reg.display())).
              addElement(MarkupElement.HorizontalLine);
          }
        } catch (Exception ex) {
          page.getBody().addElement(new FontElement("Sorry, regno must be supplied and it must be a decimal integer").
                                 setFontFace("Helvetica"));
        }
      } else if (func.equalsIgnoreCase("regbytopic")) {
        String topicName= req.getParameter("topic");
        if (topicName == null) {
          page.getBody().addElement(new FontElement("Sorry, you must specify a \"topic\" query parameter").
                                    setFontFace("Helvetica"));
        } else {
          EventTopic topic=rootTopic().find(topicName);
          if (topic != null) {
            page.getBody().addElement(new HeadingElement("Registrations for topic "+escapeHtml(topicName),3).
                                      asFontElement(4).
                                      setFontFace("Helvetica"));
            TableElement table= new TableElement();
            table.setBorder(1).setCellPadding(5);
            addHtmlRow(table,EventRegistration.private_getRegistrationTableHeadings());
            // The loop has no update clause; nextElement advances the enumeration.
            for (Enumeration regHandleEnum= topic.getRegistrations();
                 regHandleEnum.hasMoreElements();) {
              EventRegistration reg = (EventRegistration) regHandleEnum.nextElement();
              addHtmlRow(table,reg.private_toHtml(this));
            }
            page.getBody().
              addElement(table).
              addElement(MarkupElement.BeginParagraph).
              addElement(helpAnchor).
              addElement(MarkupElement.HorizontalLine);
            // Returns true here and at the end of allregs, while the other branches fall through
            // and return false.
            return true;
          } else {
            page.getBody().addElement(new FontElement("Sorry, "+escapeHtml(topicName)+" is not a known topic").
                                      setFontFace("Helvetica"));
          }
        }
      } else if (func.equalsIgnoreCase("allregs")) {
        // The loop probes IDs 0 through numRegs minus 1 and skips IDs with no registration; a
        // value of 4 probes 0, 1, 2 and 3.
        int numRegs= EventRegistration.getHighestRegistrationID();
        page.getBody().addElement((new HeadingElement("All registrations",3).
                                   asFontElement(4).
                                   setFontFace("Helvetica")));
        TableElement table= new TableElement();
        table.setBorder(1).setCellPadding(5);
        addHtmlRow(table,EventRegistration.private_getRegistrationTableHeadings());
        for (int i=0; i<numRegs; ++i) {
          EventRegistration reg= EventRegistration.find(i);
          if (reg != null) {
            addHtmlRow(table,reg.private_toHtml(this));
          }
        }
        page.getBody().
          addElement(table).
          addElement(MarkupElement.BeginParagraph).
          addElement(helpAnchor).
          addElement(MarkupElement.BeginParagraph);
        return true;
      } else {
        page.getBody().addElement(new FontElement("Unknown function: "+escapeHtml(func)).
                                  setFontFace("Helvetica"));
      }
    } catch (Exception e) {
      try {
        showException(e,res.getOutputStream());
      } catch (IOException ie) {}
    }
    return writeHeader;
  }

}

// End: AdminEvents.java
