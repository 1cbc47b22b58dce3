package COM.dradevo._39;

import COM.dradevo._10._905;

/**
 * A stored value that can be ordered, as index keys are.
 */
public interface _148 extends _905, _149
{
}
