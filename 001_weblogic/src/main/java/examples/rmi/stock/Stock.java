package examples.rmi.stock;

import java.io.Serializable;

/**
 * A stock as StockWatch returns it by value.
 */
public class Stock implements Serializable {
}
