package app.store

// Out of the build: kinds 3 and 4 of DetailScreenLambda (the detail pager's play-item and
// play-link cards), which nothing constructs now that the detail screen draws its own lists.
// Kept as they were.

/*
            3 -> {
                // Taking Number rather than Int accepts any boxed numeric index.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as f0.r_2

                // When r0 yields null for this index, the branch emits nothing for the page, and
                // the field casts below are never reached.
                val item = H7.l.r0(pageIndex, owner as List<*>) as PlayItemDto?
                if (item != null) {
                    val openServer = callback as DownloadState
                    val download = source as U7.g_2
                    val toggleDownload = flags as f0.a0
                    val movie = extra as MovieDetail

                    composer.a0(-1224400529)
                    // Keyed on openServer, item and download, so a new item rebuilds the tap
                    // action.
                    val tapAction =
                        ((composer.f(openServer) or composer.f(item) or composer.f(download))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: MultiActionLambda(openServer, item, download, toggleDownload, 5)
                                .also(composer::l0)) as U7.a_2
                    composer.p(false)

                    val base = r0.o_2.a
                    val card = r2.d_2.t(base, 0.0f, null, tapAction, composer, 6, 31)
                    val cardHeight = androidx.compose.foundation.layout.b_2.l(card)
                    val boxAlignment = r0.c_2.p
                    // Outer Box layout node
                    val outerPolicy = F.m_2.d(boxAlignment, false)
                    val outerKey = composer.T
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.l()
                    val outerModifier = r0.a_2.c(composer, cardHeight)
                    val constructor = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composer, outerLocals)
                    val setHash = R0.j_2.g
                    if (composer.S || composer.P() != outerHash) {
                        o1.i_2.u(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composer, outerModifier)

                    val shadowShape = N.e_2.a(0)
                    // 120 by 180 gives the poster a 2:3 ratio. The image call below rebuilds the
                    // same sizing from posterWidth and posterHeight, so both places change
                    // together.
                    val posterWidth = 120f
                    val posterWide = androidx.compose.foundation.layout.c_2.o(base, posterWidth)
                    val posterHeight = 180f
                    val posterSized = androidx.compose.foundation.layout.c_2.e(posterWide, posterHeight)
                    val imageAlignment = r0.c_2.t
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val posterAligned = boxScope.a(posterSized, imageAlignment)
                    // The same radius shapes both the clip and the 1-wide border, so the two stay
                    // aligned.
                    val cornerRadius = 12f
                    val boxMod = s1.h.e(
                        s7.f_2.d(posterAligned, N.e_2.a(cornerRadius)),
                        1,
                        AppColors.border,
                        N.e_2.a(cornerRadius)
                    )
                    // Poster Box layout node
                    val posterPolicy = F.m_2.d(boxAlignment, false)
                    val posterKey = composer.T
                    val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
                    val posterLocals = composer.l()
                    val posterModifier = r0.a_2.c(composer, boxMod)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, posterPolicy)
                    f0.b_2.z(setLocals, composer, posterLocals)
                    if (composer.S || composer.P() != posterHash) {
                        o1.i_2.u(posterHash, composer, posterHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, posterModifier)
                    m4.t_2.c(
                        movie.poster,
                        "",
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.o(base, posterWidth),
                            posterHeight
                        ),
                        P0.i_2.a,
                        composer,
                        1573296,
                        4024
                    )
                    F.m_2.a(
                        s6.q_2.n(
                            androidx.compose.foundation.layout.c_2.c,
                            shadowShape,
                            E0.e_2(15, cornerRadius, 40, y0.s_2.b)
                        ),
                        composer,
                        0
                    )
                    // 34 high here, compared with 54 in the link page, to fit a single title
                    // label.
                    val infoRow = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(boxScope.a(base, r0.c_2.w), 34f),
                        1.0f
                    )
                    val fadeColor = y0.s_2.h
                    val startColor = y0.s_2(fadeColor)
                    val endColor = AppColors.background
                    val infoMod = androidx.compose.foundation.a_2.a(
                        infoRow,
                        y0.n_2.a(6, H7.k_2.i0(startColor, y0.s_2(endColor)))
                    )
                    val labelPadding = 8f
                    val infoContent = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.b_2.j(infoMod, labelPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        labelPadding,
                        7
                    )
                    // Label Box layout node
                    val labelPolicy = F.m_2.d(boxAlignment, false)
                    val labelKey = composer.T
                    val labelHash = (labelKey xor (labelKey ushr 32)).toInt()
                    val labelLocals = composer.l()
                    val labelModifier = r0.a_2.c(composer, infoContent)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, labelPolicy)
                    f0.b_2.z(setLocals, composer, labelLocals)
                    if (composer.S || composer.P() != labelHash) {
                        o1.i_2.u(labelHash, composer, labelHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, labelModifier)
                    val linkMod = boxScope.a(base, imageAlignment)
                    val title = item.title
                    // A missing title shows as empty text rather than failing.
                    val text = title ?: ""
                    val textColor = AppColors.text
                    val textStyle = AppTypography.typography.l
                    c0.p1_2.b(
                        text,
                        linkMod,
                        textColor,
                        0L,
                        null,
                        0L,
                        n1.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        textStyle,
                        composer,
                        384,
                        3120,
                        54776
                    )
                    // Three true arguments, one for each layout node opened above (outer, poster,
                    // label). Adding or removing a node needs a matching change here.
                    S8.b_2.A(composer, true, true, true)
                }
            }

            4 -> {
                // Same layout as kind 3, but this branch reads PlayLinkDto items and builds a
                // label from the quality and the type.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as f0.r_2

                // Here owner must be an ArrayList, not just any List, or the cast fails.
                val item = H7.l.r0(pageIndex, owner as ArrayList<*>) as PlayLinkDto?
                if (item != null) {
                    val openPlayer = callback as DownloadState
                    val download = source as U7.g_2
                    val toggleDownload = flags as f0.a0
                    val movie = extra as MovieDetail

                    composer.a0(-1224400529)
                    // Uses MultiActionLambda selector 6, where kind 3 uses 5, so one class serves
                    // both page types.
                    val tapAction =
                        ((composer.f(openPlayer) or composer.h(item) or composer.f(download))
                            .let {
                                composer.P()?.takeIf { value -> !it && value !== empty }
                            } ?: MultiActionLambda(openPlayer, item, download, toggleDownload, 6)
                                .also(composer::l0)) as U7.a_2
                    composer.p(false)

                    val base = r0.o_2.a
                    val card = r2.d_2.t(base, 0.0f, null, tapAction, composer, 6, 31)
                    val cardHeight = androidx.compose.foundation.layout.b_2.l(card)
                    val boxAlignment = r0.c_2.p
                    // Outer Box layout node
                    val outerPolicy = F.m_2.d(boxAlignment, false)
                    val outerKey = composer.T
                    val outerHash = (outerKey xor (outerKey ushr 32)).toInt()
                    val outerLocals = composer.l()
                    val outerModifier = r0.a_2.c(composer, cardHeight)
                    val constructor = R0.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = R0.j_2.f
                    f0.b_2.z(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = R0.j_2.e
                    f0.b_2.z(setLocals, composer, outerLocals)
                    val setHash = R0.j_2.g
                    if (composer.S || composer.P() != outerHash) {
                        o1.i_2.u(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = R0.j_2.d
                    f0.b_2.z(setModifier, composer, outerModifier)

                    val shadowShape = N.e_2.a(0)
                    val posterWidth = 120f
                    val posterWide = androidx.compose.foundation.layout.c_2.o(base, posterWidth)
                    val posterHeight = 180f
                    val posterSized = androidx.compose.foundation.layout.c_2.e(posterWide, posterHeight)
                    val imageAlignment = r0.c_2.t
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val posterAligned = boxScope.a(posterSized, imageAlignment)
                    val cornerRadius = 12f
                    val boxMod = s1.h.e(
                        s7.f_2.d(posterAligned, N.e_2.a(cornerRadius)),
                        1,
                        AppColors.border,
                        N.e_2.a(cornerRadius)
                    )
                    // Poster Box layout node
                    val posterPolicy = F.m_2.d(boxAlignment, false)
                    val posterKey = composer.T
                    val posterHash = (posterKey xor (posterKey ushr 32)).toInt()
                    val posterLocals = composer.l()
                    val posterModifier = r0.a_2.c(composer, boxMod)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, posterPolicy)
                    f0.b_2.z(setLocals, composer, posterLocals)
                    if (composer.S || composer.P() != posterHash) {
                        o1.i_2.u(posterHash, composer, posterHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, posterModifier)
                    m4.t_2.c(
                        movie.poster,
                        "",
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.o(base, posterWidth),
                            posterHeight
                        ),
                        P0.i_2.a,
                        composer,
                        1573296,
                        4024
                    )
                    F.m_2.a(
                        s6.q_2.n(
                            androidx.compose.foundation.layout.c_2.c,
                            shadowShape,
                            E0.e_2(15, cornerRadius, 40, y0.s_2.b)
                        ),
                        composer,
                        0
                    )
                    // The label strip is 54 high and fades into AppColors.linkGradient instead of
                    // the background.
                    val labelAlignment = r0.c_2.w
                    val infoRow = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(boxScope.a(base, labelAlignment), 54f),
                        1.0f
                    )
                    val fadeColor = y0.s_2.h
                    val startColor = y0.s_2(fadeColor)
                    val endColor = AppColors.linkGradient
                    val infoMod = androidx.compose.foundation.a_2.a(
                        infoRow,
                        y0.n_2.a(6, H7.k_2.i0(startColor, y0.s_2(endColor)))
                    )
                    val labelPadding = 8f
                    val infoContent = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.b_2.j(infoMod, labelPadding, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        labelPadding,
                        7
                    )
                    // Label Box layout node
                    val labelPolicy = F.m_2.d(boxAlignment, false)
                    val labelKey = composer.T
                    val labelHash = (labelKey xor (labelKey ushr 32)).toInt()
                    val labelLocals = composer.l()
                    val labelModifier = r0.a_2.c(composer, infoContent)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    f0.b_2.z(setMeasurePolicy, composer, labelPolicy)
                    f0.b_2.z(setLocals, composer, labelLocals)
                    if (composer.S || composer.P() != labelHash) {
                        o1.i_2.u(labelHash, composer, labelHash, setHash)
                    }
                    f0.b_2.z(setModifier, composer, labelModifier)
                    Log.i("ACETESTE", "DetailScreen:it$item ")
                    val quality = item.quality
                    // "sub" and "dub" each get their own suffix after the quality. Any other type,
                    // including null, falls to the catch-all suffix.
                    val label =
                        when (item.type) {
                            "sub" -> o1.i_2.m(quality, " زیرنویس ")
                            "dub" -> o1.i_2.m(quality, " دوبله ")
                            else -> o1.i_2.m(quality, " نامشخص ")
                        }
                    val linkMod = boxScope.a(base, labelAlignment)
                    val textColor = AppColors.text
                    val textStyle = app.geometry.M_2.a(
                        AppTypography.typography.k,
                        0L,
                        0L,
                        g1.t_2.w,
                        null,
                        0L,
                        0L,
                        null,
                        16777211
                    )
                    // Falls back to empty text if the concatenation yields null.
                    c0.p1_2.b(
                        label ?: "",
                        linkMod,
                        textColor,
                        0L,
                        null,
                        0L,
                        n1.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        textStyle,
                        composer,
                        384,
                        3120,
                        54776
                    )
                    // Closes the same three nodes as in kind 3.
                    S8.b_2.A(composer, true, true, true)
                }
            }

*/
