package com.solnevel.xlibs.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * 链式拼接富文本：每个 set 作用于最近一次加入的文字
 */
public class XSpannableStringUtils {
    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder ssb = new SpannableStringBuilder();
        private int start;

        public Builder append(CharSequence text) {
            start = ssb.length();
            ssb.append(text);
            return this;
        }

        private Builder span(Object what) {
            ssb.setSpan(what, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setClickSpan(ClickableSpan span) {
            return span(span);
        }

        public Builder setUnderlineSpan(UnderlineSpan span) {
            return span(span);
        }

        public SpannableStringBuilder create() {
            return ssb;
        }
    }
}
