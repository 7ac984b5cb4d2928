/*
 * Collects small helpers that work only on their arguments. Two suspend calls ask a
 * MediaController for a value through a custom session command. Bit readers walk a
 * ParsableBitArray, mappers build UI models, and view and pager utilities round it out. Each bit
 * reader moves the array's position forward, so the order of calls decides which bits each one
 * sees; skipVectors relies on readVariableBits for its entry count. The view helpers share
 * per-view state kept in a view tag, which getTagState creates on first access and releaseViewTree
 * walks.
 */
package app.ui.compose

import Q0.f_2
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import androidx.collection.ArrayMap
import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.view.descendants
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.session.MediaController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import androidx.paging.compose.collectAsLazyPagingItems
import app.blog.ui.BlogOption
import app.blog.ui.BlogScreenUiState
import app.di.ActivityComponentImpl
import app.di.ViewModelComponentBuilder
import app.mapper.toMovie
import app.model.ContentItem
import app.model.Dashboard
import app.model.UserModel
import app.model.UserPlaylist
import app.movies.MovieGridUiModel
import app.paging.hasResults
import app.paging.isEmptyResult
import app.paging.isLoadingResult
import app.panel.CommentsItem
import app.panel.FavoriteItem
import app.panel.FilmRequestItem
import app.panel.PanelAction
import app.panel.PanelScreenUiState
import app.panel.SizedValue
import app.player.media.CustomCommand
import app.plans.PlansUiModel
import app.ui.components.AppTextField
import app.ui.components.PagerIndicator
import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import coil.compose.AsyncImage
import com.kargadan.nextplayer.core.model.PlayerPreferences
import com.lanterex.data.api.playlist.UserPlaylistResponse
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.api.user.UserDto
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import io.ktor.utils.io.charsets.encodeToByteArray
import kotlinx.coroutines.guava.await
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import java.lang.reflect.Field
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlin.collections.builders.SetBuilder
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/**
 * Parts of the decompiled UiUtils that stay out of the build: copies of library internals
 * (customview-poolingcontainer tags, media3 bit readers, stdlib SetBuilder, pager measuring) and
 * mappers and player helpers of another version of the app. Nothing in the build calls them.
 */
object UiUtilsOutOfBuild {

        /**
         * Returns the object stored under the view's tag id, or creates a T1.a_2 and stores it
         * there first, so repeated calls on one view return the same instance. An object of
         * another type under that id makes the cast throw ClassCastException.
         */
        fun getTagState(view: View): T1.a_2 =
            view.getTag(2131362253) as T1.a_2? ?: T1.a_2().also { view.setTag(2131362253, it) }

        /**
         * Sends the query with empty arguments and suspends until the future completes; await
         * rethrows a failed or cancelled future. Extras without the key read as false.
         */
        suspend fun getSkipSilenceEnabled(controller: MediaController): Boolean {
            val result = controller.sendCustomCommand(
                CustomCommand.GET_SKIP_SILENCE_ENABLED.sessionCommand,
                Bundle.EMPTY
            ).await()
            return result.extras.getBoolean("skip_silence_enabled", false)
        }

        fun readVariableBits(bitArray: ParsableBitArray, a: Int, b: Int, c: Int): Int {
            // Widths above 31 fail here with IllegalArgumentException before any bit is read.
            Assertions.checkArgument(maxOf(maxOf(a, b), c) <= 31)
            // An all-ones section is its escape code, for example 31 for a=5 and 255 for b=8.
            val escapeBits = (1 shl a) - 1
            val nextSectionEscapeBits = (1 shl b) - 1
            // Overflow check of the largest possible value.
            Math.addExact(Math.addExact(escapeBits, nextSectionEscapeBits), 1 shl c)
            // With fewer than a bits left, -1 comes back before any bit is read; in the later
            // branches -1 comes back after bits were already consumed.
            if (bitArray.bitsLeft() >= a) {
                var value = bitArray.readBits(a)
                if (value == escapeBits) {
                    if (bitArray.bitsLeft() < b) {
                        return -1
                    }
                    val nextSectionBits = bitArray.readBits(b)
                    // Sections add up rather than concatenate. With a=5, b=8, c=16: 31 then 10
                    // gives 41, and 31 then 255 gives 286 plus the following 16-bit value.
                    value += nextSectionBits
                    if (nextSectionBits == nextSectionEscapeBits) {
                        if (bitArray.bitsLeft() < c) {
                            return -1
                        }
                        return bitArray.readBits(c) + value
                    }
                }
                return value
            }
            return -1
        }

