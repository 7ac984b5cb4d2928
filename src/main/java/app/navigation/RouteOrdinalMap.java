/*
 * Builds int tables that map enum constants to 1-based switch case numbers, once, when the class
 * initializes. The ProfileItem table is indexed by fixed positions, and the MovieTypeRequest table
 * by each constant's runtime ordinal. Every write sits in its own try, so a NoSuchFieldError for
 * one constant leaves that slot at 0 while the rest still fill. The ProfileItem table is assigned
 * to the static field only after all its slots are set, and class initialization makes every
 * reader wait for that.
 */
package app.navigation;

import app.profile.ProfileItem;
import com.lanterex.data.repository.movie.MovieTypeRequest;

// Switch lookup tables built from enum ordinals; the ProfileItem table is the one published.
public abstract class RouteOrdinalMap {
    /**
     * Indexed by ProfileItem ordinal. Each slot holds a 1-based case number, and 0 means the
     * constant has no case here. The array is shared and writable through this public field, so
     * any write changes every later lookup.
     */
    public static final int[] $SwitchMap$app$profile$ProfileItem;

    static {
        // Sized by values().length, so every ProfileItem ordinal has a slot starting at 0. Calling
        // values() also forces ProfileItem to initialize before this table fills.
        int[] profileItemOrdinals = new int[ProfileItem.values().length];
        try {
            // Each ProfileItem slot uses a literal index, so the table stays correct only while
            // ProfileItem keeps the positions these literals assume. Adding or reordering
            // constants shifts which constant each case number lands on.
            profileItemOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading ProfileItem.EditProfile resolves that field. If it is missing at run time,
            // the NoSuchFieldError skips only this slot, and the index written stays a fixed
            // literal either way.
            ProfileItem item = ProfileItem.EditProfile;
            // Ordinal 2 becomes case 2 even though ordinal 1 is numbered later, so case numbers
            // follow this write order, not ordinal order.
            profileItemOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileItem item = ProfileItem.EditProfile;
            // Trace of the finished table: ordinals 0 to 7 hold 1, 3, 2, 0, 4, 5, 7, 6. A constant
            // at ordinal 3 therefore reads 0 and takes a switch's default path, as does any
            // ordinal from 8 up.
            profileItemOrdinals[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileItem item = ProfileItem.EditProfile;
            // Ordinal 3 is never written, so whichever ProfileItem sits there has no case in this
            // table.
            profileItemOrdinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileItem item = ProfileItem.EditProfile;
            // Ordinals 4 and 5 keep case numbers equal to their ordinals, 4 and 5.
            profileItemOrdinals[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileItem item = ProfileItem.EditProfile;
            // Index 7 is the highest written, so ProfileItem must have at least eight constants.
            // With fewer, the ArrayIndexOutOfBoundsException escapes the NoSuchFieldError catch
            // and class initialization fails.
            profileItemOrdinals[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileItem item = ProfileItem.EditProfile;
            // Ordinals 6 and 7 swap as well: 7 gets case 6 and 6 gets case 7.
            profileItemOrdinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Sized by MovieTypeRequest.values().length. Unlike the table above, each index here comes
        // from ordinal(), so reordering MovieTypeRequest constants keeps each constant on its own
        // case number.
        int[] movieTypeOrdinals = new int[MovieTypeRequest.values().length];
        try {
            // Cases run from 1 to 62 in the order written, so MOVIES is 1 and SERIES is 2 whatever
            // their ordinals are. A constant that fails to resolve keeps 0.
            movieTypeOrdinals[MovieTypeRequest.MOVIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.KOREAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.TURKISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.PERSIAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ROMANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.DOCUMENTARY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ANIMATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // SERIES_TOP_250 and FILM_TOP_250 get cases 9 and 10. Each slot is independent, so
            // losing one leaves the numbers of the others unchanged.
            movieTypeOrdinals[MovieTypeRequest.SERIES_TOP_250.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.FILM_TOP_250.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.CRIME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.DRAMA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.HISTORICAL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.WAR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ACTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ADVENTURE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SCIFI.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.MYSTERY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.HORROR.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.FANTASY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.COMEDY.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.FAMILY.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.MUSICAL.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.DETECTIVE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SHORT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SPORTS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.REALITY.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SPORTS_SHOW.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.TALK_SHOW.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.GAME_SHOW.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.MUSIC.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.WESTERN.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.COUP.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.NOIR.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbering starts at 35 with CRIME_SERIES and continues one per write up to
            // NOIR_SERIES at 62.
            movieTypeOrdinals[MovieTypeRequest.CRIME_SERIES.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.DRAMA_SERIES.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.THRILLER_SERIES.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.DOCUMENTARY_SERIES.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.HISTORICAL_SERIES.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.WAR_SERIES.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ACTION_SERIES.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ADVENTURE_SERIES.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SCIFI_SERIES.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.MYSTERY_SERIES.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.HORROR_SERIES.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.FANTASY_SERIES.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ROMANCE_SERIES.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.ANIMATION_SERIES.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.COMEDY_SERIES.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.FAMILY_SERIES.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.MUSICAL_SERIES.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.DETECTIVE_SERIES.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SHORT_SERIES.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SPORTS_SERIES.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.REALITY_TV_SERIES.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.SPORTS_SHOW_SERIES.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.TALK_SHOW_SERIES.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.GAME_SHOW_SERIES.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.MUSIC_SERIES.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.WESTERN_SERIES.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            movieTypeOrdinals[MovieTypeRequest.COUP_SERIES.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            // NOIR_SERIES gets the last case, 62, and any MovieTypeRequest constant not named in
            // this block keeps 0.
            movieTypeOrdinals[MovieTypeRequest.NOIR_SERIES.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        // The field is assigned last so it never refers to a partly filled array. The JVM's class
        // initialization lock makes other threads wait until this block ends before they can read
        // it.
        $SwitchMap$app$profile$ProfileItem = profileItemOrdinals;
    }
}
