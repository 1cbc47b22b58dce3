package COM.dradevo._158;

import COM.dradevo._145._2016;
import COM.dradevo._34._108;
import COM.dradevo._49._402;
import COM.dradevo._68._458;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
	This is the constant action interface for replication actions.
 */
public interface _1904 extends _402, _458 {
	_1905 getHashKey();
	void setHashKey(_1905 key);

	/**	Get an Activation for this execution. */
	_2016 getActivation(_701 cm)
						throws _324;

	void setGeneratedClass(_108 gClass);
}
