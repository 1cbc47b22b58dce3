package COM.telvarel.types;

/**
 * The statistics gathered while a statement ran.
 */
public interface RunTimeStatistics
{
}
