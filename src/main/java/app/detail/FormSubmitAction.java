/*
 * Builds the click handler for two forms, and the constructor used decides which: the movie-detail
 * constructor sets mode 0 and the three-field constructor sets mode 1. Mode 0 checks the movie's
 * download permission and then its subscription flag, showing a short toast when either blocks.
 * Otherwise it raises firstField for films or secondField for other types. Mode 1 passes the three
 * current field strings to the slot callback only when none is blank, and otherwise shows a toast.
 * The shared payload and selection fields hold different types in each mode, so each branch casts
 * them back to what its constructor stored.
 */
package app.detail;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.model.MediaType;
import app.model.MovieDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class FormSubmitAction implements Function0 {
    /**
     * Set only by the constructors, 0 for the movie form and 1 for the three-field form; invoke
     * casts payload and selection according to it.
     */
    public final int mode;
    public final Object payload;
    public final Context context;
    public final Object selection;
    public final MutableState firstField;
    public final MutableState secondField;

    public FormSubmitAction(MovieDetail movie, Context context, DownloadState download, MutableState first, MutableState second) {
        this.mode = 0;
        this.payload = movie;
        this.context = context;
        this.selection = download;
        this.firstField = first;
        this.secondField = second;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                MovieDetail movie = (MovieDetail) payload;
                DownloadState download = (DownloadState) selection;
                // Permission is checked before subscription, so a movie that fails both shows only
                // the first toast.
                boolean allowed = movie.isAllowToDownload();
                MediaType type = movie.getPostType();
                Context context = this.context;
                if (!allowed) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0648\u06cc\u062f!", 0).show();
                } else if (movie.isSubscriptionEnabled()) {
                    Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f!", 0).show();
                } else {
                    // Any download that is not a SuccessResult, including null, skips the
                    // video-link check and goes to the final else.
                    boolean isSuccess = download instanceof SuccessResult;
                    MutableState first = this.firstField;
                    MutableState second = this.secondField;
                    // Every branch sets firstField for Film and secondField for any other type, so
                    // neither an ad nor its video changes the outcome.
                    if (isSuccess) {
                        if (((SuccessResult) download).getData().getVideoLink() != null) {
                            if (type == MediaType.Film) {
                                first.setValue(Boolean.TRUE);
                            } else {
                                second.setValue(Boolean.TRUE);
                            }
                        } else if (type == MediaType.Film) {
                            first.setValue(Boolean.TRUE);
                        } else {
                            second.setValue(Boolean.TRUE);
                        }
                    } else if (type == MediaType.Film) {
                        first.setValue(Boolean.TRUE);
                    } else {
                        second.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Function3 slot = (Function3) payload;
                State third = (MutableState) selection;
                State first = this.firstField;
                State second;
                // The && chain reads secondField only after the first value is non-blank. isBlank
                // is true for empty or all-whitespace text, so "  " counts as missing.
                if (!StringsKt.isBlank((String) first.getValue()) && !StringsKt.isBlank((String) (second = this.secondField).getValue()) && !StringsKt.isBlank((String) third.getValue())) {
                    // The strings are read again from the states here, within the same call, so
                    // slot receives the values that were just checked.
                    slot.invoke((String) first.getValue(), (String) second.getValue(), (String) third.getValue());
                } else {
                    Toast.makeText(this.context, "\u067e\u0631 \u06a9\u0631\u062f\u0646 \u062a\u0645\u0627\u0645 \u0645\u0648\u0627\u0631\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a!", 0).show();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public FormSubmitAction(Context context, Function3 slot, MutableState first, MutableState second, MutableState third) {
        this.mode = 1;
        this.context = context;
        this.payload = slot;
        this.firstField = first;
        this.secondField = second;
        this.selection = third;
    }
}
