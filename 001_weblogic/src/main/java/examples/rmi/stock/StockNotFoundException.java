package examples.rmi.stock;

/**
 * Thrown by StockWatch.watch for a name it does not know.
 */
public class StockNotFoundException extends Exception {
  public StockNotFoundException(String name) {
    super(name);
  }
}
