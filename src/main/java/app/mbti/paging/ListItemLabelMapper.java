/*
 * Maps a list position to an identifying key for one of four item types chosen by kind: an
 * MbtiType code, a PlayItemDto play link, a Movie id or a UserPlaylist id. A position outside the
 * list, or a null code or link, falls back to a string built from the index, so the result is
 * either a String or an Integer.
 */
package app.mbti.paging;

import app.model.Movie;
import app.model.UserPlaylist;

import com.lanterex.data.api.movie.model.PlayItemDto;
import com.lanterex.ui.section.mbtitype.MbtiType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListItemLabelMapper implements Function1<Object, Object> {
    // Selects which item type the list holds.
    public final int kind;
    public final List items;

    public ListItemLabelMapper(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    // Returns the key of the item at the given index, or "index <n>" when there is none.
    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2;
        int i = this.kind;
        // The argument must be a non-null Integer, or the cast or the unboxing throws.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                MbtiType mbtiType = (MbtiType) CollectionsKt.getOrNull(this.items, intValue);
                // getOrNull yields null for a negative or too-large index, so with 16 items index
                // 20 returns "index 20"; a null code does the same.
                return (mbtiType == null || (str2 = mbtiType.getCode()) == null) ? "index " + intValue : str2;
            case 1:
                PlayItemDto playItemDto = (PlayItemDto) CollectionsKt.getOrNull(this.items, intValue);
                return (playItemDto == null || (str = playItemDto.getPlayLink()) == null) ? "index " + intValue : str;
            case 2:
                // Kinds 2 and 3 behave the same; the id is boxed, so the caller gets an Integer
                // rather than a String.
                Movie movie = (Movie) CollectionsKt.getOrNull(this.items, intValue);
                return movie != null ? Integer.valueOf(movie.getId()) : "index " + intValue;
            case 3:
                Movie movie2 = (Movie) CollectionsKt.getOrNull(this.items, intValue);
                return movie2 != null ? Integer.valueOf(movie2.getId()) : "index " + intValue;
            default:
                UserPlaylist userPlaylist = (UserPlaylist) CollectionsKt.getOrNull(this.items, intValue);
                return userPlaylist != null ? Integer.valueOf(userPlaylist.getId()) : "index " + intValue;
        }
    }
}
