/*
 * Carries the suspended state of SearchDataSource.search: a PageCache, seven untyped saved values,
 * a ResponseSearch, a Mutex, the resume result and a label. Resuming stores the result, sets the
 * label's sign bit and re-enters search with a null argument and this object.
 */
package search;

import app.cache2.PageCache;
import com.algolia.search.model.response.ResponseSearch;

public final class SearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PageCache L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public ResponseSearch L$8;
    public kotlinx.coroutines.sync.Mutex L$9;
    public Object result;
    public int label;
    public final SearchDataSource this$0;

    public SearchContinuation(SearchDataSource dataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: a label of 1 becomes 1 | 0x80000000, which keeps the low bits and marks the
        // sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
