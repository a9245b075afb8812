// Replacement for the prompt dialog library (not served by the reachable registries): collects what the dialog shows.
package ui.dialog.prompt;

import android.content.Context;

public class PromptDialogBuilder {
    final Context context;
    CharSequence title;
    CharSequence message;
    boolean cancelable = true;
    boolean canceledOnTouchOutside = true;
    CharSequence positiveText;
    CharSequence negativeText;
    PromptDialogListener positiveListener;
    PromptDialogListener negativeListener;

    public PromptDialogBuilder(Context context) {
        this.context = context;
    }

    public PromptDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public PromptDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public PromptDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PromptDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public PromptDialogBuilder setPositiveButton(CharSequence text, PromptDialogListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public PromptDialogBuilder setNegativeButton(CharSequence text, PromptDialogListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public PromptDialog build() {
        return new PromptDialog(this);
    }
}
