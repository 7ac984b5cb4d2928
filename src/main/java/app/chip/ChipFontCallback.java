/*
 * Font-load callback whose kind picks the target type. For kind 0 the target is a Chip, whose text
 * is set again once a typeface arrives. For any other kind the target is a LoadingState, which is
 * marked stale so its holder can react. A failed load is ignored for kind 0 and handled like a
 * real load for other kinds.
 */
package app.chip;

import app.textstate.LoadingState;
import app.textstate.TryFinallyHolder;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.font.MovieMapper;

public final class ChipFontCallback extends MovieMapper {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontApplied(android.graphics.Typeface ft, boolean fake) {
        switch (this.kind) {
            case 0:
                Chip cpTarget = (Chip) this.target;
                CharSequence text = "";
                ChipDrawable chipDrawable = cpTarget.t;
                // With R0 set, the text is taken from t's T; otherwise it comes from the chip.
                // Setting it again and then calling requestLayout and invalidate forces a fresh
                // measure and draw.
                if (chipDrawable.R0) {
                    text = chipDrawable.T;
                } else {
                    text = cpTarget.getText();
                }
                cpTarget.setText(text);
                cpTarget.requestLayout();
                cpTarget.invalidate();
                return;
            default:
                LoadingState req = (LoadingState) this.target;
                // A fake load changes nothing. A real one sets stale and calls onStateChanged only
                // if holderRef.get() returns a holder.
                if (!fake) {
                    req.stale = true;
                    TryFinallyHolder holder = (TryFinallyHolder) req.holderRef.get();
                    if (holder != null) {
                        holder.onStateChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrievalFailed(int k) {
        switch (this.kind) {
            case 0:
                return;
            default:
                LoadingState req = (LoadingState) this.target;
                req.stale = true;
                TryFinallyHolder holder = (TryFinallyHolder) req.holderRef.get();
                if (holder != null) {
                    holder.onStateChanged();
                    return;
                }
                return;
        }
    }

    private final void skipIndex(int index) {
    }
}
