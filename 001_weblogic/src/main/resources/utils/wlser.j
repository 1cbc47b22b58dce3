The methods of weblogic.common.WLSerializable for a class, written by
utils.serializec. Rule: main.

@start rule: main
  public void writeObject(weblogic.common.WLObjectOutput wloo) throws java.io.IOException {
@write_object  }

  public void readObject(weblogic.common.WLObjectInput wloi)
    throws java.io.IOException, ClassNotFoundException {
@read_object  }
@end rule: main
