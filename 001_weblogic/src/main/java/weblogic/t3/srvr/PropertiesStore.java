package weblogic.t3.srvr;

import java.util.Dictionary;
import java.util.Properties;

import javax.naming.NameParser;
import javax.naming.NamingException;

import weblogic.jndi.internal.DictionaryNamingStore;
import weblogic.jndi.toolkit.BasicNameParser;
import weblogic.t3.services.Config;
import weblogic.t3.services.Property;

/**

	A NamingStore implementation that presents the contents of the
	server configuration as a flat naming space. Each name component
	is the name of a child of the current node in the configuration
	tree.
	<p>
	If a lookup finds a Property, its configured value is returned.
	If it finds a branch, a PropertiesStore rooted at that branch
	is returned.
**/

class PropertiesStore
  extends DictionaryNamingStore {
	/**
	 * Static and set only by the public constructor. Branch stores created in lookup have no
	 * Config of their own and read Property values through this one.
	 */
	private static Config config;

	/* properties for generating name parsers */
	private static Properties nameProps = new Properties();

	static {
		// A flat syntax makes each name a single component with no hierarchy separators.
		nameProps.put("jndi.syntax.direction", "flat");
	}

	/*	Public property ctor for this context.

		Constructs a naming store using the dictionary returned by
		the configuration as the underlying object. Property objects
		in this table are converted to their configured values on
		lookup. Branches in the property tree are translated back to
		PropertiesStores.

		@param	config	The server configuration.
	 */

	public PropertiesStore(Config config) {
		super(config.configuration(),
		  new BasicNameParser(nameProps));

		this.config = config;
	}

	/**
	 * The NameParser argument is ignored; each branch store builds its own flat parser from
	 * nameProps.
	 */
	private PropertiesStore(Dictionary parent, NameParser p) {
		super(parent,
		  new BasicNameParser(nameProps));
	}

	public Object lookup(String name) throws NamingException {
		Object o = super.lookup(name);

		// Gives the value at index 0 from Config, not the Property object.
		if (o instanceof Property) {
			/* Return the configured value rather than the
			  Property object itself.
			*/
			o = config.getValue(((Property)o).getName(), 0);
		}

		// Any Dictionary result, including a Property value that is one, is wrapped as a store so
		// lookups can go further down. Other values are returned as they are.
		if (o instanceof Dictionary) {
			return new PropertiesStore((Dictionary)o, getNameParser());
		} else {
			return o;
		}
	}
}
