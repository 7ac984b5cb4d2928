// The first commit's DetailScreenLambda kind 0, moved here unchanged with the head of its g: navigation-compose's
// NavHost entry content (the animated page of a back-stack entry), library code of the merged class. The built
// kinds stand in DetailScreenLambda.kt. Out of the build.
package app.store

class DetailScreenLambdaOutOfBuild(
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val source: Any?,
    @JvmField val flags: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : U7.h {

    /**
     * p3 is always cast to the composer. p1 is read only by kind 0, and p2 only by kinds 0, 3 and
     * 4. Every branch ends at the same return, so g always yields unit.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // A stored value that is identical to this marker counts as "nothing stored yet" in every
        // reuse check below.
        val empty = f0.m_2.a
        val unit = G7.F_2.a
        when (kind) {
            0 -> {
                val page = p1 as w.l
                val entry = p2 as H3.j_2?
                val composer = p3 as f0.r_2

                // Entries are compared with ==, so an equal copy counts as the current entry even
                // when it is a different instance.
                val matchesCurrent = (owner as x.d0_2).r.value == (callback as H3.j_2?)
                // While the transition is not settled, show the latest back-stack copy of this entry
                val effectiveEntry =
                    if (!((flags as f0.a0).value as Boolean) && !matchesCurrent) {
                        ((extra as f0.Y0_2).value as List<*>)
                            .lastOrNull { candidate -> entry == (candidate as H3.j_2?) } as H3.j_2?
                    } else {
                        entry
                    }

                // No matching entry, either from the caller or from the back-stack search, means
                // only the opening and closing group calls run and no content is drawn for this
                // page.
                if (effectiveEntry == null) {
                    // Each branch opens with its own key, so the empty and non-empty shapes are
                    // never mixed. New branches need keys distinct from these.
                    composer.a0(105930796)
                } else {
                    composer.a0(-1520603531)
                    r2.d_2.d(
                        effectiveEntry,
                        source as o0.c_2,
                        n0.j_2.e(-1263531443, EntryContentLambda(effectiveEntry, page), composer),
                        composer,
                        384
                    )
                }
                composer.p(false)
            }

        }
        return unit
    }
}
