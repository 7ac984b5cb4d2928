/*
 * One two-argument callback class whose kind selects among eleven rendering calls. owner and arg
 * are held as Object and cast to the types that kind needs, so a mismatched pair throws
 * ClassCastException when invoke runs. p1 is always cast to r_2 and passed on, and p2 must be a
 * non-null Integer, though its value is never read. Each branch returns F_2.a.
 */
package app.movie.ui;

import G7.F_2;

import K.s_2;

import O.a0;

import Z.L_2;
import Z.k0_2;

import com.lanterex.data.repository.movie.MovieTypeRequest;

import f0.r0_2;
import f0.r_2;

import java.util.List;

import x.x0_2;

public final class ScreenLambda implements U7.f_2 {
    public final int kind;
    public final Object owner;
    public final int flags;
    public final Object arg;

    /**
     * dummy is ignored; the caller gives kind explicitly.
     */
    public ScreenLambda(Object owner, int flags, Object arg, int dummy,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
        this.arg = arg;
    }

    /**
     * This constructor has no separate kind parameter: its last argument, dummy, is stored as
     * kind.
     */
    public ScreenLambda(Object owner, Object arg, int flags, int dummy) {
        this.kind = dummy;
        this.owner = owner;
        this.arg = arg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // flags plays two roles. In kinds 0, 4, 5, 7, 8 and the default, flags | 1 goes through C
        // as the mask. In kinds 1, 2, 3 and 6, flags is passed as a plain value and the mask is
        // C(1).
        switch (kind) {
            case 0: {
                MovieTypeRequest owner =
                        (MovieTypeRequest) this.owner;
                U7.d_2 arg =
                        (U7.d_2) this.arg;
                r_2 composer = (r_2) p1;
                ((Integer) p2).intValue();
                android.support.v4.media.session.b_2.j(owner, arg, composer,
                        f0.b_2.C(this.flags | 1));
                break;
            }
            case 1: {
                H.j_2 owner = (H.j_2) this.owner;
                r_2 composer = (r_2) p1;
                ((Integer) p2).getClass();
                // Kinds 1 to 3 make the same call, d(flags, arg, composer, mask), on three
                // unrelated owner types, so only the cast on owner differs between them.
                int mask = f0.b_2.C(1);
                owner.d(flags, arg, composer, mask);
                break;
            }
            case 2: {
                I.h owner = (I.h) this.owner;
                r_2 composer = (r_2) p1;
                ((Integer) p2).getClass();
                int mask = f0.b_2.C(1);
                owner.d(flags, arg, composer, mask);
                break;
            }
            case 3: {
                s_2 owner = (s_2) this.owner;
                r_2 composer = (r_2) p1;
                ((Integer) p2).getClass();
                int mask = f0.b_2.C(1);
                owner.d(flags, arg, composer, mask);
                break;
            }
            case 4: {
                c1.g_2 owner = (c1.g_2) this.owner;
                List<?> arg = (List<?>) this.arg;
                r_2 composer = (r_2) p1;
                ((Integer) p2).intValue();
                O.g_2.a(owner, arg, composer,
                        f0.b_2.C(this.flags | 1));
                break;
            }
            case 5: {
                k0_2 owner =
                        (k0_2) this.owner;
                n0.e_2 arg =
                        (n0.e_2) this.arg;
                r_2 composer = (r_2) p1;
                ((Integer) p2).getClass();
                a0.f(owner, arg, composer,
                        f0.b_2.C(this.flags | 1));
                break;
            }
            case 6: {
                String owner = (String) this.owner;
                r0.r_2 arg = (r0.r_2) this.arg;
                r_2 composer = (r_2) p1;
                ((Integer) p2).getClass();
                int mask = f0.b_2.C(1);
                // Here flags is the second argument, after the String owner, not the first.
                L_2.l(owner,
                        this.flags, arg, composer, mask);
                break;
            }
            case 7: {
                r0_2 owner = (r0_2) this.owner;
                U7.f_2 arg =
                        (U7.f_2) this.arg;
                r_2 composer = (r_2) p1;
                ((Integer) p2).intValue();
                f0.b_2.a(owner, arg, composer,
                        f0.b_2.C(this.flags | 1));
                break;
            }
            case 8: {
                r0_2[] owner = (r0_2[]) this.owner;
                U7.f_2 arg =
                        (U7.f_2) this.arg;
                r_2 composer = (r_2) p1;
                ((Integer) p2).intValue();
                f0.b_2.b(owner, arg, composer,
                        f0.b_2.C(this.flags | 1));
                break;
            }
            case 9: {
                n0.e_2 owner =
                        (n0.e_2) this.owner;
                r_2 composer = (r_2) p1;
                ((Integer) p2).intValue();
                // Unlike the other kinds, C runs on the raw flags and bit 0 is ORed in afterwards,
                // so the mask always ends up odd. arg is passed uncast.
                int flags = f0.b_2.C(this.flags);
                int mask = flags | 1;
                owner.c(arg, composer, mask);
                break;
            }
            // Any kind above 9, and any negative kind, lands here and expects owner to be an x0_2.
            default: {
                x0_2 owner = (x0_2) this.owner;
                r_2 composer = (r_2) p1;
                ((Integer) p2).intValue();
                int mask = f0.b_2.C(this.flags | 1);
                owner.a(arg, composer, mask);
                break;
            }
        }
        return F_2.a;
    }
}
