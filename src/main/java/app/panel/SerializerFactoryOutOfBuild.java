// The first commit's SerializerFactory whole: its kinds 1 to 22 are serializer providers and values
// of the player's preferences, ktor dates and compose internals (library code and plugin output); only
// kind 0 is built, in SerializerFactory.java. Out of the build.
package app.panel;

import app.mediainfo.ApplicationPreferencesCompanion;
import app.mediainfo.ControlButtonsPosition;
import app.mediainfo.DecoderPriority;
import app.mediainfo.DoubleTapGesture;
import app.mediainfo.FastSeek;
import app.mediainfo.Font;
import app.mediainfo.MediaLayoutMode;
import app.mediainfo.MediaViewMode;
import app.mediainfo.PlayerPreferencesCompanion;
import app.mediainfo.Resume;
import app.mediainfo.ScreenOrientation;
import app.mediainfo.SortBy;
import app.mediainfo.SortOrder;
import app.mediainfo.ThemeConfig;
import app.mediainfo.VideoZoom;

import app.preferences.ConverterLambda;

import com.kargadan.nextplayer.core.model.ApplicationPreferences;
import com.kargadan.nextplayer.core.model.LoopMode;
import com.kargadan.nextplayer.core.model.PlayerPreferences;
import com.lanterex.ui.panel.DashBoardRoute;

import f0.C_2;

import io.ktor.util.date.GMTDate;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import p0.q_2;

import y7.Month;
import y7.WeekDay;

import z.E0_2;
import z.K_2;
import z.t0_2;

/**
 * One U7.Function0 class serves many providers: each instance fixes its kind at construction, and
 * each invoke switches on it. Most branches build a new object on every call, but kind 21 returns
 * an existing field.
 */
public final class SerializerFactory implements U7.Function0 {
    /**
     * Any kind outside 0 to 22 reaches the default branch and gets E0_2(0); no value is rejected.
     */
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override // U7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A serializer for the DashBoardRoute singleton under this serial name, with no
                // annotations; decoding gives back DashBoardRoute.INSTANCE itself.
                return new ObjectSerializer<>("com.lanterex.ui.panel.DashBoardRoute", DashBoardRoute.INSTANCE, new Annotation[0]);
            case 1:
                return Float.valueOf(1.0f);
            case 2: {
                // Unlike the other branches, e() is called on the built object before it is
                // returned.
                q_2 observer = new q_2(new ConverterLambda(14));
                observer.e();
                return observer;
            }
            case 3: {
                ApplicationPreferencesCompanion companion = ApplicationPreferences.Companion;
                // The descriptor's serial name comes from this string, not from the enum class.
                // The constants come from values() in declaration order, and the descriptor's
                // element names are the constants' own names. Cases 4 to 18 follow the same
                // pattern.
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.Sort.By", SortBy.values());
            }
            case 4: {
                ApplicationPreferencesCompanion companion = ApplicationPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.Sort.Order", SortOrder.values());
            }
            case 5: {
                ApplicationPreferencesCompanion companion = ApplicationPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.ThemeConfig", ThemeConfig.values());
            }
            case 6: {
                ApplicationPreferencesCompanion companion = ApplicationPreferences.Companion;
                // A serializer for a list of strings, with each element going through
                // StringSerializer.
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            }
            case 7: {
                ApplicationPreferencesCompanion companion = ApplicationPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.MediaViewMode", MediaViewMode.values());
            }
            case 8: {
                ApplicationPreferencesCompanion companion = ApplicationPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.MediaLayoutMode", MediaLayoutMode.values());
            }
            case 9:
                // Same pattern as the enum cases around it, but without reading a companion first.
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.LoopMode", LoopMode.values());
            case 10: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.Resume", Resume.values());
            }
            case 11: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.FastSeek", FastSeek.values());
            }
            case 12: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.ScreenOrientation", ScreenOrientation.values());
            }
            case 13: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.ControlButtonsPosition", ControlButtonsPosition.values());
            }
            case 14: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.VideoZoom", VideoZoom.values());
            }
            case 15: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                // LoopMode has two providers: kind 9 builds a simple enum serializer under an
                // explicit name, while kind 15 returns the serializer LoopMode.Companion gives.
                return LoopMode.Companion.serializer();
            }
            case 16: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.DoubleTapGesture", DoubleTapGesture.values());
            }
            case 17: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.Font", Font.values());
            }
            case 18: {
                PlayerPreferencesCompanion companion = PlayerPreferences.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.kargadan.nextplayer.core.model.DecoderPriority", DecoderPriority.values());
            }
            case 19: {
                y7.c_2 companion = GMTDate.Companion;
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            }
            case 20: {
                y7.c_2 companion = GMTDate.Companion;
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
            }
            case 21: {
                C_2 foundationValue = androidx.compose.foundation.c_2.a;
                // Returns the field K_2.a rather than a new instance, so every call with kind 21
                // gets whatever that field holds at the time.
                return K_2.a;
            }
            case 22:
                return new t0_2();
            default:
                return new E0_2(0);
        }
    }
}
