package app.login;

import G7.F_2;
import K7.c_2;
import L7.a_2;
import M7.i_2;
import U7.f_2;
import android.content.Context;
import android.widget.Toast;
import c8.l;
import f8.B_2;
import app.ui.util2.d_2;

/**
 * Shows msg as a short toast, or a fixed fallback text when l.F0 flags msg.
 */
public final class ErrorToast extends i_2 implements f_2 {

    public final Context context;
    public final String msg;

    public ErrorToast(Context context, String msg, c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.msg = msg;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // obj is ignored; each run gets a fresh instance carrying the same context and msg.
        return new ErrorToast(context, msg, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any other type fail here with ClassCastException.
        ErrorToast eh = (ErrorToast) create((B_2) obj, (c_2) obj2);
        F_2 unit = F_2.a;
        eh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 intrinsics = a_2.COROUTINE_SUSPENDED;
        d_2.t0(obj);

        String content = msg;
        // The fallback replaces msg only for this toast; the field keeps its value.
        if (l.F0(content)) {
            content = "خطا";
        }

        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        return F_2.a;
    }
}
