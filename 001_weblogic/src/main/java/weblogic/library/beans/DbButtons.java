package weblogic.library.beans;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
* Bean to display a group of buttons to manipulate an
* InfoBus DbRecord.  The purpose of the DbButtons Bean
* is to simplify the construction of applets that use
* connected DbRecords and InfoBus datasources.  The buttons
* signal the DbRecord to accept or undo changes made from
* the user interface, or to ignore updates from the InfoBus
* datasource.
*
*/

public class DbButtons
	extends JPanel
{
	private JfcButton searchButton;
	private JfcButton clearButton;
	private JfcButton updateButton;
	private JfcButton deleteButton;

	/**
	 * Stays empty until setTableEvent runs; the buttons carry no event names before that.
	 */
	private String tableEvent = "";

	/**
	 * Lays the four buttons out in one row. Each add moves gridx one column right, weightx 1.0
	 * shares spare width evenly, and HORIZONTAL fill stretches each button across its cell.
	 */
	public DbButtons()
	{
		// create layout manager
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		// Leaves a 5-pixel gap on every side of each button.
		Insets insets = new Insets(5, 5, 5, 5);

		setLayout(gbl);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = insets;
		gbc.weighty = 0.0;
		gbc.weightx = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.SOUTH;

		// Add Search button
		searchButton = new JfcButton();
		gbl.setConstraints(searchButton, gbc);
		add(searchButton);
		searchButton.setText("Search");
		searchButton.setToolTipText("Execute a database query");
		++gbc.gridx;

		// Add Clear button
		clearButton = new JfcButton();
		gbl.setConstraints(clearButton, gbc);
		add(clearButton);
		clearButton.setText("Clear");
		clearButton.setToolTipText("Clear the data displayed in this panel");
		++gbc.gridx;

		// Add Update button
		updateButton = new JfcButton();
		gbl.setConstraints(updateButton, gbc);
		add(updateButton);
		updateButton.setText("Update");
		updateButton.setToolTipText("Update the database record");
		++gbc.gridx;

		// Add Delete button
		deleteButton = new JfcButton();
		gbl.setConstraints(deleteButton, gbc);
		add(deleteButton);
		deleteButton.setText("Delete");
		deleteButton.setToolTipText("Delete the database record");
		++gbc.gridx;
	}

	/**
	* Sets the name of the event used to send requests to the
	* InfoBus DbRecord.  When the user presses a button, this
	* name associated with the action will be used to create
	* an event that is sent to the DbRecord.  A <b>search</b> 
	* action, for example, will generate a <b>.search</b> event.
	*/
	public void setTableEvent(String value)
	{
		// Each button listens for and sends the same name: the value plus a suffix. For "orders"
		// the Search button uses "orders.search". A null value yields "null.search" through string
		// concatenation.
		tableEvent = value;

		// Search button
		searchButton.setInputEvent(value + ".search");
		searchButton.setOutputEvent(value + ".search");
		searchButton.setEnable(1);

		// Clear button
		clearButton.setInputEvent(value + ".clear");
		clearButton.setOutputEvent(value + ".clear");
		clearButton.setEnable(1);

		// Update button
		updateButton.setInputEvent(value + ".update");
		updateButton.setOutputEvent(value + ".update");
		updateButton.setEnable(1);

		// Delete button
		deleteButton.setInputEvent(value + ".delete");
		deleteButton.setOutputEvent(value + ".delete");
		deleteButton.setEnable(1);
	}

	/**
	* Returns the name provided for the event used to send
	* requests to the InfoBus DbRecord.  
	*/
	public String getTableEvent()
	{
		return tableEvent;
	}

}
