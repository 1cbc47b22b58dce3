package COM.dradevo._140;

import COM.dradevo._73._324;

public interface _2064
{
	/**
	 * Opening and reading rows may throw _324, but close declares no exception.
	 */
	public	_1903		getNextRow() throws _324;
	public	int				rowCount();
	public	void			open() throws _324;
	public	void			close();
}
