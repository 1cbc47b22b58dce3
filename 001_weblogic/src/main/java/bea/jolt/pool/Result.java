package bea.jolt.pool;

/**
 * The fields a service answered with.
 */
public class Result extends DataSet {
    public Result(int size) {
        super(size, false);
    }
}
