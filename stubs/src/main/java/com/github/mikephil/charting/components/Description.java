// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (library not served here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        // Stores a raw 8 here, whereas the library stores 8 dp converted to pixels.
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
