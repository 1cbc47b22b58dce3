The methods of weblogic.common.WLSerializable for a class, with the names
of the columns its fields are stored in, written by utils.dbserializec.
Rule: main.

@start rule: main
  public void writeObject(weblogic.common.WLObjectOutput wloo) throws java.io.IOException {
@write_object  }

  public void readObject(weblogic.common.WLObjectInput wloi)
    throws java.io.IOException, ClassNotFoundException {
@read_object  }

  public static String getColumnName(int column) {
    switch (column) {
@column_names    }
    return null;
  }
@end rule: main
