package weblogic.ejb.ejbc;

import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.ejb.utils.ui.Utils;
import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementCollection;

/**
 * JDBC persistence type
 */
public class JdbcPersistenceDescriptor extends PersistenceDescriptor
	implements Serializable {

	/** The persistence type. */
	private static final String TYPE = "jdbc";

	/** The name of the table. */
	private String tableName;

	/** Set to true if the database for this EJB is shared with other EJBs. */
	private boolean sharedDB;

	/** The name of the connection pool. */
	private String poolName;
     
	/** The URL of the database driver. */
	private String driverURL;
     
	/** The name of the database driver class. */
	private String driverName;

	/** The attribute map. */
	private Hashtable attributeMap;

	/**
	 * Constructs a JdbcPersistenceDescriptor
	 */
	public JdbcPersistenceDescriptor() {
	
		super(TYPE);

	}

	/**
	 * Constructs a JdbcPersistenceDescriptor, initializing its values based on
	 * 'requestMap'.
	 * @param requestMap The Hashtable of values to initialize from.
	 */
	public JdbcPersistenceDescriptor (Hashtable requestMap) {
		this();
		// Values from requestMap are applied only after this() has fixed the type to "jdbc".
		init(requestMap);
	}

	/**
	 * Returns the name of the table.
	 */
	public String getTableName() {
	
		return tableName;
	
	}

	/**
	 * Sets the name of the table.
	 */	
	public void setTableName(String aTableName) {
	
		tableName = aTableName;
	
	}

	/**
	 * Checks if the database is shared.
	 * @return true if the database is shared.
	 */
	public boolean isSharedDB() {

		return sharedDB;

	}

	/**
	 * Sets whether or not the database is shared.
	 */

	public void setSharedDB(boolean aSharedDB) {

		sharedDB = aSharedDB;

	}

	/**
	 * Returns the name of the connection pool.
	 */
	public String getPoolName() {
	
		return poolName;
	
	}

	/**
	 * Sets the name of the connection pool.
	 */
	public void setPoolName(String aPoolName ) { 
		poolName = aPoolName;
	}


	/** 
	 * Returns the URL of the database driver.
	 */

	public String getDriverURL() { 
	       
		return driverURL;
	}

	/**
	 * Sets the URL of the database driver.
	 */

	public void setDriverURL(String aDriverURL) {
		driverURL = aDriverURL;
	}

	/** 
	 * Returns the name of the database driver.
	 */

	public String getDriverName() { 
	       
		return driverName;
	}

	/**
	 * Sets the name of the database driver.
	 */

	public void setDriverName(String aDriverName) {
		driverName = aDriverName;
	}


	/* map of attributes (fields) to column names for this EJB */
	public Hashtable getAttributeMap() {
		return attributeMap;
	}
	
	public void setAttributeMap(Hashtable map) {
		attributeMap = map;
	}

	public String toString() {

		// StringBuffer.append writes a null String field as "null", so unset fields still show in
		// the output.
		return (new StringBuffer("type(")).append(TYPE).append(") tableName(").append(tableName).append(") isSharedDB(").append(sharedDB).append(") poolName(").append(poolName).append(") driverURL(").append(driverURL).append(") driverName(").append(driverName).append(") attributeMap(")
.append(attributeMap).append(")").toString();

	}

	public void writeTextualDescription (Writer out, int indent) {
		// Any exception, such as a non-String map value failing its cast, is printed and
		// rethrown unchecked, so the output can stop part-way.
		try {
			String descrip = new StringBuffer("(jdbc").append(newLine).toString();

			// Header:
			writeLine(out, makeHeader(indent, descrip));
			indent += 2;

			// Table Name:
			descrip = new StringBuffer(makeKeyColumn(indent, "tableName")).append(getTableName())
				.append(newLine).toString();

			writeLine(out, descrip);

			// Shared db:
			descrip = new StringBuffer(makeKeyColumn(indent, "dbIsShared")).append(isSharedDB() ?
"true" : "false").append(newLine).toString();

			writeLine(out, descrip);

			// pool name and driver
			String pn;
			// A pool name takes precedence; driver URL and name are written only when no pool name
			// is set.
			if ((pn = getPoolName()) != null) { 
				descrip = new StringBuffer(makeKeyColumn(indent, "poolName")).append(pn).append(newLine).toString();

				writeLine(out, descrip);

			} else {
				descrip = new StringBuffer(makeKeyColumn(indent, "driverURL")).append(getDriverURL()).append(newLine).toString();

				writeLine(out, descrip);
				descrip= new StringBuffer(makeKeyColumn(indent, "driverName")).append(getDriverName()).append(newLine).toString();
				writeLine(out, descrip);
			}

			// Attribute map:
				Hashtable ht = getAttributeMap();	

				Enumeration keys = null;
				String attrId = null;

				// Hashtable.keys never returns null, so the section is skipped only when no
				// attribute map is set.
				if ((ht != null) && ((keys = ht.keys()) != null)) {
					descrip = new StringBuffer("(attributeMap").append(newLine).toString();

					// Header:
					writeLine(out, makeHeader(indent, descrip));
					indent += 2;

					// Hashtable enumeration order is unspecified, so entry order can differ
					// between runs.
					while (keys.hasMoreElements()) {
						attrId = (String) keys.nextElement();
	
						// Map values must be String column names; anything else fails this cast.
						descrip = new StringBuffer(makeKeyColumn(indent, attrId)).append((String) ht.get(attrId)).append(newLine).toString(); 

						writeLine(out, descrip);
					}

					indent -= 2;
					descrip = new StringBuffer("); end attributeMap").append(newLine).toString();

					writeLine(out, makeHeader(indent, descrip));

				}

			Hashtable finderDescriptors = getFinderDescriptors();

			if (finderDescriptors != null) {

				Enumeration signatures = finderDescriptors.keys();

				descrip = new StringBuffer("(finderDescriptors").append(newLine).toString();

				// Header:
				writeLine(out, makeHeader(indent, descrip));
				indent += 2;

				while (signatures.hasMoreElements()) {
					String ms = (String) signatures.nextElement();
					QueryExpression qe = (QueryExpression)
finderDescriptors.get(ms);

					// The quoted signature goes on one line, and its quoted expression goes on the
					// next, two columns deeper.
					descrip = new StringBuffer(makeKeyColumn(indent, ("\"" + ms + "\""))).append(newLine)
						.toString();
	
					writeLine(out, descrip);
	
					descrip= new StringBuffer(makeKeyColumn(indent + 2,
									      ("\"" + Utils.expressionToString(qe) + "\""))).append(newLine)
						.toString();

					writeLine(out, descrip);
				}

				// END: finderDescriptors
				indent -= 2;
				descrip= new StringBuffer("); end finderDescriptors").append(newLine).toString();

				writeLine(out, makeHeader(indent, descrip));

			} 
			// Remainder of header:
			indent -= 2;
			
			String hdr = new StringBuffer("); end jdbc").append(newLine).append(newLine).toString();
	
			writeLine(out, makeHeader(indent, hdr));

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * Converts its values into a hashtable, then returns the hashtable.
	 */
	public Hashtable toHashtable () {

		Hashtable retVal = new Hashtable ();

		if (tableName != null)
			retVal.put("tableName", tableName);

		// Stored as the string "true" or "false", unlike attributeMap, which is stored as the
		// Hashtable itself.
		retVal.put("dbIsShared", (new Boolean(isSharedDB())).toString());

		if (poolName != null) { 
			retVal.put("poolName", poolName);

		}

		if (attributeMap != null) 
			retVal.put("attributeMap", attributeMap);


		Hashtable finderDescriptors = getFinderDescriptors();
		if (finderDescriptors == null)
			finderDescriptors = new Hashtable();


		// Defaults are put over the explicit finders, so on a shared signature the default
		// expression wins.
		Hashtable defaultFinderDescriptors = getDefaultFinderDescriptors();
		if (defaultFinderDescriptors == null)
			defaultFinderDescriptors = new Hashtable();

		addToHashtable(defaultFinderDescriptors, finderDescriptors);

		retVal.put("finderDescriptors", finders2strings(finderDescriptors));


		return retVal;
	}

	/**
	 * Converts each QueryExpression value to its string form under the same signature; keys must
	 * be Strings.
	 */
	Hashtable finders2strings(Hashtable ht) { 

		Hashtable strTable = new Hashtable();

		Enumeration keys = ht.keys();

		while (keys.hasMoreElements()) {
			String sig = (String) keys.nextElement();

			QueryExpression qe = (QueryExpression) ht.get(sig);

			String expr = Utils.expressionToString(qe);

			strTable.put(sig, expr);

		}

		return strTable;

	}

	/**
	 * Copies every src entry into dest and replaces values under equal keys; a null src does
	 * nothing, and dest must be non-null when src has entries.
	 */
	public void addToHashtable(Hashtable src, Hashtable dest) {

		if (src == null) return;

		Enumeration keys = src.keys();

		if (keys == null) return;

		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			dest.put(key, src.get(key));
		}

	}

	public void writeXMLDescription (java.io.Writer out, int indent) {
	
	}
 
	/**
	 * Generates a user-readable table with contents about the currently analyzed persistent EJB as
	 * described by this object.
	 * @return A user-readable table with contents about the currently analyzed persistent EJB
	 */
	public String getReview () {
		StringBuffer buf = new StringBuffer();

		// Begin with header message
		buf.append(super.getReview());

		// Show table name:
		buf.append(newLine);
		buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Table name").toString());
		buf.append(newLine);
		buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT).append(
			getTableName()).toString()
		);
		buf.append(newLine);
		buf.append(newLine);

		// Show whether the database is shared:
		buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Shared database").toString());
		buf.append(newLine);
		buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT).append(
			new Boolean(isSharedDB())).toString()
		);
		buf.append(newLine);
		buf.append(newLine);

		String poolName = getPoolName();
		String driver = getDriverName();
		// Here a null or whitespace-only pool name counts as absent. Driver details are shown only
		// when the driver name is also non-blank, so neither may appear.
		if (poolName == null || poolName.trim().equals("")) {
			if (driver != null && !driver.trim().equals("")) {

				// Show actual driver name:
				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Driver name").toString());
				buf.append(newLine);
				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT)
					.append(driver).toString()
				);
				buf.append(newLine);
				buf.append(newLine);
				
				// Show the URL:
				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Driver URL").toString());
				buf.append(newLine);
				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT)
					.append(getDriverURL()).toString()
				);
				buf.append(newLine);

				buf.append(newLine);

			}
		} else {

			// Show the connection pool:
			buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Connection pool").toString());
			buf.append(newLine);
			buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT)
				.append(poolName).toString()
			);
			buf.append(newLine);
			buf.append(newLine);
		} 

		// Show attribute map:
			Hashtable ht = getAttributeMap();	

			Enumeration keys = null;
			String attrId = null;

			if (ht != null) {
				if ((keys = ht.keys()) != null) { 
					// Header:
					buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Field-column mapping").toString());
					buf.append(newLine); 

					while (keys.hasMoreElements()) {
						attrId = (String) keys.nextElement();
						buf.append(makeKeyColumn(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT).append(attrId)
	 						.toString()));
						buf.append((String) ht.get(attrId));
						buf.append(newLine);
						}

				}
				// A blank line follows the mapping section even when the map has no entries.
				buf.append(newLine);
			}

		Hashtable finderDescriptors = getFinderDescriptors();
		if (finderDescriptors != null) {
			Enumeration signatures = finderDescriptors.keys();
			
			// The header is written only when at least one finder exists.
			if (signatures.hasMoreElements()) {
				// Header
				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(getPstoreType().toUpperCase())
					.append(" Finders").toString()
				);
				buf.append(newLine);
			}

			while (signatures.hasMoreElements()) {
				String ms = (String) signatures.nextElement();
				QueryExpression qe = (QueryExpression) finderDescriptors.get(ms);

				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT).append(ms)
					.toString());
				buf.append(newLine);

				buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT)
					.append(REVIEW_KEY_INDENT).append(Utils.expressionToString(qe))
					.toString());
				buf.append(newLine);
			}

		} 

		return buf.toString();
	}

	//////////////////
	// XML Supported
	/////////////////

	/**
	 * Reads the finder signatures and their parsed expressions below the
	 * given element; finders whose expression cannot be parsed are skipped.
	 */
	private Hashtable getFinderDescriptors(Element finderDescriptorsElem) {
 
		Hashtable finderDescriptors = null;
		ElementCollection fdChildMap = new ElementCollection(finderDescriptorsElem);

		// Returns null, not an empty table, when the element has no children.
		if (fdChildMap.getLength() > 0) {

			String finderSig = null;

			finderDescriptors = new Hashtable();
			Element fdElem = null;
			String  exprStr = null;
			QueryExpression expr = null;

			// Iterate through finder descriptors
			for (int i=0; i<fdChildMap.getLength();i++) {

				// Reset on each pass so an expression from an earlier finder cannot be stored
				// under this signature.
				expr = null;

				fdElem = fdChildMap.getChild(i);
				ElementCollection childMap = new ElementCollection(fdElem);	
				finderSig = getBasicElementText(childMap, "SIGNATURE");	

				if ((exprStr = getBasicElementText(childMap, "EXPRESSION"))!= null) {
					try {
						expr = (new QueryParser()).parse(exprStr);
					} catch (Exception e) {
						expr = null;
					}
				} 

				// A finder needs both a signature and a parsed expression. A later duplicate
				// signature replaces the earlier one.
				if ((finderSig != null) && (expr != null)) { 
					finderDescriptors.put(finderSig, expr);
				}
			}
		}
		
		return finderDescriptors;
	}

	/**
	 * Retrieve the element of a jdbc attribute map, as an hashtable 
	 * @param jdbcChildMap The child elements of the Jdbc persistence type.
	 * @return Hashtable The hashtable of the attributes.
	 */

	private Hashtable getAttributeColumnMap(ElementCollection jdbcChildMap) {
		// Get the attribute to column name map
		Hashtable attributeColumnMap = null;
		Object attrObj = jdbcChildMap.item("ATTRIBUTE_MAP");
		Element attrColElem = null;
		Element mapElem = null;
		ElementCollection mapChildMap = null;

		// Only an Element result is used; anything else leaves the map null.
		if (attrObj != null && (attrObj instanceof Element)) {
			attrColElem = (Element)attrObj;
			mapChildMap = new ElementCollection(attrColElem);
			if (mapChildMap.getLength() > 0) {
				attributeColumnMap = new Hashtable();
				// Iterate through attribute map elements
				for (int j=0; j<mapChildMap.getLength();j++) {
					mapElem = mapChildMap.getChild(j);
					ElementCollection elemChildMap = new ElementCollection(mapElem);	
					// Hashtable.put throws NullPointerException on a null key or value, so each
					// mapping needs both ATTRIBUTE and COLUMN_NAME. A later duplicate attribute
					// replaces the earlier one.
					attributeColumnMap.put(
						getBasicElementText(elemChildMap, "ATTRIBUTE"), 
						getBasicElementText(elemChildMap, "COLUMN_NAME")); 
		
				}
			}
		}

		return attributeColumnMap;
	}

	/**
	 * Assigns the values of the element to this class instance.
	 * @param elem The XML Element for this persistence type.
	 */
	public void fromXML(Element elem) {
		ElementCollection childMap = new ElementCollection(elem);
		String value;

		// Get jdbc pstore pool name 
		if ((value = getBasicElementText(childMap, "POOL_NAME"))!= null) {
			setPoolName(value);
		}
		// Get has shared data
		if ((value =
			getBasicElementText(childMap, "IS_SHARED_DB"))!= null) {
			// Boolean(String) gives true only for "true", ignoring case; any other text gives
			// false.
			setSharedDB(new Boolean(value).booleanValue());
		}
		// Get jdbc table name
		if ((value = getBasicElementText(childMap, "TABLE_NAME"))!= null) {
			setTableName(value);
		}

		// Get the attribute column map
		setAttributeMap(getAttributeColumnMap(childMap));
		// Get the finder descriptors 

		Object finderDescriptorsObj = 
			childMap.item("FINDER_DESCRIPTORS");

		// Existing finders are replaced only when the element is present; an element with no
		// children sets them to null.
		if ((finderDescriptorsObj != null) && (finderDescriptorsObj instanceof Element)) {
			Element finderDescriptorsElem = (Element)finderDescriptorsObj;
			setFinderDescriptors(getFinderDescriptors(finderDescriptorsElem));
		}

		
	} 


	/**
	 * Set each element of the attribute names to column attribute map
	 * @param doc The XML Document associated with this persistence
	 * @param elem The parent XML element for this persistence type.
	 */
	private void setAttributeColumnMap(Document doc, Element elem) {
		Hashtable attributeColumnMap = getAttributeMap();
	
		if (attributeColumnMap != null) {
			Enumeration keys = null; 
			keys = attributeColumnMap.keys();

			Element mapElem = createBasicElement(doc, elem, "ATTRIBUTE_MAP");
		
			String attr = null;
			String colName = null;
		
			while (keys.hasMoreElements()) {
		
				attr = null;
				colName = null;
				attr = (String)keys.nextElement();

				// Attributes without a column name produce no ATTRIBUTE_MAPPING element.
				if ((colName = (String)attributeColumnMap.get(attr)) != null) {
					Element attrColElem = createBasicElement(doc, mapElem, "ATTRIBUTE_MAPPING");
		
					// Add attribute element
					createLeafElement(doc, attrColElem, "ATTRIBUTE", attr);
					// Add column name
					createLeafElement(doc, attrColElem, "COLUMN_NAME", colName);
				}
			}
		}
	} 

	/**
	 * Set each element of finders
	 */
	private void setFinderDescriptors(Document doc, Element elem, Hashtable finderDescriptors) {
		if (finderDescriptors != null) {

			Enumeration keys = null; 
			keys = finderDescriptors.keys();

			// The FINDER_DESCRIPTORS element is created even when the table is empty.
			Element	finderDescriptorsElem = createBasicElement(doc, elem, "FINDER_DESCRIPTORS");
		
			String finder = null;
			String expression = null;
			QueryExpression expr;
		
			while (keys.hasMoreElements()) {
		
				finder = null;
				expr = null;

				finder = (String)keys.nextElement();

				if ((expr = (QueryExpression) finderDescriptors.get(finder)) != null) {

					expression = Utils.expressionToString(expr);
					Element	finderElem = createBasicElement(doc, finderDescriptorsElem, "FINDER");
		
					// Add signature element
					createLeafElement(doc, finderElem, "SIGNATURE", finder);
					// Add finder expression string 
					createLeafElement(doc, finderElem, "EXPRESSION", expression);
				}
			}
		}
	} 


	/**
	 * Creates the XML elements for this persistence type.
	 * @param doc The XML Document associated with this persistence
	 * type.
	 * @param elem The XML Element for this persistence type.
	 */
	public void toXML(Document doc, Element elem) {

		// Add element for the jdbc type
		Element	jdbcElem = createBasicElement(doc, elem, "JDBC");

		createLeafElement(doc, jdbcElem, "POOL_NAME", getPoolName());
		createLeafElement(doc, jdbcElem, "IS_SHARED_DB", new Boolean(isSharedDB()).toString());

		createLeafElement(doc, jdbcElem, "TABLE_NAME", getTableName());	

		setAttributeColumnMap(doc, jdbcElem);

		Hashtable finderDescriptors = getFinderDescriptors();
		if (finderDescriptors != null) {
			setFinderDescriptors(doc, jdbcElem, finderDescriptors);
		}

		// The defaults go into a second, separate FINDER_DESCRIPTORS element after the explicit
		// one.
		finderDescriptors = getDefaultFinderDescriptors();
		if (finderDescriptors != null) {
			setFinderDescriptors(doc, jdbcElem, finderDescriptors);
		}


	} 


}
