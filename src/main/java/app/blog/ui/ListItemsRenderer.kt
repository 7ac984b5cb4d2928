/*
 * Draws the cell for the item at a given index, fetched with source.b and drawn by a card that
 * depends on kind. Kind 0 uses UiUtils.PlaylistItemCard, 1 uses FeatureCard, 2 uses
 * AppUtils.ItemCard and 3 uses productCard for a CommentDto turned into a CommentModel. Kind 4
 * uses SubtitleScreens.drawSelectableRow, 5 uses PaymentComposables.actionCard, and any other
 * value uses RequestSummary. Every branch first adds dirty bits for the index and may skip through
 * composer.V. A null item shows a bordered placeholder box in every kind except 3, which emits
 * nothing for it. The same onClick goes to each card.
 */
package app.blog.ui

import app.model.CommentModel
import app.model.Movie
import app.model.UserModel
import app.panel.PaymentComposables
import app.panel.SubtitleScreens
import app.panel.productCard
import app.preferences.ConverterLambda
import app.theme.AppColors
import app.ui.compose.UiUtils
import app.ui.requests.RequestSummary
import app.ui.util.AppUtils
import com.lanterex.data.api.user.CommentDto

/**
 * source is read only through b(index). Each branch casts the result to Movie?, or to CommentDto?
 * for kind 3, so an item of another type fails the cast. kind 0 to 5 have their own branches, and
 * any other value draws RequestSummary.
 */
