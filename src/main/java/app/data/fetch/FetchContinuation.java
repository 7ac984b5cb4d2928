/*
 * Keeps the state of a suspended Fetcher.fetch call: a resume label, the value it was resumed
 * with, and four fields with the same types as fetch's Uri, String, String and boolean parameters.
 * invokeSuspend stores the value, flags the label and calls fetch again with this object.
 */
package app.data.fetch;

import M7.c_2;

import android.net.Uri;

public final class FetchContinuation extends c_2 {
    /**
     * invokeSuspend ORs in 1 << 31, the sign bit, so a label of 2 becomes -2147483646 while its
     * low 31 bits still read 2.
     */
    public int label;
    public Object result;
    public Uri uri;
    public String title;
    public String description;
    public boolean started;

    public FetchContinuation(K7.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // marks the continuation as resumed before re-entering the suspend function
        label |= (1 << 31);
        return fetch.Fetcher.fetch(null, null, null, false, this);
    }
}
