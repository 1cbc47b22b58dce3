package examples.xml.biztalk;

import java.io.IOException;
import java.io.StringReader;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.xml.dom.DOMParser;
import weblogic.xml.dom.DOMParserException;

/**
 * An implementation of the IncomingMessage interface using DOM to
 * access the appropriate parts of the BizTalk xml document.
 *
 */


public class DOMIncomingMessage implements IncomingMessage {
	private static final String NODE_BIZTALK = "biztalk_1";
	private static final String NODE_HEADER = "header";
	private static final String NODE_DELIVERY = "delivery";
	private static final String NODE_BODY = "body";

	private static final String NODE_FROM = "from";
	private static final String NODE_TO = "to";

	private static final String NODE_PROCESS = "process";
	private static final String NODE_ADDRESS = "address";
	private static final String ATTRIBUTE_XMLNS = "xmlns";
	private static final String NODE_HANDLE = "handle";
	private static final String NODE_REFERENCE_ID = "referenceID";

	// intermediate DOM nodes: don't seralize these
	private transient Node bizNode;
	private transient Node docNode;
	private transient Node toNode;
	private transient Node fromNode;
	private String  bizDoc;

	/**
	 * Constructor. 
	 * @param doc BizTalk document in string format.
	 */

	public DOMIncomingMessage(String doc) {
		this.bizDoc = doc;
	}

	/**
	 * Do the parsing and break doc into DOM nodes we can 
	 * work with
	 * @throws BizException on parse error
	 */

	private void parsedoc() throws BizException {

		StringReader sr = new StringReader(bizDoc);

		DOMParser parser = DOMParser.getDOMParser("com.sun.xml.parser.Parser");
		try {
			docNode = parser.getDocument(sr);
			bizNode = docNode.getFirstChild();
		} catch (IOException ioe) {
			throw new BizException(ioe.getMessage());
		} catch (DOMParserException dpe) {
			throw new BizException(dpe.getMessage());
		}
	}

	/** 
	 * Get any node by name.
	 * 
	 * @param String nodeName
	 * @return Node - returns null if get failed
	 */

	private Node findNode(String nodeName) {

		NodeList children = bizNode.getChildNodes();
		int             n  = children.getLength();
		while (--n >= 0) {
			Node node = children.item(n);
			if (node.getNodeName().equals(nodeName)) {
				return node;
			}
		}
		return null;
	}

	/** 
	 * Get any node by name off of another node.
	 * 
	 * @param Node parent
	 * @param String nodeName
	 * @return Node - returns null if get failed
	 */

	private Node findNode(Node parent, String nodeName) {

		NodeList children = parent.getChildNodes();

		if (children != null) {	
			int             n = children.getLength();
			while (--n >= 0) {
				Node node = children.item(n);
				if (node.getNodeName().equals(nodeName)) {
					return node;
				}
			}
		}
		return null;
	}

	/** 
	 * Get the unparsed BizTalk document in XML format String format.
	 * 
	 * @return String XML biztalk document.
	 * @throws BizException on parse error
	 */

	public String getXML() throws BizException {
		if (bizDoc == null) {
			throw new BizException("Empty XML string");
		}

		return bizDoc;
	}

	/** 
	 * Get type of message from Biztalk document.
	 * 
	 * @return String payload type.
	 * @throws BizException on parse error
	 */

