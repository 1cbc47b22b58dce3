package utils;

/**
 * The stream methods that read and write one declared type, for msg's code generators.
 */
class typeHandler {
	String reader;
	String writer;

	typeHandler(String reader, String writer) {
		this.reader = reader;
		this.writer = writer;
	}
}
