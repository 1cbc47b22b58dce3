/*
 * Builds a panel holding a label and a JComboBox on a single row, with a JfcComboBoxAdapter bound
 * to the combo box. Options, option map, trigger-on-edit and event settings all pass through to
 * that adapter, and getWebLogicBean returns it. Only the label text is kept on the panel itself.
 */
package weblogic.library.beans;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.Serializable;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JfcComboBox extends JPanel implements Serializable {

	private JLabel label;
	private JComboBox comboBox;
  /**
   * Created in the constructor; every delegating accessor below dereferences it.
   */
  private JfcComboBoxAdapter comboBoxAdapter;


	public JfcComboBox() {
    // Use Gridbag layout
    GridBagLayout layout = new GridBagLayout();
    // One constraints object is reused for both components. GridBagLayout.setConstraints stores a
    // copy, so later changes for the combo box leave the label's settings untouched.
    GridBagConstraints constraints = new GridBagConstraints();

    // Config the container
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.fill = GridBagConstraints.NONE;
    setLayout(layout);

    // Config the label
    constraints.gridwidth = 1;
    // Column 0 holds the label, right-aligned toward the combo box, with 20 pixels of outer left
    // padding and 3 elsewhere.
    constraints.anchor = GridBagConstraints.EAST;
    label = new JLabel("Field");
    constraints.insets = new Insets(3,20,3,3);
    label.setFont(new Font("Serif", Font.PLAIN, 12));
    layout.setConstraints(label, constraints);
    add(label);

    // Config the ComboBox
    constraints.gridx++;
    constraints.weightx = 1.0;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.insets = new Insets(3,3,3,20);
    comboBox = new JComboBox();
    layout.setConstraints(comboBox, constraints);
    add(comboBox);

    // The comboBox Adapter
    comboBoxAdapter = new JfcComboBoxAdapter();
    // The adapter is bound to the combo box only after the box has been created and added to the
    // panel.
    comboBoxAdapter.setJComboBox(comboBox);
	}


  public void setLabel(String text) {
    label.setText(text);
  }


  public String getLabel() {
    return label.getText();
  }


  public void setOptions(String options) {
    comboBoxAdapter.setOptions(options);
  }


  public String getOptions() {
    return comboBoxAdapter.getOptions();
  }


  public void setOptionMap(String map) {
    comboBoxAdapter.setOptionMap(map);
  }


  public String getOptionMap() {
    return comboBoxAdapter.getOptionMap();
  }


  public boolean isTriggerOnEdit() {
    return comboBoxAdapter.isTriggerOnEdit();
  }


  public void setTriggerOnEdit(boolean triggerOnEdit) {
    comboBoxAdapter.setTriggerOnEdit(triggerOnEdit);
  }


	public void setInputEvent(String event) {
		comboBoxAdapter.setInputEvent(event);
	}


	public String getInputEvent() {
		return (comboBoxAdapter.getInputEvent());
	}


	public void setOutputEvent(String event) {
		comboBoxAdapter.setOutputEvent(event);
	}


	public String getOutputEvent() {
		return (comboBoxAdapter.getOutputEvent());
	}


	public WebLogicBean getWebLogicBean() {
		return (comboBoxAdapter);
	}


	/**
	 * When no tooltip is set this returns an empty string, so callers never receive null.
	 */
	public String getToolTipText()
	{
		String s = super.getToolTipText();
		if (s == null)
			return "";
		else
			return (s);
	}



}
