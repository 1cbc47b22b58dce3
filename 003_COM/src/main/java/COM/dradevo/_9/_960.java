/*
 * Collects aggregate nodes through an iterable list base, can mark every held node for single
 * instantiation, and counts how many of them are distinct.
 */
package COM.dradevo._9;

import COM.dradevo._73._324;
import COM.objectspace.jgl.DListIterator;

public class _960 extends _971 {

	public _960() {
	}

	public void addAggregateNode(_970 aggregateNode) throws _324 {
		add(aggregateNode);
	}

	public void printSubNodes(int depth) {
	}

	void considerUngroupedOptimizations() {
		DListIterator iter = begin();
		while (!iter.atEnd()) {
			((_970) iter.get()).setSingleInstantiation();
			iter.advance();
		}
	}

	public final int numDistinctAggregates() {
		int aggCount = 0;

		DListIterator iter = begin();
		while (!iter.atEnd()) {
			_970 aggNode = (_970) iter.get();
			// Each distinct aggregate adds one, so two distinct and one plain aggregate give 2.
			aggCount += aggNode.isDistinct() ? 1 : 0;
			iter.advance();
		}

		return aggCount;
	}
}
