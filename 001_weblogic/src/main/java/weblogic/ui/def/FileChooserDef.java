package weblogic.ui.def;

import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.filechooser.FileSystemView;

import weblogic.utils.model.I18nStringDef;

/**
 * Defines components that allow users to select files from
 * a set of available files.
 */
public interface FileChooserDef extends DialogDef {

  /**
   * Defines the command-name for the component this is to be
   * used as the action command when the component notifies
   * the method it contains.
   * 
   * @param cmd The command string fonr this component
   */
  void setApproveCommand(String cmd);

  /**
   * Gets the command-name for the command button
   *
   * @return The command-name
   */
  String getApproveCommand();

  /**
   * Sets the label of the approve button, which fires the command given to setApproveCommand, from
   * an internationalized string.
   */
  void setApproveLabel(I18nStringDef label);
  /**
   * Sets the cancel button's label from an internationalized string.
   */
  void setCancelLabel(I18nStringDef label);

  /**
   * Gets the fully qualified file name for the selected file
   *
   * @return The fully qualified file name
   */
  String getSelectedFilePath();

  /**
   * Sets the starting file for this component.
   * 
   * @param file The desired file name
   */
  void setSelectedFile(File file);

  /**
   * Gets the current directory for this component.
   *
   * @return The current directory
   */
  File getCurrentDirectory();

  /**
   * Sets the current directory for this component.
   *
   * @param dir The desired directory name
   */ 
  void setCurrentDirectory(File dir);

  /**
   * Sets the operational mode for this component..
   *
   * @param mode The desired file selection mode
   */  
  void setFileSelectionMode(int mode);

  /**
   * FileChooserDef does not extend ActionDef, so this declaration is its only listener hook;
   * approve events carry the approve command.
   */
  void addActionListener(ActionListener l);

  /**
   * Swing FileSystemView that decides which roots and files the chooser presents.
   */
  FileSystemView getFileSystemView();
  void setFileSystemView(FileSystemView fsv);

}
