/*
 * Wraps a one-argument callback and a movie detail as a no-argument action. When it runs, kind
 * picks the argument: 0 passes the movie's trail URL, and any other kind passes the whole movie.
 */
package app.detail;

import app.model.MovieDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final Function1 action;
    public final MovieDetail value;

    public CallbackRunner(Function1 action, MovieDetail value, int kind) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 hands over only the URL string, read when the action runs rather than
                // when it was built.
                action.invoke(value.getTrailUrl());
                break;
            case 1:
                action.invoke(value);
                break;
            default:
                action.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
