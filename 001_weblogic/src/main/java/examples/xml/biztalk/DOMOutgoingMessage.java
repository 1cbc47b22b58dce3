package examples.xml.biztalk;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Notation;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/** 
 * An implementation of the OutgoingMessage interface using DOM 
 * to create BizTalk documents.
 */


public class DOMOutgoingMessage implements OutgoingMessage {
	private String type;
	private String space;	// namespace
	private String toAddress;
	private String toReferenceID;
	private String toProcess;
	private String toHandle;
	private String fromAddress;
	private String fromReferenceID;
	private String fromProcess;
	private String fromHandle;
	private String msgID;
	private String msgSubject;
	private String docName;
	private String docDesc;
	private String body;
	private String timeStamp;
	private StringBuffer doc;
    
	/** 
	 * Get type of message
	 * @return String type
	 */
	
	public String getType() { return type; }
	
	/** 
	 * Get namespace of message
	 * @return String namespace
	 */
	
	public String getNameSpace() { return space; }
	
	/** 
	 * Get FromAddress attribute to Biztalk message
	 * @return String FromAddress
	 */
	
	public String getFromAddress() { return fromAddress; }
	
	/** 
	 * Get FromReferenceID attribute to Biztalk message
	 * @return String FromReferenceID
	 */
	
	public String getFromReferenceID() { return fromReferenceID; }
	
	/** 
	 * Get FromProcess attribute to Biztalk message
	 * @return String FromProcess
	 */
	
	public String getFromProcess() { return fromProcess; }
	
	/** 
	 * Get FromHandle attribute to Biztalk message
	 * @return String FromHandle
	 */
	
	public String getFromHandle() { return fromHandle; }
	
	/** 
	 * Get ToAddress attribute to Biztalk message
	 * @return String ToAddress
	 */
	
	public String getToAddress() { return toAddress; }
	
	/** 
	 * Get ToReferenceID attribute to Biztalk message
	 * @return String ToReferenceID
	 */
	
	public String getToReferenceID() { return toReferenceID; }
	
	/** 
	 * Get ToProcess attribute to Biztalk message
	 * @return String ToProcess
	 */
	
	public String getToProcess() { return toProcess; }
	
	/** 
	 * Get ToHandle attribute to Biztalk message
	 * @return String ToHandle
	 */
	
	public String getToHandle() { return toHandle; }
	
	/** 
	 * Get body of message as XML-encoded String
	 * @return String XML
	 */
	
	public String getBodyAsXML() { return body; }
	
	/** 
	 * Get manifest:document:name element of Biztalk message
	 * @return String name
	 */
	
	public String getDocName() { return docName; }
	
	/** 
	 * Get manifest:document:description element of Biztalk message
	 * @return String description
	 */
	
	public String getDocDesc() { return docDesc; }

	/** 
	 * Get message:messageID element of Biztalk message
	 * @return String message ID
	 */
	
	public String getMsgID() { return msgID; }

	/** 
	 * Get message:subject element of Biztalk message
	 * @return String subject
	 */
	
	public String getMsgSubject() { return msgSubject; }

	/** 
	 * Get message:sent element of Biztalk message
	 * @return String time stamp
	 */
	
	public String getTimeStamp() { return timeStamp; }

	/** 
	 * Set message type
	 * @param String message type
	 */
	
	public void setType(String type) {  this.type = type; }
	
	/** 
	 * Set message namespace to the BizTalk namespace.
	 */
	
	public void setNameSpace() {
		space = "\"urn:schemas-biztalk-org/biztalk_1.xml\"";
	}
	
	/** 
	 * Set FromAddress element of Biztalk message
	 * @param String value
	 */
	
	public void setFromAddress(String attr) { fromAddress = attr; }
	
	/** 
	 * Set FromReferenceID element of Biztalk message
	 * @param String value
	 */
	
	public void setFromReferenceID(String attr) { fromReferenceID = attr; }
	
	/** 
	 * Set FromProcess element of Biztalk message
	 * @param String value
	 */
	
	public void setFromProcess(String attr) { fromProcess = attr; }
	
	/** 
	 * Set FromHandle element of Biztalk message
	 * @param String value
	 */
	
	public void setFromHandle(String attr) { fromHandle = attr; }
	
