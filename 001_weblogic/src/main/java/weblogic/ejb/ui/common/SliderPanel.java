/*
 * Shows a JSlider inside a titled border, with a centered label underneath that displays the
 * slider's current value as text.
 */
package weblogic.ejb.ui.common;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderPanel extends JPanel {

  private JSlider slider;
  private JLabel valueLabel;

  public SliderPanel(String title, int min, int max, int value) {
    super(new BorderLayout());

    slider = new JSlider(min, max, value);
    add(slider, BorderLayout.NORTH);

    valueLabel = new JLabel(String.valueOf(value));
    add(valueLabel, BorderLayout.CENTER);
    valueLabel.setHorizontalAlignment(JLabel.CENTER);

    setBorder(new TitledBorder(title));

    // The label starts from the constructor's value and is rewritten on each change event,
    // including while the knob is being dragged.
    slider.addChangeListener(
      new ChangeListener() {
        public void stateChanged(ChangeEvent ev) {
          valueLabel.setText(String.valueOf(slider.getValue()));
        }
      }
    );

  }

}
