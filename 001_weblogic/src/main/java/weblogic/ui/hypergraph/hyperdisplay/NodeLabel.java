package weblogic.ui.hypergraph.hyperdisplay;

import weblogic.ui.jfc.JfcLabel;

/**
 *  Class for displaying one or more Hypernode identifiers.
 */
class NodeLabel extends JfcLabel
{

	// ------------------------- CONSTRUCTOR -------------------------

	public NodeLabel()
	{
	}

	/**
	 *  Sets the label text and resizes the label
	 *  to its preferred size.
	 */
	public void setText(String text)
	{
		super.setText(text);
		// Resizing after every text change keeps the label's bounds matched to its current text.
		this.setSize(this.getPreferredSize());
	}
}