	/** 
	 * Set ToAddress element of Biztalk message
	 * @param String value
	 */
	
	public void setToAddress(String attr) { toAddress = attr; }
	
	/** 
	 * Set ToReferenceID element of Biztalk message
	 * @param String value
	 */
	
	public void setToReferenceID(String attr) { toReferenceID = attr; }
	
	/** 
	 * Set ToProcess element of Biztalk message
	 * @param String value
	 */
	
	public void setToProcess(String attr) { toProcess = attr; }
	
	/** 
	 * Set ToHandle element of Biztalk message
	 * @param String value
	 */
	
	public void setToHandle(String attr) { toHandle = attr; }
	
	/** 
	 * Set the message body.
	 * @param String XML version
	 */
	
	public void setBodyAsXML(String body)  { this.body = body; }
	
	/** 
	 * Set manifest:document:name element of Biztalk message
	  * @param String name
	 */
	
	public void setDocName(String attr) { docName = attr; }
	
	/** 
	 * Set manifest:document:description element of Biztalk message
	  * @param String description 
	 */
	
	public void setDocDesc(String attr) { docDesc = attr; }
	
	/** 
	 * Set message:messageID element of Biztalk message
	  * @param String message ID 
	 */
	
	public void setMsgID(String attr) { msgID = attr; }
	
	/** 
	 * Set message:subject element of Biztalk message
	  * @param String subject 
	 */
	
	public void setMsgSubject(String attr) { msgSubject = attr; }

	/** 
	 * Set message:sent element of Biztalk message to the current time
	 */
	
	public void setTimeStamp() {
		Calendar cal = new GregorianCalendar();
   
		timeStamp = new String(
        // print string in ISO 8601 format
		 Integer.toString(cal.get(Calendar.YEAR)) + "-" +
		 Integer.toString(cal.get(Calendar.MONTH) + 1) + "-" +
		 Integer.toString(cal.get(Calendar.DAY_OF_MONTH)) + "T" +
		 Integer.toString(cal.get(Calendar.HOUR_OF_DAY)) 
			  + ":" +
		 Integer.toString(cal.get(Calendar.MINUTE)) 
			  + ":" +
		 Integer.toString(cal.get(Calendar.SECOND))
			  + "+" +
		 Integer.toString(cal.get(Calendar.ZONE_OFFSET)/(60*60*1000))
			  );
	}

	
	/** 
	 * Get XML version of Outgoing message.
	   @return string XML version of message.
	 */
	
	public String toString() {

		String nl = "\n";
		
		StringBuffer data = new StringBuffer();

		data.append("<?xml version='1.0'?>" + nl);

		data.append("<biztalk_1 xmlns=" +
			getNameSpace() + ">" + nl);

		data.append(" <header>" + nl);
		data.append("  <delivery>" + nl);
		data.append("   <message>" + nl);
		data.append("    <messageID>"+
				getMsgID() +
				"</messageID>" + nl);
		data.append("    <sent>" +
				getTimeStamp() +
				"</sent>" + nl);
		data.append("    <subject>" +
				getMsgSubject() +
				"</subject>" + nl);
		data.append("   </message>" + nl);

		data.append("   <to>" + nl);
		data.append("    <address>" +
				getToAddress() + 
				"</address>" + nl);
		data.append("    <state>" + nl);
		data.append("     <referenceID>" +
				getToReferenceID() +
				"</referenceID>" + nl);
		data.append("     <process>"+
				getToProcess() +
				"</process>" + nl);
		data.append("     <handle>" +
				getToHandle() +
				"</handle>" + nl);
		data.append("    </state>" + nl);
		data.append("   </to>" + nl);

		data.append("   <from>" + nl);
		data.append("    <address>" +
				getFromAddress() + 
				"</address>" + nl);
		data.append("    <state>" + nl);
		data.append("     <referenceID>" +
				getFromReferenceID() +
				"</referenceID>" + nl);
		data.append("     <process>"+
				getFromProcess() +
				"</process>" + nl);
		data.append("     <handle>" +
				getFromHandle() +
				"</handle>" + nl);
		data.append("    </state>" + nl);
		data.append("   </from>" + nl);
		data.append("  </delivery>" + nl);

		data.append("  <manifest>" + nl);
		data.append("   <document>" + nl);
		data.append("    <name>" +
				getDocName() + 
				"</name>" + nl);
		data.append("    <description>" +
				getDocDesc() +
				"</description>" + nl);
		data.append("   </document>" + nl);
		data.append("  </manifest>" + nl);
		data.append(" </header>" + nl);
		data.append(" <body>" + nl);
		data.append(getBodyAsXML() + nl);
		data.append(" </body>" + nl);
		data.append("</biztalk_1>");
			
		return data.toString();
	}		

