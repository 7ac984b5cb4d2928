/*
 * No-argument action that reports a movie-or-series choice to a callback and then sets two boolean
 * states so that exactly one of them is true.
 */
package app.mbti.paging;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lanterex.data.repository.movie.MovieTypeRequest;

public final class MovieTypeSwitchAction implements Function0<Object> {
    public final Function1 onTypeSelected;
    public final MutableState moviesSelected;
    public final MutableState seriesSelected;
    // 0 selects movies, anything else selects series.
    public final int kind;

    public MovieTypeSwitchAction(Function1 callback1, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.onTypeSelected = callback1;
        this.moviesSelected = mutableState;
        this.seriesSelected = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback runs before the states change, so it still sees the previous
                // selection flags.
                this.onTypeSelected.invoke(MovieTypeRequest.MOVIES);
                this.moviesSelected.setValue(Boolean.TRUE);
                this.seriesSelected.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, negative values included, selects series: for kind 1 the
                // callback gets SERIES, moviesSelected becomes false and seriesSelected becomes
                // true.
                this.onTypeSelected.invoke(MovieTypeRequest.SERIES);
                this.moviesSelected.setValue(Boolean.FALSE);
                this.seriesSelected.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
