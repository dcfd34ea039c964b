// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): thrown by findUnique when more than one object matches.
package io.objectbox.exception;

public class NonUniqueResultException extends RuntimeException {
    public NonUniqueResultException(String message) {
        super(message);
    }
}
