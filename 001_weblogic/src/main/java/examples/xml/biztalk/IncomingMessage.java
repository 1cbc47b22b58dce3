package examples.xml.biztalk;

import java.io.Serializable;

/**
 * IncomingMessage represents an incoming business message
 * The actual message may be represented in a number of
 * alternate formats (DOM, JDOM, etc.). This class presents
 * a neutral representation so core logic does not depend on a
 * specific format
*/

public interface IncomingMessage extends Serializable {

   /** 
    * Get message as an XML String.
	* @return String the message
	* @throws BizException on error
    */

   String getXML() throws BizException;

   /** 
    * Get Type associated with this message type.
    * This reflects the payload type of the message.
	* @return String the message type
	* @throws BizException on error
    */

   String getType() throws BizException;

   /** 
    * Get the namespace URI for the paylod.
	* @return String for URI
	* @throws BizException on error
    */

   String getNameSpace() throws BizException;

   /** 
    * Get the namespace URI for the BizTalk messages.
	* @return String for URI
	* @throws BizException on error
    */

   String getBizNameSpace() throws BizException;

   /** 
    * Get <from> subnode of <dellivery> node.  This
	* represents the sender of the message.  
	* This can be a URL or just a user name
	* 
	* @return String 
    */

   String getFromAddress() throws BizException;

	/** 
	 * Get <from> subnode of <dellivery> node.  This
	 * represents the sender of the message.  
	 * This can be a URL or just a user name
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getFromReferenceID() throws BizException;

	 
	/** 
	 * Get <from> subnode of <dellivery> node.  This
	 * represents the sender of the message.  
     * This can be a URL or just a user name
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getFromProcess() throws BizException;

	/** 
	 * Get <from> subnode of <dellivery> node.  This
	 * represents the sender of the message.  
	 * This can be a URL or just a user name
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getFromHandle() throws BizException;

   /** 
	 * Get <to> subnode of <dellivery> node.  This
	 * represents the addressed receiver of the message.  
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getToAddress() throws BizException;

	/** 
	 * Get <to> subnode of <dellivery> node.  This
	 * represents the addressed receiver of the message.  
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getToReferenceID() throws BizException;


   /** 
	 * Get <to> subnode of <dellivery> node.  This
	 * represents the addressed receiver of the message.  
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getToProcess() throws BizException;

	/** 
	 * Get <to> subnode of <dellivery> node.  This
	 * represents the addressed receiver of the message.  
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getToHandle() throws BizException;

	/** 
	 * Get <body> subnode.  Get body as an XML string.
	 * 
	 * @return String 
	 * @throws BizException if not found
	 */

   String getBodyAsXML() throws BizException;

	/** 
	 * Get <body> subnode.  Get body as an DOM document fragment.
	 * Use cast to _DOM specific_ Node type.
	 * 
	 *@return Object type is format dependents for example Node in DOM.
	 * @throws BizException if not found
	 */

   Object getBodyAsObject() throws BizException;

	/** 
	 * Get payload subnode of <body>.  Return object as an DOM document fragment.
	 * Use cast to DOM specific Node type.
	 * 
	 * @return Object 
	 * @throws BizException if not found
	 */

   Object getPayloadAsObject() throws BizException;

	/** 
	 * Create outgoing messages address to sender of 
	 * incoming message.
	 * 
	 * @return OutgoingMessage is blank OutgoingMessage
	 * @throws BizException if not found
	 */

   OutgoingMessage createResponse(String type, String nameSpace) throws BizException;

}