        /**
         * The choice is by ordinal, so reordering resumeMode's constants changes the result. With
         * 0, a position equal to or past resumeThresholdMs resumes, 1 always resumes, 2 never
         * does, and any other ordinal throws.
         */
        fun shouldResume(preferences: PlayerPreferences, currentPositionMs: Long): Boolean =
            when (preferences.resumeMode.ordinal) {
                0 -> currentPositionMs >= preferences.resumeThresholdMs
                1 -> true
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Skips 11 fixed bits and reads both flags before either optional field, so the 5-bit and
         * 6-bit fields follow the flags in that order; the call consumes 13 bits with no flag set
         * and 24 with both.
         */
        fun skipHeaderFields(bitArray: ParsableBitArray) {
            bitArray.skipBits(3)
            bitArray.skipBits(8)
            val flag1 = bitArray.readBit()
            val flag2 = bitArray.readBit()
            if (flag1) {
                bitArray.skipBits(5)
            }
            if (flag2) {
                bitArray.skipBits(6)
            }
        }

        fun skipVectors(bitArray: ParsableBitArray) {
            // Mode 0 is one 6-bit field, 1 a run of 7-bit entries and 2 variable entries; mode 3
            // reads the count and then consumes nothing more.
            val mode = bitArray.readBits(2)
            var angleBits = 6
            if (mode == 0) {
                bitArray.skipBits(6)
                return
            }
            var selectorBits = 5
            // The count is stored minus one. If too few bits remain, readVariableBits gives -1,
            // the count becomes 0, and modes 1 and 2 consume no entries.
            val vectorCount = readVariableBits(bitArray, 5, 8, 16) + 1
            if (mode == 1) {
                bitArray.skipBits(vectorCount * 7)
                return
            }
            if (mode == 2) {
                val useSmallVectors = bitArray.readBit()
                // One flag sets three widths together: with it, a scale of 1, 7 selector bits and
                // 8 angle bits; without it, 5, 5 and 6.
                val scale = if (useSmallVectors) 1 else 5
                if (useSmallVectors) {
                    selectorBits = 7
                }
                if (useSmallVectors) {
                    angleBits = 8
                }
                var i = 0
                while (i < vectorCount) {
                    val angle: Int
                    // A set lead bit means a 7-bit entry with angle 0, which also rules out the
                    // continuation read below.
                    if (bitArray.readBit()) {
                        bitArray.skipBits(7)
                        angle = 0
                    } else {
                        // Because && short-circuits, the selector is read only when the 2-bit
                        // value is 3.
                        if (bitArray.readBits(2) == 3 && bitArray.readBits(selectorBits) * scale != 0) {
                            bitArray.skipBit()
                        }
                        // Without the flag, a raw 36 gives 180 and takes no extra bits, while a
                        // raw 1 gives 5 and takes both the bit below and a continuation read.
                        angle = bitArray.readBits(angleBits) * scale
                        if (angle != 0 && angle != 180) {
                            bitArray.skipBit()
                        }
                        bitArray.skipBit()
                    }
                    // A flagged vector also covers the next entry.
                    if (angle != 0 && angle != 180 && bitArray.readBit()) {
                        i++
                    }
                    i++
                }
            }
        }

        /**
         * Owner id and name come from the nested author, and movies are converted one by one with
         * toMovie, keeping their order.
         */
        fun toUserPlaylist(playlist: UserPlaylistResponse): UserPlaylist {
            return UserPlaylist(
                id = playlist.id,
                title = playlist.title,
                type = playlist.type,
                ownerId = playlist.author.id,
                ownerName = playlist.author.name,
                coverUrl = playlist.coverUrl,
                movies = playlist.movies.map { movie ->
                    movie.toMovie()
                },
                favoritesCount = playlist.favoritesCount,
                isFavorite = playlist.isFavorite
            )
        }

        fun toPanelUiState(dashboard: Dashboard): PanelScreenUiState {
            val user = dashboard.user
            val stats = dashboard.counts
            val meta = dashboard.meta
            val links = dashboard.links

            // A null counts object yields 0 for every count.
            val filmRequestCount = stats?.requestCount ?: 0
            val watchListCount = stats?.watchListCount ?: 0
            val userListCount = stats?.userListCount ?: 0
            val commentCount = stats?.commentCount ?: 0
            val action = PanelAction.Default
            // The four items keep this order. Only the favorite and user-list items take
            // PanelAction.Default, and the user-list URL is null when links is missing.
            val panelItems = arrayListOf(
                FilmRequestItem(filmRequestCount, "requests"),
                FavoriteItem(watchListCount, action),
                SizedValue(
                    userListCount,
                    false,
                    "user_lists",
                    "\u067e\u0644\u06cc \u0644\u06cc\u0633\u062a\u200c\u0647\u0627",
                    "",
                    "",
                    links?.userListsUrl,
                    action,
                    emptyList(),
                    emptyList(),
                    null
                ),
                CommentsItem(commentCount, 7)
            )
            // A null user or meta gives empty strings, and missing dates reach toPersianDate as
            // empty strings; the last four arguments are two false flags and two zeros.
            return PanelScreenUiState(
                panelItems,
                user?.userName ?: "",
                meta?.mbti ?: "",
                toPersianDate(meta?.joinDate ?: ""),
                toPersianDate(meta?.lastLoginDate ?: ""),
                false,
                false,
                0,
                0
            )
        }

        /**
         * Builds the backing collection, then returns the builder if it holds elements and the
         * shared SetBuilder.Empty otherwise, so every empty result here is the same object.
         */
        fun <E> finishSet(builder: SetBuilder<E>): SetBuilder<E> {
            val backing = builder.backing
            backing.build()
            if (backing.size > 0) {
                return builder
            }
            // Generics are erased and Empty holds no element, so this cast cannot fail at run
            // time.
            @Suppress("UNCHECKED_CAST")
            return SetBuilder.Empty as SetBuilder<E>
        }

        /**
         * The view comes before its descendants. Since getTagState runs for each visited view,
         * every view that had no state gets an empty one attached.
         */
        fun releaseViewTree(view: View) {
            val views = sequence {
                yield(view)
                if (view is ViewGroup) {
                    yieldAll(view.descendants)
                }
            }
            for (child in views) {
                val listeners = getTagState(child).a
                // Entries are visited from the last in the list to the first.
                for (index in listeners.lastIndex downTo 0) {
                    listeners[index].a.c()
                }
            }
        }

        /**
         * On a cache miss, composes the item at index, measures each child with childConstraints
         * and stores the list, so later calls for that index neither compose nor measure. The
         * cache is keyed only by index, so a hit returns placeables measured under the constraints
         * of the earlier call.
         */
        fun measurePage(
            scope: LazyLayoutMeasureScope,
            index: Int,
            childConstraints: Constraints,
            itemProvider: PagerLazyLayoutItemProvider,
            visualPageOffset: Long,
            alignment: Alignment.Vertical,
            layoutDirection: LayoutDirection,
            pageSize: Int,
            placeablesCache: MutableIntObjectMap<List<androidx.compose.ui.layout.Placeable>>
        ): MeasuredPage {
            val orientation = Orientation.Vertical
            val key = itemProvider.getKey(index)
            var placeables = placeablesCache[index]
            if (placeables == null) {
                val measurables = scope.compose(index)
                val size = measurables.size
                val measured = ArrayList<androidx.compose.ui.layout.Placeable>(size)
                for (i in 0 until size) {
                    measured.add(measurables[i].measure(childConstraints))
                }
                placeablesCache[index] = measured
                placeables = measured
            }
            return MeasuredPage(index, pageSize, placeables, visualPageOffset, key, alignment, layoutDirection)
        }

        /**
         * Same round trip as the skip-silence query; extras without the key read as 0.
         */
        suspend fun getAudioSessionId(controller: MediaController): Int {
            val result = controller.sendCustomCommand(
                CustomCommand.GET_AUDIO_SESSION_ID.sessionCommand,
                Bundle.EMPTY
            ).await()
            return result.extras.getInt("audio_session_id", 0)
        }
}
