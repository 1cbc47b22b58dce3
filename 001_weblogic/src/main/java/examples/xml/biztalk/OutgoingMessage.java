package examples.xml.biztalk;

/** OutgoingMessage represents an outgoing message in BizTalk format.
 * The actual message format varies, so this represents a 
 * neutral representation that can be bound to any format (DOM, JDOM).
*/

public interface OutgoingMessage {

   /** 
	 * Get namespace of outgoing message.
	 * 
	 * @return String namespace (URI)
    */

   String getNameSpace();

   /** 
	 *Get <from> subnode of <delivery> node, the address attribute.
	 * 
	 @return String address attribute 
    */

   String getFromAddress();

   /** 
	 *Get <from> subnode of <delivery> node, the referenceID attribute.
	 * 
	 @return String referenceID attribute 
    */

   String getFromReferenceID();

   /** 
	 *Get <from> subnode of <delivery> node, the process attribute.
	 * 
	 @return String process attribute 
    */

   String getFromProcess();

   /** 
	 *Get <from> subnode of <delivery> node, the handle attribute.
	 * 
	 @return String handle attribute 
    */

   String getFromHandle();

   /** 
	 *Get <to> subnode of <delivery> node, the address attribute.
	 * 
	 @return String address attribute 
    */

   String getToAddress();

   /** 
	 *Get <to> subnode of <delivery> node, the referenceID attribute.
	 * 
	 @return String referenceID attribute 
    */

   String getToReferenceID();

   /** 
	 *Get <to> subnode of <delivery> node, the process attribute.
	 * 
	 @return String process attribute 
    */

   String getToProcess();

   /** 
	 *Get <to> subnode of <delivery> node, the handle attribute.
	 * 
	 @return String handle attribute 
    */

   String getToHandle();

   /** 
	 *Get <body> subnode as an XML string.
	 * 
	 @return String body node 
    */

   String getBodyAsXML();

   /** 
	 *Get name of document.
	 * 
	 @return String document name
    */

   String getDocName();

   /** 
	 *Get desc of document.
	 * 
	 @return String document desc
    */

   String getDocDesc();

   /** 
	 *Get unique ID for this message.
	 * 
	 @return String unique ID
    */

   String getMsgID();

   /** 
	 *Get message subject for this message.
	 * 
	@return String subject
    */

   String getMsgSubject();

   /** 
	 *Get time when message was generated.
	 * 
	 @return String time
    */

   String getTimeStamp();

   /** 
	 *Set type of message.
	 * 
	 @param String type
    */

   void setType(String t);

   /** 
	 * Set name space of message
    */

   void setNameSpace();

   /** 
	 *Set <from> subnode of <delivery> node, the address attribute.
	 * 
	 @param String address attribute
    */

   void setFromAddress(String attr);

   /** 
	 *Set <from> subnode of <delivery> node, the referenceID attribute.
	 * 
	 @param String referenceID attribute
    */

   void setFromReferenceID(String attr);

   /** 
	 *Set <from> subnode of <delivery> node, the process attribute.
	 * 
	 @param String process attribute
    */

   void setFromProcess(String attr);

   /** 
	 *Set <from> subnode of <delivery> node, the handle attribute.
	 * 
	 @param String handle attribute
    */

   void setFromHandle(String attr);

   /** 
	 *Set <to> subnode of <delivery> node, the address attribute.
	 * 
	 @param String address attribute
    */

   void setToAddress(String attr);

   /** 
	 *Set <to> subnode of <delivery> node, the referenceID attribute.
	 * 
	 @param String referenceID attribute
    */

   void setToReferenceID(String attr);

   /** 
	 *Set <to> subnode of <delivery> node, the process attribute.
	 * 
	 @param String process attribute
    */

   void setToProcess(String attr);

   /** 
	 *Set <to> subnode of <delivery> node, the handle attribute.
	 * 
	 @param String handle attribute 
    */

   void setToHandle(String attr);

   /** 
	 *Set <body> subnode as an XML string.
	 * 
	 @param String body node
    */

   void setBodyAsXML(String body);

   /** 
	 *Get outgoing message as a string (xml).
	 * 
	 @return String body node
    */

   String toString();

   /** 
	 *Class specific format of node.
	 * 
	 @param Object - body node. Use DOM Node for DOM
	 implmentation
    */

   void setBodyAsObject(Object node);

   /** 
	 *Set subject of message 
	 * 
	 @param String Subject
    */

   void setMsgSubject(String subject);

   /** 
	 * Set name and desc of document
	 * 
	 @param String name or description
    */

   void setDocName(String attr);
   void setDocDesc(String attr);

   /** 
	 *Set an ID for this messages
	 * 
	 @param String ID
    */

   void setMsgID(String attr);

   /** 
	 *Set time stamp for this message
    */

   void setTimeStamp();
}
