// Stand-in for room-rxjava2's androidx.room.EmptyResultSetException (not served here): a Single query found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
