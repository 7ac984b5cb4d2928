package app.movie.ui2

// Out of the build: branches of MultiActionLambda moved here unchanged. Branches 1 and 2 are the
// paging-source factories of MovieRepositoryImpl.getPaginatedComments and getPaginatedActorMovie,
// which the built MovieRepositoryImpl spells out as its own lambdas (nothing constructs these two
// branches); the else branch is compose-animation library code (a transition's restart when its
// target values change).

/*
import com.lanterex.data.repository.movie.MovieRepositoryImpl

            // The pager receives stateC, stateA and stateB in that order.
            1 -> { val repository = callback as MovieRepositoryImpl; val first = stateC as Int?; val second = stateA as Int?; val third = stateB as String; return MovieRepositoryImpl.createCommentsPager(repository, first, second, third) }
            2 -> { val repository = callback as MovieRepositoryImpl; val first = stateC as Int?; val second = stateA as String; val third = stateB as String; return MovieRepositoryImpl.createActorMoviePager(repository, first, second, third) }
            else -> { val firstValue = callback as Number
                val holder = stateC as x.E_2
                // Both values are compared with equals, so a boxed Int 1 and a Long 1 count as
                // different and trigger a restart.
                val secondValue = stateA as Number
                val spec = stateB as x.D_2
                // Restart only when one of the two values changed.
                if (!firstValue.equals(holder.p) || !secondValue.equals(holder.q)) {
                    // The new values are stored before t is rebuilt, so a later call with the same
                    // pair does nothing.
                    holder.p = firstValue; holder.q = secondValue
                    holder.t = x.n0_2(spec, holder.r, firstValue, secondValue, null)
                    holder.x.b.value = true
                    holder.u = false; holder.v = true }; return Unit } }
*/
