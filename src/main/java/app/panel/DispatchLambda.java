/*
 * A two-argument callback that forwards its captured isDark, main, size and handler to
 * ComposablesKt.progressBar. It also passes its first argument cast to f0.r_2 and the value of
 * b_2.C(1).
 */
package app.panel;

import G7.Unit;

import f0.b_2;

import r0.r_2;

import U7.Function2;

public final class DispatchLambda implements Function2 {
    public final boolean isDark;
    public final int main;
    public final int size;
    public final r_2 handler;

    public DispatchLambda(boolean isDark, int main, int size, r_2 handler, int flags) {
        this.isDark = isDark;
        this.main = main;
        this.size = size;
        this.handler = handler;
    }

    @Override // U7.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        ComposablesKt.progressBar(this.isDark, this.main, this.size, this.handler, (f0.r_2) obj, b_2.C(1));
        return Unit.INSTANCE;
    }
}