class ListItemsRenderer(
    @JvmField val source: N3.c_2,
    @JvmField val onClick: (Movie) -> Unit,
    @JvmField val kind: Int
) : U7.h {

    /**
     * scope is not read in any branch. position must be a Number used as the index, and
     * changedFlags a Number whose bits drive the skip test.
     */
    override fun g(
        scope: Any?,
        position: Any?,
        composition: Any?,
        changedFlags: Any?
    ): Any? {
        // kind selects which card is drawn for the item at the given index
        when (kind) {
            0 -> {
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                // Add the dirty bits for the index, then skip when nothing changed
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                // 0x91 keeps bits 0, 4 and 7, and the test needs 16 and 128 set with bit 0 clear.
                // Flags 128 with d(index) false give 144, which can skip when E() is true. With
                // d(index) true they give 160, and 160 and 0x91 is 128, so the cell is drawn.
                // Index bits are only added when both 0x30 bits were clear.
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    val movie = source.b(index) as Movie?
                    if (movie == null) {
                        // Bordered box shown while the item is null
                        composer.a0(-1189930470)
                        // Kind 0's placeholder differs from the other kinds. It passes 1.0f to
                        // c_2.c and fills with AppColors.surface. Kinds 1, 2, 4, 5 and the else
                        // branch pass 120f to c_2.o and fill with AppColors.placeholder. All of
                        // them pass 180f to c_2.e.
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.c(r0.o_2.a, 1.0f),
                                180f
                            ),
                            AppColors.surface,
                            y0.o_2.a
                        )
                        // The same 12f goes to both N.e_2.a calls, one through s7.f_2.d and one
                        // with the 1f AppColors.outline border. Changing only one of them makes
                        // the two shapes differ.
                        val radius = 12f
                        F.m_2.a(
                            s1.h.e(s7.f_2.d(placeholder, N.e_2.a(radius)), 1f, AppColors.outline, N.e_2.a(radius)),
                            composer,
                            0
                        )
                        composer.p(false)
                    } else {
                        // Each path pairs its a0 call with a p(false) before leaving, and the null
                        // and non-null paths use distinct keys.
                        composer.a0(-1189454930)
                        UiUtils.PlaylistItemCard(movie, null, onClick, composer, 0)
                        composer.p(false)
                    }
                }
            }

            1 -> {
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    // These kinds test for non-null first, the reverse order of kind 0, but still
                    // draw a bordered box when the item is missing.
                    val movie = source.b(index) as Movie?
                    if (movie != null) {
                        composer.a0(1360872408)
                        UiUtils.FeatureCard(movie, onClick, composer, 0)
                        composer.p(false)
                    } else {
                        composer.a0(1361056052)
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.o(r0.o_2.a, 120f),
                                180f
                            ),
                            AppColors.placeholder,
                            y0.o_2.a
                        )
                        val radius = 12f
                        F.m_2.a(
                            s1.h.e(s7.f_2.d(placeholder, N.e_2.a(radius)), 1f, AppColors.outline, N.e_2.a(radius)),
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                }
            }

            2 -> {
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    val movie = source.b(index) as Movie?
                    if (movie != null) {
                        composer.a0(-1343650441)
                        AppUtils.ItemCard(movie, onClick, composer, 0)
                        composer.p(false)
                    } else {
                        composer.a0(-1343446461)
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.o(r0.o_2.a, 120f),
                                180f
                            ),
                            AppColors.placeholder,
                            y0.o_2.a
                        )
                        val radius = 12f
                        F.m_2.a(
                            s1.h.e(s7.f_2.d(placeholder, N.e_2.a(radius)), 1f, AppColors.outline, N.e_2.a(radius)),
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                }
            }

            3 -> {
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    // A null comment draws nothing and opens no a0 group, unlike the placeholder
                    // boxes of the other kinds.
                    val comment = source.b(index) as CommentDto?
                    if (comment != null) {
                        val id = comment.id
                        // Only the username comes from the comment. The other UserModel fields are
                        // fixed values: zeros, empty strings, nulls and false, with 32740 as the
                        // last argument.
                        val user = UserModel(
                            0, "", null, "", comment.username, null, null, null, null, null, null, null,
                            false, 0, 0, 32740
                        )
                        val replyTo = comment.replyTo
                        val replyOnId = comment.replyOnId
                        val story = comment.story
                        val time = comment.time
                        // CommentModel takes id, replyTo, replyOnId, story and time from the DTO
                        // and fixes the rest as null, 0, false, 0 and null. productCard gets null
                        // and the shared onClick with it.
                        productCard(
                            CommentModel(id, user, null, replyTo, replyOnId, story, time, 0, false, 0, null),
                            null,
                            onClick,
                            composer,
                            0
                        )
                    }
                }
            }

            4 -> {
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    val movie = source.b(index) as Movie?
                    if (movie != null) {
                        composer.a0(1763026500)
                        // Two a0 groups are open here. The first p(false) closes the inner one
                        // before drawSelectableRow, and the second closes the outer one.
                        composer.a0(1849434622)
                        var remembered = composer.P()
                        // ConverterLambda(4) has no change key: it is built only when P returns
                        // f0.m_2.a and is reused afterwards.
                        if (remembered === f0.m_2.a) {
                            remembered = ConverterLambda(4)
                            composer.l0(remembered)
                        }
                        val onSelect = remembered as (Any?) -> Unit
                        composer.p(false)
                        SubtitleScreens.drawSelectableRow(movie, false, onClick, onSelect, composer, 3120)
                        composer.p(false)
                    } else {
                        composer.a0(1763324658)
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.o(r0.o_2.a, 120f),
                                180f
                            ),
                            AppColors.placeholder,
                            y0.o_2.a
                        )
                        val radius = 12f
                        F.m_2.a(
                            s1.h.e(s7.f_2.d(placeholder, N.e_2.a(radius)), 1f, AppColors.outline, N.e_2.a(radius)),
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                }
            }

            5 -> {
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    val movie = source.b(index) as Movie?
                    if (movie != null) {
                        composer.a0(1804673377)
                        PaymentComposables.actionCard(movie, onClick, composer, 0)
                        composer.p(false)
                    } else {
                        composer.a0(1804857021)
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.o(r0.o_2.a, 120f),
                                180f
                            ),
                            AppColors.placeholder,
                            y0.o_2.a
                        )
                        val radius = 12f
                        F.m_2.a(
                            s1.h.e(s7.f_2.d(placeholder, N.e_2.a(radius)), 1f, AppColors.outline, N.e_2.a(radius)),
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 5 lands here, so an unexpected value still draws
                // RequestSummary or a placeholder.
                val index = (position as Number).toInt()
                val composer = composition as f0.r_2
                val changed = (changedFlags as Number).toInt()
                val dirty = if (changed and 0x30 == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (dirty and 0x91 == 144 && composer.E()) {
                    composer.V()
                } else {
                    val movie = source.b(index) as Movie?
                    if (movie != null) {
                        composer.a0(-1981660077)
                        RequestSummary(movie, onClick, composer, 0)
                        composer.p(false)
                    } else {
                        composer.a0(-1981475472)
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.o(r0.o_2.a, 120f),
                                180f
                            ),
                            AppColors.placeholder,
                            y0.o_2.a
                        )
                        val radius = 12f
                        F.m_2.a(
                            s1.h.e(s7.f_2.d(placeholder, N.e_2.a(radius)), 1f, AppColors.outline, N.e_2.a(radius)),
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                }
            }
        }
        return Unit
    }
}
