// Stand-in for the readmoretextview library's com.borjabravo.readmoretextview.ReadMoreTextView (not served here): collapses its text to a few lines with a "Read more"/"Read less" toggle.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * This view reads no XML attributes, unlike the library's view, which takes trim mode, trim
 * length, trim lines, labels and the clickable colour from its styleable attributes; here only the
 * setters change them.
 */
public class ReadMoreTextView extends AppCompatTextView {
    public static final int TRIM_MODE_LINES = 0;
    public static final int TRIM_MODE_LENGTH = 1;
    private static final int DEFAULT_TRIM_LINES = 2;
    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final String ELLIPSIZE = "... ";

    private CharSequence fullText;
    private BufferType bufferType;
    private boolean readMore = true;
    /** Index where the collapsed text ends: -1 not measured yet, 0 no trimming needed. */
    private int lineEndIndex = -1;
    private int trimLines = DEFAULT_TRIM_LINES;
    private int trimLength = DEFAULT_TRIM_LENGTH;
    private int trimMode = TRIM_MODE_LINES;
    private CharSequence trimCollapsedText = "Read more";
    private CharSequence trimExpandedText = "Read less";
    private int colorClickableText = Color.BLUE;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorClickableText = getCurrentTextColor();
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        lineEndIndex = -1;
        super.setText(text, type);
        if (trimMode == TRIM_MODE_LENGTH) {
            measureByLength();
        }
    }

    /** Trims by [trimLength] characters ({@link #TRIM_MODE_LENGTH}) or by [trimLines] lines. */
    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
        lineEndIndex = -1;
        if (trimMode == TRIM_MODE_LENGTH) {
            measureByLength();
        } else if (fullText != null) {
            super.setText(fullText, bufferType);
        }
    }

    /** Collapses text longer than [trimLength] characters (this stand-in has no XML attributes, so it also selects length trimming). */
    public void setTrimLength(int trimLength) {
        this.trimLength = Math.max(0, trimLength);
        setTrimMode(TRIM_MODE_LENGTH);
    }

    private void measureByLength() {
        if (fullText == null) {
            return;
        }
        lineEndIndex = fullText.length() > trimLength ? trimLength : 0;
        showText();
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = Math.max(1, trimLines);
        lineEndIndex = -1;
        showText();
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
        showText();
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
        showText();
    }

    public void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
        showText();
    }

    /** After the first layout of new text, measures where the trimmed lines end and shows the collapsed form. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        if (trimMode == TRIM_MODE_LINES && lineEndIndex == -1 && layout != null && fullText != null) {
            lineEndIndex = layout.getLineCount() > trimLines ? layout.getLineEnd(trimLines - 1) : 0;
            if (lineEndIndex > 0 && isAttachedToWindow()) {
                post(this::showText);
            } else {
                showText();
            }
        }
    }

    private void showText() {
        if (fullText == null || lineEndIndex <= 0) {
            return;
        }
        super.setText(readMore ? collapsedText() : expandedText(), bufferType);
    }

    private CharSequence collapsedText() {
        int end = trimMode == TRIM_MODE_LENGTH ? lineEndIndex
                : lineEndIndex - (ELLIPSIZE.length() + trimCollapsedText.length() + 1);
        end = Math.max(0, Math.min(fullText.length(), end));
        SpannableStringBuilder s = new SpannableStringBuilder(fullText, 0, end).append(ELLIPSIZE);
        return appendToggle(s, trimCollapsedText);
    }

    private CharSequence expandedText() {
        SpannableStringBuilder s = new SpannableStringBuilder(fullText).append(' ');
        return appendToggle(s, trimExpandedText);
    }

    private CharSequence appendToggle(SpannableStringBuilder s, CharSequence label) {
        int start = s.length();
        s.append(label);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                readMore = !readMore;
                showText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(colorClickableText);
            }
        }, start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
