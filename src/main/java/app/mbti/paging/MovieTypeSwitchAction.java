package app.mbti.paging;

import app.core.Unit;

import com.lanterex.data.repository.movie.MovieTypeRequest;

/**
 * Click action that reports the chosen content type, then sets the two selection flags so exactly
 * one of them is true.
 */
public final class MovieTypeSwitchAction implements U7.a_2 {
    public final U7.d_2 onTypeSelected;
    public final f0.a0 moviesSelected;
    public final f0.a0 seriesSelected;
    // 0 selects movies, anything else selects series.
    public final int kind;

    public MovieTypeSwitchAction(U7.d_2 callback1, f0.a0 mutableState, f0.a0 mutableState2, int i) {
        this.kind = i;
        this.onTypeSelected = callback1;
        this.moviesSelected = mutableState;
        this.seriesSelected = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback is invoked before either flag is updated.
                this.onTypeSelected.invoke(MovieTypeRequest.MOVIES);
                this.moviesSelected.setValue(Boolean.TRUE);
                this.seriesSelected.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.onTypeSelected.invoke(MovieTypeRequest.SERIES);
                this.moviesSelected.setValue(Boolean.FALSE);
                this.seriesSelected.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
