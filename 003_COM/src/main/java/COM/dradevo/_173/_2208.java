package COM.dradevo._173;

import COM.dradevo._140._1865;

/**
 * Pairs a _1865 token with a buffer number.
 */
class _2208
{
	int bufNum;
	_1865 token;

	_2208(int bufNum, _1865 token)
	{
		this.bufNum = bufNum;
		this.token = token;
	}
}
