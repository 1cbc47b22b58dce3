package weblogic.event.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import weblogic.common.internal.LinkMaker;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.event.actions.Action;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.common.EventTopicDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.t3.srvr.T3Srvr;

/**
 * <p>This is the class that represents a WebLogic event topic. It implements
 * EventTopicDef, and JavaRemoteManageable so that it can be managed.</p>
 */
public class EventTopic implements EventTopicDef,
	JavaRemoteManageable
{
	/** Debugging */

	private static final boolean	debug = false;

	/** All registrations */

	static Hashtable	allRegistrations	= new Hashtable();

	/** Total number of topics */

	static int			totalTopics		= 0;

    public static int getTopicCount() { return totalTopics; }


	/** Delimeter for parsing and building topics */

	static String		DELIM	= new String(".");

	/** Table heading for toHtml */

	static TableRowElement	topicTableHeadings;

	/**
	 *	Subtopics of this topic
	 */

	private Hashtable	subTopics;

	/**
	 *	Registrations for this topic
	 */

	private Hashtable	registrations;

	/**
	 *	Name of this topic, eg the last link of the full name
	 */

	private String		name;

	/**
	 *	Full name of this topic, eg WEBLOGIC.APPLICATION.WEBLOGIC.IIOP etc
	 */

	private String		fullName;

	/**
	 *	Pretty name of this topic. Mostly identical to full name,
	 *	but the root topic simply has a name of "*"
	 */

	private String		prettyName;

	/**
	 *	Parent pointer. null for the root
	 */

	private EventTopic	parent;

	/**
	 *	topic statistics: total deliveries to this topic
	 */

	private int			stat_deliveries;

	/**
	 *	Lifetime of this topic
	 */

	private int			lifetime;

	/**
	 *	Managed object
	 */

	private EventTopicMO	myMO;


	/**
	 * Static methods for manipulating event dot.notation
	 */

	static public String buildTopic( String[] a )
	{
		// Joins the parts with "." and no leading or trailing dot, e.g. {"WEBLOGIC","TIME"} gives
		// "WEBLOGIC.TIME". An empty array gives "".
		String ret = "";
		for ( int i = 0; i < a.length; i++ )
		{
			if ( i != 0 )
				ret += ".";
			ret += a[i];
		}
		return ret;
	}

	static public String[] parseTopic( String s )
	{
		// StringTokenizer skips empty tokens, so "A..B" and ".A.B." both give {"A","B"}, and ""
		// gives an empty array.
		StringTokenizer st = new StringTokenizer( s, DELIM );
		String[] strs = new String[st.countTokens()];
		int i = 0;
		while ( st.hasMoreTokens() )
			strs[i++] = st.nextToken();
		return strs;
	}

	/**
	 *	Returns html table headings for subscriptions to this topic
	 */

	public static HtmlElement private_getTopicTableHeadings()
	{
		// Built on the first call, then the same row is returned to every caller.
		if ( topicTableHeadings == null )
		{
			topicTableHeadings = new TableRowElement()
				.addElement(new TableHeadingElement(
					new FontElement("Topic")
					.setFontFace("Helvetica")).setBgColor("#EEEEEE"))
				.addElement(new TableHeadingElement(
					new FontElement("Registration count")
					.setFontFace("Helvetica")).setBgColor("#FFF0C7"))
				.addElement(new TableHeadingElement(
					new FontElement("Delivery count")
					.setFontFace("Helvetica")).setBgColor("#FFB35A"));
		}

		return topicTableHeadings;
	}

	public HtmlElement private_toHtml( final LinkMaker lm )
	{
		int regcount = getRegistrationCount();

		// The registration count cell is a topic link only when the count is nonzero; zero is
		// shown as plain text.
		TableRowElement tre = new TableRowElement()
			.addElement(new TableDataElement(
				new FontElement(getName())
				.setFontFace("Helvetica")).setBgColor("#EEEEEE"))
			.addElement(new TableDataElement(
				regcount == 0 ? "<font face=\"Helvetica\">" +
				regcount + "</font>" :
				"<font face=\"Helvetica\">" +
				lm.makeTopicLink(getName(),regcount) + "</font>").setBgColor("#FFF0C7"))
			.addElement(new TableDataElement(
				new FontElement(String.valueOf(
				getDeliveryCount()))
				.setFontFace("Helvetica")).setBgColor("#FFB35A"));

		return tre;
	}

	/**
	 *	Returns the name of this topic
	 */

	public String getName()
	{
		return this.prettyName;
	}

	/**
	 *	Returns the short name of this topic, e.g. the name
	 *	of just this topic, not all its ancestors
	 */

	String getSimpleName()
	{
		return this.name;
	}

	/**
	 *	Returns the full name of this topic, e.g. the huge
	 *	dot-delimited string of names of this topic and all
	 *	its ancestors
	 */

	String getFullName()
	{
		return this.fullName;
	}

	/**
	 *	Returns an enumeration of the registrations associated with this topic
	 */

	public Enumeration	getRegistrations()
	{
		return registrations.elements();
	}

	/**
	 *	Returns a count of the subtopics of this topic
	 */

	int getSubTopicCount()
	{
		return (subTopics != null ? subTopics.size() : 0 );
	}

	/**
	 *	Returns the registration count of this topic.
	 */

	public int getRegistrationCount()
	{
		return registrations.size();
	}

	/**
	 *	Returns the delivery count of this topic since startup
	 */

	public int getDeliveryCount()
	{
		return stat_deliveries;
	}

	/**
	 *	Returns an enumeration of the subtopics of this topic
	 */

	public Enumeration getSubTopics()
	{
		if ( subTopics == null )
			return null;

		return subTopics.elements();
	}

	/**
	 * Constructor for a topic without a parent EventTopic. A null
	 * parentFullName makes the root topic.
	 */

	public EventTopic( String parentFullName, String name, int lifetime )
	{
		this.name = name;
		this.lifetime = lifetime;

		// A null parent name makes the root: its full name is just its own name and its pretty
		// name is "*", which find and dump test for.
		if (parentFullName== null )
		{
			this.fullName = name;
			this.prettyName = "*";
		}
		else
		{
			// An empty parent name gives no leading dot, e.g. parent "" and name "WEBLOGIC" give
			// "WEBLOGIC"; parent "WEBLOGIC" and name "TIME" give "WEBLOGIC.TIME".
			if (parentFullName.equals(""))
				this.fullName = name;
			else
				this.fullName = new StringBuffer(parentFullName).append(".").append(name).toString();
			this.prettyName = this.fullName;
		}

		this.registrations = new Hashtable();

		// Counts every constructed topic, root and TimeTopic included; only delete decrements it.
		totalTopics++;
	}

	/**
	 * Upcalled when a subTopic has been added or removed
	 */

	private void membersChanged()
	{
		// Walks up to the root so every ancestor whose managed object exists posts a structure
		// change.
		if ( myMO != null )	// no MO if never gathered
			myMO.postStructureChanged();
		if ( parent != null )
			parent.membersChanged();
	}

	/**
	 * Constructor for a child topic with a parent EventTopic
	 */

	private EventTopic(EventTopic parent, String parentFullName,
		String name, int lifetime)
	{
		this(parentFullName,name,lifetime);
		// The parent is set only after the shared constructor runs. The caller puts the child into
		// the parent's table after this constructor returns.
		this.parent = parent;
		parent.membersChanged();
	}


	/**
	 * Submit into this topic. Eventually, notify all listeners in this
	 * topic
	 */

	private int deliverToRegistrations( EventMessage e, int subTopicDeliveries )
	{
		int count = 0;

		// Hashtable methods lock the table itself, so adding or removing registrations waits until
		// this delivery loop ends.
		synchronized ( this.registrations )
		{
			for ( Enumeration i = registrations.elements();
					i.hasMoreElements(); )
				count += ( (EventRegistration) i.nextElement() ).
					private_submit(e, subTopicDeliveries);

			// Adds the deliveries the registrations report, not the number of events that reached
			// this topic.
			stat_deliveries += count;
		}

		return count;
	}

	/**
	 *	Returns a string representation
	 */

	public String toString( )
	{
		return "[Topic:" + this.prettyName + "]";
	}

	/**
	 * Returns a dump of the tree under this topic
	 */

	public String dump()
	{
		// Recurses through the whole subtree; the registration-to-topic map is appended only at
		// the root, recognised by its "*" name.
		String s = "\nTopic:" + this.prettyName;
		Enumeration x = registrations.elements();

		// Registrations for this topic
		s += "\n\tRegistrations:";

		while ( x.hasMoreElements() )
		{
			EventRegistration esr = (EventRegistration)x.nextElement();
			s += "\n\t" + esr.dump();
		}

		s += "\n";

		// subTopics
		if ( subTopics != null )
		{
			Enumeration y = subTopics.elements();
			while ( y.hasMoreElements() )
				s += ((EventTopic) y.nextElement()).dump();
		}

		// Show the allRegistration int to topic map
		if ( this.prettyName.equals("*" ) )
		{
			Enumeration a = allRegistrations.keys();
			while ( a.hasMoreElements() )
			{
				Integer i = (Integer)a.nextElement();
				s = s + "\nReg #" + i.intValue() + " = " + allRegistrations.get(i);
			}
		}

		return s;
	}

	/**
	 * Calls private topic submit method with a negative topic start
	 */

	public int private_submit( EventMessage e )
	{
		// -1 because submit increments first, so this topic's children are matched against part 0.
		// The event's parts are therefore taken as relative to this topic.
		return submit( e, -1 );
	}

	/**
	 * Submits an event message down the topic tree: first to the
	 * matching child topic, then to all registrations on this topic.
	 * Returns the number of deliveries.
	 */

	private int submit( EventMessage e, int at )
	{
		/* Recurse child for the event */

		int count = 0;

		// Deeper topics deliver first, and their total is passed to this topic's registrations.
		// For example, with "A.B" submitted from the root, the root looks up part 0 "A", A looks
		// up part 1 "B", and B stops because index 2 equals the length.
		if ( subTopics != null && ++at < e.topicParts.length )
		{
			EventTopic child = (EventTopic)subTopics.get(e.topicParts[at]);
			if ( child != null )
				count += child.submit( e, at );
		}

		/* Add regs on this topic */
		count += deliverToRegistrations(e, count);

		// Console logging runs at every topic the event reaches, after its deliveries.
		if ( myMO != null )	// no console logging if never gathered
			myMO.logToConsole( e );

		return count;
	}

	/**
	 * <P> Finds a topic by a dot-delimited name. Returns null if no
	 * such topic exists.</P>
	 */

	public EventTopic find( String f )
	{
		// "*" returns this topic itself; any other name is resolved relative to this topic.
		if ( f.equals("*") )
			return this;
		return find0( parseTopic(f), 0 );
	}

	private EventTopic find0( String[] sp, int at )
	{
		/* return this at the end of the name */
		if ( at == sp.length )
			return this;
		if ( subTopics == null  )
			return null;

		/* try to recurse the find */
		EventTopic s;
		if ( (s = (EventTopic)subTopics.get(sp[at])) == null )
			return null;
		return s.find0( sp, ++at );
	}

	/**
	 * <P> Finds the name of the deepest existing event topic along
	 * the given topic parts.</P>
	 */

	public String private_find( String[] sp )
	{
		return private_find0( sp, 0 );
	}

	/**
	 * Returns the pretty name of the deepest topic that exists along the parts; with no match at
	 * all this is this topic's own name.
	 */
	private String private_find0( String[] sp, int at )
	{
		/* return this at the end of the name */
		if ( at == sp.length )
			return prettyName;
		if ( subTopics == null  )
			return prettyName;

		/* try to recurse the find */
		EventTopic s;
		if ( (s = (EventTopic)subTopics.get(sp[at])) == null )
			return prettyName;
		return s.private_find0( sp, ++at );
	}


	/**
	 *	Finds a registration by its ID
	 */

	public static EventRegistration private_findRegistration( int i )
	{
		// allRegistrations maps an ID to its owning topic; the registration itself is kept in that
		// topic's table under the same key.
		Integer I = new Integer(i);
		EventTopic topic = (EventTopic)allRegistrations.get(I);
		if ( topic == null )
			return null;

		return (EventRegistration)topic.registrations.get(I);
	}

	/**
	 *	Unregisters a registration from its topic
	 */

	public boolean private_unregister( EventRegistration sr )
	{
		// Lookup, global removal and topic removal run in this order, and each one throws
		// NullPointerException when its entry is missing.
		Integer I = new Integer(sr.getID());

		EventTopic topic = (EventTopic)allRegistrations.get(I);
		if ( topic == null )
			throw new NullPointerException("Failed to find all registration");

		if ( allRegistrations.remove(I) == null )
			throw new NullPointerException("Failed to remove all registration");

		if ( topic.registrations.remove(I) == null )
			throw new NullPointerException("Failed to remove topic registration");

		/* self-delete if necessary */
		EventTopic root = T3Srvr.getT3Srvr().eventManager().getRootTopic();
		synchronized( root )
		{
			if ( topic.deletable() )
				topic.parent.delete(topic);
		}

		return true;
	}


	/**
	 *	Adds a new registration under the topic named by its topic parts,
	 *	creating topics as necessary.
	 */

	public int	private_add( EventRegistration sr )
	{
		// Topics created on the way get lifetime 1, so they become prunable once empty. The path
		// is resolved from this topic.
		Integer I = new Integer(sr.getID());
		EventTopic root = T3Srvr.getT3Srvr().eventManager().getRootTopic();
		EventTopic topic;

		// A topic pruned before the registration was added is looked up again.
		while ( true )
		{
			topic = getTopic(sr.topicParts,0,1);

			// Both maps are filled inside one block on allRegistrations.
			synchronized( allRegistrations )
			{
				allRegistrations.put(I, topic );
				topic.addRegistration( I, sr );
			}

			synchronized( root )
			{
				if ( topic.attached() )
					break;
			}

			synchronized( allRegistrations )
			{
				allRegistrations.remove(I);
				topic.registrations.remove(I);
			}
		}

		// Returns the registration ID.
		return I;
	}

	/**
	 * Add a registration to a topic
	 */

	protected void addRegistration(Integer key, EventRegistration sr)
	{
		registrations.put(key, sr);
	}

	/**
	 *	Returns a topic under this topic, creating as necessary.
	 */

	public EventTopic getTopic( String filter, int lifetime )
	{
		// The filter is parsed and resolved relative to this topic.
		return getTopic(parseTopic(filter),0,lifetime);
	}


	/**
	 * Returns a topic branch, creating topics as necessary, while
	 * holding the root topic lock
	 */

	private EventTopic getTopic(String[] sp, int at, int lifetime )
	{
		// Creation is serialised on the root topic's monitor whichever topic this is called on.
		EventTopic et = T3Srvr.getT3Srvr().eventManager().getRootTopic();
		synchronized ( et )
		{
			return getTopic0( sp, at, lifetime );
		}
	}

	/**
	 * Make a whole branch of topics
	 */

	private EventTopic getTopic0(String[] sp, int at, int lifetime )
	{
		/* if we're at end, add or return what we have... */
		if (at == sp.length)
			return this;

		/* need to add a child... */

		/* fetch from topic tree or create one */

		if ( subTopics == null )
			subTopics = new Hashtable();

		// An existing child is reused as is; lifetime applies only to topics created here.
		EventTopic child = (EventTopic)subTopics.get( sp[at] );
		if ( child == null )
		{
			child = new EventTopic(this,this.fullName,
				sp[at],lifetime);
			subTopics.put(sp[at],child);
		}

		/* delegate down... */
		return child.getTopic0( sp, ++at, lifetime );
	}

	/**
	 * Try to delete a topic, returning if successful
	 */

	final boolean delete(EventTopic et)
	{
		// Children are keyed by simple name. Members are reported changed only when something was
		// actually removed.
		Object o = subTopics.remove(et.name);

		if ( o != null )
			membersChanged();
		// Cascades upward: a parent left empty with lifetime 1 removes itself too, stopping at the
		// root, which has no parent. The counter is decremented only while positive.
		if ( o != null && totalTopics-- > 0 )
		{
			if ( deletable() )
				return parent.delete(this);
			return true;
		}

		return false;
	}

	/**
	 * Returns whether this topic is still held by its parent
	 */

	private boolean attached()
	{
		return parent == null || parent.subTopics.get(name) == this;
	}

	/**
	 * Returns whether this topic may be deleted
	 */

	private final boolean deletable()
	{
		// Only lifetime 1 topics are pruned, so the lifetime 2 WEBLOGIC and TIME topics and the
		// parentless root stay.
		if ( this.lifetime == 1 && (subTopics == null ||
				subTopics.size() == 0) &&
				(registrations == null ||
				registrations.size() == 0) &&
				parent != null )
			return true;
		return false;
	}

	// ========================================================= Public EVM API

	/**
	 * <p> Submits an event into this topic.
	 * </p>
	 */

	public String submit( Object msg )
		throws EventGenerationException
	{
		// The event is submitted under this topic's full name.
		return new EventMessage(fullName, msg).submit();
	}

	/**
	 *	Returns a subtopic of this topic
	 */

	public EventTopicDef getEventTopic(String children)
	{
		return getEventTopic(children,1);
	}

	/**
	 *	Returns the event topic that has the following fully delimeted
	 *	children topics from this EventTopic. If this topic
	 *	is 'weblogic.subtopic' and children is 'more.subtopics',
	 *	it will return the topic for 'weblogic.subtopic.more.subtopics'
	 */

	public EventTopicDef getEventTopic(String children, int lifetime)
	{
		return getTopic( children, lifetime );
	}

	/**
	 *	Register a listener for any messages received on this topic that
	 *	satisfy the Evaluate constraint.
	 */

	public EventRegistrationDef register( Evaluate filter, Action action)
		throws EventRegistrationException
	{
		// Defaults: active, deleted on exception, exception count -1.
		return register( filter, action, true, true, -1 );
	}

	/**
	 *	Register a listener for any messages received on this topic that
	 *	satisfy the Evaluate constraint.
	 */

	public EventRegistrationDef register( Evaluate filter, Action action,
			boolean active, boolean deleteOnException, int exceptionCount )
		throws EventRegistrationException
	{
		EventRegistration r = new EventRegistration(this.fullName,
			filter, action, active, deleteOnException, exceptionCount);

		r.register();

		return (EventRegistrationDef) r;
	}

	/**
	 *	Create WEBLOGIC.TIME topic. Consists of time pulse event emitter.
	 */

	public void initTimeTopic()
	{
		// WEBLOGIC is created with lifetime 2 so it is never pruned. TIME is put in directly,
		// replacing any existing TIME child. It is built with parent name "WEBLOGIC", giving
		// "WEBLOGIC.TIME", but it gets no parent pointer, so it is never deletable and no
		// structure change is posted.
		EventTopic wl = getTopic(new String[]
			{ "WEBLOGIC" }, 0, 2 );

		if ( wl.subTopics == null )
			wl.subTopics = new Hashtable();
		TimeTopic timeTopic = new TimeTopic( "WEBLOGIC", "TIME",
			2 );
		wl.subTopics.put("TIME", timeTopic);
	}

	// ======================================================== MO administration

	public BaseManagedObjectDef getManagedObject()
	{
		// Created on first request; until then membersChanged and submit skip all managed object
		// work.
		if ( this.myMO == null )
			this.myMO = new EventTopicMO(this);
		return this.myMO;
	}
}
