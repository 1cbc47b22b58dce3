package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._129._1716;
import COM.dradevo._145._1803;
import COM.dradevo._166._2021;
import COM.dradevo._23._501;
import COM.dradevo._39._1117;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This is a duplicate-free queue of object ids that is also its own Enumeration. playback returns
 * this same object, and nextElement removes from the front, so enumerating empties the queue.
 */
class _2178 extends Vector implements Enumeration
{
	// ------------------------------------------------------
	// state
	// ------------------------------------------------------

	// set to true after playback begins, false otherwise
	boolean playback = false;
	_1803 compiler;

	UUID pubId;
	PublicationParameters params;
	_2217 pipe;
	_1117 tc;
	// the following is just scratchpad used to access the lsf
	_1716 lsf;

	// ------------------------------------------------------
	// constructor
	// ------------------------------------------------------

	_2178( UUID pub, PublicationParameters p, _2217 pipe )
	{
		pubId = pub;
		params = p;
		this.pipe = pipe;
	}

	void add( UUID objId )
	{
		// Duplicates are ignored, and ids keep the order of their first insertion.
		if (indexOf( objId ) == -1)
			addElement( objId );
	}

	void remove( UUID objId )
	{
		removeElement( objId );
	}

	Enumeration playback( _1117 tc ) throws _324
	{
		this.tc = tc;
		playback = true;
		// compiler and lsf are set up only when there is something to play back. push depends on
		// both.
		if (size() > 0)
			init();
		return this;
	}

	public boolean hasMoreElements() { return (size() > 0); }

	public Object nextElement()
	{
		if (size() <= 0)
			throw new NoSuchElementException();
		Object o = firstElement();
		removeElementAt( 0 );
		return o;
	}

	boolean isPending( UUID id )
	{
		return (indexOf( id ) >= 0);
	}

	// set up the refresh compiler and the log sniff factory
	void init() throws _324
	{
		_701 cm = _700.getFactory().getCurrentContextManager();

		_709 lcc = (_709)cm.getContext("LanguageConnectionContext");
		compiler = (_1803)lcc.getLanguageConnectionFactory().getNodeFactory().getRefreshCompiler(cm);
		_2021 rdbc = (_2021)cm.getContext("RepDbContext");
		lsf = rdbc.getLogSniffFactory();
	}

	DatabaseInstant push( UUID objId )
		throws _324, IOException
	{
		_501 f =
			compiler.compileSelectFilter(pubId, objId, params);

		pipe.pushTearOff( objId, f );

		// This uses the tc given to playback, so push only works after playback has been called.
		return lsf.markAndCommitTransaction( tc );
	}
}
