/*
 * Supplies no-argument factories chosen by caseIndex. The results include pager states, a registry
 * with a saved-state binding, object serializers for navigation routes, an enum serializer for
 * MovieTypeRequest, and collection serializers for compute requests and responses. Nothing is
 * cached: cases that construct something build a new object on each call, while the others return
 * true, Unit or null. Any index other than 0 to 28 falls to the list serializer in the last
 * branch.
 */
package app.lambdas

import app.store.ProviderBinding
import executor.RegistryBuilder
import app.mbti.ComputeRequestCompanion
import app.mbti.ComputeResponseCompanion
import app.mbti.FictionalSerializer
import app.navigation.PagingGenrRouteSerializerHolder
import app.navigation.PagingRouteCompanion
import app.navigation.PagingSeriesRouteCompanion
import app.navigation.PagingTop250Companion
import app.navigation.SearchPagingRouteCompanion
import app.savedstate.SavedStateKey
import app.settings.SettingsHolder
import app.sync.OptionalDefault
import app.ui.lazy.PagerDragState
import app.ui.pager.ScrollPagerState
import app.units.LongValue
import com.lanterex.core.ui.navcontroller.AdvanceRoute
import com.lanterex.core.ui.navcontroller.ArtistRoute
import com.lanterex.core.ui.navcontroller.BlogRoute
import com.lanterex.core.ui.navcontroller.ChangeMbtiRoute
import com.lanterex.core.ui.navcontroller.ConnectUsRoute
import com.lanterex.core.ui.navcontroller.EditProfileRoute
import com.lanterex.core.ui.navcontroller.LoginRoute
import com.lanterex.core.ui.navcontroller.Main
import com.lanterex.core.ui.navcontroller.MbtiNavRoute
import com.lanterex.core.ui.navcontroller.MbtiRoute
import com.lanterex.core.ui.navcontroller.PagingGenrRoute
import com.lanterex.core.ui.navcontroller.PagingRoute
import com.lanterex.core.ui.navcontroller.PagingSeriesRoute
import com.lanterex.core.ui.navcontroller.PagingTop250
import com.lanterex.core.ui.navcontroller.SearchPagingRoute
import com.lanterex.core.ui.navcontroller.Splash
import com.lanterex.core.ui.navcontroller.SubscriptionRoute
import com.lanterex.data.api.mbti.ComputeRequest
import com.lanterex.data.api.mbti.ComputeResponse
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * caseIndex is fixed per instance, so one factory object always produces the same kind of value.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter") class ObjectFactory(
    @JvmField val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val value = ReportTextTask.defaultValue
            true
        }

        1 -> Unit
        2 -> SettingsHolder()
        // Both pager state kinds start from the arguments 0, 0.
        3 -> PagerDragState(0, 0)
        4 -> ScrollPagerState(0, 0)
        5 -> androidx.lifecycle.P_2()
        6 -> {
            // The registry is built after its single add, so it holds exactly the ProviderBinding
            // registered under SavedStateKey's class.
            val builder = RegistryBuilder(2)
            val binding = ProviderBinding(3)
            builder.add(SavedStateKey::class, binding)
            builder.build()
        }

        // Each route object gets an ObjectSerializer with the route's fully qualified class name
        // as serial name and no annotations. An object serializer writes an empty structure, so
        // only the type's identity is carried.
        7 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.AdvanceRoute", AdvanceRoute, emptyArray(),
        )

        8 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.ArtistRoute", ArtistRoute, emptyArray(),
        )

        9 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.BlogRoute", BlogRoute, emptyArray(),
        )

        10 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.ChangeMbtiRoute", ChangeMbtiRoute, emptyArray(),
        )

        11 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.ConnectUsRoute", ConnectUsRoute, emptyArray(),
        )

        12 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.EditProfileRoute", EditProfileRoute, emptyArray(),
        )

        13 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.LoginRoute", LoginRoute, emptyArray(),
        )

        14 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.Main", Main, emptyArray(),
        )

        15 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.MbtiNavRoute", MbtiNavRoute, emptyArray(),
        )

        16 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.MbtiRoute", MbtiRoute, emptyArray(),
        )

        17 -> {
            // Cases 17 to 21 each read a paging route's companion and return the same kind of
            // serializer. It is a simple enum serializer for MovieTypeRequest, built from values()
            // in declaration order.
            val companion: PagingGenrRouteSerializerHolder = PagingGenrRoute.Companion
            createSimpleEnumSerializer(
                "com.lanterex.data.repository.movie.MovieTypeRequest",
                MovieTypeRequest.values(),
            )
        }

        18 -> {
            val companion: PagingRouteCompanion = PagingRoute.Companion
            createSimpleEnumSerializer(
                "com.lanterex.data.repository.movie.MovieTypeRequest",
                MovieTypeRequest.values(),
            )
        }

        19 -> {
            val companion: PagingSeriesRouteCompanion = PagingSeriesRoute.Companion
            createSimpleEnumSerializer(
                "com.lanterex.data.repository.movie.MovieTypeRequest",
                MovieTypeRequest.values(),
            )
        }

        20 -> {
            val companion: PagingTop250Companion = PagingTop250.Companion
            createSimpleEnumSerializer(
                "com.lanterex.data.repository.movie.MovieTypeRequest",
                MovieTypeRequest.values(),
            )
        }

        21 -> {
            val companion: SearchPagingRouteCompanion = SearchPagingRoute.Companion
            createSimpleEnumSerializer(
                "com.lanterex.data.repository.movie.MovieTypeRequest",
                MovieTypeRequest.values(),
            )
        }

        22 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.Splash", Splash, emptyArray(),
        )

        23 -> ObjectSerializer(
            "com.lanterex.core.ui.navcontroller.SubscriptionRoute", SubscriptionRoute, emptyArray(),
        )

        24 -> {
            // Reads the current default but always yields null.
            val local = OptionalDefault.current
            null
        }

        // Both cases produce a LongValue starting at 0.
        25 -> LongValue(0)
        26 -> LongValue(0)
        27 -> {
            val companion: ComputeRequestCompanion = ComputeRequest.Companion
            // Serializer for a list of string-to-int maps, as in [{"a":1},{"b":2}] in JSON.
            ArrayListSerializer(
                LinkedHashMapSerializer(
                    StringSerializer,
                    IntSerializer
                )
            )
        }

        28 -> {
            val companion: ComputeResponseCompanion = ComputeResponse.Companion
            // Serializer for a single string-to-int map, as in {"a":1}.
            LinkedHashMapSerializer(StringSerializer, IntSerializer)
        }

        else -> {
            // Every index not matched above gets a list serializer with FictionalSerializer
            // elements.
            val companion: ComputeResponseCompanion = ComputeResponse.Companion
            ArrayListSerializer(FictionalSerializer)
        }
    }
}
