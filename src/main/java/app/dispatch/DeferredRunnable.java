/*
 * Runnable whose three stored objects are read according to kind. Kind 0 casts them to a
 * MediaPeriodQueue, a builder and a media source id, builds the collection and passes it with the
 * id to the queue's analyticsCollector. Any other kind casts them to a database, a query and an
 * interceptor program, checks each one for null, then calls the query's a().
 */
package app.dispatch;

public final class DeferredRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                MediaPeriodQueue queue = (MediaPeriodQueue)this.first;
                com.google.common.collect.e_2.a_2 builder = (com.google.common.collect.e_2.a_2)this.second;
                androidx.media3.exoplayer.source.i_2.b_2 mediaSourceId = (androidx.media3.exoplayer.source.i_2.b_2)this.third;
                // Dereferences the queue first, so a null first fails here, before the builder is
                // used.
                queue.getClass();
                com.google.common.collect.i_2 periods = builder.i();
                queue.analyticsCollector.f0(periods, mediaSourceId);
                return;
            default:
                q4.l_2 database = (q4.l_2)this.first;
                u4.e_2 query = (u4.e_2)this.second;
                q4.m_2 queryInterceptorProgram = (q4.m_2)this.third;
                xg.j_2.f(database, "this$0");
                xg.j_2.f(query, "$query");
                xg.j_2.f(queryInterceptorProgram, "$queryInterceptorProgram");
                query.a();
                throw null;
        }
    }
}
