package COM.dradevo._135;

import COM.dradevo._60._219;
import COM.dradevo._84._640;

import java.util.Enumeration;

//Contains information about a transaction seen in the log during forward
//scan
class _2113 {
	_1762 irs;
	_640 transactionId;
	_219 firstInstant;

	Enumeration getInstantRangeElements() {
		return irs.elements();
	}

	_2113( _640 tranId, _219 firstLogInstant) {
		transactionId = tranId;
    irs = new _1762( firstLogInstant);
    firstInstant = firstLogInstant;
	}

	_640 getTransactionId() {
		return transactionId;
	}

	void extendToInstant( _219 logInstant) {
		irs.extendToInstant( logInstant);
	}

	void rollBackToInstant( _219 lastEffectiveInstant) {
		irs.trimToInstant( lastEffectiveInstant);
	}

	_219 getFirstInstant() {
		return firstInstant;
	}

	boolean endInRange() {
		return irs.endInRange();
	}


	_219 getLastInstant() {
		return irs.getLastInstant();
	}

	public String toString() {
		return new StringBuffer("_2113 - id: ").append(
		             transactionId).append(
		             "irs: ").append(irs).toString();
	}
}
