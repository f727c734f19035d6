/*
 * Span that measures and draws text in one given typeface; when the paint's current typeface asks
 * for bold or italic that the new typeface lacks, applyTypeface fakes them with fake-bold text and
 * a -0.25 skew.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        if (typeface == null)
            throw new IllegalArgumentException("typeface is null");
        this.typeface = typeface;
    }

    private void applyTypeface(Paint p) {
        Typeface old = p.getTypeface();
        // A paint without a typeface counts as style 0, so nothing is faked for it.
        int oldStyle = old != null ? old.getStyle() : 0;
        // Example: an old BOLD_ITALIC style over a NORMAL typeface fakes both, while over a BOLD
        // typeface only the skew is added.
        int missingStyle = oldStyle & ~typeface.getStyle();

        if ((missingStyle & Typeface.BOLD) != 0)
            p.setFakeBoldText(true);
        if ((missingStyle & Typeface.ITALIC) != 0)
            p.setTextSkewX(-0.25f);

        p.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        applyTypeface(p);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp);
    }
}