	public String getType() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			throw new BizException("Parse failure");
		}

		Node body = findNode(NODE_BODY);
		if (body != null) {
			NodeList children = body.getChildNodes();
			if (children != null) {
				int l = children.getLength();
				for(int i = 0; i < l; i++) {
					Node child = children.item(i);

					// get first type Node

					if (child.getNodeType() == Node.ELEMENT_NODE) {
						// payload type: should have name space
						return child.getNodeName();
					}
				}
			} else {
				throw new BizException("No payload");
			}
		} else {
			throw new BizException("No body");
		}

		throw new BizException("Invalid payload");
	}

	/** 
	 * Get namespace of payload from Biztalk message.
	 * 
	 * @return String namespace.
	 * @throws BizException on parse error
	 */

	public String getNameSpace() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		String ns = null;

		Node body = findNode(NODE_BODY);

		if (body != null) {
			NodeList children = body.getChildNodes();
			if (children != null) {
				int l = children.getLength();
				for(int i = 0; i < l; i++){
					Node child = children.item(i);
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						NamedNodeMap attr=child.getAttributes();
						if (attr != null) {
							Node anode = attr.getNamedItem(ATTRIBUTE_XMLNS);
							if (anode != null) {
								ns = anode.getNodeValue();
								break;
							}
						}
					}
				}
			}
		}

		return ns;
	}

	/** 
	 * Get namespace from Biztalk message.
	 * 
	 * @return String namespace.
	 * @throws BizException on parse error
	 */

	public String getBizNameSpace() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		String ns=null;
		NamedNodeMap attr  = bizNode.getAttributes();

		if (attr != null) {

			Node anode = attr.getNamedItem(ATTRIBUTE_XMLNS);

			if (anode != null) {
				ns = anode.getNodeValue();
			}
		}

		return ns;
	}

	/** 
	 * Utility function for finding nodes inside 
	 * the <from> node.
	 * @param nodeName Name of node to return
	 * @return String value of node
	 */


	private String getFromNodeAttribute(String nodeName) {
		String nodeValue = null;

		if (fromNode == null) {
			Node header = findNode(NODE_HEADER);
			if (header != null) {
				Node delivery = findNode(header, NODE_DELIVERY);
				if (delivery != null) {
					fromNode = findNode(delivery, NODE_FROM);
				}
			}
		}

		if (fromNode != null) {

			Node childNode = findNode(fromNode, nodeName);
			if (childNode != null) {
				NodeList children = childNode.getChildNodes();
				if (children != null && children.getLength() > 0) {
					nodeValue = 
						children.item(0).getNodeValue();
				}
			}
		}
		return nodeValue; 
	}

	/** 
	 * Get <address> attribute of <from> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getFromAddress() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getFromNodeAttribute(NODE_ADDRESS);
	}

	/** 
	 * Get referenceID attribute of <from> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getFromReferenceID() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getFromNodeAttribute(NODE_REFERENCE_ID);
	}

	/** 
	 * Get process attribute of <from> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getFromProcess() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getFromNodeAttribute(NODE_PROCESS);
	}

	/** 
	 * Get handle attribute of <from> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getFromHandle() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getFromNodeAttribute(NODE_HANDLE);
	}

	/** 
	 * Utility function for finding nodes inside 
	 * the <to> node.
	 * @param nodeName Name of node to return
	 * @return String value of node
	 */


	private String getToNodeAttribute(String nodeName) {
		String nodeValue = null;

		if (toNode == null) {
			Node header = findNode(NODE_HEADER);
			if (header != null) {
				Node delivery = findNode(header, NODE_DELIVERY);
				if (delivery != null) {
					toNode = findNode(delivery, NODE_TO);
				}
			}
		}

		if (toNode != null) {

			Node childNode = findNode(toNode, nodeName);
			if (childNode != null) {
				NodeList children = childNode.getChildNodes();
				if (children != null && children.getLength() > 0) {
					nodeValue = 
						children.item(0).getNodeValue();
				}
			}
		}
		return nodeValue; 
	}

	/** 
	 * Get <address> attribute of <to> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getToAddress() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getToNodeAttribute(NODE_ADDRESS);
	}

	/** 
	 * Get referenceID attribute of <to> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getToReferenceID() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getToNodeAttribute(NODE_REFERENCE_ID);
	}

	/** 
	 * Get process attribute of <to> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getToProcess() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getToNodeAttribute(NODE_PROCESS);
	}

	/** 
	 * Get handle attribute of <to> node
	 * @return String value of node
	 * @throws BizException on parse error
	 */

	public String getToHandle() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		return getToNodeAttribute(NODE_HANDLE);
	}

	/** 
	 * Get body of Biztalk message as XML string.
	 * @return String value of XML message
	 * @throws BizException on parse error
	 */

	public String getBodyAsXML() throws BizException {
		// not implmented

		throw new BizException("getBodyAsXML: no implmented");
	}

	/** 
	 * Get body of Biztalk message as DOM node
	 * @return Object DOM Node of message body (use cast to convert)
	 * @throws BizException on parse error
	 */

	public Object getBodyAsObject() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		Node body = findNode(NODE_BODY);
		return body;
	}

	/** 
	 * Get paylod of Biztalk message as DOM node. 
	 * @return Object DOM Node of message payload (use cast to convert)
	 * @throws BizException on parse error
	 */

	public Object getPayloadAsObject() throws BizException {

		if (bizNode == null) {
			parsedoc();
		}

		if (bizNode == null) {
			return null;
		}

		Node body = findNode(NODE_BODY);
		if (body != null) {
			NodeList children = body.getChildNodes();
			if (children != null) {
				int l = children.getLength();
				for(int i = 0; i < l; i++){
					Node child = children.item(i);
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						return child;
					}
				}
			}
		}

		return null;
	}

	/** 
	 * Create a response for this message. 
	 * @return OutgoingMessage
	 * @param  String       type of incoming message
	 * @param  String 	namespace of message
	 * @throws BizException on parse error
	 */

	public OutgoingMessage createResponse(String type, String ns)
			throws BizException {
		if (bizNode == null) {
			parsedoc();
		}

		// not implemented

		throw new BizException("createResponse: not implemented");
	}
}
