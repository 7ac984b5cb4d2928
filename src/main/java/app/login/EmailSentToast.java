package app.login;

import G7.F_2;
import K7.c_2;
import L7.a_2;
import M7.i_2;
import U7.f_2;
import android.content.Context;
import android.widget.Toast;
import c8.l;
import app.ui.util2.d_2;

public final class EmailSentToast extends i_2 implements f_2 {

    public final Context context;
    public final String message;
    public final H3.B_2 callback;

    public EmailSentToast(Context context, String msg, H3.B_2 cb, c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.message = msg;
        this.callback = cb;
    }

    /**
     * obj is ignored; each run gets a new instance with the same context, message and callback.
     */
    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        String msg = message;
        H3.B_2 cb = callback;

        return new EmailSentToast(context, msg, cb, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any other type fail here with ClassCastException.
        EmailSentToast esu = (EmailSentToast) create((f8.B_2) obj, (c_2) obj2);
        F_2 unit = F_2.a;
        esu.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 intrinsics = a_2.COROUTINE_SUSPENDED;
        d_2.t0(obj);

        String content = message;
        // The fallback replaces message only for this toast; the field keeps its value.
        if (l.F0(content)) {
            content = "ایمیل بازیابی ارسال شد";
        }

        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        // Runs after the toast on every call, whether or not the fallback text was used.
        callback.b();

        return F_2.a;
    }
}
