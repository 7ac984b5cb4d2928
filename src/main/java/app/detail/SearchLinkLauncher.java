/*
 * Opens an external web search for the movie through a VIEW intent. Mode 0 and any other mode go
 * to two different search pages, each given the same query built from the title and year.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.model.MovieDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchLinkLauncher implements Function0 {
    public final int mode;
    public final MovieDetail state;
    public final Context context;

    public SearchLinkLauncher(MovieDetail state, Context context, int mode) {
        this.mode = mode;
        this.state = state;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                MovieDetail movie = state;
                // The title and year are concatenated and encoded into the query.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://subsource.net/search?q=" + Uri.encode(movie.getTitle() + " " + movie.getYear())));
                // If no installed app handles VIEW for this URL, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(intent);
                break;
            default:
                MovieDetail movie1 = state;
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse("https://subf2m.co/subtitles/searchbytitle?query=" + Uri.encode(movie1.getTitle() + " " + movie1.getYear())));
                context.startActivity(intent1);
                break;
        }
        return Unit.INSTANCE;
    }
}
