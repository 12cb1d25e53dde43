/*
 * Builds SpannableStringBuilder text whose consecutive pieces each carry their own
 * TextAppearanceSpan style. The static method styles any number of pieces using the application
 * context. The instance methods style one, two or three pieces with the constructor's context and
 * return null when that context is null.
 */
package ctrip.android.view.flight.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

public class TextSpanBuilder {
    private Context context = null;

    /**
     * 多种格式文字， 使用styles参数设定每个文字的格式， 如果和文字个数不等， 则返回null
     */
    public static SpannableStringBuilder buildMultiStyledText(String[] texts, int styles[]) {
        SpannableStringBuilder builder = null;
        // Null arrays or arrays of different lengths return null.
        if(null == texts || null == styles || texts.length != styles.length) return builder;

        // 合并字符串
        String caption = "";
        for(String text: texts)
            caption += text;

        builder = new SpannableStringBuilder(caption);

        // Spans are laid end to end: texts {"ab","cde"} give ranges 0-2 and 2-5.
        int start = 0;
        int end = 0;
        for(int index = 0; index < texts.length; index++) {
            end = start + texts[index].length();
            // Uses the application context, not the instance field, so no instance is needed.
            builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), styles[index]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }

        return builder;
    }

    public TextSpanBuilder(Context context) {
        this.context = context;
    }

    public SpannableStringBuilder buildStyledText(String text, int styleId) {
        SpannableStringBuilder builder = null;
        int endIndex = 0;

        // Null or empty text, or a null context, returns null.
        if(!StringUtil.isEmpty(text) && null != context) {
            builder = new SpannableStringBuilder(text);
            endIndex = text.length();
            builder.setSpan(new TextAppearanceSpan(context, styleId), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public SpannableStringBuilder buildTwoPartText(String text1, String text2, int styleId1, int styleId2) {
        SpannableStringBuilder spanBuilder = null;
        String fullCaption = text1 + text2;
        // text1 must not be null, since its length is read. For example, "12" and "km" style range
        // 0-2 with styleId1 and range 2-4 with styleId2.
        int endIndex1 = text1.length();
        int endIndex2 = fullCaption.length();

        if(null != context) {
            spanBuilder = new SpannableStringBuilder(fullCaption);

            // An empty part gets no span, because Android rejects zero-length
            // SPAN_EXCLUSIVE_EXCLUSIVE spans.
            if(0 != endIndex1)
                spanBuilder.setSpan(new TextAppearanceSpan(context, styleId1), 0, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(endIndex2 != endIndex1)
                spanBuilder.setSpan(new TextAppearanceSpan(context, styleId2), endIndex1, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanBuilder;
    }

    public SpannableStringBuilder buildThreePartText(String text1, String text2, String text3, int styleId1, int styleId2, int styleId3) {
        SpannableStringBuilder builder = null;
        String fullCaption = text1 + text2 + text3;
        int endIndex1 = text1.length();
        // Boundaries are cumulative lengths, so "a", "bc" and "" give 1, 3 and 3, and the third
        // span is skipped.
        int endIndex2 = (text1 + text2).length();
        int endIndex3 = fullCaption.length();

        if(null != context) {
            builder = new SpannableStringBuilder(fullCaption);

            if(0 != endIndex1)
                builder.setSpan(new TextAppearanceSpan(context, styleId1), 0, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(endIndex2 != endIndex1)
                builder.setSpan(new TextAppearanceSpan(context, styleId2), endIndex1, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(endIndex3 != endIndex2)
                builder.setSpan(new TextAppearanceSpan(context, styleId3), endIndex2, endIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}
