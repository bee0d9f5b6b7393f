// Stand-in for room-rxjava2's androidx.room.RxRoom (not served here): runs a Room query as an RxJava 2 Single.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /** Runs the query on subscription; a null result fails the Single, as Room's generated code expects. */
    public static <T> Single<T> createSingle(@NonNull final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned empty result set."));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
