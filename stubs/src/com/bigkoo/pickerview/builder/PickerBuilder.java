// Stand-in for Android-PickerView 4.x (not served): setters shared by the option and time picker builders.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

@SuppressWarnings("unchecked")
abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final PickerOptions options = new PickerOptions();

    public B setCancelText(String text) { options.textCancel = text; return (B) this; }

    public B setSubmitText(String text) { options.textSubmit = text; return (B) this; }

    public B setTitleText(String text) { options.textTitle = text; return (B) this; }

    public B setCancelColor(int color) { options.colorCancel = color; return (B) this; }

    public B setSubmitColor(int color) { options.colorSubmit = color; return (B) this; }

    public B setTitleColor(int color) { options.colorTitle = color; return (B) this; }

    public B setTitleBgColor(int color) { options.bgColorTitle = color; return (B) this; }

    public B setBgColor(int color) { options.bgColorWheel = color; return (B) this; }

    public B setSubCalSize(int size) { options.textSizeSubCal = size; return (B) this; }

    public B setTitleSize(int size) { options.textSizeTitle = size; return (B) this; }

    public B setContentTextSize(int size) { options.textSizeContent = size; return (B) this; }

    public B setOutSideCancelable(boolean cancelable) { options.cancelable = cancelable; return (B) this; }

    public B isDialog(boolean isDialog) { options.isDialog = isDialog; return (B) this; }

    /** Labels are shown after every value; the centre-only option is not modelled. */
    public B isCenterLabel(boolean isCenterLabel) { return (B) this; }

    public B setLineSpacingMultiplier(float multiplier) { return (B) this; }
}