	/** 
	 * Set body of message.
	  @param Object is DOM Node of message
	 */
	
	public void setBodyAsObject(Object node) {
		doc = new StringBuffer();
		
		doNode((Node)node);
		
		body = doc.toString();
	}
	
	/** 
	 * Parse DOM tree into a StringBuffer.
	  @param Node is DOM Node to be parsed.
	 */
	
	private void doNode(Node node) {

		short nodeType = node.getNodeType();

		switch (nodeType) {
			case Node.ELEMENT_NODE:                // 1
				doElement((Element)node);
				break;

			case Node.ATTRIBUTE_NODE:              // 2
				doAttr((Attr)node);
				break;

			case Node.TEXT_NODE:                   // 3
				doText((Text)node);
				break;

			case Node.CDATA_SECTION_NODE:         // 4
				doCdata((CDATASection)node);
				break;

			case Node.ENTITY_REFERENCE_NODE:      // 5
				doEntityRef((EntityReference)node);
				break;

			case Node.ENTITY_NODE:                // 6
				doEntity((Entity)node);
				break;

			case Node.PROCESSING_INSTRUCTION_NODE:// 7
				doPI((ProcessingInstruction)node);
				break;

			case Node.COMMENT_NODE:               // 8
				doComment((Comment)node);
				break;

			case Node.DOCUMENT_NODE:              // 9
				doDocument((Document)node);
				break;

			case Node.DOCUMENT_FRAGMENT_NODE:    // 11
				doDocFrag((DocumentFragment)node);
				break;

			case Node.NOTATION_NODE:            // 12
				doNotation((Notation)node);
				break;

			default:    // shouldn't happen
				doError(node);
		}

		doc.append("\n");

		NodeList children = node.getChildNodes();
		int l = children.getLength();
		for (int i = 0; i < l; i++) {
			doNode(children.item(i));
		}

		if (nodeType == Node.ELEMENT_NODE) {
			doc.append("</" + node.getNodeName() + ">");
		}
	}	

	private void doElement(Element elem) {
		doc.append("<" + elem.getNodeName());

		NamedNodeMap attr = elem.getAttributes();
		if (attr != null) {
			doc.append(" ");
			int l = attr.getLength();
			for (int i = 0; i < l; i++) {
				doNode(attr.item(i));
			}
		}
		doc.append(">");
	}

	private void doAttr(Attr attr) {
		doc.append(attr.getNodeName() + "=\"" + attr.getNodeValue() +
			"\" ");
	}

	private void doText(Text text) {
		doc.append(text.getNodeValue());
	}

	private void doCdata(CDATASection cdata) {
		doc.append("<![CDATA[" + cdata.getNodeValue() + "]]>");
	}

	private void doEntityRef(EntityReference ent) {
		doc.append("&" + ent.getNodeValue() + ";");
	}

	private void doEntity(Entity ent) {
		doc.append("<!ENTITY "+ ent.getNodeName() + ">");
	}

	private void doPI(ProcessingInstruction pi) {
		doc.append("<? " + pi.getNodeName() + " " +
			pi.getNodeValue() + "?>");
	}

	// comments are dropped from the output
	private void doComment(Comment comment) {
	}

	private void doDocument(Document document) {
		doc.append("<?xml version='1.0'?>\n");
	}

	private void doDocFrag(DocumentFragment frag) {
	}

	private void doNotation(Notation notation) {
		doc.append("<!NOTATION "+ notation.getNodeName() + " ");
		doc.append(notation.getSystemId());
		doc.append(notation.getPublicId());
		doc.append(" >");
	}

	/* shouldn't happen */

	private void doError(Node node) {
	}
}
