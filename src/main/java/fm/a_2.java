package fm;

import em.h_2;

import ll.r_2;

import ol.c_2;

/**
 * Serializes the events sent to the wrapped observer: events arriving while another
 * event is being delivered are queued and delivered afterwards. Errors can optionally
 * be delayed until the queued values have been emitted.
 *
 * @param <T> the value type
 */
public final class a_2<T> implements r_2<T>,
        c_2 {
    /** The downstream observer. */
    final r_2<? super T> downstream;
    /** Delay errors until the queued values have been emitted. */
    final boolean delayError;

    /** The upstream disposable. */
    c_2 upstream;

    /** Indicates an emission is going on, guarded by this. */
    boolean emitting;
    /** A holding queue for concurrently arriving events. */
    em.a_2<Object> queue;

    /** Indicates that a terminal event was accepted. */
    volatile boolean done;

    /**
     * Constructs a serializing wrapper around the given observer.
     *
     * @param downstream the observer to wrap
     */
    public a_2(r_2<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Constructs a serializing wrapper around the given observer and
     * optionally delaying the errors till all regular values have been emitted
     * from the internal buffer.
     *
     * @param downstream the observer to wrap
     * @param delayError if true, errors are delayed until all queued values have been emitted
     */
    public a_2(r_2<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void b(c_2 s) {
        // Only when the check accepts s is it stored. This wrapper, not s, goes downstream, so
        // disposal passes through here.
        if (rl.c_2.v(this.upstream, s)) {
            this.upstream = s;

            downstream.b(this);
        }
    }

    @Override
    public void e(T t) {
        // Lock-free fast path. done is volatile, so a terminated wrapper drops values without
        // synchronizing.
        if (done) {
            return;
        }
        // A null value cancels upstream and becomes an error instead of reaching downstream.
        if (t == null) {
            this.upstream.h();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            // Rechecked under the lock, because a terminal event may have arrived after the first
            // check.
            if (done) {
                return;
            }
            // Another delivery is in progress, possibly a reentrant one. The value is queued for
            // that delivery's drain loop, and the queue is created lazily.
            if (emitting) {
                em.a_2<Object> q = queue;
                if (q == null) {
                    q = new em.a_2<>(4);
                    queue = q;
                }
                q.b(h_2.t(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so downstream can call back into this wrapper without
        // deadlock.
        downstream.e(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // Errors after termination never reach downstream; they go to gm.a_2.p instead.
        if (done) {
            gm.a_2.p(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // done is set before queueing, so later events are dropped even while the error
                // still waits in the queue.
                done = true;
                if (emitting) {
                    em.a_2<Object> q = this.queue;
                    if (q == null) {
                        q = new em.a_2<>(4);
                        queue = q;
                    }
                    Object err = h_2.i(t);
                    // With delayError, the error is appended behind the queued values like any
                    // other event.
                    if (delayError) {
                        q.b(err);
                    } else {
                        q.d(err);
                    }
                    return;
                }
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            gm.a_2.p(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void a() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                em.a_2<Object> q = queue;
                if (q == null) {
                    q = new em.a_2<>(4);
                    queue = q;
                }
                q.b(h_2.h());
                return;
            }
            done = true;
            emitting = true;
        }

        // After done is set nothing more can be queued, so completing needs no drain.
        downstream.a();
    }

    @Override
    public void h() {
        upstream.h();
    }

    @Override
    public boolean d() {
        return upstream.d();
    }

    /**
     * Takes the whole queue under the lock and replays it outside. emitting clears only when no
     * queue remains, so no event is stranded.
     */
    void drainLoop() {
        for (;;) {
            em.a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // On a true result the loop ends with emitting still set, so later arrivals keep
            // queueing and are never delivered.
            if (q.a(downstream)) {
                return;
            }
        }
    }
}
